package com.soltemex.mobileapps.funforkids.framework;

public interface Sound
{
	/**
	 * volume runs from 0 to 1.
	 */
	public void play(float volume);

	/**
	 * Stops only the stream of the most recent play.
	 */
	public void stop();
}
