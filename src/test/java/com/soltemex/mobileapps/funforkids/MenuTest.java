/*
 * Drives the app under Robolectric through an AppRunner to check the options menu, the activities
 * and links that menu items and public calls open, the settings screen, the help pages, the promo
 * screen, the toast flags and the analytics log. Most tests start the game, feed it key presses,
 * taps at screen coordinates and frames of elapsed time, then read results back from Robolectric
 * shadows: started intents, toasts, log lines and the options menu. The tests share static state
 * on LearnWithFunApplication and AndroidGame, such as the language, the settings and the toast
 * flags. A test therefore sets the language before start() or before building an activity whenever
 * titles or pages depend on it.
 */
package com.soltemex.mobileapps.funforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest
{
	/**
	 * JUnit builds a new MenuTest for each test method, so each test gets its own runner and no
	 * runner state carries over.
	 */
	AppRunner runner = new AppRunner();

	/**
	 * Closes the menu first so the menu key press that follows opens it again; the reopened menu
	 * has to reflect any screen change made since the last open.
	 */
	Menu openMenu()
	{
		runner.game.closeOptionsMenu();
		runner.press(KeyEvent.KEYCODE_MENU);
		return shadowOf(runner.game).getOptionsMenu();
	}

	/**
	 * Runs the item's action as a tap on it would, then advances one frame with a 0.05 delta so a
	 * screen switch the action asks for has taken effect before the caller asserts.
	 */
	void choose(int itemId)
	{
		openMenu().performIdentifierAction(itemId, 0);
		runner.frame(0.05f);
	}

	/**
	 * Robolectric keeps started intents in a queue and this pops the oldest one, so each call
	 * consumes one; a skipped call leaves a stale intent for the next read.
	 */
	Intent nextStarted()
	{
		return shadowOf(runner.game).getNextStartedActivity();
	}

	@Test
	public void menuKeyInflatesTheMenuOfTheLanguage()
	{
		// Set before start() so the menu comes out in Spanish.
		LearnWithFunApplication.language = "es";
		runner.start();
		Menu menu = openMenu();
		assertEquals("Ayuda", menu.findItem(R.id.menu_help).getTitle());
		assertTrue(menu.findItem(R.id.menu_about_us).isVisible());
		// On the main menu About us is shown and the slideshow toggle is hidden.
		assertFalse(menu.findItem(R.id.menu_slideshow).isVisible());

		// After advancing 1.1 of frame time, the tap at 390,110 leaves the main menu for a screen
		// whose menu hides About us and shows the slideshow toggle instead.
		runner.frame(1.1f);
		runner.tap(390, 110);
		menu = openMenu();
		assertFalse(menu.findItem(R.id.menu_about_us).isVisible());
		assertTrue(menu.findItem(R.id.menu_slideshow).isVisible());
		assertEquals("Presentación: desactivada", menu.findItem(R.id.menu_slideshow).getTitle());

		// Toggling flips the static slideshowOn from off to on, and the title follows the new
		// value the next time the menu opens.
		menu.performIdentifierAction(R.id.menu_slideshow, 0);
		assertTrue(LearnWithFunApplication.slideshowOn);
		assertEquals("Presentación: activada", openMenu().findItem(R.id.menu_slideshow).getTitle());
	}

	@Test
	public void menuItemsOpenTheirScreens()
	{
		runner.start();
		choose(R.id.menu_share_app);
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real share intent in EXTRA_INTENT; that inner intent's text must
		// contain the store link.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(LearnWithFunApplication.getAppStoreLink()));

		choose(R.id.menu_settings);
		assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
		choose(R.id.menu_about_us);
		assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
		choose(R.id.menu_help);
		assertEquals(HelpActivity.class.getName(), nextStarted().getComponent().getClassName());

		// More apps starts no activity: it switches the game to the Promo screen, and the tap at
		// 30,22 returns to the main menu without finishing.
		choose(R.id.menu_more_apps);
		assertTrue(runner.game.getCurrentScreen() instanceof Promo);
		runner.tap(30, 22);
		assertTrue(runner.game.getCurrentScreen() instanceof MainMenuScreen);
		assertFalse(runner.game.isFinishing());

		// Exit passes through the same Promo screen, and the activity finishes only once the tap
		// at 30,22 leaves it.
		choose(R.id.menu_exit);
		assertTrue(runner.game.getCurrentScreen() instanceof Promo);
		assertFalse("the promo screen shows before the app closes", runner.game.isFinishing());
		runner.tap(30, 22);
		assertTrue(runner.game.isFinishing());
	}

	@Test
	public void settingsChangesReachTheAppAtOnceAndAtTheNextStart()
	{
		runner.start();
		// The tap at 441,441 on the main menu starts SettingsActivity.
		runner.tap(441, 441);
		assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());

		LearnWithFunApplication.language = "fr";
		// A separate SettingsActivity is built after French is set, so its preference titles come
		// out in French.
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals("Langue", settings.findPreference("language_option").getTitle());
		((ListPreference) settings.findPreference("language_option")).setValue("th");
		((CheckBoxPreference) settings.findPreference("slideshow_on_option")).setChecked(true);
		((ListPreference) settings.findPreference("slideshow_interval_option")).setValue("10");
		((CheckBoxPreference) settings.findPreference("music_on_option")).setChecked(true);
		((CheckBoxPreference) settings.findPreference("sound_on_option")).setChecked(false);
		((CheckBoxPreference) settings.findPreference("text_on_option")).setChecked(false);
		((CheckBoxPreference) settings.findPreference("vibrator_on_option")).setChecked(false);

		// Each preference change reaches the static fields at once, and the language change also
		// switches the app's resource locale.
		assertEquals("th", LearnWithFunApplication.language);
		assertEquals(new Locale("th"), runner.app.getResources().getConfiguration().locale);
		assertTrue(LearnWithFunApplication.slideshowOn);
		assertEquals(10, LearnWithFunApplication.slideshowInterval, 0);
		assertTrue(LearnWithFunApplication.musicOn);
		assertFalse(LearnWithFunApplication.soundOn);
		assertFalse(LearnWithFunApplication.textOn);
		assertFalse(LearnWithFunApplication.vibratorOn);

		// The statics are overwritten and the application's onCreate runs again; the values stored
		// by the preferences win, so the settings survive a restart.
		LearnWithFunApplication.language = "en";
		LearnWithFunApplication.slideshowInterval = 5;
		LearnWithFunApplication.soundOn = true;
		((LearnWithFunApplication) runner.app).onCreate();
		assertEquals("th", LearnWithFunApplication.language);
		assertEquals(10, LearnWithFunApplication.slideshowInterval, 0);
		assertTrue(LearnWithFunApplication.musicOn);
		assertFalse(LearnWithFunApplication.soundOn);
	}

	@Test
	public void helpAndAboutShowThePageOfTheLanguage() throws Exception
	{
		LearnWithFunApplication.language = "fr";
		// French has its own help and about pages, while Thai has none and falls back to the page
		// without a language suffix.
		assertEquals("file:///android_asset/help/help_fr.html", loadedUrl(HelpActivity.class));
		assertEquals("file:///android_asset/help/aboutus_fr.html", loadedUrl(AboutActivity.class));
		LearnWithFunApplication.language = "th";
		assertEquals("file:///android_asset/help/help.html", loadedUrl(HelpActivity.class));
		// Opening and closing each page shows the asset exists, since a missing one makes open
		// throw and fails the test.
		for (String page : new String[] { "help", "help_es", "help_fr", "aboutus", "aboutus_es", "aboutus_fr" })
			runner.app.getAssets().open("help/" + page + ".html").close();
	}

	/**
	 * Builds the activity through its full start, takes the first child of the content view as the
	 * WebView and returns the URL it loaded last; this relies on the WebView being that first
	 * child.
	 */
	String loadedUrl(Class<? extends Activity> page)
	{
		Activity activity = Robolectric.buildActivity(page).setup().get();
		WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(webView).getLastLoadedUrl();
	}

	@Test
	public void promoIconsOpenTheirLinks()
	{
		runner.start();
		choose(R.id.menu_more_apps);
		// Each of the four taps must start a VIEW intent to the ad host, and the loop consumes one
		// intent per icon.
		int[][] icons = { { 268, 167 }, { 405, 167 }, { 268, 286 }, { 404, 281 } };
		for (int[] icon : icons)
		{
			runner.tap(icon[0], icon[1]);
			Intent link = nextStarted();
			assertEquals(Intent.ACTION_VIEW, link.getAction());
			assertEquals("ad.apps.fm", link.getData().getHost());
		}
		// Back is refused on the promo screen: once settle() has run the pending work, a toast
		// shows and the screen stays Promo.
		runner.press(KeyEvent.KEYCODE_BACK);
		runner.settle();
		assertEquals("Button disabled.", ShadowToast.getTextOfLatestToast());
		assertTrue(runner.game.getCurrentScreen() instanceof Promo);
	}

	@Test
	public void exitButtonLeavesThroughThePromoScreen()
	{
		runner.start();
		runner.frame(1.1f);
		runner.tap(601, 441);
		assertTrue(runner.game.getCurrentScreen() instanceof Promo);
		assertFalse(runner.game.isFinishing());
		runner.tap(30, 22);
		assertTrue(runner.game.isFinishing());
	}

	@Test
	public void screenFlagsShowTheirToastOnceInEachLanguage()
	{
		runner.start();
		// Each row is a language code followed by the five toasts, in the order of the flags that
		// trigger them.
		String[][] toasts = {
				{ "en", "Button disabled.", "Child lock on! Tap lock button continue 3 times to unlock.",
						"Child lock on! Press 3 times quickly for menu.", "No promotion applications available yet.",
						"Not available right now." },
				{ "es", "Botón deshabilitado.",
						"Bloqueo para niños en! Pulse en Bloquear botón continuar 3 veces para desbloquear.",
						"Bloqueo para niños en! Presione 3 veces rápidamente para el menú.",
						"No hay solicitudes de promoción disponibles todavia.", "No disponible en estos momentos." },
				{ "fr", "bouton désactivé.",
						"Verrouillage sur! Appuyez sur Verrouiller le bouton Continuer 3 fois à débloquer.",
						"Verrouillage enfant sur ! Appuyer 3 fois rapidement pour menu.",
						"Aucune demande de promotion encore disponibles.", "Non disponible pour le moment." },
				{ "hi", "बटन अक्षम.", "पर चाइल्ड लॉक! बटन अनलॉक करने के लिए 3 बार जारी लॉक ठोकर.",
						"चाइल्ड लॉक पर! 3 बार \u0924\u0947\u091c\u093c\u0940 से दबाएँ के लिए मेनू.",
						"अभी तक उपलब्ध नहीं पदोन्नति अनुप्रयोगों.", "अभी उपलब्ध नहीं." },
				{ "th", "ปุ่มปิดการใช้งาน.", "เด็กล็อค! แตะปุ่มล็อคต่อ 3 ครั้งเพื่อปลดล็อค.",
						"เด็กล็อค! กด 3 ครั้งได้อย่างรวดเร็วเมนู.", "ไม่มีโปรโมชั่นการใช้งานที่สามารถใช้งานได้.",
						"ไม่สามารถใช้งานได้ในขณะนี้." } };
		for (String[] language : toasts)
		{
			LearnWithFunApplication.language = language[0];
			// Exactly one flag is set in each round; settle() lets the game react, and the count
			// rising by exactly one shows each flag yields a single toast.
			for (int flag = 1; flag <= 5; flag++)
			{
				int shown = ShadowToast.shownToastCount();
				AndroidGame.showToastBack = flag == 1;
				AndroidGame.showToastLocked = flag == 2;
				AndroidGame.showToastHomeLocked = flag == 3;
				AndroidGame.showToastNoPromotion = flag == 4;
				AndroidGame.showToastNotAvailableRightNow = flag == 5;
				runner.settle();
				assertEquals(shown + 1, ShadowToast.shownToastCount());
				assertEquals(language[flag], ShadowToast.getTextOfLatestToast());
			}
		}

		// Once the activity is destroyed, a newly set flag stays set after settle(), so nothing
		// acts on the flags any more.
		runner.controller.pause().stop().destroy();
		runner.settle();
		AndroidGame.showToastBack = true;
		runner.settle();
		assertTrue("the destroyed activity's message loop has ended", AndroidGame.showToastBack);
	}

	@Test
	public void analyticsHearTheLanguageTheMenuAndTheSessionEnd()
	{
		runner.start();
		// The language event may arrive later than start(), so the test polls up to 250 times with
		// AppRunner.sleep(20) between checks before it asserts.
		for (int wait = 0; wait < 250 && !logged("logEvent LanguageUsed {Language=en}"); wait++)
			AppRunner.sleep(20);
		assertTrue(logged("logEvent LanguageUsed {Language=en}"));
		choose(R.id.menu_more_apps);
		choose(R.id.menu_about_us);
		assertTrue(logged("logEvent MoreApps {MoreApps=MoreApps}"));
		assertTrue(logged("logEvent AboutUs {AboutUs=AboutUs}"));
		// The session ends only when the activity is paused and stopped, not while it runs.
		assertFalse(logged("onEndSession"));
		runner.controller.pause().stop();
		assertTrue(logged("onEndSession"));
	}

	/**
	 * Matches exact messages under the FlurryAgent tag, so an event with other parameters or other
	 * spacing does not count.
	 */
	boolean logged(String message)
	{
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent"))
			if (item.msg.equals(message))
				return true;
		return false;
	}

	@Test
	public void publicCallsOpenTheirPages()
	{
		runner.start();
		// Each public call must start an intent whose data is the page expected for it.
		runner.game.showFacebookPage();
		assertEquals(Uri.parse("https://www.facebook.com/exampledev"), nextStarted().getData());
		runner.game.showTwitterPage();
		assertEquals(Uri.parse("https://twitter.com/exampledev"), nextStarted().getData());
		runner.game.showGooglePlusPage();
		assertEquals(Uri.parse("https://plus.google.com/+ExampleDev"), nextStarted().getData());
		runner.game.showWebsitePage();
		assertEquals(Uri.parse("http://exampledev.example"), nextStarted().getData());
		runner.game.showGooglePlayAppPage();
		assertEquals(Uri.parse(LearnWithFunApplication.getAppStoreReviewLink()), nextStarted().getData());
		runner.game.showTellUs();
		// Tell us wraps a send intent in a chooser; the address is read from that inner intent.
		Intent feedback = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, feedback.getAction());
		assertEquals("support@exampledev.example", feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}
}
