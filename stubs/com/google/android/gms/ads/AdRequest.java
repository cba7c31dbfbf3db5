/*
 * Stand-in for a Google Mobile Ads request; no ad is ever served for it.
 */
package com.google.android.gms.ads;

public final class AdRequest
{
	final boolean childDirected;

	private AdRequest(Builder builder)
	{
		this.childDirected = builder.childDirected;
	}

	public static final class Builder
	{
		private boolean childDirected;

		public Builder tagForChildDirectedTreatment(boolean childDirected)
		{
			this.childDirected = childDirected;
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest(this);
		}
	}
}
