package com.soltemex.mobileapps.funforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveAdsTest
{
	AppRunner runner = new AppRunner();

	/**
	 * Taps the remove-ads button at 100,420 and runs one frame so the screen switch takes effect;
	 * the cast throws if the screen did not change.
	 */
	NagScreen openNagScreen()
	{
		runner.tap(100, 420);
		runner.frame(0.05f);
		return (NagScreen) runner.game.getCurrentScreen();
	}

	/**
	 * Fills the answer field, then taps the submit area at 515,395 so the screen checks the text.
	 */
	void answer(String text)
	{
		answerText().setText(text);
		runner.tap(515, 395);
	}

	EditText answerText()
	{
		return (EditText) runner.game.findViewById(R.id.buyAnswerText);
	}

	@Test
	public void removeAdsButtonAsksTheQuestionOfTheLanguage()
	{
		LearnWithFunApplication.language = "fr";
		runner.start();
		NagScreen nag = openNagScreen();

		// found is set only when the label matches some pair of word numbers, and then only if
		// their product equals correctNumber; for example, 'trois fois quatre' passes only if
		// correctNumber is 12.
		assertTrue(runner.shows(nag.img, 0, 0));
		assertEquals(View.VISIBLE, runner.game.buyNowQuestionLayout.getVisibility());
		assertEquals("", answerText().getText().toString());
		String question = ((TextView) runner.game.findViewById(R.id.buyQuestionLabel)).getText().toString();
		String[] words = { "un", "deux", "trois", "quatre", "cinq", "six", "sept", "huit", "neuf", "dix" };
		boolean found = false;
		for (int a = 1; a <= 10; a++)
			for (int b = 1; b <= 10; b++)
				if (question.equals("Adultes seulement : combien font " + words[a - 1] + " fois " + words[b - 1] + " ?"))
					found = a * b == nag.correctNumber;
		assertTrue(question, found);
	}

	@Test
	public void wrongAnswerIsRefusedWithAToastAtMostEveryTwoSeconds()
	{
		runner.start();
		openNagScreen();
		// An empty answer counts as wrong, and a second wrong answer straight after it shows no
		// new toast.
		answer("");
		runner.idle();
		assertEquals("Wrong answer. Please try again!", ShadowToast.getTextOfLatestToast());
		int shown = ShadowToast.shownToastCount();
		answer("101");
		runner.idle();
		assertEquals(shown, ShadowToast.shownToastCount());
		assertTrue(runner.game.getCurrentScreen() instanceof NagScreen);
	}

	@Test
	public void rightAnswerAsksTheStoreWhichSellsNothing()
	{
		runner.start();
		NagScreen nag = openNagScreen();
		answer(String.valueOf(nag.correctNumber));
		assertTrue(runner.game.getCurrentScreen() instanceof MainMenuScreen);
		assertEquals("Requested feature is not available on store yet.", ShadowToast.getTextOfLatestToast());
		assertFalse(AndroidGame.isPaidVersion);
		assertEquals(View.INVISIBLE, runner.game.buyNowQuestionLayout.getVisibility());
	}

	@Test
	public void withoutPlayServicesTheirErrorDialogShows()
	{
		runner.start();
		// With the Play services package removed, the availability check fails, so the error
		// dialog shows and the screen stays on the question.
		shadowOf(runner.app.getPackageManager()).deletePackage("com.google.android.gms");
		NagScreen nag = openNagScreen();
		answer(String.valueOf(nag.correctNumber));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		assertTrue(runner.game.getCurrentScreen() instanceof NagScreen);
	}

	@Test
	public void closeAreaAndBackKeyReturnToTheMainMenu()
	{
		runner.start();
		openNagScreen();
		// The tap at 600,35 closes the screen just as the back key does, and both hide the
		// question layout again.
		runner.tap(600, 35);
		assertTrue(runner.game.getCurrentScreen() instanceof MainMenuScreen);
		assertEquals(View.INVISIBLE, runner.game.buyNowQuestionLayout.getVisibility());
		openNagScreen();
		runner.press(KeyEvent.KEYCODE_BACK);
		assertTrue(runner.game.getCurrentScreen() instanceof MainMenuScreen);
		assertEquals(View.INVISIBLE, runner.game.buyNowQuestionLayout.getVisibility());
	}

	@Test
	public void ownedPlusItemMakesTheAppPaidWithoutAds()
	{
		// Granted before start so the purchase query made during start already sees the item.
		runner.billing.grant(AppRunner.PLUS_SKU);
		runner.start();
		assertTrue(AndroidGame.isPaidVersion);
		assertNull(runner.game.interstitial);
		// No log entry under the Ads tag means no banner and no interstitial was requested.
		assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
		runner.tap(100, 420);
		assertTrue("no remove-ads in the paid version", runner.game.getCurrentScreen() instanceof MainMenuScreen);
	}

	@Test
	public void withNothingOwnedTheAdsAreRequested()
	{
		runner.start();
		assertFalse(AndroidGame.isPaidVersion);
		assertNotNull(runner.game.interstitial);
		assertFalse(runner.game.interstitial.isLoaded());
		assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
	}

	@Test
	public void purchaseResultMakesTheAppPaid()
	{
		runner.start();
		Intent unreadable = new Intent().putExtra("INAPP_PURCHASE_DATA", "not json");
		// Purchase data that is not JSON is refused with a toast and leaves the app free, while
		// data naming the plus item makes it paid.
		runner.game.onActivityResult(9999, Activity.RESULT_OK, unreadable);
		assertEquals("Failed to parse purchase data.", ShadowToast.getTextOfLatestToast());
		assertFalse(AndroidGame.isPaidVersion);

		Intent bought = new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + AppRunner.PLUS_SKU + "\"}");
		runner.game.onActivityResult(9999, Activity.RESULT_OK, bought);
		assertTrue(AndroidGame.isPaidVersion);
	}

	@Test
	public void bannerShowsOnlyWhileTheFreeZoomViewDoes()
	{
		runner.start();
		runner.settle();
		// The banner stays gone on the main menu and on the category screen, shows only once
		// clickCell(0) opens the picture view, and the tap at 384,441 hides it again.
		assertEquals(View.GONE, banner().getVisibility());
		runner.frame(1.1f);
		runner.tap(390, 343);
		runner.settle();
		assertEquals(View.GONE, banner().getVisibility());
		runner.clickCell(0);
		runner.settle();
		assertEquals(View.VISIBLE, banner().getVisibility());
		runner.tap(384, 441);
		runner.settle();
		assertEquals(View.GONE, banner().getVisibility());
	}

	/**
	 * Finds the banner by type among the layout's children and fails the test if there is none.
	 */
	AdView banner()
	{
		for (int i = 0; i < runner.game.relativeLayout.getChildCount(); i++)
			if (runner.game.relativeLayout.getChildAt(i) instanceof AdView)
				return (AdView) runner.game.relativeLayout.getChildAt(i);
		throw new AssertionError("no banner");
	}

	@Test
	public void paidVersionShowsAnotherPictureEachTimeAndReplaysFromTheQueue()
	{
		runner.billing.grant(AppRunner.PLUS_SKU);
		runner.start();
		runner.frame(1.1f);
		runner.tap(390, 110);
		Thing apple = Assets.fruits.get(0);
		HashSet<Integer> shown = new HashSet<Integer>();
		int previous = -1;
		// In each of 12 rounds the click must pick a picture index other than the previous one and
		// draw that picture, checked at pixel 170,80 of the frame buffer; the tap at 384,441 then
		// closes the view.
		for (int i = 0; i < 12; i++)
		{
			runner.clickCell(0);
			assertNotEquals(previous, apple.randomPixmapIdx);
			assertEquals(apple.getPixmap().bitmap.getPixel(170, 80), runner.frameBuffer().getPixel(170, 80));
			previous = apple.randomPixmapIdx;
			shown.add(previous);
			runner.tap(384, 441);
		}
		assertTrue(shown.size() > 1);

		runner.clickCell(0);
		int first = apple.randomPixmapIdx;
		// The expected indices depend on the first pick: after 0 the taps give 1, 2, 0, 1; after 1
		// they give 0, 2, 0, 1; after anything else they give 0, 1, 0, 1.
		int[] queue = first == 0 ? new int[] { 1, 2, 0, 1 } : first == 1 ? new int[] { 0, 2, 0, 1 } : new int[] { 0, 1, 0, 1 };
		for (int expected : queue)
		{
			// The tap at 256,441 moves to the next picture without leaving the view, and the drawn
			// pixel must match that picture.
			runner.tap(256, 441);
			assertEquals(expected, apple.randomPixmapIdx);
			assertEquals(apple.getPixmap().bitmap.getPixel(170, 80), runner.frameBuffer().getPixel(170, 80));
		}
	}
}
