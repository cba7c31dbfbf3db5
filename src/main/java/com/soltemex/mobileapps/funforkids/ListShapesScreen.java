/*
 * Runs the shapes screen in two states kept in the static gameState: LIST, where a list view bound
 * to Assets.shapes is shown over a drawn backdrop, and ZOOM, where the chosen shape is drawn large
 * with its name and navigation buttons. A click on a list item is the only way into ZOOM, and the
 * zoom-out button is the only way back. On each frame, update reads key events and then touch
 * events, sets hover flags from the 65 by 65 button box a touch falls in, and acts on touch-up.
 * present draws from the same flags, so both methods share the hover flags, isLocked and
 * itemIndex. The voice for the current item is played on a worker thread that stopSounds ends
 * before the next one starts.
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

public class ListShapesScreen extends Screen {	
    /**
     * Static, so it is shared by every instance and by anything calling setGameState. The
     * constructor resets it to LIST, the list click listener sets ZOOM, and the zoom-out button
     * sets LIST again.
     */
    public static GameState gameState = GameState.LIST;

    public enum GameState 		{LIST, ZOOM}

    /**
     * Set once by the constructor and cast to AndroidGame wherever list, toast or ad features are
     * used.
     */
    Game game = null;
    /**
     * Refreshed at the start of every present call. update's replay branch also draws through it,
     * so it holds the Graphics from the last present.
     */
    Graphics g = null;
    Paint p;
    /**
     * System.nanoTime readings of the previous and latest lock-button taps made while locked. A
     * value of 0 in currentSeconds means no such tap has been timed yet.
     */
    long currentSeconds, lastSeconds;
    /**
     * The latest voice thread and the sound it fetched. stopSounds interrupts and joins the thread
     * and stops the sound before a new voice starts or zoom is left.
     */
    Thread soundThread;
    AndroidSound voiceSound;
    
    /**
     * While true, Home and Sound taps in LIST only vibrate and raise the locked toast. The value
     * is copied into KeyboardHandler.lockedButtonMenu every time it changes.
     */
    private boolean isLocked = false;
    /**
     * Set when the Menu-key sequence unlocks. update uses it to lock again once 2.5 seconds have
     * passed since lastMenuKeyTime.
     */
    private boolean wasLocked = false;
    /**
     * Each hover flag is set by update from the position of every touch event, drawn as a hover
     * image by present, and cleared on any touch-up.
     */
    private boolean onHomeButton = false;
    private boolean onLockButton = false;
    private boolean onSoundButton = false;
    private boolean onLeftButton = false;
    private boolean onRightButton = false;
    private boolean onVoiceAgainButton = false;  
    private boolean onZoomOutButton = false;
    
    /**
     * Top-left corners of the buttons in screen pixels, each hit-tested as a 65 by 65 box. The
     * sound and right buttons overlap, but sound is drawn and tested only in LIST and right only
     * in ZOOM.
     */
    private static final int leftButtonX = 96, leftButtonY = 410, voiceAgainButtonX = 224, voiceAgainButtonY = 410,
            lockButtonX = 410, lockButtonY = 410, soundButtonX = 490, soundButtonY = 410, rightButtonX = 480,
            rightButtonY = 410, zoomOutButtonX = 352, zoomOutButtonY = 410, homeButtonX = 570, homeButtonY = 410;

    /**
     * Index into Assets.shapes of the zoomed shape. It stays -1 until a list item is clicked, and
     * ZOOM is entered only after the click sets it.
     */
    private int itemIndex = -1;
    /**
     * Request flag that update consumes after the touch loop: in ZOOM it stops any old voice,
     * starts the current item's voice if sound is on, and is then cleared.
     */
    private boolean voicePrepare = false;
    /**
     * timeTileStarted is a reading of the deltaTime clock taken when the current item appeared. It
     * drives the two-second name animation and the slideshow interval.
     */
    private float timeTileStarted, timeLastSoundPlayed;

    /**
     * Read once when the class loads and used as the modulus for wrap-around. With 10 shapes,
     * stepping left from 0 gives (0 + 10 - 1) % 10 = 9, and stepping right from 9 gives 0.
     */
    private static final int NUM_ITEMS = Assets.shapes.size();
    
    /**
     * Static key timers and counters on the deltaTime clock. The constructor zeroes them, so the
     * first Menu press on a new screen always opens a new window.
     */
    static double lastBackKeyTime = 0, lastMenuKeyTime = 0;
    static int backKeyCount = 0, menuKeyCount = 0;

    /**
     * Counts lock-button taps made while locked; a tap more than 0.5 s after the one before
     * starts it again from one.
     */
    int cnt = 0;
    /**
     * Makes the first lock-button tap while locked count without a time check. It is set back to
     * true after each lock or unlock.
     */
    boolean isFirstTime = true;
    
    /**
     * Sets up a fresh LIST state, restarts the render clock, starts looping music when music is
     * on, and binds the shapes to the platform list view.
     */
    public ListShapesScreen(Game game) {
        super(game);
        this.game = game;
        gameState = GameState.LIST;
        // Records in the application's static fields that a list screen is active. resume sets the
        // active flag again.
        LearnWithFunApplication.listScreenActive = true;
        LearnWithFunApplication.listScreen = 3;
        AndroidGame.showAds = false;
        lastBackKeyTime = 0;
        lastMenuKeyTime = 0;
        backKeyCount = 0;
        menuKeyCount = 0;

        p = new Paint();
        
        // The render view clock is reset first, so getDeltaTime starts near zero and the stored
        // start times use the same clock that update later receives as deltaTime.
        game.getRenderView().resetStartTime();
        MainMenuScreen.startGameTime = game.getRenderView().getDeltaTime();
        timeTileStarted = game.getRenderView().getDeltaTime();	    

        // Music is created only when musicOn is set, and pause and resume touch Assets.music only
        // under the same condition.
        if (LearnWithFunApplication.musicOn) {
            Assets.music = game.getAudio().newMusic("music.ogg");
            Assets.music.setLooping(true);
            Assets.music.play(0);
            Assets.music.setVolume(1f);
        }
        
        // Clear image ID list
        if(game.getImageIDList().size() > 0) {
        	game.getImageIDList().clear();
        }
        // Load list
        ((AndroidGame) game).bindList(Assets.shapes, mOnItemClickListener);
    }

    @Override
    public void dispose() {
        // Asks the runtime to collect garbage and run finalizers before the list view is hidden.
        System.gc();
        System.runFinalization();
        System.gc();
        ((AndroidGame) game).showList(false);
    }

    @Override
    public void pause() {
        if (LearnWithFunApplication.musicOn) {
            Assets.music.pause();
        }
    }
    
    /**
     * Runs when a list row is tapped. The row position becomes itemIndex, voicePrepare makes the
     * next update start that shape's voice, and the timer restart begins the name animation and
     * slideshow interval from zero. Ads are turned on only for the free version, and the list is
     * hidden so the zoomed drawing is visible.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            itemIndex = position;
            voicePrepare = true;
            timeTileStarted = game.getRenderView().getDeltaTime();
            gameState = GameState.ZOOM;
            if(LearnWithFunApplication.slideshowOn){
            	((AndroidGame) game).doMenuToast("Slide show started");	        	
            }
            
            if(!AndroidGame.isPaidVersion) {
                AndroidGame.showAds = true;
            } else {
                AndroidGame.showAds = false;
            }            

            // Hide list view
            ((AndroidGame) game).showList(false);
        }
    };

    @Override
    public void present(float deltaTime) {
        // The backdrop and title are drawn first so that later pixmaps, the overlay and the text
        // go on top of them in every frame.
        g = game.getGraphics();
        g.drawPixmap(Assets.backgroundlistscreen, 0,0);
        
        // Picks the title image by language code. For any code other than these five, no title is
        // drawn.
        if(LearnWithFunApplication.language.equals("en")) {
            g.drawPixmap(Assets.backgroundlistshapesscreen_en, 31,3);
        } else if(LearnWithFunApplication.language.equals("es")) {
        	g.drawPixmap(Assets.backgroundlistshapesscreen_es, 31,3);
        } else if(LearnWithFunApplication.language.equals("fr")) {
        	g.drawPixmap(Assets.backgroundlistshapesscreen_fr, 31,3);
        } else if(LearnWithFunApplication.language.equals("hi")) {
        	g.drawPixmap(Assets.backgroundlistshapesscreen_hi, 31,3);
        } else if(LearnWithFunApplication.language.equals("th")) {
        	g.drawPixmap(Assets.backgroundlistshapesscreen_th, 31,3);
        }
        
        // Home and lock are drawn in both states. The lock image shows the isLocked state, and its
        // hover variant shows while the finger is on it.
        if(!onHomeButton)
        	g.drawPixmap(Assets.homeButton, homeButtonX, homeButtonY);
        else
        	g.drawPixmap(Assets.homeButtonHover, homeButtonX, homeButtonY);
        
        if(!isLocked) {
        	if(!onLockButton)
        		g.drawPixmap(Assets.unlockButton, lockButtonX, lockButtonY);
        	else
        		g.drawPixmap(Assets.unlockButtonHover, lockButtonX, lockButtonY);
        } else {
            if(!onLockButton)
            	g.drawPixmap(Assets.lockButton, lockButtonX, lockButtonY);
            else
            	g.drawPixmap(Assets.lockButtonHover, lockButtonX, lockButtonY);
        } 
        
        // The sound button is drawn only in LIST. It shows the sound image when sound or music is
        // on, and the mute image only when both are off, with hover variants while pressed.
        if(gameState.equals(GameState.LIST)) {
        	if(!onSoundButton && (LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn) )
        		g.drawPixmap(Assets.soundButton, soundButtonX, soundButtonY);
        	else if (!onSoundButton && !LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn )
        		g.drawPixmap(Assets.muteButton, soundButtonX, soundButtonY);
        	else if(onSoundButton) {
        		if(LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn)
        			g.drawPixmap(Assets.soundButtonHover, soundButtonX, soundButtonY);
        		else if(!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn)
        			g.drawPixmap(Assets.muteButtonHover, soundButtonX, soundButtonY);
        	}
        }
        
        
        // In ZOOM, the canvas is filled with an ARGB color over the backdrop before the shape,
        // text and zoom buttons are drawn. The list is hidden here, so this covers the LIST
        // drawing.
        if(gameState.equals(GameState.ZOOM)) {
        	// Draw semi-transparent background
            g.getCanvas().drawColor(0xe0c2c2c2);

            // Based on pixmap stretch
            g.drawPixmap(Assets.shapes.get(itemIndex).getPixmap(),20, 20, 20, 20, 600, 440);
                        
            // Draw text info
            if(LearnWithFunApplication.language.equals("hi")) {
            	// Hindi text uses Assets.hindi at size 60, and every other language uses monospace
            	// at size 40. Setting this before measureText makes the measured width match the
            	// font that is drawn.
            	p.setTypeface(Assets.hindi);
            	p.setTextSize(60f);
            } else {
            	p.setTypeface(Typeface.MONOSPACE);
            	p.setTextSize(40f);
            }
            
	        if(LearnWithFunApplication.textOn) { 
	        	p.setAntiAlias(true);
	        	p.setFakeBoldText(true);
		        p.setColor(Color.WHITE);
		        p.setTextAlign(Paint.Align.RIGHT);
		        p.setShadowLayer(4, 2, 2, 0xff000000);
		        
		        // Text animation
		        int tileNameWidth = (int)p.measureText(Assets.shapes.get(itemIndex).getText())+30;
		        int textCurWidth = 0;
		        // Text is right-aligned at x = textCurWidth, so it slides in from the left edge
		        // over two seconds. For a name measuring 200 pixels, tileNameWidth is 230. One
		        // second after the item starts, x is 115, so the text spans from -85 to 115 and
		        // only part of it shows. After two seconds, x stays at 230 and the text starts at
		        // 30.
		        if((deltaTime-timeTileStarted) > 2f) {
		        	textCurWidth = tileNameWidth;
	            }else {
	            	textCurWidth = (int) (tileNameWidth * ((deltaTime-timeTileStarted)/2f));
	            }
		        
	
		        // Drawn on the baseline y = 390, above the button row at 410.
		        g.getCanvas().drawText(Assets.shapes.get(itemIndex).getText(), textCurWidth, 390, p);
	        }
            
            // Draw control buttons
            if(!onLeftButton)
            	g.drawPixmap(Assets.leftButton, leftButtonX, leftButtonY);
            else {
            	g.drawPixmap(Assets.leftButtonHover, leftButtonX, leftButtonY);
            }
            
            // Voice again
            if(AndroidGame.isPaidVersion) {
                if (!onVoiceAgainButton) {
                    g.drawPixmap(Assets.replayButton, voiceAgainButtonX, voiceAgainButtonY);
                } else {
                    g.drawPixmap(Assets.replayButtonHover, voiceAgainButtonX, voiceAgainButtonY);
                }
            } else {
            	// In this branch the voice-again button is drawn only while sound is on; with
            	// sound off, nothing is drawn at voiceAgainButtonX.
            	if (!onVoiceAgainButton && LearnWithFunApplication.soundOn) {
            		g.drawPixmap(Assets.voiceAgainButton, voiceAgainButtonX, voiceAgainButtonY);
            	} else if(LearnWithFunApplication.soundOn) {
            		g.drawPixmap(Assets.voiceAgainButtonHover, voiceAgainButtonX, voiceAgainButtonY);
            	}
            }
            
            // Zoom Out
            if(!onZoomOutButton)            
            	g.drawPixmap(Assets.zoomOutButton, zoomOutButtonX, zoomOutButtonY);
            else
            	g.drawPixmap(Assets.zoomOutButtonHover, zoomOutButtonX, zoomOutButtonY);
            
            if(!onRightButton)
	            g.drawPixmap(Assets.rightButton, rightButtonX, rightButtonY);
            else {
            	g.drawPixmap(Assets.rightButtonHover, rightButtonX, rightButtonY);	            	
            }
        }

    }

    @Override
    public void resume() {
    	// The list screen is marked active again, and music restarts only if musicOn is still set.
    	LearnWithFunApplication.listScreenActive = true;
        if (LearnWithFunApplication.musicOn) {
            Assets.music.play();
        }
    }

    @Override
    public void update(float deltaTime) {
        // Locks again after a Menu-key unlock. Because lastMenuKeyTime holds the time of the first
        // press in the sequence, the unlocked period ends 2.5 seconds after that first press.
        if((deltaTime-lastMenuKeyTime) > 2.5 && wasLocked) {
        	wasLocked = false;
        	isLocked = true;
        	KeyboardHandler.lockedButtonMenu = isLocked;
    	}
        // Get touch events
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
        
        // Get size of touch event list
        int len = touchEvents.size();
        int lenk = keyEvents.size();

        // On Back or Menu key press
        for (int i=0; i<lenk; i++) {
            Input.KeyEvent event = keyEvents.get(i);
            // A Back down event only returns. A Back up event raises the Back toast flag and
            // returns without leaving the screen.
            if(event.keyCode == KeyEvent.KEYCODE_BACK && event.type == KeyEvent.ACTION_DOWN) {
                return;
            } else if(event.keyCode == KeyEvent.KEYCODE_BACK && event.type == KeyEvent.ACTION_UP) {
            	AndroidGame.showToastBack = true;
            	return;
            }
            
            if(event.keyCode == KeyEvent.KEYCODE_MENU && event.type == KeyEvent.ACTION_DOWN) {
            	return;
        	} else if(event.keyCode == KeyEvent.KEYCODE_MENU && event.type == KeyEvent.ACTION_UP) {
        		// Toggle menu button
        		if( (gameState.equals(GameState.LIST) || (gameState.equals(GameState.ZOOM)) ) && isLocked) {
	            	if (deltaTime-lastMenuKeyTime > 2.5) {
	                	lastMenuKeyTime = deltaTime;
	                	menuKeyCount = 0;
	                	AndroidGame.showToastHomeLocked = true;
	                	
	                } else if(deltaTime-lastMenuKeyTime <= 2.5 && menuKeyCount < 1) {
	                	menuKeyCount++;    	
	                	
	                } else if(deltaTime-lastMenuKeyTime <= 2.5 && menuKeyCount < 2) {
	                	KeyboardHandler.lockedButtonMenu = false;
	                	isLocked = false;
	                	wasLocked = true;
	                	// Pause media
	        	    	pause();
                        	return;
	                } else if(deltaTime-lastMenuKeyTime <= 2.5 && menuKeyCount >= 3) {
	                	KeyboardHandler.lockedButtonMenu = true;
	                	isLocked = true;
	                	wasLocked = false;
	                	return;
	                }
            	}
        	}
        }
        
        // Iterate through touch event list
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            
            // In LIST, the ZOOM hover flags are cleared, and only home, lock and sound are
            // hit-tested. The first matching box wins, and a touch outside all three clears every
            // LIST flag.
            if(gameState.equals(GameState.LIST)) {
            	onLeftButton = false;
                onRightButton = false;
                onVoiceAgainButton = false;
                onZoomOutButton =false;
            	
            	if(touchEventInBoundsRect(event, homeButtonX, homeButtonY, 65, 65)) {
            		onHomeButton = true;
                	onLockButton = false;
                	onSoundButton = false;
            	} else if(touchEventInBoundsRect(event, lockButtonX, lockButtonY, 65, 65)) {
            		onHomeButton = false;
                	onLockButton = true;
                	onSoundButton = false;
            	} else if(touchEventInBoundsRect(event, soundButtonX, soundButtonY, 65, 65)) {
            		onHomeButton = false;
                	onLockButton = false;
                	onSoundButton = true;
            	} else {
            		onHomeButton = false;
                	onLockButton = false;
                	onSoundButton = false;
            	}
            }  else if(gameState.equals(GameState.ZOOM)) {
                onHomeButton = false;
            	onLockButton = false;
            	onSoundButton = false;
            	
            	if(touchEventInBoundsRect(event, leftButtonX, leftButtonY, 65, 65)) {
            		onLeftButton = true;
                    onRightButton = false;
                    onVoiceAgainButton = false;
                    onZoomOutButton =false;
            	} else if(touchEventInBoundsRect(event, voiceAgainButtonX, voiceAgainButtonY, 65, 65)) {
            		onLeftButton = false;
                    onRightButton = false;
                    onVoiceAgainButton = true;
                    onZoomOutButton =false;
            	} else if(touchEventInBoundsRect(event, zoomOutButtonX, zoomOutButtonY, 65, 65)) {
            		onLeftButton = false;
                    onRightButton = false;
                    onVoiceAgainButton = false;
                    onZoomOutButton =true;
            	} else if(touchEventInBoundsRect(event, rightButtonX, rightButtonY, 65, 65)) {
            		onLeftButton = false;
                    onRightButton = true;
                    onVoiceAgainButton = false;
                    onZoomOutButton =false;
            	} else if( event.x<300 && event.y < 400) {
            		onLeftButton = true;
                    onRightButton = false;
                    onVoiceAgainButton = false;
                    onZoomOutButton =false;
            	} else if( event.x>340 && event.y < 400) {
            		onLeftButton = false;
                    onRightButton = true;
                    onVoiceAgainButton = false;
                    onZoomOutButton =false;
            	} else {
            		onLeftButton = false;
                    onRightButton = false;
                    onVoiceAgainButton = false;
                    onZoomOutButton =false;
            	}
            }   
            
            // On screen press down
            if(event.type == Input.TouchEvent.TOUCH_DOWN) {
            	if(LearnWithFunApplication.vibratorOn) {
                	game.getVibrator().vibrate(10);
                }
            
            // On screen press up
            } else if(event.type == Input.TouchEvent.TOUCH_UP) {
            	if(gameState.equals(GameState.LIST)) {
            		// On Home button press
                	if( onHomeButton && !isLocked) {
                		if(LearnWithFunApplication.vibratorOn) {
                        	game.getVibrator().vibrate(15);
                        }
		                pause();
		                // Switch to main menu screen
		                game.setScreen(new MainMenuScreen(game));
		                return;
                	} else if( onHomeButton && isLocked) {
                		if(LearnWithFunApplication.vibratorOn) {
                        	game.getVibrator().vibrate(15);
                        }
                		AndroidGame.showToastLocked = true;
                		return;
                	// On Sound/Mute button press	                    
	                } else if(onSoundButton && !isLocked) {		                    
	                	if(LearnWithFunApplication.soundOn || LearnWithFunApplication.musicOn) {
	                		if(LearnWithFunApplication.vibratorOn) {
	                        	game.getVibrator().vibrate(15);
	                        }
	                		LearnWithFunApplication.defaultMusicSetting = LearnWithFunApplication.musicOn;
	                		LearnWithFunApplication.defaultSoundSetting = LearnWithFunApplication.soundOn;
	                		LearnWithFunApplication.musicOn = false;
	                		LearnWithFunApplication.soundOn = false;
	                		Assets.music.stop();
	                    } else if(!LearnWithFunApplication.soundOn && !LearnWithFunApplication.musicOn) {
	                    	if(LearnWithFunApplication.vibratorOn) {
	                        	game.getVibrator().vibrate(15);
	                        }
	                    	LearnWithFunApplication.musicOn = LearnWithFunApplication.defaultMusicSetting;
	                    	LearnWithFunApplication.soundOn = LearnWithFunApplication.defaultSoundSetting;
	                		if(LearnWithFunApplication.musicOn) Assets.music.play();
	                    }
	                } else if (onSoundButton && isLocked) {
	                	if(LearnWithFunApplication.vibratorOn) {
                        	game.getVibrator().vibrate(15);
                        }
	                	AndroidGame.showToastLocked = true;
                	    return;
            	    // On Lock button press
	                } else if(onLockButton) {
            	    	AndroidGame.showToastHomeLocked = true;
            	    	if(LearnWithFunApplication.vibratorOn) {
                        	game.getVibrator().vibrate(15);
                        }
	                    // While locked, three lock-button releases unlock, each within 0.5 seconds
	                    // of the one before. The first tap always counts. A slower tap starts cnt
	                    // again from one.
	                    if (isLocked) {
	                    	// On the first timed tap both readings equal the current time. After
	                    	// that, lastSeconds takes the previous tap's reading, and the gap is
	                    	// compared with 0.5e9 nanoseconds, which is 0.5 seconds.
	                    	if(currentSeconds == 0) {
	                    		lastSeconds = System.nanoTime();
						   	} else {
						   		lastSeconds = currentSeconds;
						   	}
						    currentSeconds = System.nanoTime();
   	                    
	                    	if (isFirstTime) {
	                    		cnt++;
	                    		isFirstTime = false;
	                    	} else if (Math.abs(lastSeconds - currentSeconds) <= 0.5e9) {
	                    		cnt++;
	                    	} else {
	                    		cnt = 1;
	                    	}

	                    	// The third counted tap unlocks. cnt and isFirstTime are reset so that
	                    	// the next locked sequence starts fresh.
	                    	if (cnt == 3) {
	                    		isLocked = !isLocked;
	                    		KeyboardHandler.lockedButtonMenu = isLocked;
	                    		cnt = 0;
	                    		isFirstTime = true;
	                    	}
		                } else {
		                	// Locking takes a single tap. Clearing lastShowToastLockedTime before
		                	// raising showToastLocked lets AndroidGame show the locked toast at
		                	// once.
		                	isLocked = !isLocked;
		                	KeyboardHandler.lockedButtonMenu = isLocked;
		                	isFirstTime = true;
		                	AndroidGame.lastShowToastLockedTime = null;
		                	AndroidGame.showToastLocked = true;
		                    }
		                }
	
		            // On Zoom display screen
	            	} else if(gameState.equals(GameState.ZOOM)) {
					// On slideshow mode
	            		if(LearnWithFunApplication.slideshowOn && ((deltaTime-timeTileStarted) > LearnWithFunApplication.slideshowInterval)) {
	                    	if(LearnWithFunApplication.vibratorOn) {
	                    		game.getVibrator().vibrate(15);
	                    	}
	                    	itemIndex = (itemIndex + 1) % NUM_ITEMS; // next item
	                    	voicePrepare = true;
	                    	
	                    // On Left button
	            		} else if(onLeftButton) {
	                    	if(LearnWithFunApplication.vibratorOn) {
	                    		game.getVibrator().vibrate(15);
	                    	}
	                    	// Adding NUM_ITEMS before the remainder keeps the result non-negative,
	                    	// because Java's % keeps the sign of a negative operand. Left and
	                    	// right also clear the game's image ID list.
	                    	itemIndex = (itemIndex + NUM_ITEMS - 1) % NUM_ITEMS; // prev item
	                    	voicePrepare = true;
	                    	game.getImageIDList().clear();
			            // On Right button
	                	} else if(onRightButton) {
			            	if(LearnWithFunApplication.vibratorOn) {
	                        	game.getVibrator().vibrate(15);
	                        }
			            	itemIndex = (itemIndex + 1) % NUM_ITEMS; // next item
			                voicePrepare = true;
			                game.getImageIDList().clear();
			            // On Zoom Out button 	
	                	} else if(onZoomOutButton) {
	    	                if(LearnWithFunApplication.vibratorOn) {
	    	                	game.getVibrator().vibrate(15);
	    	                }
	                    	// The voice is stopped before returning to the list. The list is shown
	                    	// again with ads off, and the shape's pixmap field is cleared.
	                    	stopSounds();
	                    	if(isLocked) {	                    		
	                    		AndroidGame.showToastHomeLocked = true;	                    		
	                    	}		                    	
	                    	gameState = GameState.LIST;
	                    	AndroidGame.showAds = false;
	                    	((AndroidGame) game).showList(true);
	                    	 if(Assets.shapes.get(itemIndex).pixmap != null)
	                    		 Assets.shapes.get(itemIndex).pixmap = null;
	                    	
	                    // On Replay button
	                	} else if(onVoiceAgainButton) {
	                		if(LearnWithFunApplication.vibratorOn) {
	                    	    game.getVibrator().vibrate(15);
	                    	}
	                		voicePrepare = true;
	                		if(AndroidGame.isPaidVersion) {
	                			Assets.shapes.get(itemIndex).pixmap = null;
	                			Thing.isAgain = true;
	                			g.drawPixmap(Assets.shapes.get(itemIndex).getPixmap(),20, 20, 20, 20, 600, 440);                			
	                		}
	                	} 
	            		// Update timer
		                if(voicePrepare) 
			                timeTileStarted = deltaTime;
            	}
        		// Reset buttons
        	    if(event.type == Input.TouchEvent.TOUCH_UP) {
    	        	onHomeButton = false;
                	onLeftButton = false;
                	onLockButton = false;
                	onRightButton = false;
                	onSoundButton = false;
                	onVoiceAgainButton = false;
                	onZoomOutButton =false;
        	    }
            }
        }
        
    	// Sound is only possible when it is zoomed
        if (gameState.equals(GameState.ZOOM) && voicePrepare) {
			// Play sound using Thread
			if (voicePrepare) {
				if (LearnWithFunApplication.soundOn) {
					// Stop thread and media player
					stopSounds();
					// Prepare new sound thread
					soundThread = new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								voiceSound = (AndroidSound) (Assets.shapes.get(itemIndex).getSound());
								voiceSound.play(1f);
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
        }

        // Slide show
        if (gameState.equals(GameState.ZOOM) && LearnWithFunApplication.slideshowOn) {
			if (deltaTime-timeTileStarted > LearnWithFunApplication.slideshowInterval) {
				itemIndex = (itemIndex + 1) % NUM_ITEMS;
				voicePrepare = true;
				timeTileStarted = deltaTime;
			}
		}
    }

	/**
	 * Waits until the last voice thread has started its sound, then stops that sound. Errors
	 * from stopping the sound are ignored so that leaving zoom or switching items still goes
	 * ahead.
	 */
	private void stopSounds() {
		// join blocks the caller, which is update, until the voice thread has finished. Only then
		// is the fetched sound stopped.
		if (soundThread != null && soundThread.isAlive()) {
			soundThread.interrupt();
		}
		try {
			if (soundThread != null)
				soundThread.join();
			if (voiceSound != null)
				voiceSound.stop();
		} catch (Exception e) {};
	}

    /**
     * All four comparisons are strict, so edge pixels miss. For the left button at x = 96 with
     * width 65, event.x must be above 96 and below 160.
     */
    public boolean touchEventInBoundsRect (Input.TouchEvent event, int x, int y, int width, int height)
    {
    	if(event.x > x && event.y > y && event.x < (x+width-1) && event.y < (y+height-1))
            return true;
        else
            return false;    	
    }

    public GameState getGameState() {
		return gameState;
	}

	/**
	 * Writes the shared static field, which changes the state seen by every instance and by
	 * present and update.
	 */
	public void setGameState(GameState gameState) {
		ListShapesScreen.gameState = gameState;
	}

	
	/**
	 * Find the grid item index at the touch position, or -1 if none
	 */
	public int findItemIndex (Input.TouchEvent event) {
		// Top row buttons
	    if(event.y<59)
	    		return -1;
	    
	    int row,column;
	
	    // Left most 20 pixels not usable
	    if(event.x < 20)
	    	return -1;
	    
	    if(event.y < 142) row=0; // first row
	    else if(event.y < 225) row=1; // second row
	    else if(event.y < 308) row=2; // third row
	    else if(event.y < 391) row=3; // forth row
	    else if(event.y < 451) row=4; // fifth row
	    else return -1;
	    
	    if(event.x < 109) column=0; // first column
	    else if(event.x < 198) column=1; // second column
	    else if(event.x < 287) column=2; // third column
	    else if(event.x < 376) column=3; // forth column
	    else if(event.x < 465) column=4; // fifth column
	    else if(event.x < 554) column=5; // sixth column
	    else if(event.x < 621) column=6; // seventh column
	    else return -1;
	   
	    // The device vibrates only when the cell maps to an existing shape. It still vibrates for
	    // an index above 31, which is returned as -1.
	    if(row*7+column < NUM_ITEMS && row*7+column >= 0) {
	    	if(LearnWithFunApplication.vibratorOn) {
        		game.getVibrator().vibrate(15);
        	}
	    }
	    
	    	
	    int itemIdx = (row*7+column < NUM_ITEMS) ? (row*7+column) : -1;
	    // Overall buttons not usable
	    itemIdx = (itemIdx > 31) ? -1 : itemIdx;
	    
	    return itemIdx;
	}

}
