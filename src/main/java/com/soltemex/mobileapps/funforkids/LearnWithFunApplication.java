/*
 * Once per process, onCreate reads saved preferences into public static fields that the rest of
 * the app reads directly. When no language is saved, it derives one from the device locale. It
 * then applies that code as the default Locale and as the resource configuration. Static helpers
 * classify the device as tablet or not and return store links chosen by the buildForAmazon flag.
 */
package com.soltemex.mobileapps.funforkids;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.soltemex.mobileapps.funforkids.implementation.FlurryHelper;

import java.util.Locale;

public class LearnWithFunApplication extends Application {
	
	/**
	 * These hold the saved music and sound preferences; onCreate copies them into musicOn and
	 * soundOn, so those flags start out equal to these.
	 */
	public static boolean defaultMusicSetting = false;

	public static boolean defaultSoundSetting = true;

	public static int listScreen;
	public static boolean slideshowOn  =  false;
	/**
	 * This is the default only until onCreate runs; after that it holds the saved or
	 * locale-derived code.
	 */
	public static String language = "en";

	public static boolean soundOn  =  true;
	public static boolean musicOn  =  true;
	public static boolean textOn  =  true;
	public static boolean vibratorOn  =  true;
	public static float slideshowInterval = 5;
	public static boolean listScreenActive = false;

	public static String admobid = "ca-app-pub-0000000000000000/0000000000";
	public static String interstitialAdID = "ca-app-pub-0000000000000000/0000000001";

	// Set true to build for Amazon
	public static boolean buildForAmazon = false;


	public static FlurryHelper flurry;

	@Override
	public void onCreate() {
		super.onCreate();

		SharedPreferences sprefs =	PreferenceManager.getDefaultSharedPreferences(this);
		// An empty string means no language has been saved yet, which triggers the locale lookup
		// below.
		LearnWithFunApplication.language = sprefs.getString("language_option", "");
		if (LearnWithFunApplication.language.equalsIgnoreCase("")) {
			// The device code maps to es, fr, hi or th when it matches; anything else becomes en,
			// so a German locale (de) gives en.
			String defLanguage = Locale.getDefault().getLanguage();
			System.out.println("****defLanguage: " + defLanguage);
			System.out.println("****getDisplayLanguage: " + Locale.getDefault().getDisplayLanguage());
			if (defLanguage.equalsIgnoreCase("es")) {
				LearnWithFunApplication.language = "es";
			} else {
				if (defLanguage.equalsIgnoreCase("UK English")) {
					LearnWithFunApplication.language = "en_uk";
				} else {
					if (defLanguage.equalsIgnoreCase("Spanish")) {
						LearnWithFunApplication.language = "es";
					} else if (defLanguage.equals("fr")) {
						LearnWithFunApplication.language = "fr";
					} else if (defLanguage.equalsIgnoreCase("hi")) {
						LearnWithFunApplication.language = "hi";
					} else if (defLanguage.equals("th")) {
						LearnWithFunApplication.language = "th";
					} else {
						LearnWithFunApplication.language = "en";
					}
				}
			}

			System.out.println("****Language: " + LearnWithFunApplication.language);
		}

		// Setting both the JVM default Locale and the resources configuration makes string lookups
		// follow the chosen code even when it differs from the device setting.
		Locale locale = new Locale(LearnWithFunApplication.language);
		Locale.setDefault(locale);

		Configuration config = new Configuration();
		config.locale = locale;
		getApplicationContext().getResources().updateConfiguration(config, null);
		
		LearnWithFunApplication.defaultMusicSetting = sprefs.getBoolean("music_on_option", false);
		// The interval is stored as a string and parsed here; a non-numeric saved value makes
		// parseFloat throw NumberFormatException out of onCreate.
		LearnWithFunApplication.slideshowInterval = Float.parseFloat(sprefs.getString("slideshow_interval_option", "5"));
		LearnWithFunApplication.slideshowOn = sprefs.getBoolean("slideshow_on_option", false);
		LearnWithFunApplication.defaultSoundSetting = sprefs.getBoolean("sound_on_option", true);
		LearnWithFunApplication.textOn = sprefs.getBoolean("text_on_option", true);
		LearnWithFunApplication.vibratorOn = sprefs.getBoolean("vibrator_on_option", true);
		LearnWithFunApplication.musicOn = LearnWithFunApplication.defaultMusicSetting;
		LearnWithFunApplication.soundOn = LearnWithFunApplication.defaultSoundSetting;
	}
	
	public static boolean isTablet(Context context) {
		// The initial value is overwritten on every path. A device with no telephony radio counts
		// as a tablet; otherwise the screen size bits decide, so NORMAL gives false and LARGE or
		// XLARGE gives true. Any exception, including one from a null manager, yields false.
		boolean isTablet = true;
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
			    isTablet = true;
			} else {
				int screen_size = context.getResources()
						.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
			    if (screen_size >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			    	isTablet = true;
			    } else {
			    	isTablet = false;
			    }
			}
		} catch (Exception e) {
			e.printStackTrace();
			isTablet = false;
		}
		return isTablet;
	}

	public static String getAppStoreLink() {
		// Each link getter returns the Play Store form unless buildForAmazon is set, in which case
		// it returns the Amazon form.
		String appStoreLink = "https://play.google.com/store/apps/details?id=com.soltemex.mobileapps.funforkids";

		// Build for Amazon
		if (LearnWithFunApplication.buildForAmazon) {
			appStoreLink = "http://www.amazon.com/gp/mas/dl/android?p=com.soltemex.mobileapps.funforkids";
		}

		return appStoreLink;
	}

	public static String getAppStoreDeveloperLink() {
		String appStoreDeveloperLink = "market://search?q=Sample Developer";

		// Build for Amazon
		if (LearnWithFunApplication.buildForAmazon) {
			appStoreDeveloperLink = "amzn://apps/android?s=sampledev&showAll=1";
		}
		return appStoreDeveloperLink;
	}

	public static String getAppStoreReviewLink() {
		String appStoreReviewLink = "market://details?id=com.soltemex.mobileapps.funforkids";

		// Build for Amazon
		if (LearnWithFunApplication.buildForAmazon) {
			appStoreReviewLink = "amzn://apps/android?p=com.soltemex.mobileapps.funforkids";
		}
		return appStoreReviewLink;
	}

}
