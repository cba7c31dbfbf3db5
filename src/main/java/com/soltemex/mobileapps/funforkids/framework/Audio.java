package com.soltemex.mobileapps.funforkids.framework;

/**
 * Loads short effects and music tracks from the assets.
 */
public interface Audio
{
	/**
	 * fileName is a path inside the app's assets.
	 */
	public Sound newSound(String fileName);

	public Music newMusic(String fileName);
}
