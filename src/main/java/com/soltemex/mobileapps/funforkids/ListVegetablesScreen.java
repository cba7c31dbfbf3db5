/*
 * Shows the vegetables as a list bound through AndroidGame and, after an item is tapped, a zoomed
 * view with the item's picture, a sliding text label and its voice clip. The list click listener
 * sets itemIndex, switches gameState to ZOOM and sets voicePrepare; the next update then starts a
 * background thread that plays that item's sound. update calls stopSounds before each new clip and
 * before returning to the list. update handles key events first, then hit-tests every touch to set
 * the on*Button hover flags, and acts on those flags only on TOUCH_UP; present draws the buttons
 * from the same flags. A lock mode, entered with one tap of the lock button and left with three
 * quick taps, blocks Home and the sound toggle.
 */
package com.soltemex.mobileapps.funforkids;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.soltemex.mobileapps.funforkids.framework.Game;
import com.soltemex.mobileapps.funforkids.framework.Graphics;
import com.soltemex.mobileapps.funforkids.framework.Input;
import com.soltemex.mobileapps.funforkids.framework.Screen;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;
import com.soltemex.mobileapps.funforkids.implementation.AndroidSound;
import com.soltemex.mobileapps.funforkids.implementation.KeyboardHandler;

import java.util.List;

/**
 * Hover flags and lock counters belong to one instance, but gameState, the key times and the key
 * counts are static and so shared with any other instance; the constructor resets the static ones.
 */
public class ListVegetablesScreen extends Screen {

	/**
	 * LIST shows the bound list with the Home, lock and sound buttons; ZOOM shows one item with
	 * the left, voice-again, zoom-out and right buttons.
	 */
	public enum GameState {
		LIST, ZOOM;
	}

	/**
	 * True while lock mode is on; each change made in update is mirrored into
	 * KeyboardHandler.lockedButtonMenu.
	 */
	private boolean isLocked = false;
	/**
	 * Set when the Menu key unlocks for a moment; update locks again once 2.5 s have passed since
	 * lastMenuKeyTime and clears this flag.
	 */
	private boolean wasLocked = false;
	/**
	 * Hover flags are set by the hit tests in update for the button under the current touch, read
	 * by present to pick the hover image, and all cleared on TOUCH_UP.
	 */
	private boolean onHomeButton = false;
	private boolean onLockButton = false;
	private boolean onSoundButton = false;
	private boolean onLeftButton = false;
	private boolean onRightButton = false;
	private boolean onVoiceAgainButton = false;
	private boolean onZoomOutButton = false;
	/**
	 * Static, so the value outlives this instance; the constructor forces LIST.
	 */
	public static GameState gameState = GameState.LIST;
	/**
	 * Index into Assets.vegetables of the zoomed item; stays -1 until the list listener stores a
	 * clicked position.
	 */
	private int itemIndex = -1;
	/**
	 * Read once when the class is initialized, so Assets.vegetables must already be filled then,
	 * and later changes to its size are not seen here. Used as the modulus when itemIndex wraps.
	 */
	private static final int NUM_ITEMS = Assets.vegetables.size();

	/**
	 * The four ZOOM buttons share y 410 and are 128 px apart; each is hit-tested as a 65 x 65 box.
	 */
	private static final int leftButtonX = 96;
	private static final int voiceAgainButtonX = 224;
	private static final int zoomOutButtonX = 352;
	private static final int rightButtonX = 480;
	
	/**
	 * The LIST buttons sit 80 px apart on the same row; the sound button overlaps the ZOOM right
	 * button, which is only drawn and tested in the other state.
	 */
	private static final int soundButtonX = 490;
	private static final int lockButtonX = 410;
	private static final int homeButtonX = 570;	

	private static final int leftButtonY = 410;
	private static final int voiceAgainButtonY = 410;
	private static final int zoomOutButtonY = 410;
	private static final int rightButtonY = 410;

	private static final int lockButtonY = 410;
	private static final int homeButtonY = 410;
	private static final int soundButtonY = 410;

	/**
	 * These times are compared directly with the deltaTime passed to update, so they use the same
	 * units.
	 */
	static double lastBackKeyTime = 0.0;
	static double lastMenuKeyTime = 0.0;

	/**
	 * menuKeyCount counts Menu releases inside the current 2.5 s window; the release that opens
	 * the window leaves it at 0.
	 */
	static int backKeyCount = 0;
	static int menuKeyCount = 0;

	/**
	 * Set whenever a new or repeated item is shown; update consumes it after the touch loop to
	 * start the voice clip.
	 */
	private boolean voicePrepare = false;

	/**
	 * Time the current tile was shown; present slides the label in from it and the slideshow
	 * advances once more than slideshowInterval has passed since it.
	 */
	private float timeTileStarted;
	private float timeLastSoundPlayed;

	/**
	 * nanoTime values of the previous and latest lock-button taps while locked; currentSeconds
	 * starts at 0.
	 */
	long lastSeconds;
	long currentSeconds;
	/**
	 * Count of lock-button taps in the current quick sequence; isFirstTime lets the first tap
	 * count without a gap check.
	 */
	int cnt = 0;
	boolean isFirstTime = true;
	Game game;
	/**
	 * The thread of the latest voice clip and the sound it fetched; stopSounds uses both to end a
	 * clip.
	 */
	Thread soundThread;
	AndroidSound voiceSound;
	Paint p;
	/**
	 * Graphics from the last present call; update also draws with it for the paid voice-again
	 * action.
	 */
	Graphics g;

	public ListVegetablesScreen(Game game) {
		super(game);
		this.game = game;
		gameState = GameState.LIST;
		LearnWithFunApplication.listScreenActive = true;
		LearnWithFunApplication.listScreen = 4;
		AndroidGame.showAds = false;
		lastBackKeyTime = 0.0;
		lastMenuKeyTime = 0.0;
		backKeyCount = 0;
		menuKeyCount = 0;
		p = new Paint();
		// The start time is reset before the current value is read for
		// MainMenuScreen.startGameTime and timeTileStarted, so both use the same base.
		game.getRenderView().resetStartTime();
		MainMenuScreen.startGameTime = game.getRenderView().getDeltaTime();
		timeTileStarted = game.getRenderView().getDeltaTime();

		// Music is created here only when music is on; pause, resume and the sound button use this
		// Assets.music afterwards.
		if (LearnWithFunApplication.musicOn) {
			Assets.music = game.getAudio().newMusic("music.ogg");
			Assets.music.setLooping(true);
			Assets.music.play(0);
			Assets.music.setVolume(1.0f);
		}

		// Image IDs left from an earlier screen are cleared before the list is bound.
		if(game.getImageIDList().size() > 0){
			game.getImageIDList().clear();
		}
		
		((AndroidGame)game).bindList(Assets.vegetables, mOnItemClickListener);

	}

	/**
	 * Runs when a list row is clicked: the position becomes itemIndex and the tile timer restarts,
	 * and the next update sees voicePrepare in ZOOM and starts that item's voice. Ads are turned
	 * on only in the free version, and the list view is hidden so the zoomed drawing shows.
	 */
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			itemIndex = position;
			voicePrepare = true;
			
			timeTileStarted = game.getRenderView().getDeltaTime();
			gameState = GameState.ZOOM;

			if (LearnWithFunApplication.slideshowOn) {
				((AndroidGame)game).doMenuToast("Slide show started");
			}
			if (!AndroidGame.isPaidVersion) {
				AndroidGame.showAds = true;
			}else{
				AndroidGame.showAds = false;
			}
			   
			((AndroidGame)game).showList(false);
				
		}
	};

	@Override
	public void dispose() {
		// Asks the VM to collect, runs pending finalizers, then asks again so objects freed by
		// those finalizers can also be reclaimed.
		System.gc();
		System.runFinalization();
		System.gc();
		((AndroidGame)game).showList(false);
	}

	@Override
	public void pause() {
		// Only the music is paused; a voice clip already started is not stopped here.
		if (LearnWithFunApplication.musicOn)
			Assets.music.pause();
	}

	@Override
	public void present(float deltaTime) {
		// Stores this Graphics in g, which update also draws with.
		g = game.getGraphics();
		// Background first, then the title for the current language; a language other than these
		// five gets no title.
		g.drawPixmap(Assets.backgroundlistscreen, 0, 0);

		if (LearnWithFunApplication.language.equals("en")) {
			g.drawPixmap(Assets.backgroundlistvegetablesscreen_en, 15, 3);
		} else if (LearnWithFunApplication.language.equals("es")) {
			g.drawPixmap(Assets.backgroundlistvegetablesscreen_es, 15, 3);
		} else if (LearnWithFunApplication.language.equals("fr")) {
			g.drawPixmap(Assets.backgroundlistvegetablesscreen_fr, 15, 3);
		} else if (LearnWithFunApplication.language.equals("hi")) {
			g.drawPixmap(Assets.backgroundlistvegetablesscreen_hi, 15, 3);
		} else if (LearnWithFunApplication.language.equals("th")) {
			g.drawPixmap(Assets.backgroundlistvegetablesscreen_th, 15, 3);
		}

		if (!onHomeButton) {
			g.drawPixmap(Assets.homeButton, homeButtonX, homeButtonY);
		} else {
			g.drawPixmap(Assets.homeButtonHover, homeButtonX, homeButtonY);
		}

		// Lock state picks the locked or unlocked icon and hover picks the variant, four images in
		// all.
		if (!isLocked) {

			if (!onLockButton) {
				g.drawPixmap(Assets.unlockButton, lockButtonX, lockButtonY);
			} else {
				g.drawPixmap(Assets.unlockButtonHover, lockButtonX, lockButtonY);
			}
		} else {
			if (!onLockButton) {
				g.drawPixmap(Assets.lockButton, lockButtonX, lockButtonY);
			} else {
				g.drawPixmap(Assets.lockButtonHover, lockButtonX, lockButtonY);
			}
		}
		// The sound button appears only in LIST; it shows the sound icon if either sound or music
		// is on and the mute icon only if both are off.
		if (gameState.equals(GameState.LIST)) {
			if (!onSoundButton && (LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn)) {
				g.drawPixmap(Assets.soundButton, soundButtonX, soundButtonY);
			} else if (!onSoundButton && !LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn){
				g.drawPixmap(Assets.muteButton, soundButtonX, soundButtonY);
			}else if(onSoundButton) {
				if (LearnWithFunApplication.soundOn||LearnWithFunApplication.musicOn){
					g.drawPixmap(Assets.soundButtonHover, soundButtonX, soundButtonY);
				}else if(!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn){
					g.drawPixmap(Assets.muteButtonHover, soundButtonX, soundButtonY);
				}
												
			}
		}

		


		// The canvas is filled over the list artwork and the current item's picture drawn on top;
		// itemIndex must be valid here, which the list listener ensures before it switches to
		// ZOOM.
		if (gameState.equals(GameState.ZOOM)) {
			g.getCanvas().drawColor(0xE0C2C2C2);
			g.drawPixmap(Assets.vegetables.get(itemIndex).getPixmap(), 20, 20,
					20, 20, 600, 440);

			// Hindi text uses the Hindi typeface at size 60; every other language uses monospace
			// at size 40.
			if (LearnWithFunApplication.language.equals("hi")) {
				p.setTypeface(Assets.hindi);
				p.setTextSize(60);
			} else {
				p.setTypeface(Typeface.MONOSPACE);
				p.setTextSize(40);
			}

			// The label is drawn only when text is on, in bold white with a black shadow, its
			// baseline at y 390.
			if (LearnWithFunApplication.textOn) {
				p.setAntiAlias(true);
				p.setFakeBoldText(true);
				p.setColor(Color.WHITE);
				p.setTextAlign(Paint.Align.RIGHT);
				p.setShadowLayer(4f, 2, 2, Color.BLACK);
				// The text is right-aligned, so textX is its right edge. The target is the measured
				// width plus 30 px of margin.
				int xRightMax = (int) p.measureText(Assets.vegetables
						.get(itemIndex).getText()) + 30;
				// Slides the label in from the left over 2 seconds. For example, with xRightMax =
				// 230, one second in gives textX = 115, and after 2 s it stays at 230.
				int textX = deltaTime - timeTileStarted > 2.0f ? xRightMax
						: (int) (((deltaTime - timeTileStarted) / 2.0f) * xRightMax);
				g.getCanvas().drawText(Assets.vegetables.get(itemIndex).getText(), textX,
						390, p);
			}

			if (!onLeftButton) {
				g.drawPixmap(Assets.leftButton, leftButtonX, leftButtonY);
			} else {
				g.drawPixmap(Assets.leftButtonHover, leftButtonX, leftButtonY);
			}

			// Paid builds always show the replay icon; free builds show the voice-again icon only
			// while sound is on, so with sound off nothing is drawn in that slot.
			if (AndroidGame.isPaidVersion) {
				if (!onVoiceAgainButton) {
					g.drawPixmap(Assets.replayButton, voiceAgainButtonX, voiceAgainButtonY);
				} else {
					g.drawPixmap(Assets.replayButtonHover, voiceAgainButtonX, voiceAgainButtonY);
				}
			}else {
				if (!onVoiceAgainButton && LearnWithFunApplication.soundOn) {
					g.drawPixmap(Assets.voiceAgainButton, voiceAgainButtonX, voiceAgainButtonY);
				} else if (LearnWithFunApplication.soundOn) {
					g.drawPixmap(Assets.voiceAgainButtonHover, voiceAgainButtonX, voiceAgainButtonY);
				}
			}			
			
			if (!onZoomOutButton) {
				g.drawPixmap(Assets.zoomOutButton, zoomOutButtonX, zoomOutButtonY);
			} else {
				g.drawPixmap(Assets.zoomOutButtonHover, zoomOutButtonX, zoomOutButtonY);
			}

			if (!onRightButton) {
				g.drawPixmap(Assets.rightButton, rightButtonX, rightButtonY);
			} else {
				g.drawPixmap(Assets.rightButtonHover, rightButtonX, rightButtonY);
			}
		}
	}

	@Override
	public void resume() {
		// Marks the list screen active again, as the constructor does.
		LearnWithFunApplication.listScreenActive = true;
		if (LearnWithFunApplication.musicOn)
			Assets.music.play();
	}

	@Override
	public void update(float deltaTime) {

		// Ends a temporary unlock made by the Menu key: lock mode returns 2.5 s after
		// lastMenuKeyTime, which holds the time of the press that opened the sequence.
		if ((deltaTime - lastMenuKeyTime) > 2.5 && wasLocked == true) {
			wasLocked = false;
			isLocked = true;
			KeyboardHandler.lockedButtonMenu = isLocked;
		}
		// Both event lists are taken once per update, and key events are handled before any touch.
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

		int lengthTouchEvents = touchEvents.size();
		int lengthKeyEvents = keyEvents.size();

		for (int z = 0; z < lengthKeyEvents; z++) {
			Input.KeyEvent keyEvent = keyEvents.get(z);

			// Each Back or Menu press returns from update at once, so touches, the voice start and
			// the slideshow step for that frame are skipped. A Back release only raises a toast
			// flag.
			if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK
					&& keyEvent.type == KeyEvent.ACTION_DOWN) {
				return;
			} else if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK
					&& keyEvent.type == KeyEvent.ACTION_UP) {
				AndroidGame.showToastBack = true;
				return;
			} else if (keyEvent.keyCode == KeyEvent.KEYCODE_MENU
					&& keyEvent.type == KeyEvent.ACTION_DOWN) {
				return;
			} else if (keyEvent.keyCode == KeyEvent.KEYCODE_MENU
					&& keyEvent.type == KeyEvent.ACTION_UP && isLocked
					&& (gameState.equals(GameState.LIST) || gameState
							.equals(GameState.ZOOM))) {
				// While locked, a Menu release that comes more than 2.5 s after lastMenuKeyTime
				// opens a window and shows the locked toast; the next release inside it sets the
				// count to 1; the one after that unlocks, sets wasLocked and pauses music.
				// Example: releases at 10.0, 11.0 and 12.0 unlock at 12.0, and the top of update
				// locks again once deltaTime passes 12.5.
				if ((deltaTime - lastMenuKeyTime) > 2.5) {
					lastMenuKeyTime = deltaTime;
					menuKeyCount = 0;
					AndroidGame.showToastHomeLocked = true;
				} else if ((deltaTime - lastMenuKeyTime) <= 2.5
						&& menuKeyCount < 1) {
					menuKeyCount++;
				} else if ((deltaTime - lastMenuKeyTime) <= 2.5
						&& menuKeyCount < 2) {
					KeyboardHandler.lockedButtonMenu = false;
					isLocked = false;
					wasLocked = true;
					pause();
					return;
				} else if ((deltaTime - lastMenuKeyTime) <= 2.5
						&& menuKeyCount >= 3) {
					KeyboardHandler.lockedButtonMenu = true;
					isLocked = true;
					wasLocked = false;
					return;
				}

			}

		}

		// Each touch first updates the hover flags by hit test for the current state; its type
		// then decides whether to vibrate (down) or act on the flags (up).
		for (int z = 0; z < lengthTouchEvents; z++) {

			Input.TouchEvent touchEvent = touchEvents.get(z);

			if (gameState.equals(GameState.LIST)) {

				// In LIST the ZOOM flags are cleared and at most one of Home, lock and sound is
				// set, tested in that order.
				onLeftButton = false;
				onRightButton = false;
				onVoiceAgainButton = false;
				onZoomOutButton = false;

				if (touchEventInBoundsRect(touchEvent, homeButtonX, homeButtonY, 65, 65)) {
					onHomeButton = true;
					onLockButton = false;
					onSoundButton = false;
				} else if (touchEventInBoundsRect(touchEvent, lockButtonX, lockButtonY, 65, 65)) {
					onHomeButton = false;
					onLockButton = true;
					onSoundButton = false;
				}else if (touchEventInBoundsRect(touchEvent, soundButtonX, soundButtonY, 65, 65)) {
					onHomeButton = false;
					onLockButton = false;
					onSoundButton = true;
				}else {
					onHomeButton = false;
					onLockButton = false;
					onSoundButton = false;
				}
			} else if (gameState.equals(GameState.ZOOM)) {
				// In ZOOM the LIST flags are cleared and the four buttons are tested before the
				// free areas.
				onHomeButton = false;
				onLockButton = false;
				onSoundButton = false;
				if (touchEventInBoundsRect(touchEvent, leftButtonX, leftButtonY, 65, 65)) {
					onLeftButton = true;
					onRightButton = false;
					onVoiceAgainButton = false;
					onZoomOutButton = false;
				} else if (touchEventInBoundsRect(touchEvent, voiceAgainButtonX, voiceAgainButtonY, 65, 65)) {
					onLeftButton = false;
					onRightButton = false;
					onVoiceAgainButton = true;
					onZoomOutButton = false;
				} else if (touchEventInBoundsRect(touchEvent, zoomOutButtonX, zoomOutButtonY, 65, 65)) {
					onLeftButton = false;
					onRightButton = false;
					onVoiceAgainButton = false;
					onZoomOutButton = true;
				} else if (touchEventInBoundsRect(touchEvent, rightButtonX, rightButtonY, 65, 65)) {
					onLeftButton = false;
					onRightButton = true;
					onVoiceAgainButton = false;
					onZoomOutButton = false;
				} else{
					// A touch outside the buttons still pages: above y 400, left of x 300 acts as
					// left and right of x 340 as right, while the 300 to 340 strip and anything at
					// y 400 or below act as neither. Example: x 500, y 150 sets onRightButton.
					if(touchEvent.x<300&&touchEvent.y<400){
						onLeftButton = true;
						onRightButton = false;
						onVoiceAgainButton = false;
						onZoomOutButton = false;
					}else if(touchEvent.x>340&&touchEvent.y<400){
						onLeftButton = false;
						onRightButton = true;
						onVoiceAgainButton = false;
						onZoomOutButton = false;
					}else{
						onLeftButton = false;
						onRightButton = false;
						onVoiceAgainButton = false;
						onZoomOutButton = false;
					}
				}
			}

			// Touch down only gives a 10 ms vibration; every action happens on release, using the
			// flags just set for this same event.
			if (touchEvent.type == Input.TouchEvent.TOUCH_DOWN) {
				if (LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(10);
			} else if (touchEvent.type == Input.TouchEvent.TOUCH_UP) {

				if (gameState.equals(GameState.LIST)) {
					// Home goes to the main menu only when unlocked; when locked it raises the
					// locked toast and returns, ending this update.
					if (onHomeButton && !isLocked) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						pause();
						game.setScreen(new MainMenuScreen(game));
						return;
					} else if (onHomeButton && isLocked) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						AndroidGame.showToastLocked = true;
						return;
					}else if (onSoundButton && !isLocked) {
						// Muting saves the current music and sound settings in the defaults before
						// turning both off; unmuting restores those defaults and restarts music
						// only if the restored music setting is on.
						if (LearnWithFunApplication.soundOn||LearnWithFunApplication.musicOn){
							if (LearnWithFunApplication.vibratorOn)
								game.getVibrator().vibrate(15);
							
							LearnWithFunApplication.defaultMusicSetting = LearnWithFunApplication.musicOn ;
							LearnWithFunApplication.defaultSoundSetting = LearnWithFunApplication.soundOn ;
							LearnWithFunApplication.musicOn = false;
							LearnWithFunApplication.soundOn = false;
							Assets.music.stop();
						}else if(!LearnWithFunApplication.soundOn&&!LearnWithFunApplication.musicOn){
							if (LearnWithFunApplication.vibratorOn)
								game.getVibrator().vibrate(15);
							LearnWithFunApplication.musicOn = LearnWithFunApplication.defaultMusicSetting;
							LearnWithFunApplication.soundOn = LearnWithFunApplication.defaultSoundSetting;
							if (LearnWithFunApplication.musicOn) Assets.music.play();
						}
					}else if (onSoundButton && isLocked) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						AndroidGame.showToastLocked = true;
						return;
					}
					else if (onLockButton) {
						// Every lock-button tap raises the home-locked toast flag; locking takes
						// one tap, unlocking takes three.
						AndroidGame.showToastHomeLocked = true;
					
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						// Unlocking needs three taps, each within 0.5 s (500,000,000 ns) of the
						// one before. Example: taps at 0, 0.3 and 0.6 s give cnt 1, 2 and 3 and
						// unlock; a gap over 0.5 s sets cnt back to 1, so that tap starts a new
						// sequence.
						if (isLocked) {
							if (currentSeconds == 0) {
								lastSeconds = System.nanoTime();
							} else {
								lastSeconds = currentSeconds;
							}

							currentSeconds = System.nanoTime();

							if (isFirstTime) {
								cnt++;
								isFirstTime = false;
							} else if (Math.abs(lastSeconds - currentSeconds) <= 500000000L) {
								cnt++;
							} else {
								cnt = 1;
							}
							// After the third tap the state flips to unlocked and the counters
							// reset, so the next sequence starts fresh.
							if (cnt == 3) {
								isLocked = !isLocked;
								KeyboardHandler.lockedButtonMenu = isLocked;
								cnt = 0;
								isFirstTime = true;
							}
						} else {
							// While unlocked one tap locks; isFirstTime is reset so the first tap
							// of the next unlock sequence counts without a gap check.
							isLocked = !isLocked;
							KeyboardHandler.lockedButtonMenu = isLocked;
							isFirstTime = true;
							AndroidGame.lastShowToastLockedTime = null;
							AndroidGame.showToastLocked = true;
						}
					}
				}

				else if (gameState.equals(GameState.ZOOM)) {

					// With the slideshow on and its interval passed, any release moves to the next
					// item before any button is checked, wrapping from the last item to index 0.
					if (LearnWithFunApplication.slideshowOn
							&& (deltaTime - timeTileStarted) > LearnWithFunApplication.slideshowInterval) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						itemIndex = (itemIndex + 1) % NUM_ITEMS;
						voicePrepare = true;
					} else if (onLeftButton) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						// Adding NUM_ITEMS before the modulus keeps the left side non-negative,
						// since Java's % keeps its sign; with 10 items, index 0 goes to 9.
						itemIndex = (itemIndex + NUM_ITEMS - 1) % NUM_ITEMS;
						voicePrepare = true;
						
						game.getImageIDList().clear();
					} else if (onRightButton) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						itemIndex = (itemIndex + 1) % NUM_ITEMS;
						voicePrepare = true;
						
						game.getImageIDList().clear();
					} else if (onZoomOutButton) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						// The voice clip is stopped before returning to LIST, the list view is
						// shown again and ads are hidden.
						stopSounds();
						if(isLocked){
							AndroidGame.showToastHomeLocked = true;
						}
						gameState = GameState.LIST;
						AndroidGame.showAds = false;
						
						((AndroidGame)game).showList(true);
						
						if(Assets.vegetables.get(itemIndex).pixmap != null ){
							Assets.vegetables.get(itemIndex).pixmap = null;
						}
					} else if (onVoiceAgainButton) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						// voicePrepare makes the clip play again after the loop; paid builds also
						// clear the item's pixmap, set Thing.isAgain and redraw the picture at
						// once through g.
						voicePrepare = true;
						if (AndroidGame.isPaidVersion) {
							Assets.vegetables.get(itemIndex).pixmap = null;							
							Thing.isAgain = true;
							g.drawPixmap(Assets.vegetables.get(itemIndex).getPixmap(), 20, 20, 20, 20, 600, 440);
						}
					}
					// Restarting the tile timer here also restarts the label slide-in and the
					// slideshow interval.
					if (voicePrepare) {
						timeTileStarted = deltaTime;
					}
				}
				// All hover flags are cleared after a release so no button stays highlighted.
				if (touchEvent.type == Input.TouchEvent.TOUCH_UP) {
					onHomeButton = false;
					onLeftButton = false;
					onLockButton = false;
					onRightButton = false;
					onSoundButton = false;
					onVoiceAgainButton = false;
					onZoomOutButton = false;
				}
			}

		}
		// Starts the voice for the current tile once per voicePrepare. The flag is cleared even
		// when sound is off, so turning sound on later does not replay this tile.
		if (gameState.equals(GameState.ZOOM) && voicePrepare) {
			if (voicePrepare && LearnWithFunApplication.soundOn) {
				// The previous clip is ended before the new one starts.
				stopSounds();
				
				// The runnable reads itemIndex when it runs, not when it is created; any exception
				// from fetching or playing is logged and ignored.
				soundThread = new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							voiceSound = (AndroidSound)Assets.vegetables.get(itemIndex).getSound();
							voiceSound.play(1.0f);
						} catch (Exception e) {
							Log.i("Error", "Sound not playing...");
							e.printStackTrace();
						}
					}
				});
				soundThread.start();

				timeLastSoundPlayed = deltaTime;
			}

			voicePrepare = false;

		}
		// Slideshow auto-advance: once the interval has passed since the tile started, the index
		// moves on and voicePrepare is set, so the next update plays the new item's voice.
		if (gameState.equals(GameState.ZOOM)) {

			if (LearnWithFunApplication.slideshowOn
					&& (deltaTime - timeTileStarted) > LearnWithFunApplication.slideshowInterval) {
				itemIndex = (itemIndex + 1) % NUM_ITEMS;
				voicePrepare = true;
				timeTileStarted = deltaTime;
			}
		}

	}

	/**
	 * Interrupts a voice thread that is still running, waits until it has started its sound, and
	 * stops that sound. Any exception from stop is swallowed, so this can be called at any time.
	 */
	private void stopSounds() {
		if ((soundThread != null) && (soundThread.isAlive())) {
			soundThread.interrupt();
		}

		try {
			// join blocks the caller until the voice thread's run returns; a thread that has
			// already ended returns at once.
			if (soundThread != null)
				soundThread.join();
			// voiceSound holds the sound fetched by the latest thread, which may already have
			// finished playing.
			if (voiceSound != null) {
				voiceSound.stop();
			}
		} catch (Exception e) {
			// Stopping a sound that is not ready may throw; ignore it
		}

	}

	/**
	 * Bounds are strict on all sides, so a 65 px box at x 410 accepts x from 411 to 473 only.
	 */
	public boolean touchEventInBoundsRect(Input.TouchEvent e, int x, int y,
			int width, int height) {
		return e.x > x && e.y > y && e.x < x + width - 1 && e.y < y + height
				- 1;
	}

	public GameState getGameState() {
		return gameState;
	}

	/**
	 * Writes the static field, so the change applies to every instance.
	 */
	public void setGameState(GameState gameState) {
		this.gameState = gameState;
	}

	/**
	 * Maps a touch to a cell in a grid of 7 columns and 5 rows and returns column + row * 7, or -1
	 * when the touch is off the grid or the index is not below NUM_ITEMS; a valid cell also
	 * vibrates 15 ms when the vibrator is on. Rows start at y 59, 142, 225, 308 and 391 and end
	 * before 451; columns start at x 20, 109, 198, 287, 376, 465 and 554 and end before 621.
	 * Example: x 300, y 200 is row 1, column 3, giving 10 when there are more than 10 items.
	 */
	public int findItemIndex(Input.TouchEvent touchEvent) {
		if (touchEvent.y < 59) {
			return -1;
		} else if (touchEvent.y < 142) {
			// Row 0 covers y 59 to 141 and yields indices 0 to 6; touches left of x 20 or from x
			// 621 on fall outside the grid.
			if (touchEvent.x < 20) {
				return -1;
			} else if (touchEvent.x < 109) {
				if ((0 < NUM_ITEMS) && (0 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (0 < NUM_ITEMS) ? (0 + 0 * 7) : -1;
			} else if (touchEvent.x < 198) {
				if ((1 < NUM_ITEMS) && (1 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (1 < NUM_ITEMS) ? (1 + 0 * 7) : -1;
			} else if (touchEvent.x < 287) {
				if ((2 < NUM_ITEMS) && (2 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				int itemIdx = (2 < NUM_ITEMS) ? (2 + 0 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;

			} else if (touchEvent.x < 376) {
				if ((3 < NUM_ITEMS) && (3 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (3 < NUM_ITEMS) ? (3 + 0 * 7) : -1;
			} else if (touchEvent.x < 465) {
				if ((4 < NUM_ITEMS) && (4 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (4 < NUM_ITEMS) ? (4 + 0 * 7) : -1;
			} else if (touchEvent.x < 554) {
				if ((5 < NUM_ITEMS) && (5 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (5 < NUM_ITEMS) ? (5 + 0 * 7) : -1;
			} else if (touchEvent.x < 621) {
				if ((6 < NUM_ITEMS) && (6 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (6 < NUM_ITEMS) ? (6 + 0 * 7) : -1;
			} else {
				return -1;
			}
		} else if (touchEvent.y < 225) {
			if (touchEvent.x < 20) {
				return -1;
			} else if (touchEvent.x < 109) {
				// Row 1 covers y 142 to 224 and yields indices 7 to 13.
				if ((0 + 7 < NUM_ITEMS) && (0 + 7 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (0 + 7 < NUM_ITEMS) ? (0 + 1 * 7) : -1;
			} else if (touchEvent.x < 198) {
				if ((1 + 7 < NUM_ITEMS) && (1 + 7 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (1 + 7 < NUM_ITEMS) ? (1 + 1 * 7) : -1;
			} else if (touchEvent.x < 287) {
				if ((2 + 7 < NUM_ITEMS) && (2 + 7 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (2 + 7 < NUM_ITEMS) ? (2 + 1 * 7) : -1;
			} else if (touchEvent.x < 376) {
				if ((3 + 7 < NUM_ITEMS) && (3 + 7 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (3 + 7 < NUM_ITEMS) ? (3 + 1 * 7) : -1;
			} else if (touchEvent.x < 465) {
				if ((4 + 7 < NUM_ITEMS) && (4 + 7 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (4 + 7 < NUM_ITEMS) ? (4 + 1 * 7) : -1;
			} else if (touchEvent.x < 554) {
				if ((5 + 7 < NUM_ITEMS) && (5 + 7 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (5 + 7 < NUM_ITEMS) ? (5 + 1 * 7) : -1;
			} else if (touchEvent.x < 621) {
				if ((6 + 7 < NUM_ITEMS) && (6 + 7 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (6 + 7 < NUM_ITEMS) ? (6 + 1 * 7) : -1;
			} else {
				return -1;
			}
		} else if (touchEvent.y < 308) {
			if (touchEvent.x < 20) {
				return -1;
			} else if (touchEvent.x < 109) {
				if ((0 + 14 < NUM_ITEMS) && (0 + 14 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				// Row 2 covers y 225 to 307 and yields indices 14 to 20.
				int itemIdx = (0 + 14 < NUM_ITEMS) ? (0 + 2 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;
			
			} else if (touchEvent.x < 198) {
				if ((1 + 14 < NUM_ITEMS) && (1 + 14 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				int itemIdx = (1 + 14 < NUM_ITEMS) ? (1 + 2 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;
		
			} else if (touchEvent.x < 287) {
				if ((2 + 14 < NUM_ITEMS) && (2 + 14 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				int itemIdx = (2 + 14 < NUM_ITEMS) ? (2 + 2 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;
				
			} else if (touchEvent.x < 376) {
				if ((3 + 14 < NUM_ITEMS) && (3 + 14 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				int itemIdx = (3 + 14 < NUM_ITEMS) ? (3 + 2 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;
		
			} else if (touchEvent.x < 465) {
				if ((4 + 14 < NUM_ITEMS) && (4 + 14 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				int itemIdx = (4 + 14 < NUM_ITEMS) ? (4 + 2 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;
								} else if (touchEvent.x < 554) {
				if ((5 + 14 < NUM_ITEMS) && (5 + 14 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				int itemIdx = (5 + 14 < NUM_ITEMS) ? (5 + 2 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;
		
			} else if (touchEvent.x < 621) {
				if ((6 + 14 < NUM_ITEMS) && (6 + 14 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				int itemIdx = (6 + 14 < NUM_ITEMS) ? (6 + 2 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
					return itemIdx;
		
			} else {
				return -1;
			}
		} else if (touchEvent.y < 391) {
			if (touchEvent.x < 20) {
				return -1;
			} else if (touchEvent.x < 109) {
				// Row 3 covers y 308 to 390 and yields indices 21 to 27.
				if ((0 + 21 < NUM_ITEMS) && (0 + 21 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				int itemIdx = (0 + 21 < NUM_ITEMS) ? (0 + 3 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;
			} else if (touchEvent.x < 198) {
				if ((1 + 21 < NUM_ITEMS) && (1 + 21 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				int itemIdx = (1 + 21 < NUM_ITEMS) ? (1 + 3 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;
			} else if (touchEvent.x < 287) {
				if ((2 + 21 < NUM_ITEMS) && (2 + 21 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				int itemIdx = (2 + 21 < NUM_ITEMS) ? (2 + 3 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;
			} else if (touchEvent.x < 376) {
				if ((3 + 21 < NUM_ITEMS) && (3 + 21 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				int itemIdx = (3 + 21 < NUM_ITEMS) ? (3 + 3 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;
			} else if (touchEvent.x < 465) {
				if ((4 + 21 < NUM_ITEMS) && (4 + 21 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				int itemIdx = (4 + 21 < NUM_ITEMS) ? (4 + 3 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;
			} else if (touchEvent.x < 554) {
				if ((5 + 21 < NUM_ITEMS) && (5 + 21 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				int itemIdx = (5 + 21 < NUM_ITEMS) ? (5 + 3 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;
			} else if (touchEvent.x < 621) {
				if ((6 + 21 < NUM_ITEMS) && (6 + 21 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				int itemIdx = (6 + 21 < NUM_ITEMS) ? (6 + 3 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;
			} else {
				return -1;
			}
		} else if (touchEvent.y < 451) {
			if (touchEvent.x < 20) {
				return -1;
			} else if (touchEvent.x < 109) {
				// Row 4 covers y 391 to 450; columns 0 to 3 give 28 to 31.
				if ((0 + 28 < NUM_ITEMS) && (0 + 28 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (0 + 28 < NUM_ITEMS) ? (0 + 4 * 7) : -1;
			} else if (touchEvent.x < 198) {
				if ((1 + 28 < NUM_ITEMS) && (1 + 28 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (1 + 28 < NUM_ITEMS) ? (1 + 4 * 7) : -1;
			} else if (touchEvent.x < 287) {
				if ((2 + 28 < NUM_ITEMS) && (2 + 28 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (2 + 28 < NUM_ITEMS) ? (2 + 4 * 7) : -1;
			} else if (touchEvent.x < 376) {
				if ((3 + 28 < NUM_ITEMS) && (3 + 28 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				return (3 + 28 < NUM_ITEMS) ? (3 + 4 * 7) : -1;
			} else if (touchEvent.x < 465) {
				if ((4 + 28 < NUM_ITEMS) && (4 + 28 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				// Columns 4 to 6 of row 4 would give 32, 33 and 34, and the cap turns each into
				// -1, so no touch yields an index above 31 however long the list is.
				int itemIdx = (4 + 28 < NUM_ITEMS) ? (4 + 4 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;
			} else if (touchEvent.x < 554) {
				if ((5 + 28 < NUM_ITEMS) && (5 + 28 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				int itemIdx = (5 + 28 < NUM_ITEMS) ? (5 + 4 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;
			} else if (touchEvent.x < 621) {
				if ((6 + 28 < NUM_ITEMS) && (6 + 28 >= 0) && LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(15);
				int itemIdx = (6 + 28 < NUM_ITEMS) ? (6 + 4 * 7) : -1;
				if(itemIdx>31) itemIdx=-1;
				return itemIdx;
			} else {
				return -1;
			}
		} else {
			// Touches at y 451 and beyond are off the grid.
			return -1;
		}
	}
}
