package com.soltemex.mobileapps.funforkids;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: `mvn test -Dtest=StartAppTest` launches the app, runs it until the splash screen has
 * loaded every asset and handed over to the main menu, and writes what the main menu shows to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest
{
	@Test
	public void splashLoadsEveryAssetAndHandsOverToTheMainMenu() throws Exception
	{
		AppRunner runner = new AppRunner().start();
		// Written before the checks so the image is there to inspect even when one fails.
		runner.writeFrameBuffer(new File("target/start.png"));

		assertTrue(runner.shows(Assets.backgroundmainmenuscreenfruits_en, 295, 80));
		assertTrue(runner.shows(Assets.backgroundmainmenuscreenvegetables_en, 295, 155));
		assertTrue(runner.shows(Assets.backgroundmainmenuscreenshapes_en, 295, 240));
		assertTrue(runner.shows(Assets.backgroundmainmenuscreencolors_en, 295, 315));
		assertTrue(runner.shows(Assets.remove_add_en, 46, 370));
		assertTrue(runner.shows(Assets.settingButton, 410, 410));
		assertTrue(runner.shows(Assets.soundButton, 490, 410));
		assertTrue(runner.shows(Assets.exitButton, 570, 410));
	}
}
