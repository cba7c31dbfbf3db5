/*
 * Draws game frames on a background thread. Each pass of the loop computes the seconds elapsed
 * since startTime and has the current screen update and present with that value. It then scales
 * the framebuffer bitmap onto the surface's clip bounds. resume() starts the loop. pause() stops
 * it, stores the elapsed seconds and joins the thread, so the next resume() shifts startTime back
 * and elapsed time carries on from where it stopped.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class AndroidRenderView extends SurfaceView implements Runnable {
	private AndroidGame game;
	private Bitmap framebuffer;
	private SurfaceHolder holder;
	volatile boolean running = false;
	private Thread thread = null;
	private long startTime;
	private float deltaTime = 0;
	private float lastDelta = 0;
	private float offsetTime = 0;
	
 	
	public AndroidRenderView(AndroidGame game, Bitmap framebuffer) {		
		super(game);
		this.game = game;
		this.framebuffer = framebuffer;
		this.holder = getHolder();
		startTime = 0;
	}
	public void resume() {
		setTimesForResume(offsetTime);
		running = true;
		thread = new Thread(this);
		thread.start();
	}
	public void run() {
		Rect dstRect = new Rect();

		while(running) {
			// Spins without drawing until the surface is valid.
			if(!holder.getSurface().isValid())
				continue;
			//check time difference for animations
			deltaTime =(float)(System.nanoTime()-startTime) / 1000000000.0f;
			// deltaTime holds the total seconds since startTime, not the gap between frames: a
			// startTime of 2e9 ns and a current time of 3.5e9 ns give 1.5.
			game.getCurrentScreen().update(deltaTime);
			game.getCurrentScreen().present(deltaTime);
			
			lastDelta = deltaTime;
			Canvas canvas = holder.lockCanvas();
			canvas.getClipBounds(dstRect);
			canvas.drawBitmap(framebuffer, null, dstRect, null);
			holder.unlockCanvasAndPost(canvas);
		}
	}
	public void pause() {
		running = false;
		offsetTime = deltaTime;
		boolean retry = true;
		// Retries the join after any interrupt, so the render thread has ended before pause()
		// returns.
		while(retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}
	
	public void resetStartTime(){
		startTime = System.nanoTime();
		deltaTime = 0;
		lastDelta = 0;
	}
	
	public float getDeltaTime() {
		return deltaTime;
	}
	public float getLastDeltaTime() {
		return lastDelta;
	}
	public float getStartTime() {
		return (float)(startTime/1000000000.0);
	}
	public float getOffsetTime() {
		return offsetTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
		deltaTime = 0;
		lastDelta = 0;
	}
	public void setTimesForResume(float offsetTime) {
		// With an offsetTime of 1.5, startTime lands 1.5e9 ns before now, so the next frame
		// reports about 1.5 seconds.
		startTime = (long) (System.nanoTime() - (offsetTime * 1000000000));		
		deltaTime = offsetTime;
		lastDelta = offsetTime;
	}
}
