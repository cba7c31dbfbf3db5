/*
 * Wraps FlurryAgent analytics: the constructor opens a session for the stored context, sendLog
 * records an event named by code, and endSession closes the session on that same context.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class FlurryHelper {
	Context context;
	
	public FlurryHelper(Context con) {
		context = con;
		FlurryAgent.onStartSession(context, "YOUR_FLURRY_API_KEY");
		
		// Disable Flurry's own logging, keep event logging on
		FlurryAgent.setLogEnabled(false);
		FlurryAgent.setLogEvents(true);
	}
	
	public void endSession() {
		FlurryAgent.onEndSession(context);
	}
	
	public void sendLog(String code, String logType, String desc) {
		Map<String, String> eventParams = new HashMap<String, String>();
        // Each event carries exactly one key-value pair, with logType as the key and desc as the
        // value.
        eventParams.put(logType, desc);
        FlurryAgent.logEvent(code, eventParams);
	}
}
