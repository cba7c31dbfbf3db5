/*
 * Stand-in for the Google Mobile Ads banner sizes; the app sizes the banner view itself.
 */
package com.google.android.gms.ads;

public final class AdSize
{
	public static final AdSize BANNER = new AdSize();

	private AdSize()
	{
	}
}
