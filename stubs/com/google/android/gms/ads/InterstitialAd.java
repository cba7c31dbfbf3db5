/*
 * Stand-in for a Google Mobile Ads interstitial: no ad is ever served. Each load is written to the
 * Android log under the tag "Ads" and then reported to the listener as failed for want of an ad,
 * on the main thread, so a listener set just after loadAd hears it too; isLoaded stays false.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd
{
	private static final int ERROR_CODE_NO_FILL = 3;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request)
	{
		Log.i("Ads", "interstitial " + adUnitId + " requested; no ad served");
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (adListener != null)
					adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
			}
		});
	}

	public boolean isLoaded()
	{
		return false;
	}

	public void show()
	{
	}
}
