package com.soltemex.mobileapps.funforkids.implementation;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.soltemex.mobileapps.funforkids.framework.Audio;
import com.soltemex.mobileapps.funforkids.framework.Music;
import com.soltemex.mobileapps.funforkids.framework.Sound;

import java.io.IOException;

/**
 * Effects go through one SoundPool and each music track gets its own MediaPlayer, all on the
 * music stream, so the volume keys set their loudness.
 */
public class AndroidAudio implements Audio
{
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity)
	{
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// At most 20 effect streams sound at the same time.
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public Music newMusic(String fileName)
	{
		try
		{
			// The player and the pool keep their own copy of the descriptor, so it is closed here.
			AssetFileDescriptor assetDescriptor = assets.openFd(fileName);
			Music music = new AndroidMusic(assetDescriptor);
			assetDescriptor.close();
			return music;
		}
		catch (IOException e)
		{
			throw new RuntimeException("Couldn't load music '" + fileName + "'");
		}
	}

	@Override
	public Sound newSound(String fileName)
	{
		try
		{
			AssetFileDescriptor assetDescriptor = assets.openFd(fileName);
			// The returned id names the sample in every later play. SoundPool loads it in the
			// background, so a play right after this call may stay silent.
			int soundId = soundPool.load(assetDescriptor, 0);
			assetDescriptor.close();
			return new AndroidSound(soundPool, soundId);
		}
		catch (IOException e)
		{
			// A missing asset fails at load time with an unchecked exception, not later as
			// silence.
			throw new RuntimeException("Couldn't load sound '" + fileName + "'");
		}
	}
}
