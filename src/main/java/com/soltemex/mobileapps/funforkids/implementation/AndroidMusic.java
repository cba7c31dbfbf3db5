package com.soltemex.mobileapps.funforkids.implementation;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.soltemex.mobileapps.funforkids.framework.Music;

import java.io.IOException;

/**
 * Screens call these from the render thread and from the activity's callbacks, so each call holds
 * the lock.
 */
public class AndroidMusic implements Music
{
	MediaPlayer mediaPlayer;
	/**
	 * False after stop: the player must be prepared again before it can start.
	 */
	boolean isPrepared;

	public AndroidMusic(AssetFileDescriptor assetDescriptor)
	{
		mediaPlayer = new MediaPlayer();
		try
		{
			mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
					assetDescriptor.getStartOffset(), assetDescriptor.getLength());
		}
		catch (IOException e)
		{
			throw new RuntimeException("Couldn't load music");
		}
		// The track is prepared at once, so the first play only has to start it.
		prepare();
	}

	@Override
	public synchronized void play()
	{
		// Returning while the track plays keeps a second play from restarting it.
		if (mediaPlayer.isPlaying())
			return;
		prepare();
		mediaPlayer.start();
	}

	@Override
	public synchronized void play(int position)
	{
		// Seeking needs a prepared player, so after a stop the player is prepared again first.
		prepare();
		mediaPlayer.seekTo(position);
		mediaPlayer.start();
	}

	/**
	 * Prepares the player unless it is prepared already.
	 */
	private void prepare()
	{
		if (isPrepared)
			return;
		try
		{
			mediaPlayer.prepare();
			isPrepared = true;
		}
		catch (IOException e)
		{
			throw new RuntimeException("Couldn't prepare music");
		}
	}

	@Override
	public synchronized void pause()
	{
		// pause is valid only on a started player, so a prepared or stopped track is left alone.
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	@Override
	public synchronized void stop()
	{
		mediaPlayer.stop();
		isPrepared = false;
	}

	@Override
	public synchronized void setLooping(boolean looping)
	{
		mediaPlayer.setLooping(looping);
	}

	@Override
	public synchronized void setVolume(float volume)
	{
		mediaPlayer.setVolume(volume, volume);
	}
}
