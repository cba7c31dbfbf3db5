/*
 * Plays one effect loaded into a shared SoundPool at the same volume on both channels, with no
 * loop and normal rate. Stop ends only the stream of the latest play.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.media.SoundPool;

import com.soltemex.mobileapps.funforkids.framework.Sound;

public class AndroidSound implements Sound
{
	SoundPool soundPool;
	int soundId;
	/**
	 * The stream of the last play, which stop ends.
	 */
	int streamId;

	public AndroidSound(SoundPool soundPool, int soundId)
	{
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	@Override
	public void play(float volume)
	{
		streamId = soundPool.play(soundId, volume, volume, 0, 0, 1);
	}

	@Override
	public void stop()
	{
		soundPool.stop(streamId);
	}
}
