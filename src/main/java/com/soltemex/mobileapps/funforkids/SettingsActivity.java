/*
 * Shows the app's preference screen and copies each changed preference into static fields of
 * LearnWithFunApplication, where the game reads them. onCreate loads a preference layout chosen by
 * the current language. The change listener is registered in onResume and removed in onPause, so
 * only changes made while the activity is in front are copied.
 */
package com.soltemex.mobileapps.funforkids;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import java.util.Locale;

public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{    
	/**
	 * Set in onCreate; not read by the methods of this class.
	 */
	LearnWithFunApplication app;
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	    super.onCreate(savedInstanceState);
	    
	    app = (LearnWithFunApplication)getApplication();
	    
	    // Load the preferences from an XML resource
	    if (LearnWithFunApplication.language.equals("en"))
	    {
	    	// en and hi share the default layout; es, fr and th each have their own.
	    	addPreferencesFromResource(R.xml.preferences);
	    }
	    else if (LearnWithFunApplication.language.equals("es"))
	    {
	    	addPreferencesFromResource(R.xml.espreferences);
	    }
	    else if (LearnWithFunApplication.language.equals("fr"))
	    {
	    	addPreferencesFromResource(R.xml.frpreferences);
	    }
	    else if (LearnWithFunApplication.language.equals("hi"))
	    {
	    	addPreferencesFromResource(R.xml.preferences);
	    }
	    else if (LearnWithFunApplication.language.equals("th"))
	    {
	    	addPreferencesFromResource(R.xml.thpreferences);
	    }
    }

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
        // Each key handled here updates its own static field or fields; keys not listed are
        // ignored.
        if (key.equals("language_option"))
        {
            // Besides the stored code, the default Locale and the application resource
            // configuration are switched, so later string lookups use the new language. The
            // configuration is rewritten only when its locale differs.
            LearnWithFunApplication.language = sharedPreferences.getString(key, "en");
        	
            Locale locale = new Locale(LearnWithFunApplication.language);
            Locale.setDefault(locale);
            Configuration config = getApplicationContext().getResources().getConfiguration();
            if (!config.locale.equals(locale))
            {
                config.locale = locale;
                getApplicationContext().getResources().updateConfiguration(config, null);
            }
        }
        else if (key.equals("slideshow_on_option"))
        {
            if (sharedPreferences.getBoolean(key, false))
            {
                LearnWithFunApplication.slideshowOn = true;
            }
            else
            {
                LearnWithFunApplication.slideshowOn = false;
            }
        }
        else if (key.equals("slideshow_interval_option"))
        {
            // The interval is kept as a string preference and parsed to an int here.
            LearnWithFunApplication.slideshowInterval = Integer.parseInt(sharedPreferences.getString(key, ""));
        }
        else if (key.equals("music_on_option"))
        {	
            // Music and sound also update their default settings, so the current and default
            // values both follow the choice. A missing value counts as true here and for text and
            // vibration, but as false for the slideshow.
            if (sharedPreferences.getBoolean(key, true))
            {
                LearnWithFunApplication.musicOn = true;
                LearnWithFunApplication.defaultMusicSetting = true;
            }
            else
            {
                LearnWithFunApplication.musicOn = false;
                LearnWithFunApplication.defaultMusicSetting = false;
            }
        }
        else if (key.equals("sound_on_option"))
        {
            if (sharedPreferences.getBoolean(key, true))
            {
                LearnWithFunApplication.soundOn = true;
                LearnWithFunApplication.defaultSoundSetting = true;
            }
            else
            {
                LearnWithFunApplication.soundOn = false;
                LearnWithFunApplication.defaultSoundSetting = false;
            }
        }
        else if (key.equals("text_on_option"))
        {
            if (sharedPreferences.getBoolean(key, true))
            {
                LearnWithFunApplication.textOn = true;
            }
            else
            {
                LearnWithFunApplication.textOn = false;
            }
        }
        else if (key.equals("vibrator_on_option"))
        {
            if (sharedPreferences.getBoolean(key, true))
            {
                LearnWithFunApplication.vibratorOn = true;
            }
            else
            {
                LearnWithFunApplication.vibratorOn = false;
            }
        }
	}
	
	@Override
	protected void onResume()
	{
	   // Registering after super.onResume and unregistering in onPause ties listening to the
	   // period the activity is visible.
	   super.onResume();
	
	   // Set up a listener whenever a key is changed
	   getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	protected void onPause()
	{
	   super.onPause();
	
	   // Unregister the listener while paused
	   getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}
}
