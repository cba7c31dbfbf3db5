package com.soltemex.mobileapps.funforkids.framework;

import android.graphics.Canvas;
import android.graphics.Typeface;

/**
 * Draws into the game's fixed-size frame buffer and loads pictures and fonts from the assets.
 */
public interface Graphics
{
	public static enum PixmapFormat
	{
		ARGB8888
	}

	public Pixmap newPixmap(String fileName, PixmapFormat format);

	public Typeface newFont(String fileName);

	/**
	 * Draws the whole pixmap with its top-left corner at x, y.
	 */
	public void drawPixmap(Pixmap pixmap, int x, int y);

	/**
	 * Draws the source rectangle of the pixmap at x, y without scaling.
	 */
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

	/**
	 * The canvas over the frame buffer.
	 */
	public Canvas getCanvas();
}
