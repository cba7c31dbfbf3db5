/*
 * Stand-in for the Flurry analytics SDK, which no registry here serves. It writes each call to
 * the Android log under the tag "FlurryAgent" and sends nothing anywhere.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent
{
	private static final String TAG = "FlurryAgent";

	private FlurryAgent()
	{
	}

	public static void onStartSession(Context context, String apiKey)
	{
		Log.i(TAG, "onStartSession");
	}

	public static void onEndSession(Context context)
	{
		Log.i(TAG, "onEndSession");
	}

	public static void setLogEnabled(boolean enabled)
	{
		Log.i(TAG, "setLogEnabled " + enabled);
	}

	public static void setLogEvents(boolean logEvents)
	{
		Log.i(TAG, "setLogEvents " + logEvents);
	}

	public static void logEvent(String eventId, Map<String, String> parameters)
	{
		Log.i(TAG, "logEvent " + eventId + " " + parameters);
	}
}
