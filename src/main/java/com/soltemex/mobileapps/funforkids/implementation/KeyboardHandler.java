package com.soltemex.mobileapps.funforkids.implementation;

import android.view.View;
import android.view.View.OnKeyListener;

import com.soltemex.mobileapps.funforkids.framework.Input.KeyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the keys pressed on the render view for the screens.
 */
public class KeyboardHandler implements OnKeyListener
{
	/**
	 * Set by the list screens while their child lock is on: the menu key is then kept from the
	 * activity, so the options menu does not open.
	 */
	public static boolean lockedButtonMenu = false;

	List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

	public KeyboardHandler(View view)
	{
		view.setOnKeyListener(this);
		// The view must be focusable in touch mode and focused, or its key listener gets no keys.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	public boolean onKey(View v, int keyCode, android.view.KeyEvent event)
	{
		// ACTION_MULTIPLE carries repeated keys or text in one event. Such events are passed on,
		// not queued.
		if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE)
			return false;

		// Keys are queued for the screens even when they also reach the activity.
		KeyEvent keyEvent = new KeyEvent();
		keyEvent.keyCode = keyCode;
		keyEvent.type = event.getAction();
		synchronized (this)
		{
			keyEvents.add(keyEvent);
		}

		// The screens handle the back key themselves, so it never reaches the activity.
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK)
			return true;
		if (keyCode == android.view.KeyEvent.KEYCODE_MENU)
			return lockedButtonMenu;
		return false;
	}

	/**
	 * The keys pressed since the last call.
	 */
	public synchronized List<KeyEvent> getKeyEvents()
	{
		// The list is swapped for a new one, so each event is returned only once.
		List<KeyEvent> events = keyEvents;
		keyEvents = new ArrayList<KeyEvent>();
		return events;
	}
}
