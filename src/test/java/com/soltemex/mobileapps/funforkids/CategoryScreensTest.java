/*
 * Drives the app through AppRunner from launch into the four category list screens, and checks
 * what a child sees and hears. It covers the grid cells and backgrounds, the zoomed picture with
 * its sliding name and voice, stepping and wrapping between items, the slideshow, the mute button,
 * the switch of music between menu and list, and the child lock. Taps use 640 by 480 frame-buffer
 * coordinates. Time moves only by the seconds passed to frame, so every timed check follows from
 * the seconds the test adds itself. Private screen fields are read by reflection.
 */
package com.soltemex.mobileapps.funforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.soltemex.mobileapps.funforkids.framework.Music;
import com.soltemex.mobileapps.funforkids.framework.Pixmap;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;
import com.soltemex.mobileapps.funforkids.implementation.KeyboardHandler;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode makes Robolectric decode bitmaps and draw real pixels, which the pixel
 * comparisons below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryScreensTest
{
	static final String LOCKED_TOAST = "Child lock on! Tap lock button continue 3 times to unlock.";

	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh AppRunner whose
	 * constructor resets the app's static state.
	 */
	AppRunner runner = new AppRunner();

	/** Opens a category from the main menu once its one-second guard has passed. */
	void open(int buttonY)
	{
		// 1.1 s is past the one-second guard, and x 390 is the column of the menu's category
		// buttons.
		runner.frame(1.1f);
		runner.tap(390, buttonY);
	}

	@Test
	public void eachCategoryButtonOpensItsGridOverItsBackground()
	{
		// The language is set before start, so the backgrounds checked below are the _es ones.
		LearnWithFunApplication.language = "es";
		runner.start();
		// This tap comes right after start, before any guard time has passed, so the menu stays.
		runner.tap(390, 343);
		assertTrue("the guard holds for a second", runner.game.getCurrentScreen() instanceof MainMenuScreen);

		// Each row holds the button's y, the screen class it should open, the Assets list field,
		// the Assets background field, and the x and y where that background is drawn.
		Object[][] categories = {
				{ 343, ListColorsScreen.class, "colors", "backgroundlistcolorsscreen_es", 37, 5 },
				{ 110, ListFruitsScreen.class, "fruits", "backgroundlistfruitsscreen_es", 14, 5 },
				{ 267, ListShapesScreen.class, "shapes", "backgroundlistshapesscreen_es", 31, 3 },
				{ 187, ListVegetablesScreen.class, "vegetables", "backgroundlistvegetablesscreen_es", 15, 3 } };
		for (Object[] category : categories)
		{
			open((Integer) category[0]);
			assertEquals(category[1], runner.game.getCurrentScreen().getClass());
			@SuppressWarnings("unchecked")
			ArrayList<Thing> things = (ArrayList<Thing>) staticField(category[2].toString());
			GridView grid = runner.game.listLayout;
			assertEquals(View.VISIBLE, grid.getVisibility());
			assertEquals(things.size(), grid.getAdapter().getCount());
			for (int i = 0; i < things.size(); i++)
				assertSame(things.get(i), grid.getAdapter().getItem(i));
			// Child 1 is position 1 only while the grid shows its first cell at the top. The check
			// proves the adapter put that Thing's own thumbnail bitmap into the cell.
			Bitmap shown = ((BitmapDrawable) ((ImageView) grid.getChildAt(1)).getDrawable()).getBitmap();
			assertSame(things.get(1).getThumbPixmap().bitmap, shown);
			// Only the background's top 400 rows are compared.
			assertTrue(runner.shows((Pixmap) staticField(category[3].toString()), (Integer) category[4], (Integer) category[5], 400));

			// 601, 441 is the list screen's button back to the main menu, as the next assertion
			// checks.
			runner.tap(601, 441);
			assertTrue(runner.game.getCurrentScreen() instanceof MainMenuScreen);
		}
	}

	@Test
	public void tappingACellZoomsItsPictureWithItsNameAndVoice() throws Exception
	{
		runner.start();
		open(343);
		runner.clickCell(3);
		Thing orange = Assets.colors.get(3);

		assertEquals(ListColorsScreen.GameState.ZOOM, ListColorsScreen.gameState);
		assertEquals(View.INVISIBLE, runner.game.listLayout.getVisibility());
		assertTrue("free version shows the banner", AndroidGame.showAds);
		// The same coordinate is read from the picture and from the frame, so the zoomed picture
		// must sit at the frame's origin at its own size.
		assertEquals(orange.getPixmap().bitmap.getPixel(320, 220), runner.frameBuffer().getPixel(320, 220));
		assertSame(orange.getSound(), runner.spoken());

		int early = whitePixelsOfTheName();
		runner.frame(2.5f);
		// After 2.5 s more, the 300 by 40 strip under the picture must hold over 20 more white
		// pixels than it held right after the zoom.
		assertTrue("the name slides in from the left", whitePixelsOfTheName() > early + 20);

		// A language change while zoomed takes effect on the next frame: the name's paint switches
		// to the Hindi typeface.
		LearnWithFunApplication.language = "hi";
		runner.frame(0.05f);
		ListColorsScreen screen = (ListColorsScreen) runner.game.getCurrentScreen();
		assertSame(Assets.hindi, screen.p.getTypeface());
	}

	/**
	 * Counts the pixels that are exactly opaque white in the strip x 0 to 299, y 355 to 394, at
	 * most 12,000. Anti-aliased edges are not counted.
	 */
	int whitePixelsOfTheName()
	{
		int white = 0;
		for (int x = 0; x < 300; x++)
			for (int y = 355; y < 395; y++)
				if (runner.frameBuffer().getPixel(x, y) == 0xFFFFFFFF)
					white++;
		return white;
	}

	@Test
	public void zoomButtonsAndSideTapsStepThroughTheItemsAndWrap() throws Exception
	{
		runner.start();
		open(187);
		// Starts at item 0, so the first previous press must wrap.
		runner.clickCell(0);
		ArrayList<Thing> vegetables = Assets.vegetables;
		int last = vegetables.size() - 1;
		assertSame(vegetables.get(0).getSound(), runner.spoken());

		// At y 441 the zoom buttons are previous at x 128, voice again at 256, back to the list at
		// 384 and next at 512. Side taps step the same way: x 500 goes forward and x 100 goes
		// back.
		runner.tap(128, 441);
		assertSame("previous wraps to the last item", vegetables.get(last).getSound(), runner.spoken());
		runner.tap(512, 441);
		assertSame("next wraps to the first item", vegetables.get(0).getSound(), runner.spoken());
		runner.tap(500, 200);
		assertSame(vegetables.get(1).getSound(), runner.spoken());
		runner.tap(100, 200);
		assertSame(vegetables.get(0).getSound(), runner.spoken());

		// Comparing the sound thread objects shows that voice again starts a new thread even for
		// the same item.
		Object lastVoice = AppRunner.field(runner.game.getCurrentScreen(), "soundThread");
		runner.tap(256, 441);
		assertNotSame("voice again plays anew", lastVoice, AppRunner.field(runner.game.getCurrentScreen(), "soundThread"));
		assertSame(vegetables.get(0).getSound(), runner.spoken());

		runner.tap(384, 441);
		assertEquals(ListVegetablesScreen.GameState.LIST, ListVegetablesScreen.gameState);
		assertEquals(View.VISIBLE, runner.game.listLayout.getVisibility());
		runner.tap(601, 441);
		assertTrue(runner.game.getCurrentScreen() instanceof MainMenuScreen);
	}

	@Test
	public void slideshowMovesToTheNextItemEachInterval() throws Exception
	{
		runner.start();
		// The slideshow is switched on after start but before the category opens, with a 3 s
		// interval.
		LearnWithFunApplication.slideshowOn = true;
		LearnWithFunApplication.slideshowInterval = 3;
		open(267);
		int last = Assets.shapes.size() - 1;
		runner.clickCell(last);
		assertSame(Assets.shapes.get(last).getSound(), runner.spoken());

		// The click's frame gave 0.05 s, so 2.05 s have passed, under the interval, and the last
		// item still speaks. After 1.5 s more (3.55 s) and one further frame, the slideshow has
		// wrapped to item 0.
		runner.frame(2);
		assertSame(Assets.shapes.get(last).getSound(), runner.spoken());
		runner.frame(1.5f);
		runner.frame(0.05f);
		assertSame(Assets.shapes.get(0).getSound(), runner.spoken());
		assertEquals(Assets.shapes.get(0).getPixmap().bitmap.getPixel(320, 220), runner.frameBuffer().getPixel(320, 220));
	}

	@Test
	public void soundButtonsMuteAndThenRestoreWhatWasOn()
	{
		runner.start();
		// With music on at the menu, mute turns both switches off and the second tap turns both
		// back on.
		LearnWithFunApplication.musicOn = true;
		runner.tap(521, 441);
		assertFalse(LearnWithFunApplication.soundOn);
		assertFalse(LearnWithFunApplication.musicOn);
		// 490, 410 is where the sound button's icons are drawn.
		assertTrue("pressed, the mute icon's hover shows", runner.shows(Assets.muteButtonHover, 490, 410));
		runner.tap(150, 200);
		assertTrue("at rest the mute icon shows", runner.shows(Assets.muteButton, 490, 410));
		runner.tap(521, 441);
		assertTrue(LearnWithFunApplication.soundOn);
		assertTrue(LearnWithFunApplication.musicOn);

		// With music off, a list screen's mute toggle must bring back only the sound, and must not
		// start Assets.music.
		LearnWithFunApplication.musicOn = false;
		for (int buttonY : new int[] { 110, 187, 267, 343 })
		{
			open(buttonY);
			runner.tap(521, 441);
			assertFalse(LearnWithFunApplication.soundOn);
			assertTrue(runner.shows(Assets.muteButton, 490, 410));
			runner.tap(521, 441);
			assertTrue(LearnWithFunApplication.soundOn);
			assertFalse(LearnWithFunApplication.musicOn);
			assertFalse("music stays off", playing(Assets.music));
			assertTrue(runner.shows(Assets.soundButton, 490, 410));
			// Going back to the menu each time lets the next open find the category buttons.
			runner.tap(601, 441);
		}
	}

	@Test
	public void menuMusicPlaysAgainAfterAVisitToAList()
	{
		// Music is on before start, so the menu's splash track is playing when the first check
		// runs.
		LearnWithFunApplication.musicOn = true;
		runner.start();
		assertTrue(playing(Assets.musicsplash));
		open(343);
		assertFalse(playing(Assets.musicsplash));
		assertTrue(playing(Assets.music));
		runner.tap(601, 441);
		assertFalse(playing(Assets.music));
		assertTrue(playing(Assets.musicsplash));
	}

	static boolean playing(Music music)
	{
		// Reads the MediaPlayer that AndroidMusic keeps privately. Robolectric's player tracks its
		// playing state.
		return ((MediaPlayer) AppRunner.field(music, "mediaPlayer")).isPlaying();
	}

	@Test
	public void childLockKeepsTheChildOnTheScreen()
	{
		runner.start();
		open(110);
		// 441, 441 is the lock button. settle lets the toast post before it is checked.
		runner.tap(441, 441);
		runner.settle();
		assertTrue(KeyboardHandler.lockedButtonMenu);
		assertTrue(ShadowToast.showedToast(LOCKED_TOAST));

		// Toasts are counted from here, so the checks below each expect exactly one more toast.
		int toasts = ShadowToast.shownToastCount();
		// While locked, the back button and the mute button only repeat the lock toast: the screen
		// stays and sound stays on.
		runner.tap(601, 441);
		runner.settle();
		assertTrue(runner.game.getCurrentScreen() instanceof ListFruitsScreen);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(LOCKED_TOAST, ShadowToast.getTextOfLatestToast());
		runner.tap(521, 441);
		runner.settle();
		assertTrue(LearnWithFunApplication.soundOn);
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
		assertEquals(LOCKED_TOAST, ShadowToast.getTextOfLatestToast());

		// The hardware back key is held too: it gets its own toast, and the activity does not
		// finish.
		runner.press(KeyEvent.KEYCODE_BACK);
		runner.settle();
		assertEquals(toasts + 3, ShadowToast.shownToastCount());
		assertEquals("Button disabled.", ShadowToast.getTextOfLatestToast());
		assertFalse(runner.game.isFinishing());
		assertTrue(runner.game.getCurrentScreen() instanceof ListFruitsScreen);

		runner.frame(3);
		runner.press(KeyEvent.KEYCODE_MENU);
		// KeyboardHandler returns lockedButtonMenu for the menu key, so while it is true the key
		// is consumed and no options menu opens.
		assertNull("no options menu while locked", shadowOf(runner.game).getOptionsMenu());
		runner.press(KeyEvent.KEYCODE_MENU);
		runner.press(KeyEvent.KEYCODE_MENU);
		// Three menu presses lift the lock. The fourth press then reaches the activity and opens
		// the menu.
		assertFalse(KeyboardHandler.lockedButtonMenu);
		runner.press(KeyEvent.KEYCODE_MENU);
		assertTrue(shadowOf(runner.game).getOptionsMenu() != null);
		runner.game.closeOptionsMenu();
		runner.frame(2.5f);
		// 2.5 s after the menu closes, the lock is back on.
		assertTrue("locked again after 2.5 s", KeyboardHandler.lockedButtonMenu);

		// Three taps on the lock button also lift the lock, and back then leaves the list.
		runner.tap(441, 441);
		runner.tap(441, 441);
		runner.tap(441, 441);
		assertFalse(KeyboardHandler.lockedButtonMenu);
		runner.tap(601, 441);
		assertTrue(runner.game.getCurrentScreen() instanceof MainMenuScreen);
	}

	static Object staticField(String name)
	{
		try
		{
			// getField finds only public fields, and the null target works because these fields
			// are static.
			return Assets.class.getField(name).get(null);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}
}
