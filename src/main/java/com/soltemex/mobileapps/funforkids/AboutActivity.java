/*
 * Shows an about page in a full-screen WebView, picking a bundled HTML asset by the app-wide
 * language code in LearnWithFunApplication. Both onCreate and onStart call prepare, so each start
 * replaces the content view with a fresh WebView.
 */
package com.soltemex.mobileapps.funforkids;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class AboutActivity extends Activity {

	public void init() {
		
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prepare();
	}

	public void onStart(){
		super.onStart();
		prepare();
	}

	public void prepare() {
		WebView webView = new WebView(this);
		setContentView(webView);

		webView.getContext().setTheme(android.R.style.Theme_Black_NoTitleBar);

		try {
			// Hindi and Thai reuse the English page; any other code, such as en_uk, loads no page,
			// and any exception here is caught and ignored.
			if (LearnWithFunApplication.language.equals("en")) {
				webView.loadUrl("file:///android_asset/help/aboutus.html");
			} else if (LearnWithFunApplication.language.equals("es")) {
				webView.loadUrl("file:///android_asset/help/aboutus_es.html");
			} else if (LearnWithFunApplication.language.equals("fr")) {
				webView.loadUrl("file:///android_asset/help/aboutus_fr.html");
			} else if (LearnWithFunApplication.language.equals("hi")) {
				webView.loadUrl("file:///android_asset/help/aboutus.html");
			} else if (LearnWithFunApplication.language.equals("th")) {
				webView.loadUrl("file:///android_asset/help/aboutus.html");
			}
		} catch (Exception e) {
		}
	}
	
}
