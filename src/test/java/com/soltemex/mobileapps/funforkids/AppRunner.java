package com.soltemex.mobileapps.funforkids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Debug;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.GridView;

import com.android.vending.billing.UnpaidBillingService;
import com.soltemex.mobileapps.funforkids.framework.Pixmap;
import com.soltemex.mobileapps.funforkids.framework.Sound;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;
import com.soltemex.mobileapps.funforkids.implementation.AndroidRenderView;
import com.soltemex.mobileapps.funforkids.implementation.KeyboardHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the app in Robolectric as a device would: the store's billing service (the unpaid
 * stand-in) answers the app's bind, media files play, Play services are installed, and the
 * render loop, which has no surface here, is driven by hand with the render view's clock.
 */
public class AppRunner
{
	public static final String PLUS_SKU = "com.soltemex.mobileapps.funforkids.plus";

	public final Application app = RuntimeEnvironment.getApplication();
	public final UnpaidBillingService billing = new UnpaidBillingService();
	public ActivityController<LearnWithFunGame> controller;
	public LearnWithFunGame game;

	@SuppressWarnings("removal")
	public AppRunner()
	{
		// On a device each start of the app is a new process. The threads that an earlier run in
		// this JVM left behind (the activity's endless message loop) would take this run's flags,
		// so they end here, while they sleep rather than while they post to the main thread.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getClass().getName().startsWith(AndroidGame.class.getName() + "$"))
			{
				while (thread.isAlive() && thread.getState() != Thread.State.TIMED_WAITING)
					Thread.yield();
				thread.stop();
			}

		// The app keeps its state in static fields, which outlive an earlier test in this JVM.
		LearnWithFunApplication.language = "en";
		AndroidGame.isPaidVersion = false;
		AndroidGame.showToastBack = false;
		AndroidGame.showToastLocked = false;
		AndroidGame.showToastHomeLocked = false;
		AndroidGame.showToastNoPromotion = false;
		AndroidGame.showToastNotAvailableRightNow = false;
		KeyboardHandler.lockedButtonMenu = false;
		Thing.isAgain = false;
		Thing.isArrListAgain = false;

		// This is the action and package the app binds with, so its bind lands on the billing
		// field.
		Intent billingIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND")
				.setPackage("com.android.vending");
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(billingIntent,
				new ComponentName("com.android.vending", "InAppBillingService"), billing);
		// A PackageInfo with only the package name is enough for the package manager to list it as
		// installed.
		PackageInfo playServices = new PackageInfo();
		playServices.packageName = "com.google.android.gms";
		shadowOf(app.getPackageManager()).installPackage(playServices);
		// The main menu's exit stops method tracing, which a device allows when none runs and
		// Robolectric does not.
		Debug.startMethodTracing();
		// Every media file counts as one second long with no preparation delay, so players prepare
		// and start at once.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// A player called in the wrong state fails as a device's does.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow
				.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
	}

	/**
	 * Launches the app and runs it until the main menu is up.
	 */
	public AppRunner start()
	{
		controller = Robolectric.buildActivity(LearnWithFunGame.class).setup();
		game = controller.get();
		// A start that never reaches the menu fails after 60 s of real time instead of hanging.
		long end = System.currentTimeMillis() + 60000;
		while (!(game.getCurrentScreen() instanceof MainMenuScreen))
		{
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the main menu did not come up");
			// Each pass adds 0.1 s of game time, and the 10 ms of real sleep lets the activity's
			// threads run between frames.
			frame(0.1f);
			sleep(10);
		}
		return this;
	}

	/**
	 * One pass of the render loop, seconds after the last one: like the loop, it sets the render
	 * view's elapsed time and hands it to the current screen, but the time moves on by the given
	 * seconds instead of by the clock.
	 */
	public void frame(float seconds)
	{
		// Main-thread work is run before and after the frame, so whatever a screen posts is
		// applied before the next step.
		idle();
		AndroidRenderView view = game.getRenderView();
		// Elapsed time is a running total. For example, a view at 2.0 s plus 0.5 seconds gives a
		// deltaTime of 2.5.
		float deltaTime = view.getDeltaTime() + seconds;
		// The view keeps the new total, so the next frame adds to it.
		view.setTimesForResume(deltaTime);
		game.getCurrentScreen().update(deltaTime);
		game.getCurrentScreen().present(deltaTime);
		idle();
	}

	public void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Lets the activity's message thread post what it has to post (toasts, the banner's
	 * visibility) and runs it.
	 */
	public void settle()
	{
		// The real sleep lets the message thread post. The main looper's clock then moves on by
		// the same 400 ms so that delayed posts run.
		sleep(400);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	/**
	 * A finger down and up at x, y of the frame buffer, through the activity's window, each
	 * followed by a frame.
	 */
	public void tap(int x, int y)
	{
		// This is the inverse of AndroidInput's scale. For example, x 320 on a 1280-pixel-wide
		// display becomes screen x 640.
		float screenX = x * game.getWindowManager().getDefaultDisplay().getWidth() / 640f;
		float screenY = y * game.getWindowManager().getDefaultDisplay().getHeight() / 480f;
		// Down and up share one down time, and the up comes 50 ms later, like a short tap.
		long downTime = SystemClock.uptimeMillis();
		touch(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, screenX, screenY, 0));
		frame(0.05f);
		touch(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_UP, screenX, screenY, 0));
		frame(0.05f);
	}

	private void touch(MotionEvent event)
	{
		game.dispatchTouchEvent(event);
		// Events from obtain come from a pool, so each is recycled once dispatched.
		event.recycle();
	}

	/**
	 * A key down and up sent to the activity's window, as the device sends it, each followed by a
	 * frame.
	 */
	public void press(int keyCode)
	{
		// Dispatching through the decor view lets the focused render view's key listener see the
		// key before the activity does.
		game.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frame(0.05f);
		game.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frame(0.05f);
	}

	/**
	 * Taps a cell of the thumbnail grid.
	 */
	public void clickCell(int position)
	{
		idle();
		GridView grid = game.listLayout;
		// getChildAt counts only the visible cells. For example, position 7 with position 4 first
		// visible is child 3.
		grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
		frame(0.05f);
	}

	/**
	 * The voice that the current list screen played last, once its sound thread has finished.
	 */
	public Sound spoken() throws InterruptedException
	{
		// The voice plays on the screen's own thread, and joining that thread makes voiceSound
		// final.
		Thread soundThread = (Thread) field(game.getCurrentScreen(), "soundThread");
		if (soundThread != null)
			soundThread.join();
		return (Sound) field(game.getCurrentScreen(), "voiceSound");
	}

	/**
	 * True when the frame buffer holds the opaque pixels of the pixmap, drawn at x, y, over its part
	 * inside the frame.
	 */
	public boolean shows(Pixmap pixmap, int x, int y)
	{
		return shows(pixmap, x, y, pixmap.bitmap.getHeight());
	}

	/**
	 * The same for the pixmap's top rows only.
	 */
	public boolean shows(Pixmap pixmap, int x, int y, int rows)
	{
		Bitmap frame = frameBuffer();
		// Every third pixel in each direction is checked, and anything past the 640 by 480 frame
		// is skipped.
		for (int py = 0; py < rows && y + py < 480; py += 3)
			for (int px = 0; px < pixmap.bitmap.getWidth() && x + px < 640; px += 3)
			{
				int pixel = pixmap.bitmap.getPixel(px, py);
				// Translucent pixels blend with what lies behind them, so only fully opaque pixels
				// must match exactly.
				if (Color.alpha(pixel) == 255 && frame.getPixel(x + px, y + py) != pixel)
					return false;
			}
		return true;
	}

	public static Object field(Object object, String name)
	{
		try
		{
			// getDeclaredField finds only the fields declared by the object's own class, not
			// inherited ones.
			Field field = object.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(object);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	public Bitmap frameBuffer()
	{
		return (Bitmap) field(game.getRenderView(), "framebuffer");
	}

	public void writeFrameBuffer(File file) throws IOException
	{
		// FileOutputStream does not create folders, so they are made first.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file))
		{
			// PNG is lossless and ignores the quality argument.
			frameBuffer().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static void sleep(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			// An interrupt becomes a test failure instead of a checked exception.
			throw new AssertionError(e);
		}
	}
}
