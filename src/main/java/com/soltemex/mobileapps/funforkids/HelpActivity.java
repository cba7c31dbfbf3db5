/*
 * Shows a help page in a full-screen WebView, choosing a bundled HTML asset by the language code
 * in LearnWithFunApplication; the page is loaded once, in onCreate.
 */
package com.soltemex.mobileapps.funforkids;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class HelpActivity extends Activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);

		webView.getContext().setTheme(android.R.style.Theme_Black_NoTitleBar);

		try {
			// This uses the same mapping as the about page: hi and th fall back to the English
			// file, and unmatched codes leave the view empty.
			if (LearnWithFunApplication.language.equals("en")) {
				webView.loadUrl("file:///android_asset/help/help.html");
			} else if (LearnWithFunApplication.language.equals("es")) {
				webView.loadUrl("file:///android_asset/help/help_es.html");
			} else if (LearnWithFunApplication.language.equals("fr")) {
				webView.loadUrl("file:///android_asset/help/help_fr.html");
			} else if (LearnWithFunApplication.language.equals("hi")) {
				webView.loadUrl("file:///android_asset/help/help.html");
			} else if (LearnWithFunApplication.language.equals("th")) {
				webView.loadUrl("file:///android_asset/help/help.html");
			}
		} catch (Exception e) {
		}
	}
}
