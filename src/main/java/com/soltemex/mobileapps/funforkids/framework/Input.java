package com.soltemex.mobileapps.funforkids.framework;

import java.util.List;

/**
 * Touches and keys that arrived since the last call, in frame-buffer coordinates. Each call
 * returns the events once.
 */
public interface Input
{
	public static class TouchEvent
	{
		/**
		 * AndroidInput reports only these two types, so moves never arrive.
		 */
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;

		public int type;
		/**
		 * Frame-buffer pixels, not screen pixels.
		 */
		public int x, y;
	}

	/**
	 * type is android.view.KeyEvent.ACTION_DOWN or ACTION_UP; keyCode is Android's key code.
	 */
	public static class KeyEvent
	{
		public int type;
		public int keyCode;
	}

	public List<TouchEvent> getTouchEvents();

	public List<KeyEvent> getKeyEvents();
}
