/*
 * Shows the list of colors and an enlarged view of one chosen color, with its caption, voice clip
 * and navigation buttons. In LIST state an Android list bound through AndroidGame.bindList handles
 * picking. Its click listener stores the index and switches to ZOOM, and present then draws the
 * picture over the list. update reads key events, then touch events. Touches set hover flags that
 * present uses to pick highlighted images, and a TOUCH_UP turns those flags into actions. Voice
 * clips play on a separate thread that update starts whenever voicePrepare is set. The lock state
 * blocks the home and sound buttons.
 */
package com.soltemex.mobileapps.funforkids;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.soltemex.mobileapps.funforkids.framework.Game;
import com.soltemex.mobileapps.funforkids.framework.Graphics;
import com.soltemex.mobileapps.funforkids.framework.Input.KeyEvent;
import com.soltemex.mobileapps.funforkids.framework.Input.TouchEvent;
import com.soltemex.mobileapps.funforkids.framework.Screen;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;
import com.soltemex.mobileapps.funforkids.implementation.AndroidSound;
import com.soltemex.mobileapps.funforkids.implementation.KeyboardHandler;

import java.util.List;

public class ListColorsScreen extends Screen {
	/**
	 * LIST shows the Android list with the home, lock and sound buttons. ZOOM draws one color full
	 * size with left, right, voice and zoom-out buttons.
	 */
	public static enum GameState {
		LIST, ZOOM
	};

	/**
	 * Static, so a previous instance may have left it at ZOOM; the constructor sets it back to
	 * LIST.
	 */
	public static GameState gameState = GameState.LIST;
	
	/**
	 * Despite their names, these hold System.nanoTime readings, and only the lock button's tap
	 * counting uses them.
	 */
	long currentSeconds;
	long lastSeconds;

	Thread soundThread;
	AndroidSound voiceSound;
	/**
	 * Time at which the current picture was shown. It drives the caption slide-in and the
	 * slideshow interval.
	 */
	private float timeTileStarted;
	private float timeLastSoundPlayed;

	/**
	 * wasLocked marks a temporary unlock made with the menu key, which update turns back into a
	 * lock 2.5 seconds after the last menu press.
	 */
	private boolean isLocked = false;
	private boolean wasLocked = false;

	/**
	 * Hover flags, recomputed for each touch event and cleared after a TOUCH_UP has been handled.
	 */
	private boolean onHomeButton = false;
	private boolean onLockButton = false;
	private boolean onSoundButton = false;

	private boolean onLeftButton = false;
	private boolean onRightButton = false;
	private boolean onVoiceAgainButton = false;
	private boolean onZoomOutButton = false;

	Game game;
	Graphics g;
	Paint p;

	/**
	 * Stays -1 until a list item is clicked. present and update index Assets.colors with it in
	 * ZOOM, so ZOOM is entered only through the click listener.
	 */
	private int itemIndex = -1;
	/**
	 * Requests voice playback on the next update pass and a restart of the tile timer.
	 */
	private boolean voicePrepare = false;

	/**
	 * Read once from Assets.colors when the class loads. Navigation wraps with it: with 11 colors,
	 * left from index 0 gives (0 + 11 - 1) % 11 = 10.
	 */
	private static final int NUM_ITEMS = Assets.colors.size();
	/**
	 * Counts lock-button taps that come close together; isFirstTime marks the start of a new
	 * sequence.
	 */
	int cnt = 0;
	boolean isFirstTime = true;

	/**
	 * Top-left corners of the buttons; every hit test uses a 65 by 65 box from these points.
	 */
	private static final int zoomOutButtonX = 352;
	private static final int zoomOutButtonY = 410;

	private static final int leftButtonX = 96;
	private static final int leftButtonY = 410;

	private static final int voiceAgainButtonX = 224;
	private static final int voiceAgainButtonY = 410;

	private static final int lockButtonX = 410;
	private static final int lockButtonY = 410;

	private static final int rightButtonX = 480;
	private static final int rightButtonY = 410;

	private static final int homeButtonX = 570;
	private static final int homeButtonY = 410;

	private static final int soundButtonX = 490;
	private static final int soundButtonY = 410;

	public ListColorsScreen(Game game) {
		super(game);
		this.game = game;

		// Static state is reset here, together with the menu and back key counters below.
		ListColorsScreen.gameState = GameState.LIST;

		LearnWithFunApplication.listScreenActive = true;
		LearnWithFunApplication.listScreen = 1;
		AndroidGame.showAds = false;
		lastBackKeyTime = 0;
		lastMenuKeyTime = 0;
		backKeyCount = 0;
		menuKeyCount = 0;
		p = new Paint();

		// Restarting the view clock makes later getDeltaTime readings relative to this screen's
		// start.
		game.getRenderView().resetStartTime();
		MainMenuScreen.startGameTime = game.getRenderView().getDeltaTime();
		timeTileStarted = game.getRenderView().getDeltaTime();

		// Assets.music is created only when music is on. pause, resume and the sound button later
		// use it.
		if (LearnWithFunApplication.musicOn) {
			Assets.music = game.getAudio().newMusic("music.ogg");
			Assets.music.setLooping(true);
			Assets.music.play(0);
			Assets.music.setVolume(1);
		}

		// Clears image IDs kept from an earlier screen before the list is bound.
		if (this.game.getImageIDList().size() > 0) {
			this.game.getImageIDList().clear();
		}

		((AndroidGame) game).bindList(Assets.colors, mOnItemClickListener);

	}

	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// Stores the clicked index, requests its voice and restarts the tile timer. update
			// then starts the clip, and present draws the zoomed picture.
			itemIndex = position;
			voicePrepare = true;
			timeTileStarted = game.getRenderView().getDeltaTime();
			ListColorsScreen.gameState = GameState.ZOOM;

			if (LearnWithFunApplication.slideshowOn) {
				((AndroidGame) game).doMenuToast("Slide show started");
			}

			// Ads appear during zoom only in the unpaid version; zooming out turns them off again.
			if (!AndroidGame.isPaidVersion) {
				AndroidGame.showAds = true;
			} else {
				AndroidGame.showAds = false;
			}

			((AndroidGame) game).showList(false);
		}
	};

	public void dispose() {
		// Runs garbage collection before and after finalization, then hides the list.
		System.gc();
		System.runFinalization();
		System.gc();
		((AndroidGame) game).showList(false);
	}

	/**
	 * Only music is paused; a voice thread that has already started is left alone.
	 */
	public void pause() {
		if (LearnWithFunApplication.musicOn) {
			Assets.music.pause();
		}
	}

	public void present(float deltaTime) {
		g = game.getGraphics();
		g.drawPixmap(Assets.backgroundlistscreen, 0, 0);

		// The language code picks the header image, and a code outside these five draws no header.
		if (LearnWithFunApplication.language.equals("en")) {
			g.drawPixmap(Assets.backgroundlistcolorsscreen_en, 37, 5);
		} else if (LearnWithFunApplication.language.equals("es")) {
			g.drawPixmap(Assets.backgroundlistcolorsscreen_es, 37, 5);
		} else if (LearnWithFunApplication.language.equals("fr")) {
			g.drawPixmap(Assets.backgroundlistcolorsscreen_fr, 37, 5);
		} else if (LearnWithFunApplication.language.equals("hi")) {
			g.drawPixmap(Assets.backgroundlistcolorsscreen_hi, 37, 5);
		} else if (LearnWithFunApplication.language.equals("th")) {
			g.drawPixmap(Assets.backgroundlistcolorsscreen_th, 37, 5);
		}

		if (!onHomeButton) {
			g.drawPixmap(Assets.homeButton, homeButtonX, homeButtonY);
		} else {
			g.drawPixmap(Assets.homeButtonHover, homeButtonX, homeButtonY);
		}

		// Four lock-button images: locked or unlocked, each with or without hover.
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

		// The sound button exists only in LIST, and it shows the mute image when both sound and
		// music are off.
		if (gameState.equals(GameState.LIST)) {
			if (!onSoundButton && (LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn)) {
				g.drawPixmap(Assets.soundButton, soundButtonX, soundButtonY);
			} else if (!onSoundButton && !LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn) {
				g.drawPixmap(Assets.muteButton, soundButtonX, soundButtonY);
			} else if(onSoundButton){
				if(!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn){
					g.drawPixmap(Assets.muteButtonHover, soundButtonX, soundButtonY);
				} else {
					g.drawPixmap(Assets.soundButtonHover, soundButtonX, soundButtonY);
				}
			}
		}

		if (gameState.equals(GameState.ZOOM)) {
			// Covers the list with a mostly opaque gray so the zoomed picture stands out.
			g.getCanvas().drawColor(0xE0C2C2C2);
			g.drawPixmap(Assets.colors.get(itemIndex).getPixmap(), 20, 20, 20,
					20, 600, 440);
			
			// Hindi uses its own typeface at 60 instead of monospace at 40.
			if(LearnWithFunApplication.language.equals("hi")){
				p.setTypeface(Assets.hindi);
				p.setTextSize(60);
			} else {
				p.setTypeface(Typeface.MONOSPACE); 
				p.setTextSize(40);
			}
			
			if (LearnWithFunApplication.textOn) {
				p.setAntiAlias(true);
				p.setFakeBoldText(true);
				p.setColor(Color.WHITE);
				p.setTextAlign(Paint.Align.RIGHT);
				p.setShadowLayer(4, 2, 2, Color.BLACK);
				
				// With right alignment, x is the text's right edge, so placing it at width plus 30
				// leaves the text starting 30 pixels from the left.
				int xRightMax = ((int)p.measureText(Assets.colors.get(itemIndex).getText())+30);
				int textX;
				// Slide the text in from the left during the first two seconds
				if(deltaTime-timeTileStarted > 2){
					textX = xRightMax;
				} else {
					// The time argument is compared with stored times, so it works as running
					// time. For example, with xRightMax 200 and one second elapsed, textX =
					// (1/2)*200 = 100, so part of the text is still off the left edge; after two
					// seconds it rests at 200.
					textX = (int)(((deltaTime-timeTileStarted)/2)*xRightMax);
				}
				
				g.getCanvas().drawText(Assets.colors.get(itemIndex).getText(),
						textX, 390, p);
			}
			
			if (!onLeftButton) {
				g.drawPixmap(Assets.leftButton, leftButtonX, leftButtonY);
			} else {
				g.drawPixmap(Assets.leftButtonHover, leftButtonX, leftButtonY);
			}

			// The paid version always shows a replay button; the unpaid version shows the voice
			// button only while sound is on.
			if (AndroidGame.isPaidVersion) {
				if (!onVoiceAgainButton) {
					g.drawPixmap(Assets.replayButton, voiceAgainButtonX, voiceAgainButtonY);
				} else {
					g.drawPixmap(Assets.replayButtonHover, voiceAgainButtonX, voiceAgainButtonY);
				}
			} else {
				if (!onVoiceAgainButton && LearnWithFunApplication.soundOn) {
					g.drawPixmap(Assets.voiceAgainButton, voiceAgainButtonX, voiceAgainButtonY);
				} else if(LearnWithFunApplication.soundOn){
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

	public void resume() {
		LearnWithFunApplication.listScreenActive = true;
		if (LearnWithFunApplication.musicOn) {
			Assets.music.play();
		}
	}

	public void update(float deltaTime) {
		// Ends a temporary menu-key unlock once 2.5 seconds have passed since the last menu press.
		if (deltaTime - lastMenuKeyTime > 2.5 && wasLocked) {
			wasLocked = false;
			isLocked = true;
			KeyboardHandler.lockedButtonMenu = isLocked;
		}

		// Touch events are fetched before the key loop. A key that returns early also skips this
		// frame's touches and voice start.
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

		List<KeyEvent> keyEvents = game.getInput().getKeyEvents();
		int lengthKeyEvents = keyEvents.size();
		for (int i = 0; i < lengthKeyEvents; i++) {
			KeyEvent event = keyEvents.get(i);
			// Back key pressed down
			if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK
					&& event.type == android.view.KeyEvent.ACTION_DOWN) {
				// A back press is consumed here and ends this update pass.
				return;
			}
			// Back key released
			else if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK
					&& event.type == android.view.KeyEvent.ACTION_UP) {
				// Only the release raises the flag AndroidGame uses to show the back toast.
				AndroidGame.showToastBack = true;
				return;
			} else if (event.keyCode == android.view.KeyEvent.KEYCODE_MENU && event.type == android.view.KeyEvent.ACTION_DOWN) {
				return;
			}
			// If Menu key is pressed...
			else if (event.keyCode == android.view.KeyEvent.KEYCODE_MENU
					&& event.type == android.view.KeyEvent.ACTION_UP) {
				// While locked, menu releases are counted within 2.5-second windows. The first
				// press after a pause starts the window and shows the toast, the second raises
				// menuKeyCount to 1, and the third unlocks temporarily and pauses music.
				if (isLocked
						&& (gameState.equals(GameState.LIST) || gameState
								.equals(GameState.ZOOM))) {
					if (deltaTime - lastMenuKeyTime > 2.5) {
						lastMenuKeyTime = deltaTime;
						menuKeyCount = 0;
						AndroidGame.showToastHomeLocked = true;
					} else if (deltaTime - lastMenuKeyTime <= 2.5
							&& menuKeyCount < 1) {
						menuKeyCount++;
					} else if (deltaTime - lastMenuKeyTime <= 2.5
							&& menuKeyCount < 2) {
						KeyboardHandler.lockedButtonMenu = false;
						isLocked = false;
						wasLocked = true;
						this.pause();
						return;
					} else if (deltaTime - lastMenuKeyTime <= 2.5
							&& menuKeyCount >= 3) {
						KeyboardHandler.lockedButtonMenu = true;
						isLocked = true;
						wasLocked = false;
						return;
					}
				}
			}

		}

		int lengthTouchEvents = touchEvents.size();
		for (int i = 0; i < lengthTouchEvents; i++) {
			TouchEvent event = touchEvents.get(i);

			// Each state tests only its own buttons and clears the other state's flags, so hover
			// never carries across a state change.
			if (gameState.equals(GameState.LIST)) {
				onLeftButton = false;
				onRightButton = false;
				onVoiceAgainButton = false;
				onZoomOutButton = false;

				if (touchEventInBoundsRect(event, homeButtonX, homeButtonY, 65, 65)) {
					onHomeButton = true;
					onLockButton = false;
					onSoundButton = false;
				} else if (touchEventInBoundsRect(event, lockButtonX, lockButtonY, 65, 65)) {
					onHomeButton = false;
					onLockButton = true;
					onSoundButton = false;
				} else if (touchEventInBoundsRect(event, soundButtonX, soundButtonY, 65, 65)) {
					onHomeButton = false;
					onLockButton = false;
					onSoundButton = true;
				} else {
					onHomeButton = false;
					onLockButton = false;
					onSoundButton = false;
				}
			} else if (gameState.equals(GameState.ZOOM)) {
				onHomeButton = false;
				onLockButton = false;
				onSoundButton = false;
				
				if (touchEventInBoundsRect(event, leftButtonX, leftButtonY, 65, 65)) {
					onLeftButton = true;
					onRightButton = false;
					onVoiceAgainButton = false;
					onZoomOutButton = false;
				} else if (touchEventInBoundsRect(event, voiceAgainButtonX, voiceAgainButtonY, 65, 65)) {
					onLeftButton = false;
					onRightButton = false;
					onVoiceAgainButton = true;
					onZoomOutButton = false;
				} else if (touchEventInBoundsRect(event, zoomOutButtonX, zoomOutButtonY, 65, 65)) {
					onLeftButton = false;
					onRightButton = false;
					onVoiceAgainButton = false;
					onZoomOutButton = true;
				} else if (touchEventInBoundsRect(event, rightButtonX, rightButtonY, 65, 65)) {
					onLeftButton = false;
					onRightButton = true;
					onVoiceAgainButton = false;
					onZoomOutButton = false;
				} else if (event.x < 300 && event.y < 400) {
					onLeftButton = true;
					onRightButton = false;
					onVoiceAgainButton = false;
					onZoomOutButton = false;
				} else if (event.x > 340 && event.y < 400) {
					onLeftButton = false;
					onRightButton = true;
					onVoiceAgainButton = false;
					onZoomOutButton = false;
				} else {
					onLeftButton = false;
					onRightButton = false;
					onVoiceAgainButton = false;
					onZoomOutButton = false;
				}
			}

			// A touch-down only gives a short vibration; actions happen on release using the flags
			// set from that same event.
			if (event.type == TouchEvent.TOUCH_DOWN) {
				if (LearnWithFunApplication.vibratorOn)
					game.getVibrator().vibrate(10);
			} else if (event.type == TouchEvent.TOUCH_UP) {
				if (gameState.equals(GameState.LIST)) {
					// Home leaves the screen only when unlocked. pause runs first so the music
					// stops before MainMenuScreen takes over.
					if (onHomeButton && !isLocked) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						this.pause();
						game.setScreen(new MainMenuScreen(game));
						return;
					} else if (onHomeButton && isLocked) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						AndroidGame.showToastLocked = true;
						return;
					}
				
					// Saves the current settings and mutes both, or restores them when both are
					// off. Example: music on and sound off is saved as (true, false) and the music
					// stops; the next tap restores music and plays it again.
					if (onSoundButton && !isLocked) {
						if(LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn){
							if (LearnWithFunApplication.vibratorOn)
								game.getVibrator().vibrate(15);
							LearnWithFunApplication.defaultMusicSetting = LearnWithFunApplication.musicOn;
							LearnWithFunApplication.defaultSoundSetting = LearnWithFunApplication.soundOn;
							LearnWithFunApplication.musicOn = false;
							LearnWithFunApplication.soundOn = false;
							Assets.music.stop();
						}else if(!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn){
							if (LearnWithFunApplication.vibratorOn)
								game.getVibrator().vibrate(15);
							LearnWithFunApplication.musicOn = LearnWithFunApplication.defaultMusicSetting;
							LearnWithFunApplication.soundOn = LearnWithFunApplication.defaultSoundSetting;
							if (LearnWithFunApplication.musicOn) Assets.music.play();
						}
					} else if (onSoundButton && isLocked) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						AndroidGame.showToastLocked = true;
						return;
					} else if (onLockButton) {
						AndroidGame.showToastHomeLocked = true;
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						if (isLocked) {
							// A zero currentSeconds means no tap has been timed yet, so the gap is
							// measured from now.
							if (currentSeconds == 0) {
								lastSeconds = System.nanoTime();
							} else {
								lastSeconds = currentSeconds;
							}
							currentSeconds = System.nanoTime();

							// Count taps that follow each other within half a second
							if (isFirstTime) {
								cnt++;
								isFirstTime = false;
							} else if (Math
									.abs((lastSeconds - currentSeconds)) <= 500000000) {
								cnt++;
							} else {
								cnt = 1;
							}

							if (cnt == 3) {
								isLocked = !isLocked;
								KeyboardHandler.lockedButtonMenu = isLocked;
								cnt = 0;
								isFirstTime = true;
							}

						} else {
							// Locking resets the tap sequence, so the next unlock needs three
							// fresh taps.
							isLocked = !isLocked;
							KeyboardHandler.lockedButtonMenu = isLocked;
							isFirstTime = true;
							AndroidGame.lastShowToastLockedTime = null;
							AndroidGame.showToastLocked = true;
						}
					}
				
				} else if (gameState.equals(GameState.ZOOM)) {
					// Once the slideshow interval has passed, any release advances to the next
					// color instead of running the touched button.
					if (LearnWithFunApplication.slideshowOn
							&& deltaTime - timeTileStarted > LearnWithFunApplication.slideshowInterval) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						itemIndex = (itemIndex + 1) % NUM_ITEMS;
						voicePrepare = true;
					} else if (onLeftButton) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						itemIndex = (itemIndex + NUM_ITEMS - 1) % NUM_ITEMS;
						voicePrepare = true;
						// Manual navigation clears the image ID list, but slideshow advances do
						// not.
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

						// The running clip is stopped before the list comes back.
						stopSounds();

						if (isLocked) {
							AndroidGame.showToastHomeLocked = true;
						}

						gameState = GameState.LIST;
						AndroidGame.showAds = false;
						((AndroidGame) game).showList(true);
						// Drops the zoomed item's pixmap reference when leaving the zoom view.
						if (Assets.colors.get(itemIndex).pixmap != null) {
							Assets.colors.get(itemIndex).pixmap = null;
						}
					} else if (onVoiceAgainButton) {
						if (LearnWithFunApplication.vibratorOn)
							game.getVibrator().vibrate(15);
						voicePrepare = true;
						// In the paid version, replay clears the pixmap, sets Thing.isAgain and
						// redraws the picture right away.
						if (AndroidGame.isPaidVersion) {
							Assets.colors.get(itemIndex).pixmap = null;
							Thing.isAgain = true;
							g.drawPixmap(
									Assets.colors.get(itemIndex).getPixmap(),
									20, 20, 20, 20, 600, 440);
						}
					}
					
					// Any action that requested a voice also restarts the caption slide-in and the
					// slideshow timer.
					if (voicePrepare) {
						timeTileStarted = deltaTime;
					}
				}
				// Clears all hover flags after a release so no highlight stays drawn.
				if (event.type == TouchEvent.TOUCH_UP) {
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
		// Stops the previous clip, then plays the new one on a fresh thread. The thread reads
		// itemIndex when it runs, not when it is created.
		if (gameState.equals(GameState.ZOOM) && voicePrepare) {
			if (voicePrepare && LearnWithFunApplication.soundOn) {
				stopSounds();

				soundThread = new Thread(new Runnable() {
					public void run() {
						try {
							voiceSound = (AndroidSound) Assets.colors.get(
									itemIndex).getSound();
							voiceSound.play(1);
						} catch (Exception e) {
							Log.i("Error", "Sound not playing...");
							e.printStackTrace();
						}
					}
				});
				soundThread.start();
				timeLastSoundPlayed = deltaTime;
			}
			// Cleared even when sound is off, so no clip is left waiting for later.
			voicePrepare = false;
		}
		// The slideshow also advances on time alone, with no touch needed, using the same
		// interval.
		if (gameState.equals(GameState.ZOOM) && LearnWithFunApplication.slideshowOn
				&& deltaTime - timeTileStarted > LearnWithFunApplication.slideshowInterval) {
			itemIndex = (itemIndex + 1) % NUM_ITEMS;
			voicePrepare = true;
			timeTileStarted = deltaTime;
		}
	}

	/**
	 * Interrupts a voice thread that is still running, waits until it has started its clip, and
	 * stops that clip. Any exception from stop is ignored so navigation continues.
	 */
	private void stopSounds() {
		if (soundThread != null) {
			if (soundThread.isAlive()) {
				soundThread.interrupt();
			}
		}
		try {
			if (soundThread != null)
				soundThread.join();
			if (voiceSound != null) {
				voiceSound.stop();
			}
		} catch (Exception e) {
		}
	}

	public boolean touchEventInBoundsRect(TouchEvent e, int x, int y,
			int width, int height) {
		// The bounds are strict on both sides: for the left button at x = 96, x must lie strictly
		// between 96 and 160.
		if (e.x > x && e.y > y && e.x < x + width - 1 && e.y < y + height - 1)
			return true;
		else
			return false;
	}

	/**
	 * Static key-timing state that the constructor resets. lastMenuKeyTime is compared with
	 * update's time argument.
	 */
	static double lastBackKeyTime = 0;
	static double lastMenuKeyTime = 0;
	static int backKeyCount = 0;
	static int menuKeyCount = 0;

	/**
	 * Maps a touch to a cell of a 7-column grid, with 83-pixel rows from y = 59 and 89-pixel
	 * columns from x = 20. For example, (150, 100) falls in row 0, column 1, giving index 1, and
	 * (30, 300) gives 2*7 + 0 = 14.
	 */
	public int findItemIndex(TouchEvent touchEvent) {
		int itemindex = -1;
		int row = -1;
		int column = -1;
		if (touchEvent.y < 59) {
			return itemindex;
		} else if (touchEvent.y < 142) {
			row = 0;
		} else if (touchEvent.y < 225) {
			row = 1;
		} else if (touchEvent.y < 308) {
			row = 2;
		} else if (touchEvent.y < 391) {
			row = 3;
		} else if (touchEvent.y < 451) {
			row = 4;
		} else {
			return itemindex;
		}
		if (touchEvent.x < 20) {
			return itemindex;
		} else if (touchEvent.x < 109) {
			column = 0;
		} else if (touchEvent.x < 198) {
			column = 1;
		} else if (touchEvent.x < 287) {
			column = 2;
		} else if (touchEvent.x < 376) {
			column = 3;
		} else if (touchEvent.x < 465) {
			column = 4;
		} else if (touchEvent.x < 554) {
			column = 5;
		} else if (touchEvent.x < 621) {
			column = 6;
		} else {
			return itemindex;
		}
		// Vibrates only when the cell maps to an existing color.
		if ((row * 7 + column) < NUM_ITEMS && (row * 7 + column) >= 0
				&& LearnWithFunApplication.vibratorOn) {
			game.getVibrator().vibrate(15);
		}
		// Cells past the number of colors or above 31 give -1, as do touches outside the grid.
		itemindex = (row * 7 + column) < NUM_ITEMS ? (row * 7 + column) : -1;
		if (itemindex > 31) {
			itemindex = -1;
		}

		return itemindex;
	}
}
