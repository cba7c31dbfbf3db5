/*
 * Stand-in for a Google Mobile Ads request; no ad is ever served for it.
 */
package com.google.android.gms.ads;

public final class AdRequest
{
	private AdRequest()
	{
	}

	public static final class Builder
	{
		/**
		 * Drops the flag; the real builder records it.
		 */
		public Builder tagForChildDirectedTreatment(boolean childDirected)
		{
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
