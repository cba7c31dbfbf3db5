/*
 * Turns asset files into Pixmaps and Typefaces, and draws Pixmaps onto a Canvas wrapped around the
 * frame-buffer bitmap it is given, so every draw writes that bitmap's pixels directly. Loading
 * throws a RuntimeException naming the file, whether the asset can't be opened or can't be
 * decoded.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.soltemex.mobileapps.funforkids.framework.Graphics;
import com.soltemex.mobileapps.funforkids.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads pictures and fonts from the assets and draws into the frame buffer that the render view
 * shows.
 */
public class AndroidGraphics implements Graphics
{
	AssetManager assets;
	Canvas canvas;

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer)
	{
		this.assets = assets;
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Pixmap newPixmap(String fileName, PixmapFormat format)
	{
		// ARGB8888 is the only format there is.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		InputStream in = null;
		try
		{
			in = assets.open(fileName);
			// decodeStream returns null rather than throwing when the data is not a picture, so
			// both failures end in the same exception.
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			if (bitmap == null)
				throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
			return new Pixmap(bitmap);
		}
		catch (IOException e)
		{
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		}
		finally
		{
			// The stream is closed on success and on failure alike. A close error is dropped,
			// because the bitmap is already decoded or an exception is already on its way.
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}

	@Override
	public Typeface newFont(String fileName)
	{
		return Typeface.createFromAsset(assets, fileName);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y)
	{
		canvas.drawBitmap(pixmap.bitmap, x, y, null);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight)
	{
		// Rect takes right and bottom edges, not sizes. With srcX 10 and srcWidth 32, left is 10
		// and right is 42, and the destination gets the same 32 pixels, so nothing is scaled.
		Rect srcRect = new Rect(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		Rect dstRect = new Rect(x, y, x + srcWidth, y + srcHeight);
		canvas.drawBitmap(pixmap.bitmap, srcRect, dstRect, null);
	}

	@Override
	public Canvas getCanvas()
	{
		return canvas;
	}
}
