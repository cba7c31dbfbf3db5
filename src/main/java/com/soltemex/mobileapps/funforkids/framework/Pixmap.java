package com.soltemex.mobileapps.funforkids.framework;

import android.graphics.Bitmap;

/**
 * A picture loaded by Graphics.newPixmap.
 */
public class Pixmap
{
	/**
	 * This bitmap is shared by drawing and by the grid cells.
	 */
	public final Bitmap bitmap;

	public Pixmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}
}
