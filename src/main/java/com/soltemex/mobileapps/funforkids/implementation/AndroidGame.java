/*
 * Hosts the game as a full-screen Android activity. onCreate builds a 640x480 ARGB frame buffer
 * shared by the render view and the graphics object, creates the audio, file and input objects,
 * asks the subclass for its start screen, and places the render view, a thumbnail grid, a buy
 * prompt and a banner ad in one relative layout. The activity lifecycle drives the current screen
 * and the render view, and a wake lock is held between onResume and onPause. Game code sets public
 * static flags such as showAds and showToastBack; a polling thread turns them into messages for a
 * main-thread handler, which shows or hides the banner and shows localized toasts. Changes to the
 * grid and the prompt are posted with runOnUiThread, so callers on any thread can request them.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.soltemex.mobileapps.funforkids.ImageAdapter;
import com.soltemex.mobileapps.funforkids.LearnWithFunApplication;
import com.soltemex.mobileapps.funforkids.R;
import com.soltemex.mobileapps.funforkids.SettingsActivity;
import com.soltemex.mobileapps.funforkids.Thing;
import com.soltemex.mobileapps.funforkids.framework.Audio;
import com.soltemex.mobileapps.funforkids.framework.FileIO;
import com.soltemex.mobileapps.funforkids.framework.Game;
import com.soltemex.mobileapps.funforkids.framework.Graphics;
import com.soltemex.mobileapps.funforkids.framework.Input;
import com.soltemex.mobileapps.funforkids.framework.Screen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public abstract class AndroidGame extends Activity implements Game
{
	AndroidGame game;
	public AndroidRenderView renderView;
	Graphics graphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;
	PowerManager.WakeLock wakeLock;
	/**
	 * Static so that code without a reference to the activity can reach it; onCreate sets it from
	 * the system vibrator service, and getVibrator returns it.
	 */
	public static Vibrator vibrator;
	ArrayList<Integer> soundIDList;
	public FrameLayout frameLayout;
	public GridView listLayout;
	public LinearLayout buyNowQuestionLayout;
	public RelativeLayout relativeLayout;
	/**
	 * The trigger thread reads this on each pass: true posts VISIBLE for the banner, false posts
	 * GONE.
	 */
	public static boolean showAds = false;
	private AdView adView;
	public InterstitialAd interstitial;

	RelativeLayout.LayoutParams adViewRelativeLayoutParams;
	AdRequest ad;

	/**
	 * Request flags read by the trigger thread, which clears each one after posting its toast
	 * message, so setting a flag once gives one toast.
	 */
	public static boolean showToastBack = false;
	public static boolean showToastLocked = false;
	public static boolean showToastHomeLocked = false;
	public static boolean isPaidVersion = false;
	public static Date lastShowToastLockedTime = null;

	public static boolean showToastNoNagScreen = false;
	public static boolean showToastNoPromotion = false;
	public static boolean showToastNotAvailableRightNow = false;

	ArrayList<Integer> imageIDList;
	/**
	 * Saved in onCreate before startBackgroundThread, whose thread reads it to build the helper in
	 * LearnWithFunApplication.flurry; if those two steps were swapped, that thread could read
	 * null.
	 */
	public static Context appContext;

	public Random rand;

	/**
	 * Set to this activity in onCreate and returned by getInstance.
	 */
	Activity ctx;

	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (Integer.parseInt(Build.VERSION.SDK) < 11)
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow()
					.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
							WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		else
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow()
					.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
							WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		rand = new Random();
		int frameBufferWidth = 640;
		int frameBufferHeight = 480;
		int widthPixels = 0;
		int heightPixels = 0;
		float widthDp = 0;
		float heightDp = 0;
		float smallestWidth = 0;

		imageIDList = new ArrayList<Integer>();
		Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth,
				frameBufferHeight, Bitmap.Config.ARGB_8888);

		// The game draws into a fixed 640x480 buffer, and these are the buffer-to-display ratios
		// handed to AndroidInput with the render view; for example, a 1280x800 display gives
		// scaleX 0.5 and scaleY 0.6.
		float scaleX = (float) frameBufferWidth
				/ getWindowManager().getDefaultDisplay().getWidth();
		float scaleY = (float) frameBufferHeight
				/ getWindowManager().getDefaultDisplay().getHeight();

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Complete screen size in pixels.
		widthPixels = metrics.widthPixels;
		heightPixels = metrics.heightPixels;

		// Scaling factor between pixels and device independent pixels (dp)
		float scaleFactor = metrics.density;

		// Screen size in density-independent pixels.
		widthDp = widthPixels / scaleFactor;
		heightDp = heightPixels / scaleFactor;
		// The shorter screen side in dp, which chooses the grid sizing below; for example,
		// 1536x2048 px at density 2 is 768x1024 dp, so it is 768.
		smallestWidth = Math.min(widthDp, heightDp);

		rand = new Random();
		ctx = this;
		soundIDList = new ArrayList<Integer>();

		renderView = new AndroidRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO(getAssets());
		audio = new AndroidAudio(this);
		ctx = this;

		input = new AndroidInput(this, renderView, scaleX, scaleY);
		// getStartScreen comes from the subclass; it is called after graphics, audio, file and
		// input exist, so those fields are already set when it runs.
		screen = getStartScreen();
		setContentView(R.layout.main);

		relativeLayout = this.findViewById(R.id.relativeLayout);
		frameLayout = this.findViewById(R.id.frameLayout);

		/******************************* Add Render View/Game View ***************************************/

		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		frameLayout.addView(renderView, relativeParams);
		// The frame layout gets id 1 so the banner's BELOW rule below can refer to it by that id.
		frameLayout.setId(1);

		/******************************* List Layout with thumb nails ***************************************/

		listLayout = this.findViewById(R.id.listLayout);
		// Raises the grid above its siblings in its parent so the thumbnails are drawn over them.
		listLayout.bringToFront();
		ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) listLayout
				.getLayoutParams();
		int columnWidth = 0;
		// Only screens whose shorter side is above 500 dp get a set column width and pixel
		// margins; at 768 dp the first branch gives 200-px columns and 70/140 margins. Smaller
		// screens keep the values from the layout file.
		if (smallestWidth > 700)
		{
			columnWidth = 200;
			listLayout.setColumnWidth(columnWidth);
			margins.setMargins(70, 140, 70, 140);
		}
		else if (smallestWidth > 500)
		{
			columnWidth = 150;
			listLayout.setColumnWidth(columnWidth);
			margins.setMargins(50, 100, 50, 100);
		}

		/******************************* Buy Now Layout ***************************************/
		buyNowQuestionLayout = this
				.findViewById(R.id.buyQuestionLayout);
		buyNowQuestionLayout.bringToFront();

		/******************************* Add Admob Layout ***************************************/

		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(LearnWithFunApplication.admobid);

		final int BANNER_AD_WIDTH = 320;
		final int BANNER_AD_HEIGHT = 50;
		// The banner box is 320x50 dp converted to pixels for this display, for example 640x100 px
		// at density 2.
		int layoutWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, BANNER_AD_WIDTH, getResources()
						.getDisplayMetrics());
		int layoutHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, BANNER_AD_HEIGHT, getResources()
						.getDisplayMetrics());

		adViewRelativeLayoutParams = new RelativeLayout.LayoutParams(
				layoutWidth, layoutHeight);

		adViewRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		adViewRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		adViewRelativeLayoutParams.addRule(RelativeLayout.BELOW,
				frameLayout.getId());
		relativeLayout.addView(adView, adViewRelativeLayoutParams);

		/********************************************************************************************/

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Only created here; onResume acquires it and onPause releases it, so the screen is kept
		// on only while the activity is in the foreground.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"GameWakeLock");

		renderView.resetStartTime();

		// The trigger thread posts to handler, which was built with the activity object as a field
		// initializer, so it already exists when the thread starts.
		startTriggerThread();
		appContext = getApplicationContext();
		startBackgroundThread();
		game = this;
	}

	/**
	 * Opens SettingsActivity over the game; this activity's onPause then releases the wake lock
	 * and pauses the screen until it resumes.
	 */
	public void startSettingActivity()
	{
		Log.i("Metiod getinstance", "Method is called...");
		Intent myIntent;
		myIntent = new Intent(this, SettingsActivity.class);
		this.startActivity(myIntent);

	}

	/**
	 * Asks for an interstitial, which is shown as soon as it loads, then loads the banner; both
	 * requests are tagged for child-directed treatment. The banner load runs on the caller's
	 * thread.
	 */
	public void initAds()
	{
		this.loadInterstitialAds();
		ad = new AdRequest.Builder()
				.tagForChildDirectedTreatment(true)
				.build();
		adView.loadAd(ad);
		adView.refreshDrawableState();
	}

	/**
	 * The work runs on the UI thread. A new interstitial is created only when none exists or the
	 * current one has not loaded, so a loaded ad is kept across repeated calls. The listener shows
	 * the ad from onAdLoaded; the close and failure callbacks only call the base class.
	 */
	public void loadInterstitialAds()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (AndroidGame.this.interstitial == null
						|| !AndroidGame.this.interstitial.isLoaded())
				{
					AndroidGame.this.interstitial = new InterstitialAd(
							AndroidGame.this);

					AndroidGame.this.interstitial
							.setAdUnitId(LearnWithFunApplication.interstitialAdID);

					AdRequest adRequest = new AdRequest.Builder()
							.tagForChildDirectedTreatment(true)
							.build();

					AndroidGame.this.interstitial.loadAd(adRequest);
					AndroidGame.this.interstitial
							.setAdListener(new AdListener()
							{
								public void onAdLoaded()
								{
									super.onAdLoaded();
									AndroidGame.this.showInterstitialAds();
								}

								public void onAdClosed()
								{
									super.onAdClosed();
								}

								@Override
								public void onAdFailedToLoad(int error)
								{
									super.onAdFailedToLoad(error);
								}
							});
				}
			}
		});
	}

	/**
	 * Shows the interstitial only once it has loaded. It relies on loadInterstitialAds having
	 * created interstitial first, because it does not check for null.
	 */
	public void showInterstitialAds()
	{
		if (interstitial.isLoaded())
		{
			interstitial.show();
		}
	}

	public Activity getInstance()
	{
		return ctx;
	}

	/**
	 * Acquires the wake lock, then resumes the screen before the render view; onPause releases the
	 * lock and pauses these two in reverse order.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		wakeLock.acquire();
		screen.resume();
		renderView.resume();
	}
	
	/**
	 * The helper is created on a background thread, so it may still be null here; the check then
	 * skips endSession.
	 */
	@Override
	public void onStop()
	{
		super.onStop();
		if (LearnWithFunApplication.flurry != null)
			LearnWithFunApplication.flurry.endSession();
	}

	public ArrayList<Integer> getImageIDList()
	{
		return imageIDList;
	}

	/**
	 * Returns a value from min inclusive to max exclusive; for example, (3, 7) gives 3, 4, 5 or 6.
	 * max must be greater than min, because Random.nextInt throws IllegalArgumentException for a
	 * bound of zero or less.
	 */
	public int getRandomNumber(int min, int max)
	{
		return min + rand.nextInt(max - min);
	}

	/**
	 * The render view is paused before the screen. The screen is disposed only when the activity
	 * is finishing, so a screen that is only covered, for example by settings, keeps its resources
	 * for onResume.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		wakeLock.release();

		renderView.pause();
		screen.pause();

		if (isFinishing()) screen.dispose();
	}

	/**
	 * Releases the banner AdView; from this point isDestroyed becomes true, which ends the trigger
	 * thread's loop.
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		adView.destroy();
	}

	public Input getInput()
	{
		return input;
	}

	@Override
	public Graphics getGraphics()
	{
		return graphics;
	}

	@Override
	public Audio getAudio()
	{
		return audio;
	}

	@Override
	public Vibrator getVibrator()
	{
		return vibrator;
	}

	/**
	 * The interface form always pauses and disposes the current screen before the switch.
	 */
	@Override
	public void setScreen(Screen screen)
	{
		setScreen(screen, true);
	}

	/**
	 * With closeCurrentScreen set, the old screen is paused and disposed before the new one
	 * resumes. update(0) then runs one pass with zero elapsed time before the new screen becomes
	 * current.
	 */
	public void setScreen(Screen screen, boolean closeCurrentScreen)
	{
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");

		if (closeCurrentScreen)
		{
			this.screen.pause();
			this.screen.dispose();
		}
		screen.resume();
		screen.update(0);
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen()
	{
		return screen;
	}

	@Override
	public AndroidRenderView getRenderView()
	{
		return renderView;
	}

	/**
	 * Uses the system display density rather than this activity's resources; the cast truncates,
	 * so 3 dp at density 1.5 gives 4 px instead of 4.5.
	 */
	public static int dpToPx(int dp)
	{
		DisplayMetrics displayMetrics = Resources.getSystem()
				.getDisplayMetrics();
		return (int) (dp * (displayMetrics.density));
	}

	/**
	 * The reverse conversion, also truncated: 5 px at density 1.5 gives 3 dp.
	 */
	public static int pxToDp(int px)
	{
		DisplayMetrics displayMetrics = Resources.getSystem()
				.getDisplayMetrics();
		return (int) (px / (displayMetrics.density));
	}

	/**
	 * Posted to the UI thread so the game thread can call it; INVISIBLE hides the grid but keeps
	 * its layout space.
	 */
	public void showList(boolean show)
	{
		if (show)
		{
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					listLayout.setVisibility(View.VISIBLE);
				}
			});
		}
		else
		{
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					listLayout.setVisibility(View.INVISIBLE);
				}
			});
		}
	}

	/**
	 * Same pattern for the buy prompt: posted to the UI thread, and INVISIBLE keeps its space.
	 */
	public void showBuyNowQuestion(boolean show)
	{
		if (show)
		{
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					buyNowQuestionLayout.setVisibility(View.VISIBLE);
				}
			});
		}
		else
		{
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					buyNowQuestionLayout.setVisibility(View.INVISIBLE);
				}
			});
		}
	}

	/**
	 * Held in fields so that the runnable posted by bindList reads the list and listener it was
	 * given.
	 */
	private ArrayList<Thing> mlist = null;
	private AdapterView.OnItemClickListener mOnItemClickListener = null;

	/**
	 * On the UI thread, makes the grid visible, builds a new ImageAdapter over the list and sets
	 * the click listener, so each call replaces the previous adapter and listener.
	 */
	public void bindList(ArrayList<Thing> list, AdapterView.OnItemClickListener listener)
	{
		mlist = list;
		this.mOnItemClickListener = listener;
		runOnUiThread(new Runnable()
		{
			public void run()
			{

				listLayout.setVisibility(View.VISIBLE);
				listLayout.setAdapter(new ImageAdapter(AndroidGame.this, mlist));
				listLayout.setOnItemClickListener(mOnItemClickListener);

			}
		});

	}

	/**
	 * Creates the helper and logs the language off the UI thread; until that finishes,
	 * LearnWithFunApplication.flurry can be null, which onStop allows for.
	 */
	private void startBackgroundThread()
	{
		Thread backgroundThread = new Thread()
		{
			public void run()
			{
				LearnWithFunApplication.flurry = new FlurryHelper(
						AndroidGame.appContext);
				LearnWithFunApplication.flurry.sendLog("LanguageUsed", "Language", LearnWithFunApplication.language);
			}
		};
		backgroundThread.start();

	}

	/**
	 * Lets game code on any thread ask for banner and toast changes through static flags instead
	 * of touching views; this thread passes them to handler, which runs on the main thread.
	 */
	private void startTriggerThread()
	{
		Thread triggerThread = new Thread()
		{
			public void run()
			{

				// The loop runs until the activity is destroyed. Every 150 ms it posts the banner
				// state and at most one toast; when several flags are set, the earlier branch wins
				// and the rest wait for later passes.
				while (!isDestroyed())
				{
					// Show or hide the banner ad
					if (!showAds)
						handler.sendEmptyMessageDelayed(View.GONE, 100);
					else
						handler.sendEmptyMessageDelayed(View.VISIBLE, 100);

					try
					{
						// Spaces the passes; an interrupt only ends the wait early, and the loop
						// carries on.
						Thread.sleep(150);
					} catch (InterruptedException ex)
					{

					}

					// Each flag is cleared right after its message is sent, so the toast appears
					// once for each request.
					if (showToastBack)
					{
						handler.sendEmptyMessage(7525);
						showToastBack = false;
					}
					else if (showToastLocked)
					{
						handler.sendEmptyMessage(7526);
						showToastLocked = false;
					}
					else if (showToastHomeLocked)
					{
						handler.sendEmptyMessage(7527);
						showToastHomeLocked = false;
					}
					else if (showToastNoPromotion)
					{
						handler.sendEmptyMessage(7528);
						showToastNoPromotion = false;
					}
					else if (showToastNotAvailableRightNow)
					{
						handler.sendEmptyMessage(7529);
						showToastNotAvailableRightNow = false;
					}
				}

			}
		};
		triggerThread.start();

	}

	/**
	 * A Handler built without a looper binds to the thread that creates it. As a field
	 * initializer, that is the thread building the activity, the main thread, so the view and
	 * toast work below runs on the UI thread.
	 */
	private Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{

			// msg.what is passed straight through as the visibility.
			if (msg.what == View.GONE)
			{
				adView.setVisibility(msg.what);
			}
			else if (msg.what == View.VISIBLE)
			{
				adView.setVisibility(msg.what);
			}
			else if (msg.what == 7525)
			{

				// Each message code picks a text, and the language string picks its translation
				// among en, es, fr, hi and th; any other language shows no toast.
				if (LearnWithFunApplication.language.equals("en"))
				{
					doMenuToast("Button disabled.");
				}
				else if (LearnWithFunApplication.language.equals("es"))
				{
					doMenuToast("Botón deshabilitado.");
				}
				else if (LearnWithFunApplication.language.equals("fr"))
				{
					doMenuToast("bouton désactivé.");
				}
				else if (LearnWithFunApplication.language.equals("hi"))
				{
					doMenuToast("बटन अक्षम.");
				}
				else if (LearnWithFunApplication.language.equals("th"))
				{
					doMenuToast("ปุ่มปิดการใช้งาน.");
				}
			}
			else if (msg.what == 7526)
			{

				if (LearnWithFunApplication.language.equals("en"))
				{
					doMenuToast("Child lock on! Tap lock button continue 3 times to unlock.");
				}
				else if (LearnWithFunApplication.language.equals("es"))
				{
					doMenuToast("Bloqueo para niños en! Pulse en Bloquear botón continuar 3 veces para desbloquear.");
				}
				else if (LearnWithFunApplication.language.equals("fr"))
				{
					doMenuToast("Verrouillage sur! Appuyez sur Verrouiller le bouton Continuer 3 fois à débloquer.");
				}
				else if (LearnWithFunApplication.language.equals("hi"))
				{
					doMenuToast("पर चाइल्ड लॉक! बटन अनलॉक करने के लिए 3 बार जारी लॉक ठोकर.");
				}
				else if (LearnWithFunApplication.language.equals("th"))
				{
					doMenuToast("เด็กล็อค! แตะปุ่มล็อคต่อ 3 ครั้งเพื่อปลดล็อค.");
				}
			}
			else if (msg.what == 7527)
			{

				if (LearnWithFunApplication.language.equals("en"))
				{
					doMenuToast("Child lock on! Press 3 times quickly for menu.");
				}
				else if (LearnWithFunApplication.language.equals("es"))
				{
					doMenuToast("Bloqueo para niños en! Presione 3 veces rápidamente para el menú.");
				}
				else if (LearnWithFunApplication.language.equals("fr"))
				{
					doMenuToast("Verrouillage enfant sur ! Appuyer 3 fois rapidement pour menu.");
				}
				else if (LearnWithFunApplication.language.equals("hi"))
				{
					doMenuToast("चाइल्ड लॉक पर! 3 बार \u0924\u0947\u091c\u093c\u0940 से दबाएँ के लिए मेनू.");
				}
				else if (LearnWithFunApplication.language.equals("th"))
				{
					doMenuToast("เด็กล็อค! กด 3 ครั้งได้อย่างรวดเร็วเมนู.");
				}
			}
			else if (msg.what == 7528)
			{

				if (LearnWithFunApplication.language.equals("en"))
				{
					doMenuToast("No promotion applications available yet.");
				}
				else if (LearnWithFunApplication.language.equals("es"))
				{
					doMenuToast("No hay solicitudes de promoción disponibles todavia.");
				}
				else if (LearnWithFunApplication.language.equals("fr"))
				{
					doMenuToast("Aucune demande de promotion encore disponibles.");
				}
				else if (LearnWithFunApplication.language.equals("hi"))
				{
					doMenuToast("अभी तक उपलब्ध नहीं पदोन्नति अनुप्रयोगों.");
				}
				else if (LearnWithFunApplication.language.equals("th"))
				{
					doMenuToast("ไม่มีโปรโมชั่นการใช้งานที่สามารถใช้งานได้.");
				}
			}
			else if (msg.what == 7529)
			{

				if (LearnWithFunApplication.language.equals("en"))
				{
					doMenuToast("Not available right now.");
				}
				else if (LearnWithFunApplication.language.equals("es"))
				{
					doMenuToast("No disponible en estos momentos.");
				}
				else if (LearnWithFunApplication.language.equals("fr"))
				{
					doMenuToast("Non disponible pour le moment.");
				}
				else if (LearnWithFunApplication.language.equals("hi"))
				{
					doMenuToast("अभी उपलब्ध नहीं.");
				}
				else if (LearnWithFunApplication.language.equals("th"))
				{
					doMenuToast("ไม่สามารถใช้งานได้ในขณะนี้.");
				}
			}
			else if (msg.what == 7530)
			{

				if (LearnWithFunApplication.language.equals("en"))
				{
					doMenuToast("Child lock on!");
				}
				else if (LearnWithFunApplication.language.equals("es"))
				{
					doMenuToast("Bloqueo infantil en!");
				}
				else if (LearnWithFunApplication.language.equals("fr"))
				{
					doMenuToast("Verrouillage sur!");
				}
				else if (LearnWithFunApplication.language.equals("hi"))
				{
					// For hi, the child-lock on and off messages use the English text.
					doMenuToast("Child lock on!");
				}
				else if (LearnWithFunApplication.language.equals("th"))
				{
					doMenuToast("เด็กล็อค!");
				}
			}
			else if (msg.what == 7531)
			{

				if (LearnWithFunApplication.language.equals("en"))
				{
					doMenuToast("Child lock off!");
				}
				else if (LearnWithFunApplication.language.equals("es"))
				{
					doMenuToast("Bloqueo de Niños!");
				}
				else if (LearnWithFunApplication.language.equals("fr"))
				{
					doMenuToast("Verrouillage hors!");
				}
				else if (LearnWithFunApplication.language.equals("hi"))
				{
					doMenuToast("Child lock off!");
				}
				else if (LearnWithFunApplication.language.equals("th"))
				{
					doMenuToast("เด็กล็อคออก!");
				}
			}

		}
	};

	/**
	 * Shows a short toast in this activity's context; it must run on the main thread, which
	 * handler guarantees for its calls.
	 */
	public void doMenuToast(String text)
	{
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

}
