package com.soltemex.mobileapps.funforkids.framework;

public interface Music
{
	/**
	 * Starts or continues the track; after stop it starts again from the beginning.
	 */
	public void play();

	/**
	 * Starts the track at the given position in milliseconds.
	 */
	public void play(int position);

	/**
	 * Pause keeps the position, so play continues there. Stop rewinds.
	 */
	public void pause();

	public void stop();

	public void setLooping(boolean looping);

	public void setVolume(float volume);
}
