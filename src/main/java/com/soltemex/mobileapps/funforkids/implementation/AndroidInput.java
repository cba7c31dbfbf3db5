/*
 * Turns each finger down or up on the given view into a TouchEvent scaled into frame-buffer
 * pixels, and queues it until the next getTouchEvents. Keys come from a KeyboardHandler set up on
 * the same view. The queue is shared by onTouch and getTouchEvents under this object's lock.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.soltemex.mobileapps.funforkids.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Touches on the render view, scaled from screen pixels to frame-buffer pixels, and the keys of
 * its KeyboardHandler. Only a finger going down and coming up is reported.
 */
public class AndroidInput implements Input, OnTouchListener
{
	KeyboardHandler keyHandler;
	float scaleX;
	float scaleY;
	List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();

	public AndroidInput(Context context, View view, float scaleX, float scaleY)
	{
		this.keyHandler = new KeyboardHandler(view);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		TouchEvent touchEvent = new TouchEvent();
		// Moves and other actions are dropped but still consumed. Returning true on the down keeps
		// the rest of the gesture, its up included, coming to this listener.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
			touchEvent.type = TouchEvent.TOUCH_DOWN;
		else if (event.getActionMasked() == MotionEvent.ACTION_UP)
			touchEvent.type = TouchEvent.TOUCH_UP;
		else
			return true;
		// The cast truncates. With scaleX 0.5, a touch at screen x 1279.6 becomes 639.
		touchEvent.x = (int) (event.getX() * scaleX);
		touchEvent.y = (int) (event.getY() * scaleY);
		synchronized (this)
		{
			touchEvents.add(touchEvent);
		}
		return true;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents()
	{
		// Swapping in a fresh list hands each event out once. The caller keeps the old list, which
		// onTouch no longer adds to.
		List<TouchEvent> events = touchEvents;
		touchEvents = new ArrayList<TouchEvent>();
		return events;
	}

	@Override
	public List<KeyEvent> getKeyEvents()
	{
		return keyHandler.getKeyEvents();
	}
}
