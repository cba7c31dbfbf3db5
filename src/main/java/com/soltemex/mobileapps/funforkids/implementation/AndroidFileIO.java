/*
 * Keeps the app's AssetManager behind FileIO, which declares no methods, so nothing reads through
 * it.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.content.res.AssetManager;

import com.soltemex.mobileapps.funforkids.framework.FileIO;

public class AndroidFileIO implements FileIO
{
	AssetManager assets;

	public AndroidFileIO(AssetManager assets)
	{
		this.assets = assets;
	}
}
