/*
 * Stand-in for the Google Mobile Ads banner view: a blank view that never gets an ad. Each request
 * is written to the Android log under the tag "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View
{
	private String adUnitId;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdSize(AdSize adSize)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request)
	{
		Log.i("Ads", "banner " + adUnitId + " requested; no ad served");
	}

	/**
	 * Holds no ad, so nothing is released.
	 */
	public void destroy()
	{
	}
}
