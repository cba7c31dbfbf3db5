/*
 * Shows the fruit list and a zoomed view of one fruit, and switches between them through the
 * static gameState. The constructor binds Assets.fruits to the host's list widget with
 * mOnItemClickListener. A click in that list sets itemIndex, sets voicePrepare and enters ZOOM.
 * Each frame, update() reads key and touch events, records which button a finger is over in the
 * on* flags, and acts when the finger lifts (TOUCH_UP). present() then draws each button in its
 * plain or hover form from those same flags. In ZOOM, update() plays the item's voice on a new
 * thread, calling stopSounds() first to end the previous one, and a lock mode blocks the home and
 * sound buttons until it is unlocked.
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

public class ListFruitsScreen extends Screen {
	 Game game;
	Graphics g;
	AndroidSound voiceSound;
    /**
     * Static, so the state is shared by every instance and survives a new screen; the constructor
     * forces it back to LIST.
     */
    public static ListFruitsScreen.GameState gameState = GameState.LIST;
	private boolean voicePrepare;
	/**
	 * wasLocked marks an unlock made with the menu key; update() sets isLocked again once 2.5 s
	 * have passed since lastMenuKeyTime.
	 */
	private boolean isLocked = false;
	private boolean wasLocked = false;
    private boolean onHomeButton = false;
    private boolean onLockButton = false;
    private boolean onSoundButton = false;
    private boolean onLeftButton = false;
    private boolean onRightButton = false;
    private boolean onVoiceAgainButton = false;
    private boolean onZoomOutButton = false;
    /**
     * Running time at which the current zoomed item appeared. It is compared with the deltaTime
     * argument of update() and present() to slide the caption in and to time the slideshow.
     */
    private float timeTileStarted;
	/**
	 * All buttons sit in one row at y 410, and update() tests each as a 65 by 65 box. The sound
	 * button (490) and the right button (480) overlap, but they are never active together: sound
	 * is checked only in LIST and right only in ZOOM.
	 */
	private static final int homeButtonX = 570;
	private static final int homeButtonY = 410;
	private static final int zoomOutButtonX = 352;
	private static final int zoomOutButtonY = 410;
	private static final int leftButtonX = 96;
	private static final int leftButtonY = 410;
	private static final int soundButtonX = 490;
	private static final int soundButtonY = 410;
	private static final int rightButtonX = 480;
	private static final int rightButtonY = 410;
	private static final int voiceAgainButtonX = 224;
	private static final int voiceAgainButtonY = 410;
	private static final int lockButtonX = 410;
	private static final int lockButtonY = 410;
	/**
	 * Read once, when the class is initialized, so Assets.fruits must already be filled by then;
	 * every wrap-around index step uses it.
	 */
	private static final int NUM_ITEMS = Assets.fruits.size();
	/**
	 * Stays -1 until a list click. The ZOOM drawing and update code index Assets.fruits with it,
	 * and this code enters ZOOM only through mOnItemClickListener, which sets the index first.
	 */
	private int itemIndex = -1;
	private float timeLastSoundPlayed;
	/**
	 * These key timing values are static, so the constructor resets them for each new screen.
	 */
	static double lastBackKeyTime = 0;
	static double lastMenuKeyTime = 0;
	static int backKeyCount = 0;
	static int menuKeyCount = 0;
	Thread soundThread;
	/**
	 * Times from System.nanoTime() of the previous and latest lock-button taps, used with cnt and
	 * isFirstTime to count the taps needed to unlock.
	 */
	long lastSeconds;
	long currentSeconds;
	int cnt = 0;
	boolean isFirstTime = true;

    Paint p;

/**
 * Resets the shared state, restarts the render timer so that start times begin near zero, starts
 * looping music when music is on, empties the image ID list and binds the fruit list to the host
 * view.
 */
public ListFruitsScreen(Game game) 
{
	super(game);
	this.game = game;
	gameState = GameState.LIST;
	LearnWithFunApplication.listScreenActive = true;
	LearnWithFunApplication.listScreen = 2;
	AndroidGame.showAds = false;
	backKeyCount = 0;
	menuKeyCount = 0;
	lastBackKeyTime = 0;
	lastMenuKeyTime = 0;
    p = new Paint();
	// The timer is reset before the two start times are read, so both start from the same zero.
	game.getRenderView().resetStartTime();
	MainMenuScreen.startGameTime =  game.getRenderView().getDeltaTime();
	timeTileStarted = game.getRenderView().getDeltaTime();
	if (LearnWithFunApplication.musicOn)
	{
		Assets.music = game.getAudio().newMusic("music.ogg");
        Assets.music.setLooping(true);
        Assets.music.play(0);
        Assets.music.setVolume(1.0f);
    }
    // Emptied here so that IDs left over from an earlier screen do not carry into this one.
    if (game.getImageIDList().size() > 0)
		game.getImageIDList().clear();

    ((AndroidGame)game).bindList(Assets.fruits, mOnItemClickListener);
}

/**
 * Requests garbage collection and finalization, then hides the host list widget.
 */
@Override
public void dispose() 
{
	System.gc();
	System.runFinalization();
	System.gc();
	((AndroidGame)game).showList(false);
}

/**
 * Pauses the music only when the music setting is on.
 */
@Override
public void pause() 
{
	if (LearnWithFunApplication.musicOn )
	{
		Assets.music.pause();
	}
}

/**
 * Draws the background, then a title image for the language codes en, es, fr, hi and th (any other
 * code gets no title). It then draws the home and lock buttons, the sound button in LIST, and in
 * ZOOM the item, its caption and the navigation buttons.
 */
@Override
public void present(float deltaTime) 
{
	g = game.getGraphics();
	g.drawPixmap(Assets.backgroundlistscreen, 0, 0);
	if (LearnWithFunApplication.language.equals("en"))
	{
		g.drawPixmap(Assets.backgroundlistfruitsscreen_en, 14, 5);
	}
	else if (LearnWithFunApplication.language.equals("es"))
	{
		g.drawPixmap(Assets.backgroundlistfruitsscreen_es, 14, 5);
	}
	else if (LearnWithFunApplication.language.equals("fr"))
	{
		g.drawPixmap(Assets.backgroundlistfruitsscreen_fr, 14, 5);
	}
    else if (LearnWithFunApplication.language.equals("hi"))
    {
        g.drawPixmap(Assets.backgroundlistfruitsscreen_hi, 14, 5);
    }
	else if (LearnWithFunApplication.language.equals("th"))
	{
		g.drawPixmap(Assets.backgroundlistfruitsscreen_th, 14, 5);
	}
    if (!onHomeButton)
        g.drawPixmap(Assets.homeButton, homeButtonX, homeButtonY);
    else
        g.drawPixmap(Assets.homeButtonHover, homeButtonX, homeButtonY);
	// The lock picture follows isLocked and the hover picture follows onLockButton, which gives
	// four combinations.
	if (!isLocked)
	{
    	if (!onLockButton)
        	g.drawPixmap(Assets.unlockButton, lockButtonX, lockButtonY);
    	else
        	g.drawPixmap(Assets.unlockButtonHover, lockButtonX, lockButtonY);
	}
    else
    {
    	if (!onLockButton)
        	g.drawPixmap(Assets.lockButton, lockButtonX, lockButtonY);
    	else
        	g.drawPixmap(Assets.lockButtonHover, lockButtonX, lockButtonY);
	}

	if (gameState.equals(GameState.LIST))
	{	
		// The sound icon shows while sound or music is on; the mute icon shows only when both are
		// off. Each has a hover version.
		if (!onSoundButton && (LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn))
        	g.drawPixmap(Assets.soundButton, soundButtonX, soundButtonY);
    	else if (!onSoundButton && !LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn)
        	g.drawPixmap(Assets.muteButton, soundButtonX, soundButtonY);
    	else if (onSoundButton)
    	{
			if (LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn)
        		g.drawPixmap(Assets.soundButtonHover, soundButtonX, soundButtonY);
    		else if (!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn)
        		g.drawPixmap(Assets.muteButtonHover, soundButtonX, soundButtonY);
    	}
	}
	if (gameState.equals(GameState.ZOOM))
	{	
		// An ARGB colour with alpha 0xe0 that lays a mostly opaque grey over the list before the
		// fruit picture is drawn.
		g.getCanvas().drawColor(0xe0c2c2c2);
        g.drawPixmap(Assets.fruits.get(itemIndex).getPixmap(), 20, 20, 20, 20, 600, 440);
        // Hindi text uses the Assets.hindi typeface at size 60; every other language uses
        // monospace at size 40.
        if (LearnWithFunApplication.language.equals("hi"))
        {
            p.setTypeface(Assets.hindi);
            p.setTextSize(60);
        }
        else
        {
            p.setTypeface(Typeface.MONOSPACE);
            p.setTextSize(40);
        }
        if (LearnWithFunApplication.textOn)
        {
            p.setAntiAlias(true);
            p.setFakeBoldText(true);
            p.setColor(Color.WHITE);
            p.setTextAlign(Paint.Align.RIGHT);
            p.setShadowLayer(4, 2, 2, Color.BLACK);
            // With right alignment, x is the caption's right edge. For a caption 200 px wide,
            // xRightMax is 230: at 1 s, x is 115 and part of the caption is still off screen; from
            // 2 s on, the text spans 30 to 230.
            int xRightMax = (int) p.measureText(Assets.fruits.get(itemIndex).getText())+30;
            // slide the caption in from the left during the first two seconds
            int x = (deltaTime - timeTileStarted > 2) ? xRightMax : (int) ((deltaTime - timeTileStarted) / 2 * xRightMax);
            g.getCanvas().drawText(Assets.fruits.get(itemIndex).getText(), x, 390, p);
        }
        if (!onLeftButton)
        	g.drawPixmap(Assets.leftButton, leftButtonX, leftButtonY);
        else
        	g.drawPixmap(Assets.leftButtonHover, leftButtonX, leftButtonY);
        // The paid version always shows the replay button. The free version shows the voice-again
        // button only while sound is on, and draws nothing there otherwise.
        if (AndroidGame.isPaidVersion)
        {
        	if (!onVoiceAgainButton)
            	g.drawPixmap(Assets.replayButton, voiceAgainButtonX, voiceAgainButtonY);
        	else
            	g.drawPixmap(Assets.replayButtonHover, voiceAgainButtonX, voiceAgainButtonY);
        }
        else if (!AndroidGame.isPaidVersion)
        {
        	if (!onVoiceAgainButton && LearnWithFunApplication.soundOn) 
        		g.drawPixmap(Assets.voiceAgainButton, voiceAgainButtonX, voiceAgainButtonY);
        	else if (LearnWithFunApplication.soundOn)
        		g.drawPixmap(Assets.voiceAgainButtonHover, voiceAgainButtonX, voiceAgainButtonY);
        }
        if (!onZoomOutButton)
        	g.drawPixmap(Assets.zoomOutButton, zoomOutButtonX, zoomOutButtonY);
        else
        	g.drawPixmap(Assets.zoomOutButtonHover, zoomOutButtonX, zoomOutButtonY);
		if (!onRightButton)
            g.drawPixmap(Assets.rightButton, rightButtonX, rightButtonY);
        else
            g.drawPixmap(Assets.rightButtonHover, rightButtonX, rightButtonY);
	}
}

@Override
public void resume() 
{
	// Marks the list screen active again and resumes the music if it is on.
	LearnWithFunApplication.listScreenActive = true;
	if (LearnWithFunApplication.musicOn)
	{
		Assets.music.play();
	}
}

@Override
public void update(float deltaTime) 
{
	// Ends an unlock made with the menu key: 2.5 s after the first menu press, the screen locks
	// again.
	if (deltaTime - lastMenuKeyTime > 2.5 && wasLocked)
	{
		wasLocked = false;
		isLocked = true;
		KeyboardHandler.lockedButtonMenu = isLocked;
	}

	int len;
    List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
    List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
    len = touchEvents.size();
    int lenk = keyEvents.size();
	// Any back or menu event handled below returns at once, so the touch events in that frame are
	// skipped.
	for (int i = 0; i < lenk; i++)
	{
		Input.KeyEvent keyEvent = keyEvents.get(i);
		if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK && keyEvent.type == KeyEvent.ACTION_DOWN)
		{
			return;
		}
		else if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK && keyEvent.type == KeyEvent.ACTION_UP)
		{
			// Only the release of the back key does anything here: it sets the host's back-toast
			// flag.
			AndroidGame.showToastBack = true;
			return;
		}
		else if (keyEvent.keyCode == KeyEvent.KEYCODE_MENU && keyEvent.type == KeyEvent.ACTION_DOWN)
		{
			return;
		}
		else if ((keyEvent.keyCode == KeyEvent.KEYCODE_MENU && keyEvent.type == KeyEvent.ACTION_UP) && isLocked && (gameState.equals(GameState.LIST) || gameState.equals(GameState.ZOOM)))
		{
   			// Menu releases while locked, traced: the first press (more than 2.5 s after the last
   			// one) starts a window, sets the count to 0 and shows a toast; the second press within
   			// 2.5 s raises the count to 1; the third press unlocks, marks wasLocked and pauses the
   			// music.
   			if (deltaTime - lastMenuKeyTime > 2.5) 
   			{
   				lastMenuKeyTime = deltaTime;
   				menuKeyCount = 0;
   				AndroidGame.showToastHomeLocked = true;
   			}
   			else if (deltaTime - lastMenuKeyTime <= 2.5 && menuKeyCount < 1) 
   				menuKeyCount++;
   			else if (deltaTime - lastMenuKeyTime <= 2.5 && menuKeyCount < 2) 
   			{
   				KeyboardHandler.lockedButtonMenu = false; // toggle
				isLocked = false;
				wasLocked = true;
   				pause();
				return;
			}
			else if (deltaTime - lastMenuKeyTime <= 2.5 && menuKeyCount >= 3) 
			{
				KeyboardHandler.lockedButtonMenu = true; // toggle
				isLocked = true;
				wasLocked = false;
				return;
			}
		}
	}
    
    // Each touch event first recomputes the hover flags for the current state, clearing the flags
    // of the other state, so the flags always reflect the latest event's position.
    for (int i = 0; i < len; i++) 
    { 

        Input.TouchEvent event = touchEvents.get(i);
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
       
        // Touching down only vibrates; actions run on TOUCH_UP, using the flags that the same
        // event has just set.
        if (event.type == Input.TouchEvent.TOUCH_DOWN) 
        {
        	if (LearnWithFunApplication.vibratorOn)
        		game.getVibrator().vibrate(10);
        } 
        else if (event.type == Input.TouchEvent.TOUCH_UP) 
        {
			if (gameState.equals(GameState.LIST)) {
				// Going home pauses the music and replaces this screen with MainMenuScreen; the
				// return skips the remaining events.
				if (onHomeButton && !isLocked) 
                {
                	if (LearnWithFunApplication.vibratorOn)
        				game.getVibrator().vibrate(15);
                	pause();
                	game.setScreen(new MainMenuScreen(game));
                	return;
                }
				else if (onHomeButton && isLocked) 
                {
                	if (LearnWithFunApplication.vibratorOn)
        				game.getVibrator().vibrate(15);
        			AndroidGame.showToastLocked = true;
        			return;
                }
                else if (onSoundButton && !isLocked) 
                {
					// Toggles sound. When both are off, the saved defaults come back. Otherwise
					// the current values are saved and both are turned off. Example: with music on
					// and sound off, a tap stores (true, false) and mutes; the next tap restores
					// music only and plays it again.
					if (!(LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn)) 
					{
                		if (!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn)
                		{
                			if (LearnWithFunApplication.vibratorOn)
        						game.getVibrator().vibrate(15);
                			LearnWithFunApplication.musicOn = LearnWithFunApplication.defaultMusicSetting;
                			LearnWithFunApplication.soundOn = LearnWithFunApplication.defaultSoundSetting;
                			if (LearnWithFunApplication.musicOn) Assets.music.play();
						}
					}
					else if (LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn)
                	{
                		if (LearnWithFunApplication.vibratorOn)
        					game.getVibrator().vibrate(15);
                		LearnWithFunApplication.defaultMusicSetting = LearnWithFunApplication.musicOn;
                		LearnWithFunApplication.defaultSoundSetting = LearnWithFunApplication.soundOn;
                		LearnWithFunApplication.musicOn = false;
                    	LearnWithFunApplication.soundOn = false;
                    	Assets.music.stop();
                	}
                }
                else if (onSoundButton && isLocked) 
                {
                	if (LearnWithFunApplication.vibratorOn)
        				game.getVibrator().vibrate(15);
        			AndroidGame.showToastLocked = true;
        			return;
                }
                else if (onLockButton) 
                {
                    AndroidGame.showToastHomeLocked = true;
                    if (LearnWithFunApplication.vibratorOn)
                        game.getVibrator().vibrate(15);
                    // Unlocking needs three taps. Each tap after the first counts only if it comes
                    // within 0.5 s (500000000 ns) of the previous tap. A slower tap starts the
                    // count again from one.
                    if (isLocked) {
                        // unlocking takes three quick taps
                        if (currentSeconds == 0) {
                            lastSeconds = System.nanoTime();
                        } else {
                            lastSeconds = currentSeconds;
                        }
                        currentSeconds = System.nanoTime();
                        if (isFirstTime) {
                            cnt++;
                            isFirstTime = false;
                        } else if (Math.abs(lastSeconds-currentSeconds) <= 500000000){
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
                        isLocked = !isLocked;
                        KeyboardHandler.lockedButtonMenu = isLocked;
                        isFirstTime = true;
                        AndroidGame.lastShowToastLockedTime = null;
                        AndroidGame.showToastLocked = true;
                    }
                }
            } else if (gameState.equals(GameState.ZOOM)) {

            	// The same check as the slideshow's at the end of update(): a tap once the interval
            	// has passed moves on.
            	if (LearnWithFunApplication.slideshowOn && deltaTime - timeTileStarted > LearnWithFunApplication.slideshowInterval)
            	{
            		if (LearnWithFunApplication.vibratorOn)
            			game.getVibrator().vibrate(15);
            		// The modulo wraps the index: with 10 items, index 9 moves on to 0.
            		itemIndex = (itemIndex + 1) % NUM_ITEMS;
            		voicePrepare = true;
            	}            	
                else if (onLeftButton) 
                {
                	if (LearnWithFunApplication.vibratorOn)
                		game.getVibrator().vibrate(15);
                	// Adding NUM_ITEMS before subtracting keeps the result non-negative: with 10
                	// items, index 0 goes to (0 + 10 - 1) % 10 = 9.
                	itemIndex = (itemIndex + NUM_ITEMS - 1) % NUM_ITEMS;
                	voicePrepare = true;
                	game.getImageIDList().clear();
	            }
                else if (onRightButton) 
                {
                	if (LearnWithFunApplication.vibratorOn)
                		game.getVibrator().vibrate(15);
                	itemIndex = (itemIndex + 1) % NUM_ITEMS;
                	voicePrepare = true;
                	game.getImageIDList().clear();
	            }
                else if (onZoomOutButton) 
                {
                	if (LearnWithFunApplication.vibratorOn)
                		game.getVibrator().vibrate(15);
                	// Zooming out stops the voice, returns to LIST, hides ads, shows the list
                	// again and drops the reference to the item's pixmap.
                	stopSounds();
                	if (isLocked)
                	{
       				 	AndroidGame.showToastHomeLocked = true;
                	}
                	gameState = GameState.LIST;
                	AndroidGame.showAds = false;
                	((AndroidGame) game).showList(true);
					if (Assets.fruits.get(itemIndex).pixmap != null)
						Assets.fruits.get(itemIndex).pixmap = null;
                }
                else if (onVoiceAgainButton) 
                {
                	if (LearnWithFunApplication.vibratorOn)
        			{
                		game.getVibrator().vibrate(15);
        			}

                	// Setting voicePrepare makes the voice block at the end of this same update()
                	// play the item again.
                	voicePrepare = true;
                	if (AndroidGame.isPaidVersion)
                	{
						// drop the cached pixmap so it is loaded and drawn again
						Assets.fruits.get(itemIndex).pixmap=null;
						Thing.isAgain = true;
            			g.drawPixmap(Assets.fruits.get(itemIndex).getPixmap(), 20 ,20, 20, 20, 600, 440);
            		}
            	}
            	// Any action that set voicePrepare also restarts the caption slide-in and the
            	// slideshow interval.
            	if (voicePrepare)
	            	timeTileStarted = deltaTime;
	        }
	        // After a finger lifts, all hover flags are cleared so every button goes back to its
	        // plain picture.
	        if (event.type == Input.TouchEvent.TOUCH_UP) {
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

	// Voice playback and slideshow run only in ZOOM.
	if (gameState.equals(GameState.ZOOM))
	{
	    if (voicePrepare)
	    {
			if (voicePrepare && LearnWithFunApplication.soundOn)
			{
				// The previous voice thread is joined and its sound stopped before a new thread
				// starts.
				stopSounds();
				soundThread = new Thread(new Runnable()
				{
					@Override public void run() 
					{
						try
						{
							// The thread reads itemIndex when it runs, not when it is created, so
							// it plays whichever item is current at that moment.
							voiceSound = (AndroidSound) Assets.fruits.get(itemIndex).getSound();
							voiceSound.play(1.0f);
						}
						catch(Exception e)
						{
							Log.i("Error", "Sound not playing...");
							e.printStackTrace();
						}
					}
				});
				soundThread.start();
				timeLastSoundPlayed = deltaTime;
			}
			// The flag is cleared even when sound is off, so turning sound on later does not
			// replay the voice.
			voicePrepare = false;
		}
		// When the slideshow is on and the interval has passed, the screen moves to the next item,
		// which queues its voice for the next frame.
		if (LearnWithFunApplication.slideshowOn && deltaTime - timeTileStarted > LearnWithFunApplication.slideshowInterval)
		{
			itemIndex = (itemIndex + 1) % NUM_ITEMS;
			voicePrepare = true;
			timeTileStarted = deltaTime; // next change
		}
	}
}
/**
 * Interrupts the previous voice thread if it is still running, waits until it has started its
 * sound, and stops that sound. Errors from stop are ignored.
 */
private void stopSounds()
{
	if (soundThread != null)
	{
		if (soundThread.isAlive())
			soundThread.interrupt();
	}
	try
	{
		// join() waits for run() to return, so voiceSound then holds the sound that thread
		// started, if there was one.
		if (soundThread != null)
			soundThread.join();
		if (voiceSound != null)
			voiceSound.stop();
	}
	catch (Exception e){ }
}

	/**
	 * Uses strict bounds, so the edges are excluded: for x 570 and width 65, only e.x from 571 to
	 * 633 counts as inside.
	 */
	public boolean touchEventInBoundsRect(Input.TouchEvent e, int x, int y, int width, int height)
	{
		if (e.x > x && e.y > y && e.x < x + width - 1 && e.y < y + height - 1)
			return true;
		else
			return false;
	}

	public GameState getGameState() {
		return gameState;
	}

	/**
	 * Writes the static field, so the change applies to every instance.
	 */
	public void setGameState(GameState gameState) {
		ListFruitsScreen.gameState = gameState;
	}

	/**
	 * LIST shows the host list widget; ZOOM shows one fruit at a time with navigation buttons.
	 */
	public static enum GameState {
		LIST,
		ZOOM
    }

    /**
     * Rows are 83 px tall starting at y 59, except the last row, which covers 391 to 450. Columns
     * are 89 px wide starting at x 20, except the last, which covers 554 to 620. Example: x 200, y
     * 150 gives column 2 and row 1, so the index is 1 × 7 + 2 = 9.
     */
    public int findItemIndex(Input.TouchEvent touchEvent) 
    {
		// map the touch position to a cell of the 7-column item grid
		if (touchEvent.y < 59)
			return -1;
		int j = -1;
		int z = -1;
		if (touchEvent.y < 142)
			j = 0;
		else if (touchEvent.y < 225)
			j = 1;
		else if (touchEvent.y < 308)
			j = 2;
		else if (touchEvent.y < 391)
			j = 3;
		else if (touchEvent.y < 451)
			j = 4;
		else
			return -1;
		if (touchEvent.x < 20)
			return -1;
		else if (touchEvent.x < 109)
			z = 0;
		else if (touchEvent.x < 198)
			z = 1;
		else if (touchEvent.x < 287)
			z = 2;
		else if (touchEvent.x < 376)
			z = 3;
		else if (touchEvent.x < 465)
			z = 4;
		else if (touchEvent.x < 554)
			z = 5;
		else if (touchEvent.x < 621)
			z = 6;
		else
			return -1;
		// Vibrates for any cell within the item count, even one that the 31 limit below then
		// rejects.
		if ((j * 7) + z < NUM_ITEMS && (j * 7) + z >= 0){
			if (LearnWithFunApplication.vibratorOn)
				game.getVibrator().vibrate(15);
		}
		// indices above 31 are not accepted
		if ((j * 7) + z < NUM_ITEMS && (j * 7) + z <= 31)
			return (j * 7) + z;
		else
			return -1;
    }

    /**
     * The list position is used directly as itemIndex. The listener sets voicePrepare, restarts
     * the tile timer, enters ZOOM, shows ads only in the free version and hides the list.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener(){

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            itemIndex = position;
	        voicePrepare = true;
           	timeTileStarted = game.getRenderView().getDeltaTime();
           	gameState = GameState.ZOOM;
			if (LearnWithFunApplication.slideshowOn)
				((AndroidGame)game).doMenuToast("Slide show started");
			if (!AndroidGame.isPaidVersion)
            	AndroidGame.showAds = true;
        	else
        		AndroidGame.showAds = false;
           	((AndroidGame)game).showList(false);
        }
    };
}
