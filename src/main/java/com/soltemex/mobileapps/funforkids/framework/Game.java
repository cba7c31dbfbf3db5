/*
 * Declares what a running game exposes to its screens: input, graphics, audio, vibrator and render
 * view, setting and reading the current and start screens, the hosting activity, a shared image-ID
 * list and bounded random numbers.
 */
package com.soltemex.mobileapps.funforkids.framework;

import android.app.Activity;
import android.os.Vibrator;

import com.soltemex.mobileapps.funforkids.implementation.AndroidRenderView;

import java.util.ArrayList;

public interface Game
{
	public Input getInput();

	public Graphics getGraphics();

	public Audio getAudio();

	public void setScreen(Screen screen);

	public Vibrator getVibrator();

	public Screen getCurrentScreen();

	public Screen getStartScreen();

	public AndroidRenderView getRenderView();

	public Activity getInstance();

	public ArrayList<Integer> getImageIDList();

	public int getRandomNumber(int min, int max);
}
