/*
 * Shows a splash background, with optional looping music, while a worker thread fills the static
 * Assets fields with the fonts, images, sounds and lists that later screens use. The constructor
 * loads only what the splash itself needs. The first update call starts the worker, which runs
 * loadAssets and then posts a message to a Handler bound to the thread that built the screen. The
 * Handler's callback sets a flag, and update replaces this screen with MainMenuScreen only once
 * that flag is set and the logoTime check passes. The worker and the frame loop share the g field
 * and the Assets statics.
 */
package com.soltemex.mobileapps.funforkids;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.soltemex.mobileapps.funforkids.framework.Game;
import com.soltemex.mobileapps.funforkids.framework.Graphics;
import com.soltemex.mobileapps.funforkids.framework.Graphics.PixmapFormat;
import com.soltemex.mobileapps.funforkids.framework.Screen;

import java.util.ArrayList;

public class SplashScreen extends Screen {
	
	/**
	 * Compared against each frame's deltaTime in update. The constructor sets it to 2.0f, so each
	 * new splash screen overwrites any value assigned elsewhere.
	 */
	public static float logoTime;
	
	/**
	 * Graphics taken once in the constructor. loadAssets later uses it from the worker thread to
	 * create every pixmap and font.
	 */
	private Graphics g;
	
	/**
	 * False until the first update call, and set right after the worker thread has been started.
	 */
	private boolean startedLoadingAssetsBoolean;
	
	private Thread loadAssetsThread;
	/**
	 * Written only by the Handler callback and never by the worker thread itself. update reads it
	 * to decide when to leave the splash.
	 */
	private boolean finishedLoadingAssetsBoolean = false;
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this screen, so
	 * handleMessage runs there and not on the loader thread. A message without the
	 * assetsFinishedLoading key, or with that key set to false, leaves the flag unchanged.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			if(data.getBoolean("assetsFinishedLoading"))
				finishedLoadingAssetsBoolean = true;
		}
	};
	
	/**
	 * Loads only the splash music and background synchronously, because present draws that
	 * background from the first frame while everything else is still loading on the worker.
	 */
	public SplashScreen(Game game) {
		super(game);
		
		logoTime = 2.0f;
		startedLoadingAssetsBoolean = false;
		finishedLoadingAssetsBoolean = false;
		
		g = game.getGraphics();

		// Load splash screen music
		Assets.musicsplash = game.getAudio().newMusic("musicsplash.ogg");
		
		// Load splash background
		Assets.backgroundsplashscreen = g.newPixmap("backgroundsplashscreen.jpg", PixmapFormat.ARGB8888);
		
		// Music starts only when the global music setting is on. setLooping is called before play
		// so the track repeats for as long as the splash stays up.
		if(LearnWithFunApplication.musicOn) {
			Assets.musicsplash.setLooping(true);
			Assets.musicsplash.play(0);
			Assets.musicsplash.setVolume(1.0f);
		}
	}

	@Override
	public void update(float deltaTime) {
		// The first update only starts the loader. startedLoadingAssetsBoolean keeps later frames
		// from starting a second thread that would load every asset again.
		if(!startedLoadingAssetsBoolean) {
			loadAssetsThread = startLoadAssetsThread();
			startedLoadingAssetsBoolean = true;
		} else if(deltaTime > logoTime && finishedLoadingAssetsBoolean) {
			game.setScreen(new MainMenuScreen(game));
		}
	}
	
	/**
	 * Starts a worker that posts the completion message only after loadAssets returns. The flag
	 * therefore cannot be set before every Assets field in that method has been assigned. Returns
	 * the already running thread.
	 */
	private Thread startLoadAssetsThread() {
		Thread t = new Thread() {
			@Override
			public void run() {
				loadAssets();
				// The key written here must match the one handleMessage reads, or the flag is
				// never set.
				Bundle data = new Bundle();
				data.putBoolean("assetsFinishedLoading", true);
				// Message.obtain takes a Message from the shared pool where one is free instead of
				// allocating a new one.
				Message msg = Message.obtain();
				msg.setData(data);
				handler.sendMessage(msg);
			}
		};
		t.start();
		return t;
	}

	@Override
	public void present(float deltaTime) {
		// Fetches Graphics again into a local that shadows the field. The same splash background
		// is drawn at the top-left corner every frame, whatever deltaTime is.
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.backgroundsplashscreen, 0, 0);
	}

	@Override
	public void pause() {
		// Pauses the splash music only under the same setting check the constructor used to start
		// it.
		if(LearnWithFunApplication.musicOn) Assets.musicsplash.pause();
	}

	@Override
	public void resume() { 
		// Resumes through the no-argument play, guarded by the same setting check as pause.
		if(LearnWithFunApplication.musicOn) Assets.musicsplash.play();
	}

	/**
	 * Does nothing here, so the splash music and background stay referenced by Assets after the
	 * switch to MainMenuScreen.
	 */
	@Override
	public void dispose() {
	}
	
	/**
	 * Runs on the worker thread from startLoadAssetsThread and assigns the Assets fields one after
	 * another. A screen that reads these fields before the completion message may find them still
	 * unassigned. A throw from any load stops the remaining loads and suppresses the completion
	 * message.
	 */
	public void loadAssets() {
		/* Load fonts */
		Assets.hindi = g.newFont("hindi.ttf");
		
		/* Load background images */
		Assets.backgroundlistscreen = g.newPixmap("background_list.png",PixmapFormat.ARGB8888);
		// Shared main menu background. Each language block that follows loads the same twelve
		// images with its own suffix: four list backgrounds as JPEG, then four main menu category
		// images and their four hover variants as PNG.
		Assets.backgroundmainmenuscreen = g.newPixmap("backgroundmainmenuscreen.jpg", PixmapFormat.ARGB8888);
		// English backgrounds
		Assets.backgroundlistcolorsscreen_en = g.newPixmap("backgroundlistcolorsscreen_en.jpg", PixmapFormat.ARGB8888);
		
		Assets.backgroundlistfruitsscreen_en = g.newPixmap("backgroundlistfruitsscreen_en.jpg", PixmapFormat.ARGB8888);
		
		Assets.backgroundlistshapesscreen_en = g.newPixmap("backgroundlistshapesscreen_en.jpg", PixmapFormat.ARGB8888);
		
		Assets.backgroundlistvegetablesscreen_en = g.newPixmap("backgroundlistvegetablesscreen_en.jpg", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreencolors_en = g.newPixmap("backgroundmainmenuscreencolors_en.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreenfruits_en = g.newPixmap("backgroundmainmenuscreenfruits_en.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreenshapes_en = g.newPixmap("backgroundmainmenuscreenshapes_en.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreenvegetables_en = g.newPixmap("backgroundmainmenuscreenvegetables_en.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreencolorshover_en = g.newPixmap("backgroundmainmenuscreencolorshover_en.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenfruitshover_en = g.newPixmap("backgroundmainmenuscreenfruitshover_en.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenshapeshover_en = g.newPixmap("backgroundmainmenuscreenshapeshover_en.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenvegetableshover_en = g.newPixmap("backgroundmainmenuscreenvegetableshover_en.png", PixmapFormat.ARGB8888);
						
		//Spanish backgrounds
		Assets.backgroundlistcolorsscreen_es = g.newPixmap("backgroundlistcolorsscreen_es.jpg", PixmapFormat.ARGB8888);
		
		// Same twelve-image pattern with the _es suffix. Adding a language means repeating all
		// twelve loads with a new suffix, along with the matching Assets fields.
		Assets.backgroundlistfruitsscreen_es = g.newPixmap("backgroundlistfruitsscreen_es.jpg", PixmapFormat.ARGB8888);
		
		Assets.backgroundlistshapesscreen_es = g.newPixmap("backgroundlistshapesscreen_es.jpg", PixmapFormat.ARGB8888);
		
		Assets.backgroundlistvegetablesscreen_es = g.newPixmap("backgroundlistvegetablesscreen_es.jpg", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreencolors_es = g.newPixmap("backgroundmainmenuscreencolors_es.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreenfruits_es = g.newPixmap("backgroundmainmenuscreenfruits_es.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreenshapes_es = g.newPixmap("backgroundmainmenuscreenshapes_es.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreenvegetables_es = g.newPixmap("backgroundmainmenuscreenvegetables_es.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreencolorshover_es = g.newPixmap("backgroundmainmenuscreencolorshover_es.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenfruitshover_es = g.newPixmap("backgroundmainmenuscreenfruitshover_es.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenshapeshover_es = g.newPixmap("backgroundmainmenuscreenshapeshover_es.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenvegetableshover_es = g.newPixmap("backgroundmainmenuscreenvegetableshover_es.png", PixmapFormat.ARGB8888);
		
		// French backgrounds
		Assets.backgroundlistcolorsscreen_fr = g.newPixmap("backgroundlistcolorsscreen_fr.jpg", PixmapFormat.ARGB8888);
		
		// French block. Its file names differ from the English ones only in the _fr suffix.
		Assets.backgroundlistfruitsscreen_fr = g.newPixmap("backgroundlistfruitsscreen_fr.jpg", PixmapFormat.ARGB8888);
		
		Assets.backgroundlistshapesscreen_fr = g.newPixmap("backgroundlistshapesscreen_fr.jpg", PixmapFormat.ARGB8888);
		
		Assets.backgroundlistvegetablesscreen_fr = g.newPixmap("backgroundlistvegetablesscreen_fr.jpg", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreencolors_fr = g.newPixmap("backgroundmainmenuscreencolors_fr.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreenfruits_fr = g.newPixmap("backgroundmainmenuscreenfruits_fr.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreenshapes_fr = g.newPixmap("backgroundmainmenuscreenshapes_fr.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreenvegetables_fr = g.newPixmap("backgroundmainmenuscreenvegetables_fr.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreencolorshover_fr = g.newPixmap("backgroundmainmenuscreencolorshover_fr.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenfruitshover_fr = g.newPixmap("backgroundmainmenuscreenfruitshover_fr.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenshapeshover_fr = g.newPixmap("backgroundmainmenuscreenshapeshover_fr.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenvegetableshover_fr = g.newPixmap("backgroundmainmenuscreenvegetableshover_fr.png", PixmapFormat.ARGB8888);	
		
		// Hindi backgrounds
		Assets.backgroundlistcolorsscreen_hi = g.newPixmap("backgroundlistcolorsscreen_hi.jpg", PixmapFormat.ARGB8888);
		
		// Hindi block, following the same order as the other languages.
		Assets.backgroundlistfruitsscreen_hi = g.newPixmap("backgroundlistfruitsscreen_hi.jpg", PixmapFormat.ARGB8888);
		
		Assets.backgroundlistshapesscreen_hi = g.newPixmap("backgroundlistshapesscreen_hi.jpg", PixmapFormat.ARGB8888);
		
		Assets.backgroundlistvegetablesscreen_hi = g.newPixmap("backgroundlistvegetablesscreen_hi.jpg", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreencolors_hi = g.newPixmap("backgroundmainmenuscreencolors_hi.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreenfruits_hi = g.newPixmap("backgroundmainmenuscreenfruits_hi.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreenshapes_hi = g.newPixmap("backgroundmainmenuscreenshapes_hi.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreenvegetables_hi = g.newPixmap("backgroundmainmenuscreenvegetables_hi.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreencolorshover_hi = g.newPixmap("backgroundmainmenuscreencolorshover_hi.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenfruitshover_hi = g.newPixmap("backgroundmainmenuscreenfruitshover_hi.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenshapeshover_hi = g.newPixmap("backgroundmainmenuscreenshapeshover_hi.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenvegetableshover_hi = g.newPixmap("backgroundmainmenuscreenvegetableshover_hi.png", PixmapFormat.ARGB8888);		
		
		// Thai backgrounds
		Assets.backgroundlistcolorsscreen_th = g.newPixmap("backgroundlistcolorsscreen_th.jpg", PixmapFormat.ARGB8888);
		
		// Thai block, again twelve images in the same order.
		Assets.backgroundlistfruitsscreen_th = g.newPixmap("backgroundlistfruitsscreen_th.jpg", PixmapFormat.ARGB8888);
		
		Assets.backgroundlistshapesscreen_th = g.newPixmap("backgroundlistshapesscreen_th.jpg", PixmapFormat.ARGB8888);
		
		Assets.backgroundlistvegetablesscreen_th = g.newPixmap("backgroundlistvegetablesscreen_th.jpg", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreencolors_th = g.newPixmap("backgroundmainmenuscreencolors_th.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreenfruits_th = g.newPixmap("backgroundmainmenuscreenfruits_th.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreenshapes_th = g.newPixmap("backgroundmainmenuscreenshapes_th.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreenvegetables_th = g.newPixmap("backgroundmainmenuscreenvegetables_th.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreencolorshover_th = g.newPixmap("backgroundmainmenuscreencolorshover_th.png", PixmapFormat.ARGB8888);
		
		Assets.backgroundmainmenuscreenfruitshover_th = g.newPixmap("backgroundmainmenuscreenfruitshover_th.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenshapeshover_th = g.newPixmap("backgroundmainmenuscreenshapeshover_th.png", PixmapFormat.ARGB8888);

		Assets.backgroundmainmenuscreenvegetableshover_th = g.newPixmap("backgroundmainmenuscreenvegetableshover_th.png", PixmapFormat.ARGB8888);	
		
		/* Load icons */
		Assets.lockOverlayIcon = g.newPixmap("icons/lock_overlay.png", PixmapFormat.ARGB8888);
		// Button icons are loaded as normal and hover pairs, one after the other.
		Assets.exitButton = g.newPixmap("icons/exit.png", PixmapFormat.ARGB8888);
		Assets.exitButtonHover = g.newPixmap("icons/exithover.png", PixmapFormat.ARGB8888);
		Assets.settingButton = g.newPixmap("icons/settings.png", PixmapFormat.ARGB8888);
		Assets.settingHoverButton = g.newPixmap("icons/settingshover.png", PixmapFormat.ARGB8888);
		Assets.homeButton = g.newPixmap("icons/home.png", PixmapFormat.ARGB8888);
		Assets.homeButtonHover = g.newPixmap("icons/homehover.png", PixmapFormat.ARGB8888);
		Assets.leftButton = g.newPixmap("icons/previous.png", PixmapFormat.ARGB8888);
		Assets.leftButtonHover = g.newPixmap("icons/previoushover.png", PixmapFormat.ARGB8888);
		Assets.lockButton = g.newPixmap("icons/lock.png", PixmapFormat.ARGB8888);
		Assets.lockButtonHover = g.newPixmap("icons/lockhover.png", PixmapFormat.ARGB8888);
		Assets.muteButton = g.newPixmap("icons/mute.png", PixmapFormat.ARGB8888);
		Assets.muteButtonHover = g.newPixmap("icons/mutehover.png", PixmapFormat.ARGB8888);
		Assets.rightButton = g.newPixmap("icons/next.png", PixmapFormat.ARGB8888);
		Assets.rightButtonHover = g.newPixmap("icons/nexthover.png", PixmapFormat.ARGB8888);
		Assets.soundButton = g.newPixmap("icons/sound.png", PixmapFormat.ARGB8888);
		Assets.soundButtonHover = g.newPixmap("icons/soundhover.png", PixmapFormat.ARGB8888);
		// The voice-again pair loads the same files as the sound pair, and the zoom-out pair below
		// loads the home files. Each of these is still assigned to its own Assets field.
		Assets.voiceAgainButton = g.newPixmap("icons/sound.png", PixmapFormat.ARGB8888);
		Assets.voiceAgainButtonHover = g.newPixmap("icons/soundhover.png", PixmapFormat.ARGB8888);
		Assets.unlockButton = g.newPixmap("icons/unlock.png", PixmapFormat.ARGB8888);
		Assets.unlockButtonHover = g.newPixmap("icons/unlockhover.png", PixmapFormat.ARGB8888);
		Assets.zoomOutButton = g.newPixmap("icons/home.png", PixmapFormat.ARGB8888);
		Assets.zoomOutButtonHover = g.newPixmap("icons/homehover.png", PixmapFormat.ARGB8888);
		Assets.replayButton = g.newPixmap("icons/replay.png", PixmapFormat.ARGB8888);
		Assets.replayButtonHover = g.newPixmap("icons/replayhover.png", PixmapFormat.ARGB8888);
		
		// One purchase banner for each language suffix used in the background blocks above.
		Assets.remove_add_en = g.newPixmap("pro-images/BuyProNow_En.png", PixmapFormat.ARGB8888);
		Assets.remove_add_es = g.newPixmap("pro-images/BuyProNow_Es.png", PixmapFormat.ARGB8888);
		Assets.remove_add_fr = g.newPixmap("pro-images/BuyProNow_Fr.png", PixmapFormat.ARGB8888);
		Assets.remove_add_hi = g.newPixmap("pro-images/BuyProNow_Hi.png", PixmapFormat.ARGB8888);
		Assets.remove_add_th = g.newPixmap("pro-images/BuyProNow_Th.png", PixmapFormat.ARGB8888);
		
		// Promo images: four app icons, a close button with its hover state, per-language titles
		// and a sample page.
		Assets.promoIcon1 = g.newPixmap("promo/AppIcon1.png", PixmapFormat.ARGB8888);
		Assets.promoIcon2 = g.newPixmap("promo/AppIcon2.png", PixmapFormat.ARGB8888);
		Assets.promoIcon3 = g.newPixmap("promo/AppIcon3.png", PixmapFormat.ARGB8888);
		Assets.promoIcon4 = g.newPixmap("promo/AppIcon4.png", PixmapFormat.ARGB8888);
		Assets.closePromo = g.newPixmap("promo/closeButton.png", PixmapFormat.ARGB8888);
		Assets.closePromoHover = g.newPixmap("promo/closeButtonHover.png", PixmapFormat.ARGB8888);
		Assets.promoTitleEn = g.newPixmap("promo/promotional-page-android-english-title.png",PixmapFormat.ARGB8888);
		Assets.promoTitleEs = g.newPixmap("promo/promotional-page-android-spanish-title.png", PixmapFormat.ARGB8888);
		Assets.promoTitleFr = g.newPixmap("promo/promotional-page-android-french-title.png", PixmapFormat.ARGB8888);
		Assets.promoTitleHi = g.newPixmap("promo/promotional-page-android-hindi-title.png", PixmapFormat.ARGB8888);
		Assets.promoScreen = g.newPixmap("promo/sample-page-android.png", PixmapFormat.ARGB8888);
		
		/* Load song and effect sounds */
		Assets.blip = game.getAudio().newSound("blip.ogg");
		// Only the effect sound and the main music are created here. Neither is started, unlike
		// the splash music in the constructor.
		Assets.music = game.getAudio().newMusic("music.ogg");
		
		/* Create lists for thing objects */
		Assets.colors = new ArrayList<Thing>();
		// The four category lists are created empty, and this method adds no Thing to any of them.
		Assets.fruits = new ArrayList<Thing>();
		Assets.shapes = new ArrayList<Thing>();
		Assets.vegetables = new ArrayList<Thing>();
		
		// Each promo name is a Thing built with the same text in all five string arguments, and
		// with 0 and null for the last two arguments.
		Assets.promo_app1_name = new Thing(game, "Tap N Learn ABC", "Tap N Learn ABC", "Tap N Learn ABC", "Tap N Learn ABC", "Tap N Learn ABC", 0, null);
		Assets.promo_app2_name = new Thing(game, "Kidszoo", "Kidszoo", "Kidszoo", "Kidszoo", "Kidszoo", 0, null);
		Assets.promo_app3_name = new Thing(game, "ABC For Kids", "ABC For Kids", "ABC For Kids", "ABC For Kids", "ABC For Kids", 0, null);
		Assets.promo_app4_name = new Thing(game, "Animal ABC", "Animal ABC", "Animal ABC", "Animal ABC", "Animal ABC", 0, null);
	}
}
