/*
 * Runs the main menu as a framework Screen. The game loop calls update() with the frame's input
 * and present() to draw, and the two share a set of per-button pressed flags. update() hit-tests
 * each touch against fixed rectangles and sets at most one flag, so present() can swap that
 * button's picture for its hover version. On a touch-up it acts on the button: a category fills a
 * static Assets list once and switches screens, and the other buttons toggle sound, open settings,
 * open the nag screen or exit. Pictures and resources follow the code in
 * LearnWithFunApplication.language.
 */
package com.soltemex.mobileapps.funforkids;

import android.content.res.Configuration;
import android.os.Debug;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.soltemex.mobileapps.funforkids.framework.Game;
import com.soltemex.mobileapps.funforkids.framework.Graphics;
import com.soltemex.mobileapps.funforkids.framework.Input;
import com.soltemex.mobileapps.funforkids.framework.Screen;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MainMenuScreen extends Screen {
	/**
	 * Top-left corners where present() draws each picture, in the framework's drawing coordinates.
	 * update() builds its hit boxes from them, with the four category boxes shifted 5 pixels left
	 * and sized 192 by 60.
	 */
	private static final int fruitsButtonX = 295;
	private static final int fruitsButtonY = 80;
	private static final int vegetablesButtonX = 295;
	private static final int vegetablesButtonY = 155;
	private static final int shapesButtonX = 295;
	private static final int shapesButtonY = 240;
	private static final int colorsButtonX = 295;
	private static final int colorsButtonY = 315;

	/**
	 * The sound, exit and setting buttons share row y 410 and are hit-tested as 65 by 65 squares
	 * starting exactly at these corners.
	 */
	private static final int soundButtonX = 490;
	private static final int soundButtonY = 410;

	private static final int exitButtonX = 570;
	private static final int exitButtonY = 410;

	private static final int settingButtonX = 410;
	private static final int settingButtonY = 410;

	/**
	 * present() draws the remove-ads picture here only when AndroidGame.isPaidVersion and
	 * LearnWithFunApplication.buildForAmazon are both false.
	 */
	private static final int removeAddButtonX = 46;
	private static final int removeAddButtonY = 370;
	
	private static final int promoButtonX = 330;
	private static final int promoButtonY = 410;

	
    public static float startGameTime;
    /**
     * Frame delta read from the render view when the screen is built. Category and exit touch-ups
     * act only when a later frame's deltaTime exceeds it by more than 1.
     */
    float startTime=0.0f;
    /**
     * Pressed flags read by present(). update() clears every one of them for each touch event and
     * then sets at most one, so after a frame only the button under the last event in the list
     * stays marked. A touch-up over a button also sets its flag, so the hover picture stays until
     * a later touch event clears it.
     */
    private boolean onFruitsButton;
	private boolean onVegetablesButton;
	private boolean onShapesButton;
	private boolean onColorsButton;
	private boolean onSoundButton;
	private boolean onExitButton;
	private boolean onSettingButton;
    private boolean onRemoveAddButton;
    private boolean onPromoButton;
	
	/**
	 * Set just before a category list is filled and the screen is replaced. While it is true,
	 * category and remove-ads touch-ups do nothing more than vibrate.
	 */
	boolean loadingAssets = false;
    /**
     * Same object passed to super(). Every draw, input read, vibration and screen change in this
     * class goes through it.
     */
    private Game game;
	
	/**
	 * The game must be both a LearnWithFunGame and an AndroidGame, because both casts below run
	 * unconditionally while the screen is built.
	 */
	public MainMenuScreen(Game game) {
		super(game);
		this.onFruitsButton = false;
		this.onVegetablesButton = false;
		this.onShapesButton = false;
		this.onColorsButton = false;
		this.onSoundButton = false;
		this.onExitButton = false;
		this.onRemoveAddButton = false;
		this.onPromoButton = false;
		this.onSettingButton = false;
		this.game = game;
		// Marks that no list screen is active and clears the ad flag while the menu is showing.
		LearnWithFunApplication.listScreenActive = false;
		AndroidGame.showAds = false;
		loadingAssets = false;
		// Baseline for the time gate used by the category and exit touch-ups in update().
		startTime = game.getRenderView().getDeltaTime();
        // The options menu may not exist yet. When menu is null, its items keep whatever
        // visibility they had.
        if ( ((LearnWithFunGame) game).menu != null) {
        	MenuItem aboutus = ((LearnWithFunGame) game).menu.findItem(R.id.menu_about_us);
            MenuItem slideshow = ((LearnWithFunGame) game).menu.findItem(R.id.menu_slideshow);
            // listScreenActive was set false a few steps above, so in this constructor the else
            // branch always runs: about-us is shown and slideshow is hidden.
            if(LearnWithFunApplication.listScreenActive) {
            	aboutus.setVisible(false);
              	slideshow.setVisible(true);
            } else {
            	aboutus.setVisible(true);
              	slideshow.setVisible(false);
            }
        }
        // Builds a Locale from the stored language code alone and makes it both the JVM default
        // and the locale of the app's resources. Strings loaded afterwards therefore follow the
        // in-app choice rather than the device setting.
        Locale locale = new Locale(LearnWithFunApplication.language); 
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		((AndroidGame)game).getResources().updateConfiguration(config, null);
		// Drops this static reference to the splash background once the menu is up.
		Assets.backgroundsplashscreen = null;
	}


	@Override
	public void dispose() {
		// Stops the splash music only when musicOn is set. With music off, nothing is stopped.
		if (LearnWithFunApplication.musicOn) Assets.musicsplash.stop();
	}

	@Override
	public void pause() {
		// Pauses rather than stops, so resume() can continue the track. The exit path in update()
		// also calls this before leaving.
		if (LearnWithFunApplication.musicOn) Assets.musicsplash.pause();
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
        // Drawn first because every later picture is drawn on top of it.
        g.drawPixmap(Assets.backgroundmainmenuscreen, 0, 0);
        
        // First pass: each category button that is not pressed gets its normal picture for the
        // current language. A code other than en, es, fr, hi or th draws nothing for that button.
        if (!this.onColorsButton) {
        	// Exact, case-sensitive comparison of the code. The same five-way chain is repeated
        	// for every category, for the hover pictures and for remove-ads, so a new language
        	// needs a branch in each chain.
        	if(LearnWithFunApplication.language.equals("en")) {
    		    g.drawPixmap(Assets.backgroundmainmenuscreencolors_en, MainMenuScreen.colorsButtonX, MainMenuScreen.colorsButtonY);
    	    } else if(LearnWithFunApplication.language.equals("es")) {
    	    	g.drawPixmap(Assets.backgroundmainmenuscreencolors_es, MainMenuScreen.colorsButtonX, MainMenuScreen.colorsButtonY);
    	    } else if(LearnWithFunApplication.language.equals("fr")) {
    	    	g.drawPixmap(Assets.backgroundmainmenuscreencolors_fr, MainMenuScreen.colorsButtonX, MainMenuScreen.colorsButtonY);
     	    } else if(LearnWithFunApplication.language.equals("hi")) {
     	    	g.drawPixmap(Assets.backgroundmainmenuscreencolors_hi, MainMenuScreen.colorsButtonX, MainMenuScreen.colorsButtonY);
     	    } else if(LearnWithFunApplication.language.equals("th")) {
      	    	g.drawPixmap(Assets.backgroundmainmenuscreencolors_th, MainMenuScreen.colorsButtonX, MainMenuScreen.colorsButtonY);
      	    }
        }
        // Fruits, shapes and vegetables follow the colors pattern, each drawn at its own constant
        // corner.
        if (!this.onFruitsButton) {
        	if(LearnWithFunApplication.language.equals("en")) {
    		    g.drawPixmap(Assets.backgroundmainmenuscreenfruits_en, MainMenuScreen.fruitsButtonX, MainMenuScreen.fruitsButtonY);
    	    } else if(LearnWithFunApplication.language.equals("es")) {
    	    	g.drawPixmap(Assets.backgroundmainmenuscreenfruits_es, MainMenuScreen.fruitsButtonX, MainMenuScreen.fruitsButtonY);
    	    } else if(LearnWithFunApplication.language.equals("fr")) {
    	    	g.drawPixmap(Assets.backgroundmainmenuscreenfruits_fr, MainMenuScreen.fruitsButtonX, MainMenuScreen.fruitsButtonY);
     	    } else if(LearnWithFunApplication.language.equals("hi")) {
     	    	g.drawPixmap(Assets.backgroundmainmenuscreenfruits_hi, MainMenuScreen.fruitsButtonX, MainMenuScreen.fruitsButtonY);
     	    } else if(LearnWithFunApplication.language.equals("th")) {
      	    	g.drawPixmap(Assets.backgroundmainmenuscreenfruits_th, MainMenuScreen.fruitsButtonX, MainMenuScreen.fruitsButtonY);
      	    }
        }
        if (!this.onShapesButton) {
        	if(LearnWithFunApplication.language.equals("en")) {
    		    g.drawPixmap(Assets.backgroundmainmenuscreenshapes_en, MainMenuScreen.shapesButtonX, MainMenuScreen.shapesButtonY);
    	    } else if(LearnWithFunApplication.language.equals("es")) {
    	    	g.drawPixmap(Assets.backgroundmainmenuscreenshapes_es, MainMenuScreen.shapesButtonX, MainMenuScreen.shapesButtonY);
    	    } else if(LearnWithFunApplication.language.equals("fr")) {
    	    	g.drawPixmap(Assets.backgroundmainmenuscreenshapes_fr, MainMenuScreen.shapesButtonX, MainMenuScreen.shapesButtonY);
     	    } else if(LearnWithFunApplication.language.equals("hi")) {
     	    	g.drawPixmap(Assets.backgroundmainmenuscreenshapes_hi, MainMenuScreen.shapesButtonX, MainMenuScreen.shapesButtonY);
     	    } else if(LearnWithFunApplication.language.equals("th")) {
      	    	g.drawPixmap(Assets.backgroundmainmenuscreenshapes_th, MainMenuScreen.shapesButtonX, MainMenuScreen.shapesButtonY);
      	    }
        }
        if (!this.onVegetablesButton) {
        	if(LearnWithFunApplication.language.equals("en")) {
    		    g.drawPixmap(Assets.backgroundmainmenuscreenvegetables_en, MainMenuScreen.vegetablesButtonX, MainMenuScreen.vegetablesButtonY);
    	    } else if(LearnWithFunApplication.language.equals("es")) {
    	    	g.drawPixmap(Assets.backgroundmainmenuscreenvegetables_es, MainMenuScreen.vegetablesButtonX, MainMenuScreen.vegetablesButtonY);
    	    } else if(LearnWithFunApplication.language.equals("fr")) {
    	    	g.drawPixmap(Assets.backgroundmainmenuscreenvegetables_fr, MainMenuScreen.vegetablesButtonX, MainMenuScreen.vegetablesButtonY);
     	    } else if(LearnWithFunApplication.language.equals("hi")) {
     	    	g.drawPixmap(Assets.backgroundmainmenuscreenvegetables_hi, MainMenuScreen.vegetablesButtonX, MainMenuScreen.vegetablesButtonY);
     	    } else if(LearnWithFunApplication.language.equals("th")) {
      	    	g.drawPixmap(Assets.backgroundmainmenuscreenvegetables_th, MainMenuScreen.vegetablesButtonX, MainMenuScreen.vegetablesButtonY);
      	    }
        }
        
        // Second pass: the pressed category, if any, gets its hover picture in the spot the first
        // pass skipped. The nested else chain checks colors, then fruits, shapes and vegetables,
        // but update() never leaves more than one flag set.
        if (this.onColorsButton) {
        	if(LearnWithFunApplication.language.equals("en")) {
   		        g.drawPixmap(Assets.backgroundmainmenuscreencolorshover_en, MainMenuScreen.colorsButtonX, MainMenuScreen.colorsButtonY);
	        } else if(LearnWithFunApplication.language.equals("es")) {
	    	    g.drawPixmap(Assets.backgroundmainmenuscreencolorshover_es, MainMenuScreen.colorsButtonX, MainMenuScreen.colorsButtonY);
	        } else if(LearnWithFunApplication.language.equals("fr")) {
	    	    g.drawPixmap(Assets.backgroundmainmenuscreencolorshover_fr, MainMenuScreen.colorsButtonX, MainMenuScreen.colorsButtonY);
     	    } else if(LearnWithFunApplication.language.equals("hi")) {
     	    	g.drawPixmap(Assets.backgroundmainmenuscreencolorshover_hi, MainMenuScreen.colorsButtonX, MainMenuScreen.colorsButtonY);
     	    } else if(LearnWithFunApplication.language.equals("th")) {
      	    	g.drawPixmap(Assets.backgroundmainmenuscreencolorshover_th, MainMenuScreen.colorsButtonX, MainMenuScreen.colorsButtonY);
     	    }
        } else {
           // Reached only when colors is not pressed.
           if (this.onFruitsButton) {
        	   if(LearnWithFunApplication.language.equals("en")) {
      		       g.drawPixmap(Assets.backgroundmainmenuscreenfruitshover_en, MainMenuScreen.fruitsButtonX, MainMenuScreen.fruitsButtonY);
        	   } else if(LearnWithFunApplication.language.equals("es")) {
        	       g.drawPixmap(Assets.backgroundmainmenuscreenfruitshover_es, MainMenuScreen.fruitsButtonX, MainMenuScreen.fruitsButtonY);
        	   } else if(LearnWithFunApplication.language.equals("fr")) {
        	       g.drawPixmap(Assets.backgroundmainmenuscreenfruitshover_fr, MainMenuScreen.fruitsButtonX, MainMenuScreen.fruitsButtonY);
         	   } else if(LearnWithFunApplication.language.equals("hi")) {
         	    	g.drawPixmap(Assets.backgroundmainmenuscreenfruitshover_hi, MainMenuScreen.fruitsButtonX, MainMenuScreen.fruitsButtonY);
         	   } else if(LearnWithFunApplication.language.equals("th")) {
          	    	g.drawPixmap(Assets.backgroundmainmenuscreenfruitshover_th, MainMenuScreen.fruitsButtonX, MainMenuScreen.fruitsButtonY);
         	   }
           } else {
              if (this.onShapesButton) {
            	  if(LearnWithFunApplication.language.equals("en")) {
        		      g.drawPixmap(Assets.backgroundmainmenuscreenshapeshover_en, MainMenuScreen.shapesButtonX, MainMenuScreen.shapesButtonY);
        	      } else if(LearnWithFunApplication.language.equals("es")) {
        	    	  g.drawPixmap(Assets.backgroundmainmenuscreenshapeshover_es, MainMenuScreen.shapesButtonX, MainMenuScreen.shapesButtonY);
        	      } else if(LearnWithFunApplication.language.equals("fr")) {
        	    	  g.drawPixmap(Assets.backgroundmainmenuscreenshapeshover_fr, MainMenuScreen.shapesButtonX, MainMenuScreen.shapesButtonY);
         	      } else if(LearnWithFunApplication.language.equals("hi")) {
         	    	 g.drawPixmap(Assets.backgroundmainmenuscreenshapeshover_hi, MainMenuScreen.shapesButtonX, MainMenuScreen.shapesButtonY);
         	      } else if(LearnWithFunApplication.language.equals("th")) {
          	    	 g.drawPixmap(Assets.backgroundmainmenuscreenshapeshover_th, MainMenuScreen.shapesButtonX, MainMenuScreen.shapesButtonY);
         	      }
              } else {
                 if (this.onVegetablesButton) {
                	 if(LearnWithFunApplication.language.equals("en")) {
        		         g.drawPixmap(Assets.backgroundmainmenuscreenvegetableshover_en, MainMenuScreen.vegetablesButtonX, MainMenuScreen.vegetablesButtonY);
        	         } else if(LearnWithFunApplication.language.equals("es")) {
        	        	g.drawPixmap(Assets.backgroundmainmenuscreenvegetableshover_es, MainMenuScreen.vegetablesButtonX, MainMenuScreen.vegetablesButtonY);
        	         } else if(LearnWithFunApplication.language.equals("fr")) {
        	        	g.drawPixmap(Assets.backgroundmainmenuscreenvegetableshover_fr, MainMenuScreen.vegetablesButtonX, MainMenuScreen.vegetablesButtonY);
         	         } else if(LearnWithFunApplication.language.equals("hi")) {
         	        	g.drawPixmap(Assets.backgroundmainmenuscreenvegetableshover_hi, MainMenuScreen.vegetablesButtonX, MainMenuScreen.vegetablesButtonY);
         	         } else if(LearnWithFunApplication.language.equals("th")) {
          	        	g.drawPixmap(Assets.backgroundmainmenuscreenvegetableshover_th, MainMenuScreen.vegetablesButtonX, MainMenuScreen.vegetablesButtonY);
         	         }
                 }
              }
           }
        }
        
        // Remove-ads is drawn only when the build is not paid and not built for Amazon.
        if(!AndroidGame.isPaidVersion && !LearnWithFunApplication.buildForAmazon) {
	        if (!this.onRemoveAddButton) {
	        	if(LearnWithFunApplication.language.equals("en")) {
   			        g.drawPixmap(Assets.remove_add_en, MainMenuScreen.removeAddButtonX, MainMenuScreen.removeAddButtonY);
	             } else if(LearnWithFunApplication.language.equals("es")) {
		            g.drawPixmap(Assets.remove_add_es, MainMenuScreen.removeAddButtonX, MainMenuScreen.removeAddButtonY);
		         } else if(LearnWithFunApplication.language.equals("fr")) {
		            g.drawPixmap(Assets.remove_add_fr, MainMenuScreen.removeAddButtonX, MainMenuScreen.removeAddButtonY);
	             } else if(LearnWithFunApplication.language.equals("hi")) {
	    	        g.drawPixmap(Assets.remove_add_hi, MainMenuScreen.removeAddButtonX, MainMenuScreen.removeAddButtonY);
	             } else if(LearnWithFunApplication.language.equals("th")) {
	    	        g.drawPixmap(Assets.remove_add_th, MainMenuScreen.removeAddButtonX, MainMenuScreen.removeAddButtonY);
	             }
	        }
	        if (this.onRemoveAddButton) {
	        	if(LearnWithFunApplication.language.equals("en")) {
   			        g.drawPixmap(Assets.remove_add_en, MainMenuScreen.removeAddButtonX, MainMenuScreen.removeAddButtonY);
	             } else if(LearnWithFunApplication.language.equals("es")) {
		            g.drawPixmap(Assets.remove_add_es, MainMenuScreen.removeAddButtonX, MainMenuScreen.removeAddButtonY);
		         } else if(LearnWithFunApplication.language.equals("fr")) {
		            g.drawPixmap(Assets.remove_add_fr, MainMenuScreen.removeAddButtonX, MainMenuScreen.removeAddButtonY);
	             } else if(LearnWithFunApplication.language.equals("hi")) {
	    	        g.drawPixmap(Assets.remove_add_hi, MainMenuScreen.removeAddButtonX, MainMenuScreen.removeAddButtonY);
	             } else if(LearnWithFunApplication.language.equals("th")) {
	    	        g.drawPixmap(Assets.remove_add_th, MainMenuScreen.removeAddButtonX, MainMenuScreen.removeAddButtonY);
	             }
	        }
        }

        // The hover image shows while pressed: soundButtonHover with sound on, muteButtonHover with
        // sound off.
        if(LearnWithFunApplication.soundOn) {
        	if (!this.onSoundButton) {
  		        g.drawPixmap(Assets.soundButton, MainMenuScreen.soundButtonX, MainMenuScreen.soundButtonY);
  		    } else {
  	   		    g.drawPixmap(Assets.soundButtonHover, MainMenuScreen.soundButtonX, MainMenuScreen.soundButtonY);
   		    }
        }
	    // This is a separate if rather than an else. soundOn does not change between the two
	    // tests, so exactly one of the two blocks draws.
	    if(!LearnWithFunApplication.soundOn) {
	    	if (!this.onSoundButton) {
  		        g.drawPixmap(Assets.muteButton, MainMenuScreen.soundButtonX, MainMenuScreen.soundButtonY);
  		    } else {
  	   		    g.drawPixmap(Assets.muteButtonHover, MainMenuScreen.soundButtonX, MainMenuScreen.soundButtonY);
   		    }
	    }
        // Exit and setting are drawn in every language, as either their normal or their hover
        // picture.
        if (!this.onExitButton) {
	        g.drawPixmap(Assets.exitButton, MainMenuScreen.exitButtonX, MainMenuScreen.exitButtonY);
		} else {
	        g.drawPixmap(Assets.exitButtonHover, MainMenuScreen.exitButtonX, MainMenuScreen.exitButtonY);
		} 
        if (!this.onSettingButton) {
	        g.drawPixmap(Assets.settingButton, MainMenuScreen.settingButtonX, MainMenuScreen.settingButtonY);
		} else {
	        g.drawPixmap(Assets.settingHoverButton, MainMenuScreen.settingButtonX, MainMenuScreen.settingButtonY);
		} 
	}

	@Override
	public void resume() {
        // Reapplies the language exactly as the constructor does, so resources again follow
        // LearnWithFunApplication.language each time the screen resumes.
        Locale locale = new Locale(LearnWithFunApplication.language); 
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		((AndroidGame)game).getResources().updateConfiguration(config, null);
		
        // Music restarts only when musicOn is set, the same test that pause() and dispose() use.
        if (LearnWithFunApplication.musicOn) Assets.musicsplash.play();
	}

	@Override
	public void update(float deltaTime) {
		// Touch and key lists are read once per frame, and their sizes are cached for the loops
		// below.
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
        int touchEventLength = touchEvents.size();
        int keyEventsLength = keyEvents.size();
        // A back-key release ends update() before any touch event is handled, so touches
        // in the same frame are dropped.
        for(int i = 0; i < keyEventsLength; i++) {
        	Input.KeyEvent event = keyEvents.get(i);
            // Only a back-key release is checked, and it only ends this frame's update. It changes
            // no screen and no state here.
            if(event.type == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_BACK) {
                return;
            }
        }
		// Each touch event goes through two stages. First a hit test updates the pressed flags for
		// present(); then, on a touch-up, the button's action runs. Both chains use else-if, so
		// where boxes overlap, the earlier test wins.
		for (int i = 0; i < touchEventLength; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// Clearing everything before the test means a touch outside every box, which reaches
			// the final else, leaves nothing pressed.
			onFruitsButton = false;
			onVegetablesButton = false;
			onShapesButton = false;
			onColorsButton = false;
			onSoundButton = false;
			onExitButton = false;
            onRemoveAddButton = false;
            onPromoButton = false;
            onSettingButton = false;
			// Fruits box: corner (290, 80), size 192 by 60. With the strict test in
			// touchEventInBoundsRect, a touch counts when x is 291 to 480 and y is 81 to 138.
			if (touchEventInBoundsRect(event, MainMenuScreen.fruitsButtonX-5, MainMenuScreen.fruitsButtonY, 192, 60)) {
				this.onFruitsButton = true;
				this.onVegetablesButton = false;
			    this.onShapesButton = false;
			    this.onColorsButton = false;
			    this.onSoundButton = false;
			    this.onExitButton = false;
			    this.onRemoveAddButton = false;
			    this.onPromoButton = false;
			    this.onSettingButton = false;
			} else if (touchEventInBoundsRect(event, MainMenuScreen.vegetablesButtonX-5, 157, 192, 60)) {
				this.onFruitsButton = false;
				this.onVegetablesButton = true;
			    this.onShapesButton = false;
			    this.onColorsButton = false;
			    this.onSoundButton = false;
			    this.onExitButton = false;
			    this.onRemoveAddButton = false;
			    this.onPromoButton = false;
			    this.onSettingButton = false;
			    
			} else if (touchEventInBoundsRect(event, MainMenuScreen.shapesButtonX-5, 237, 192, 60)) {
				this.onFruitsButton = false;
				this.onVegetablesButton = false;
			    this.onShapesButton = true;
			    this.onColorsButton = false;
			    this.onSoundButton = false;
			    this.onExitButton = false;
			    this.onRemoveAddButton = false;
			    this.onPromoButton = false;
			    this.onSettingButton = false;
			    
			} else if (touchEventInBoundsRect(event, MainMenuScreen.colorsButtonX-5, 313, 192, 60)) {
				this.onFruitsButton = false;
				this.onVegetablesButton = false;
			    this.onShapesButton = false;
			    this.onColorsButton = true;
			    this.onSoundButton = false;
			    this.onExitButton = false;
			    this.onRemoveAddButton = false;
			    this.onPromoButton = false;
			    this.onSettingButton = false;
			    
			} else if (touchEventInBoundsRect(event, MainMenuScreen.soundButtonX, MainMenuScreen.soundButtonY, 65, 65)) {
				this.onFruitsButton = false;
				this.onVegetablesButton = false;
			    this.onShapesButton = false;
			    this.onColorsButton = false;
			    this.onSoundButton = true;
			    this.onExitButton = false;
			    this.onRemoveAddButton = false;
			    this.onPromoButton = false;
			    this.onSettingButton = false;
			    
			} else if (touchEventInBoundsRect(event, MainMenuScreen.exitButtonX, MainMenuScreen.exitButtonY, 65, 65)) {
				this.onFruitsButton = false;
				this.onVegetablesButton = false;
			    this.onShapesButton = false;
			    this.onColorsButton = false;
			    this.onSoundButton = false;
			    this.onExitButton = true;
			    this.onRemoveAddButton = false;
			    this.onPromoButton = false;
			    this.onSettingButton = false;
			} else if (touchEventInBoundsRect(event, MainMenuScreen.settingButtonX, MainMenuScreen.settingButtonY, 65, 65)) {
				this.onFruitsButton = false;
				this.onVegetablesButton = false;
			    this.onShapesButton = false;
			    this.onColorsButton = false;
			    this.onSoundButton = false;
			    this.onExitButton = false;
			    this.onRemoveAddButton = false;
			    this.onPromoButton = false;
			    this.onSettingButton = true;
			} else if(touchEventInBoundsRect(event, MainMenuScreen.removeAddButtonX, MainMenuScreen.removeAddButtonY, 238, 470)) {
				Log.i("Button", "Remove Button Clicked...");
				this.onRemoveAddButton = true;
				this.onFruitsButton = false;
				this.onVegetablesButton = false;
				this.onShapesButton = false;
				this.onColorsButton = false;
				this.onSoundButton = false;
				this.onExitButton = false;
			    this.onPromoButton = false;
				this.onSettingButton = false;
			} else if(touchEventInBoundsRect(event, MainMenuScreen.promoButtonX, MainMenuScreen.promoButtonY, 65, 65)) {
				this.onRemoveAddButton = false;
				this.onFruitsButton = false;
				this.onVegetablesButton = false;
				this.onShapesButton = false;
				this.onColorsButton = false;
				this.onSoundButton = false;
				this.onExitButton = false;
			    this.onPromoButton = true;
				this.onSettingButton = false;
			} else {
			 this.onFruitsButton = false;
		     this.onVegetablesButton = false;
		     this.onShapesButton = false;
		     this.onColorsButton = false;
		     this.onSoundButton = false;
		     this.onExitButton = false;
		     this.onRemoveAddButton = false;
		     this.onPromoButton = false;
		     this.onSettingButton = false;
		    }
			
			// Any touch down gives a short 10 ms pulse, wherever it lands, before any button
			// is hit-tested.
			if(event.type == Input.TouchEvent.TOUCH_DOWN && LearnWithFunApplication.vibratorOn) game.getVibrator().vibrate(10);


			// Fruits touch-up: vibrate 15 ms. Then, if no list is loading and deltaTime minus
			// startTime is above 1, fill Assets.fruits and switch to ListFruitsScreen. For
			// example, with startTime 0.016, a deltaTime of 1.02 passes (1.004 > 1) and 0.017 does
			// not; when the gate fails, the tap only vibrates.
			if (event.type == Input.TouchEvent.TOUCH_UP && touchEventInBoundsRect(event, MainMenuScreen.fruitsButtonX-5, MainMenuScreen.fruitsButtonY, 192, 60)) {
				if(LearnWithFunApplication.vibratorOn) game.getVibrator().vibrate(15);
			    if(!loadingAssets && (deltaTime-startTime) > 1) {
			      // Set before the list is filled. It stays true for the rest of this screen
			      // instance's life, since only the constructor clears it.
			      loadingAssets = true;
				  // Fills the list only when it is empty, so a later visit reuses the Thing
				  // objects already in Assets.fruits.
				  loadFruits();
				  game.setScreen(new ListFruitsScreen(game));
				  // Returns at once, so this frame's remaining events are not applied to a screen
				  // that has just been replaced.
				  return;
			    }
			} else if (event.type == Input.TouchEvent.TOUCH_UP && touchEventInBoundsRect(event, MainMenuScreen.vegetablesButtonX-5, 157, 192, 60)) {
				if(LearnWithFunApplication.vibratorOn) game.getVibrator().vibrate(15);
				if(!loadingAssets && (deltaTime-startTime) > 1) {
				  loadingAssets = true;
				  loadVegetables();
				  game.setScreen(new ListVegetablesScreen(game));
				  return;
			    }
			} else if (event.type == Input.TouchEvent.TOUCH_UP && touchEventInBoundsRect(event, MainMenuScreen.shapesButtonX-5, 237, 192, 60)) {
				if(LearnWithFunApplication.vibratorOn) game.getVibrator().vibrate(15);
				if(!loadingAssets && (deltaTime-startTime) > 1) {
				  loadingAssets = true;
				  loadShapes();
				  game.setScreen(new ListShapesScreen(game));
				  return;
			    }
			} else if (event.type == Input.TouchEvent.TOUCH_UP && touchEventInBoundsRect(event, MainMenuScreen.colorsButtonX-5, 313, 192, 60)) {
				if(LearnWithFunApplication.vibratorOn) game.getVibrator().vibrate(15);
				if(!loadingAssets && (deltaTime-startTime) > 1) {
				  loadingAssets = true;
				  loadColors();
				  game.setScreen(new ListColorsScreen(game));
				  return;
			    }
			} else if (event.type == Input.TouchEvent.TOUCH_UP && touchEventInBoundsRect(event, MainMenuScreen.removeAddButtonX, MainMenuScreen.removeAddButtonY, 238, 470)) {
				if(LearnWithFunApplication.vibratorOn) game.getVibrator().vibrate(15);
				if(!loadingAssets && !AndroidGame.isPaidVersion) {
				    game.setScreen(new NagScreen(game));
				}
			} else if(event.type == Input.TouchEvent.TOUCH_UP && touchEventInBoundsRect(event, MainMenuScreen.soundButtonX, MainMenuScreen.soundButtonY, 65, 65)) {
				if(LearnWithFunApplication.vibratorOn) game.getVibrator().vibrate(15);
				
				// Both flags off means an earlier tap muted: restore the pair saved then and start
				// music. Otherwise save the current pair as defaults and turn both off. Example:
				// sound on, music off saves (music off, sound on) and mutes; the next tap restores
				// sound on and music off.
				if ((!LearnWithFunApplication.soundOn) && (!LearnWithFunApplication.musicOn)) {
					LearnWithFunApplication.musicOn = LearnWithFunApplication.defaultMusicSetting;
					LearnWithFunApplication.soundOn = LearnWithFunApplication.defaultSoundSetting;
					Assets.musicsplash.play();
			    } else {
					LearnWithFunApplication.defaultMusicSetting = LearnWithFunApplication.musicOn;
					LearnWithFunApplication.defaultSoundSetting = LearnWithFunApplication.soundOn;
					LearnWithFunApplication.musicOn = false;
					LearnWithFunApplication.soundOn = false;
					Assets.musicsplash.stop();
				}
				// The blip plays after the toggle, so muting is silent and unmuting with sound on
				// gives audible feedback.
				if(LearnWithFunApplication.soundOn) Assets.blip.play(1.0f);
				// Brings the player in line with the final musicOn value. After a restore with
				// music off, the play() in the restore branch is followed by stop() here. An
				// IllegalStateException from either call is caught and ignored.
				if (!LearnWithFunApplication.musicOn) {
				    try {
				    	Assets.musicsplash.stop();
				    } catch(IllegalStateException e) {
				        
				    }
				} else {
				    try {
				    	Assets.musicsplash.play();
				    } catch(IllegalStateException e) {
				        
				    }
				}
			} else if(event.type == Input.TouchEvent.TOUCH_UP && touchEventInBoundsRect(event, MainMenuScreen.exitButtonX, MainMenuScreen.exitButtonY, 65, 65)) {
				// Exit vibrates 30 ms, longer than the 15 ms of the category and sound buttons. It
				// acts only when the same time gate as the categories passes, and it does not
				// check loadingAssets.
				if(LearnWithFunApplication.vibratorOn) game.getVibrator().vibrate(30);
				if((deltaTime-startTime) > 1) {
				    // Stops Android method tracing through android.os.Debug before leaving the
				    // menu.
				    Debug.stopMethodTracing();
					// Pauses the splash music, when musicOn is set, before the screen is left.
					pause();
					// Non-Amazon builds go to Promo with true, and Amazon builds finish the
					// activity directly. Both return, so the remaining events are dropped.
					if(!LearnWithFunApplication.buildForAmazon) {
					    game.setScreen(new Promo(game, true));
					    return;
					} else {
						((AndroidGame)game).finish();
						return;
					}
				}
			} else if(event.type == Input.TouchEvent.TOUCH_UP && touchEventInBoundsRect(event, MainMenuScreen.settingButtonX, MainMenuScreen.settingButtonY, 65, 65)) {
				// Vibrates 30 ms and opens the settings activity on the AndroidGame. There is no
				// return, so the loop keeps processing this frame's remaining events.
				if(LearnWithFunApplication.vibratorOn) game.getVibrator().vibrate(30);
				((AndroidGame)game).startSettingActivity();
			} 
		}

	}
		
	/**
	 * Strict on every side and trims a further pixel at the far edges. For x 490 and width 65,
	 * accepted x runs from 491 to 553, which is width minus 2 pixels; y works the same way with
	 * height.
	 */
	private boolean touchEventInBoundsRect(Input.TouchEvent e, int x, int y, int width, int height) {
		return (e.x>x && e.y>y && e.x<x+width-1 && e.y<y+height-1);
	}

	/**
	 * Puts ten colour entries into the static Assets.colors list, each with three images. The size
	 * check makes this a no-op once the list holds anything, so entries are never added twice.
	 */
	private void loadColors() {
		if (Assets.colors.size() <= 0) {
	    	//red
	   	    Thing th = new Thing (game, "Red", "Rojo", "Rouge", "yky", "\u0e2a\u0e35\u0e41\u0e14\u0e07", 3, null);
	   	    // mThumbs and mImages are set after construction from Arrays.asList, which gives
	   	    // fixed-size lists. Each entry has one thumbnail.
	   	    th.mThumbs = Arrays.asList("red_thumb.webp");
	    	th.mImages = Arrays.asList("red1.webp", "red2.webp", "red3.webp");
	    	// The order of the add calls sets the order of Assets.colors.
	    	Assets.colors.add(th);
    
	   	   //blue
	   	   th = new Thing (game, "Blue", "Azul", "Bleu", "uhyk", "\u0e2a\u0e35\u0e19\u0e49\u0e33\u0e40\u0e07\u0e34\u0e19", 3, null);
	   	   th.mThumbs = Arrays.asList("blue_thumb.webp");
	   	   th.mImages = Arrays.asList("blue1.webp", "blue2.webp", "blue3.webp");
	   	   Assets.colors.add(th);

	  	   //yellow
	   	   th = new Thing (game, "Yellow", "Amarillo", "Jaune", "ihyk", "\u0e2a\u0e35\u0e40\u0e2b\u0e25\u0e37\u0e2d\u0e07", 3, null);
	   	   th.mThumbs = Arrays.asList("yellow_thumb.webp");
	   	   th.mImages = Arrays.asList("yellow1.webp", "yellow2.webp", "yellow3.webp");
	   	   Assets.colors.add(th);
    
	   	   //orange
	   	   th = new Thing (game, "Orange", "Anaranjado", "Orange", "ukjaxh", "\u0e2a\u0e35\u0e2a\u0e49\u0e21", 3, null);
	   	   th.mThumbs = Arrays.asList("orange_thumb.webp");
	   	   th.mImages = Arrays.asList("orange1.webp", "orange2.webp", "orange3.webp");
	   	   Assets.colors.add(th);
    
	   	   //purple
	   	   th = new Thing (game, "Purple", "Morado", "Violet", "cSaxuh", "\u0e2a\u0e35\u0e21\u0e48\u0e27\u0e07", 3, null);
	   	   th.mThumbs = Arrays.asList("purple_thumb.webp");
	   	   th.mImages = Arrays.asList("purple1.webp", "purple2.webp", "purple3.webp");
	   	   Assets.colors.add(th);
    
	   	   //pink
	   	   th = new Thing (game, "Pink", "Rosa", "Rose", "xqykch", "\u0e2a\u0e35\u0e0a\u0e21\u0e1e\u0e39", 3, null);
	   	   th.mThumbs = Arrays.asList("pink_thumb.webp");
	   	   th.mImages = Arrays.asList("pink1.webp", "pink2.webp", "pink3.webp");
	   	   Assets.colors.add(th);
    
	   	   //green
	   	   th = new Thing (game, "Green", "Verde", "Vert", "gjk", "\u0e2a\u0e35\u0e40\u0e02\u0e35\u0e22\u0e27", 3, null);
	   	   th.mThumbs = Arrays.asList("green_thumb.webp");
	   	   th.mImages = Arrays.asList("green1.webp", "green2.webp", "green3.webp");
	   	   Assets.colors.add(th);

	   	   //brown
	   	   th = new Thing (game, "Brown", "Marr\u00f3n", "Brune", "\u00d2wjk", "\u0e2a\u0e35\u0e19\u0e49\u0e33\u0e15\u0e32\u0e25", 3, null);
	   	   th.mThumbs = Arrays.asList("brown_thumb.webp");
	   	   th.mImages = Arrays.asList("brown1.webp", "brown2.webp", "brown3.webp");
	   	   Assets.colors.add(th);

	  	  //white
	   	  th = new Thing (game, "White", "Blanco", "Blanc", "lQsn", "\u0e2a\u0e35\u0e02\u0e32\u0e27", 3, null);
	   	  th.mThumbs = Arrays.asList("white_thumb.webp");
	   	  th.mImages = Arrays.asList("white1.webp", "white2.webp", "white3.webp");
	   	  Assets.colors.add(th);
    
	   	  //black
	   	  th = new Thing (game, "Black", "Negro", "Noire", "dkyk", "\u0e2a\u0e35\u0e14\u0e33", 3, null);
		  th.mThumbs = Arrays.asList("black_thumb.webp");
	   	  th.mImages = Arrays.asList("black1.webp", "black2.webp", "black3.webp");
		  Assets.colors.add(th);		
		}
	}

	/**
	 * Puts 27 fruit entries into Assets.fruits when it is empty. Most have three images; Guava has
	 * two, and Sweet Lime, Custard Apple and Jujube have one each.
	 */
	private void loadFruits() {
		if (Assets.fruits.size() <= 0) {
	    	//apple
	   	     Thing th = new Thing (game, "Apple", "Manzana", "Pomme", "lsc", "\u0e41\u0e2d\u0e1b\u0e40\u0e1b\u0e34\u0e49\u0e25", 3, null);
	   	     th.mThumbs = Arrays.asList("apple_thumb.webp");
	    	 th.mImages = Arrays.asList("apple1.webp", "apple2.webp", "apple3.webp");
	    	 Assets.fruits.add(th);
    
	   	    //mango
	   	    th = new Thing (game, "Mango", "Mango", "Mangue", "vke", "\u0e21\u0e30\u0e21\u0e48\u0e27\u0e07", 3, null);
	   	    th.mThumbs = Arrays.asList("mango_thumb.webp");
	   	    th.mImages = Arrays.asList("mango1.webp", "mango2.webp", "mango3.webp");
	   	    Assets.fruits.add(th);

	  	    //Banana
	   	    th = new Thing (game, "Banana", "Pl\u00e1tano", "Banane", "dsyk", "\u0e01\u0e25\u0e49\u0e27\u0e22", 3, null);
	   	    th.mThumbs = Arrays.asList("Banana_thumb.webp");
	   	    th.mImages = Arrays.asList("Banana1.webp", "Banana2.webp", "Banana3.webp");
	   	    Assets.fruits.add(th);
    
	   	    //orange
	   	    th = new Thing (game, "Orange", "Naranja", "Orange", "ukjaxh", "\u0e2a\u0e49\u0e21", 3, null);
	   	    th.mThumbs = Arrays.asList("orange_thumb.webp");
	   	    th.mImages = Arrays.asList("orange1.webp", "orange2.webp", "orange3.webp");
	   	    Assets.fruits.add(th);
    
	   	    //cherries
	   	    th = new Thing (game, "Cherry", "Cereza", "Cerises", "psjh", "\u0e40\u0e0a\u0e2d\u0e23\u0e4c\u0e23\u0e35\u0e48", 3, null);
	   	    th.mThumbs = Arrays.asList("cherries_thumb.webp");
	   	    th.mImages = Arrays.asList("cherries1.webp", "cherries2.webp", "cherries3.webp");
	   	    Assets.fruits.add(th);
    
	   	    //Papaya
	   	    th = new Thing (game, "Papaya", "Papaya", "Papaye", "iihrk", "\u0e21\u0e30\u0e25\u0e30\u0e01\u0e2d", 3, null);
	   	    th.mThumbs = Arrays.asList("papaya_thumb.webp");
	   	    th.mImages = Arrays.asList("papaya1.webp", "papaya2.webp", "papaya3.webp");
	   	    Assets.fruits.add(th);
    
	   	    //Chickoo
	   	    th = new Thing (game, "Chickoo", "Chickoo", "Sapota", "fpdw", "\u0e25\u0e30\u0e21\u0e38\u0e14", 3, null);
	   	    th.mThumbs = Arrays.asList("chickoo_thumb.webp");
	   	    th.mImages = Arrays.asList("chickoo1.webp", "chickoo2.webp", "chickoo3.webp");
	   	    Assets.fruits.add(th);
    
	   	    //Pineapple
	   	    th = new Thing (game, "Pineapple", "Pi\u00f1a", "Ananas", "vuUukl", "\u0e2a\u0e31\u0e1b\u0e1b\u0e30\u0e23\u0e14", 3, null);
	   	    th.mThumbs = Arrays.asList("pineapple_thumb.webp");
	   	    th.mImages = Arrays.asList("pineapple1.webp", "pineapple2.webp", "pineapple3.webp");
	   	    Assets.fruits.add(th);
    
	   	    //date
	   	    th = new Thing (game, "Date", "D\u00e1til", "Datte", "[ktwj", "\u0e2d\u0e34\u0e19\u0e17\u0e1c\u0e25\u0e31\u0e21", 3, null);
	   	    th.mThumbs = Arrays.asList("date_thumb.webp");
	   	    th.mImages = Arrays.asList("date1.webp", "date2.webp", "date3.webp");
	   	    Assets.fruits.add(th);
    
	   	    //strawberries
	   	    th = new Thing (game, "Strawberry", "Fresa", "Fraise", "lV\u00aaWkcsjh", "\u0e2a\u0e15\u0e2d\u0e1a\u0e2d\u0e23\u0e35\u0e48", 3, null);
	   	    th.mThumbs = Arrays.asList("Strawberries_thumb.webp");
	   	    th.mImages = Arrays.asList("Strawberries1.webp", "Strawberries2.webp", "Strawberries3.webp");
		    Assets.fruits.add(th);
    
		    //grapes
		    th = new Thing (game, "Grape", "Uva", "Raisin", "vaxwj", "\u0e2d\u0e07\u0e38\u0e48\u0e19", 3, null);
	   	    th.mThumbs = Arrays.asList("grapes_thumb.webp");
	   	    th.mImages = Arrays.asList("grapes1.webp", "grapes2.webp", "grapes3.webp");
		    Assets.fruits.add(th);

		    //watermelons
		    th = new Thing (game, "Watermelon", "Sand\u00eda", "Melon d'eau", "rjcwt", "\u0e41\u0e15\u0e07\u0e42\u0e21", 3, null);
	   	    th.mThumbs = Arrays.asList("Watermelons_thumb.webp");
	   	    th.mImages = Arrays.asList("Watermelons1.webp", "Watermelons2.webp", "Watermelons3.webp");
		    Assets.fruits.add(th);
    
		    //pomegranate
		    th = new Thing (game, "Pomegranate", "Granada", "Grenade", "vukj", "\u0e17\u0e31\u0e1a\u0e17\u0e34\u0e21", 3, null);
	   	    th.mThumbs = Arrays.asList("pomegranate_thumb.webp");
	   	    th.mImages = Arrays.asList("pomegranate1.webp", "pomegranate2.webp", "pomegranate3.webp");
		    Assets.fruits.add(th);
    
		    //guava
		    th = new Thing (game, "Guava", "Guayaba", "Goyave", "ve:n", "\u0e1d\u0e23\u0e31\u0e48\u0e07", 2, null);
	   	    th.mThumbs = Arrays.asList("guava_thumb.webp");
	   	    th.mImages = Arrays.asList("guava1.webp", "guava2.webp");
		    Assets.fruits.add(th);

		    //lemons
		    th = new Thing (game, "Lemon", "Lim\u00f3n", "Citron", "uhacw", "\u0e40\u0e25\u0e21\u0e2d\u0e19", 3, null);
	   	    th.mThumbs = Arrays.asList("lemons_thumb.webp");
	   	    th.mImages = Arrays.asList("lemons1.webp", "lemons2.webp", "lemons3.webp");
		    Assets.fruits.add(th);

		    //Pear
		    th = new Thing (game, "Pear", "Pera", "Poire", "uk'kikrh", "\u0e25\u0e39\u0e01\u0e41\u0e1e\u0e23\u0e4c", 3, null);
	   	    th.mThumbs = Arrays.asList("Pear_thumb.webp");
	   	    th.mImages = Arrays.asList("Pear1.webp", "Pear2.webp", "Pear3.webp");
		    Assets.fruits.add(th);
    
		    //Sweet Lime
		    th = new Thing (game, "Sweet Lime", "Lima Dulce", "Limette", "e\u00a9lach", "\u0e21\u0e30\u0e01\u0e23\u0e39\u0e14", 1, null);
	   	    th.mThumbs = Arrays.asList("SweetLime_thumb.webp");
	   	    th.mImages = Arrays.asList("SweetLime1.webp");
		    Assets.fruits.add(th);

		    //Raspberry
		    th = new Thing (game, "Raspberry", "Frambuesa", "Framboise", "jkLicsjh", "\u0e23\u0e32\u0e2a\u0e40\u0e1a\u0e2d\u0e23\u0e4c\u0e23\u0e35\u0e48", 3, null);
	   	    th.mThumbs = Arrays.asList("raspberries_thumb.webp");
	   	    th.mImages = Arrays.asList("raspberries1.webp", "raspberries2.webp", "raspberries3.webp");
		    Assets.fruits.add(th);
    
		    //Apricot
		    th = new Thing (game, "Apricot", "Albaricoque", "Abricot", "[kwckuh", "\u0e41\u0e2d\u0e1b\u0e23\u0e34\u0e04\u0e2d\u0e17", 3, null);
	   	    th.mThumbs = Arrays.asList("apricot_thumb.webp");
	   	    th.mImages = Arrays.asList("apricot1.webp", "apricot2.webp", "apricot3.webp");
		    Assets.fruits.add(th);
    
		    //Plum
		    th = new Thing (game, "Plum", "Ciruelas", "Prune", "vkywcq[kkjs", "\u0e1e\u0e25\u0e31\u0e21", 3, null);
	   	    th.mThumbs = Arrays.asList("Plums_thumb.webp");
	   	    th.mImages = Arrays.asList("Plums1.webp", "Plums2.webp", "Plums3.webp");
		    Assets.fruits.add(th);
    
		    //Blueberries
		    th = new Thing (game, "Blueberry", "Ar\u00e1ndano", "Myrtille", "uhycnjh", "\u0e1a\u0e25\u0e39\u0e40\u0e1a\u0e2d\u0e23\u0e4c\u0e23\u0e35\u0e48", 3, null);
	   	    th.mThumbs = Arrays.asList("Blueberries_thumb.webp");
	   	    th.mImages = Arrays.asList("Blueberries1.webp", "Blueberries2.webp", "Blueberries3.webp");
		    Assets.fruits.add(th);
    
		    //Custard Apple
		    th = new Thing (game, "Custard Apple", "Chirimoya", "Anone", "lhrkQy", "\u0e19\u0e49\u0e2d\u0e22\u0e2b\u0e19\u0e48\u0e32", 1, null);
	   	    th.mThumbs = Arrays.asList("custardapple_thumb.webp");
	   	    th.mImages = Arrays.asList("custardapple1.webp");
		    Assets.fruits.add(th);
    
		    //Fig
		    th = new Thing (game, "Fig", "Higo", "Fig", "vathj", "\u0e21\u0e30\u0e40\u0e14\u0e37\u0e48\u0e2d", 3, null);
	   	    th.mThumbs = Arrays.asList("fig_thumb.webp");
	   	    th.mImages = Arrays.asList("fig1.webp", "fig2.webp", "fig3.webp");
		    Assets.fruits.add(th);
    
		    //Jack Fruit
		    th = new Thing (game, "Jackfruit", "Jaca", "Jacquier", "dVgy", "\u0e02\u0e19\u0e38\u0e19", 3, null);
	   	    th.mThumbs = Arrays.asList("jackfruit_thumb.webp");
	   	    th.mImages = Arrays.asList("jackfruit1.webp", "jackfruit2.webp", "jackfruit3.webp");
		    Assets.fruits.add(th);
    
		    //Jujube
		    th = new Thing (game, "Jujubee", "Azufaifas", "Jujube", "csj", "\u0e1e\u0e38\u0e17\u0e23\u0e32", 1, null);
	   	    th.mThumbs = Arrays.asList("Jujube_thumb.webp");
	   	    th.mImages = Arrays.asList("Jujube1.webp");
		    Assets.fruits.add(th);
    
		    //BlackBerry
		    th = new Thing (game, "Blackberry", "Mora", "Blackberry", "dkyh vaph", "\u0e41\u0e1a\u0e25\u0e47\u0e04\u0e40\u0e1a\u0e2d\u0e23\u0e4c\u0e23\u0e35\u0e48", 3, null);
	   	    th.mThumbs = Arrays.asList("blackberry_thumb.webp");
	   	    th.mImages = Arrays.asList("blackberry1.webp", "blackberry2.webp", "blackberry3.webp");
		    Assets.fruits.add(th);
    
		    //Peach
		    th = new Thing (game, "Peach", "Melocot\u00f3n", "P\u00eache", "lrkyw", "\u0e1e\u0e35\u0e0a", 3, null);
	   	    th.mThumbs = Arrays.asList("Peaches_thumb.webp");
	   	    th.mImages = Arrays.asList("Peaches1.webp", "Peaches2.webp", "Peaches3.webp");
		    Assets.fruits.add(th);
		}
	}

	/**
	 * Puts 15 shape entries into Assets.shapes when it is empty. Each has two images except Prism,
	 * which has one.
	 */
	private void loadShapes() {
		if (Assets.shapes.size() <= 0) {
	  	   //star
	   	   Thing th = new Thing (game, "Star", "Estrella", "\u00C9toile", "flrkjk", "\u0e14\u0e32\u0e27", 2, null);
	   	   th.mThumbs = Arrays.asList("star_thumb.webp");
	   	   th.mImages = Arrays.asList("star1.webp", "star2.webp");
	   	   Assets.shapes.add(th);
    
	   	   //square
	   	   th = new Thing (game, "Square", "Cuadrado", "Place", "oxZ", "\u0e2a\u0e35\u0e48\u0e40\u0e2b\u0e25\u0e35\u0e48\u0e22\u0e21", 2, null);
	   	   th.mThumbs = Arrays.asList("square_thumb.webp");
	   	   th.mImages = Arrays.asList("square1.webp", "square2.webp");
	   	   Assets.shapes.add(th);

	   	   //circle
	   	   th = new Thing (game, "Circle", "C\u00EDrculo", "Cercle", "pdz", "\u0e27\u0e07\u0e01\u0e25\u0e21", 2, null);
	   	   th.mThumbs = Arrays.asList("circle_thumb.webp");
	   	   th.mImages = Arrays.asList("circle1.webp", "circle2.webp");
	   	   Assets.shapes.add(th);
    
	   	   //rectangle
	   	   th = new Thing (game, "Rectangle", "Rect\u00e1ngulo", "Rect\u00e0ngulo", "vk;r", "\u0e2a\u0e35\u0e48\u0e40\u0e2b\u0e25\u0e35\u0e48\u0e22\u0e21\u0e1c\u0e37\u0e19\u0e1c\u0e49\u0e32", 2, null);
	   	   th.mThumbs = Arrays.asList("rectangle_thumb.webp");
	   	   th.mImages = Arrays.asList("rectangle1.webp", "rectangle2.webp");
	   	   Assets.shapes.add(th);
    
	   	   //oval
	   	   th = new Thing (game, "Oval", "Oval", "Oval", "vaMkdkj", "\u0e27\u0e07\u0e23\u0e35", 2, null);
	   	   th.mThumbs = Arrays.asList("oval_thumb.webp");
	   	   th.mImages = Arrays.asList("oval1.webp", "oval2.webp");
	   	   Assets.shapes.add(th);
    
	   	   //heart
	   	   th = new Thing (game, "Heart", "Coraz\u00F3n", "Couer", "fny", "\u0e2b\u0e31\u0e27\u0e43\u0e08", 2, null);
	   	   th.mThumbs = Arrays.asList("heart_thumb.webp");
	   	   th.mImages = Arrays.asList("heart1.webp", "heart2.webp");
	   	   Assets.shapes.add(th);

	   	   //triangle
		   th = new Thing (game, "Triangle", "Tri\u00E1ngulo", "Trit\u00E0ngulo", "f="+"\u00d2"+"qt", "\u0e2a\u0e32\u0e21\u0e40\u0e2b\u0e25\u0e35\u0e48\u0e22\u0e21", 2, null);
		   th.mThumbs = Arrays.asList("triangle_thumb.webp");
		   th.mImages = Arrays.asList("triangle1.webp", "triangle2.webp");
		   Assets.shapes.add(th);
    
		   //rhombus
		   th = new Thing (game, "Rhombus", "Rombo", "Rhombe", "fo\u2018ked"+"\u00AE"+".k", "\u0e2a\u0e35\u0e48\u0e40\u0e2b\u0e25\u0e35\u0e48\u0e22\u0e21\u0e02\u0e19\u0e21\u0e40\u0e1b\u0e35\u0e22\u0e01\u0e1b\u0e39\u0e19", 2, null);
		   th.mThumbs = Arrays.asList("rhombus_thumb.webp");
		   th.mImages = Arrays.asList("rhombus1.webp", "rhombus2.webp");
		   Assets.shapes.add(th);
    
		   //Pentagon
		   th = new Thing (game, "Pentagon", "Pent\u00e1gono", "Pentagone", "iapd"+"\u00AE"+".k", "\u0e2b\u0e49\u0e32\u0e40\u0e2b\u0e25\u0e35\u0e48\u0e22\u0e21", 2, null);
		   th.mThumbs = Arrays.asList("pentagon_thumb.webp");
		   th.mImages = Arrays.asList("pentagon1.webp", "pentagon2.webp");
		   Assets.shapes.add(th);

		   //Cylinder
		   th = new Thing (game, "Cylinder", "Cilindro", "Cylindre", "uy", "\u0e17\u0e23\u0e07\u0e01\u0e23\u0e30\u0e1a\u0e2d\u0e01", 2, null);
		   th.mThumbs = Arrays.asList("cylinder_thumb.webp");
		   th.mImages = Arrays.asList("cylinder1.webp", "cylinder2.webp");
		   Assets.shapes.add(th);
    
		   //Prism
		   th = new Thing (game, "Prism", "Prisma", "Prisme", "le ik"+"\u00dco"+"\u00B1", "\u0e1b\u0e23\u0e34\u0e0b\u0e36\u0e21", 1, null);
		   th.mThumbs = Arrays.asList("prism_thumb.webp");
		   th.mImages = Arrays.asList("prism1.webp");
		   Assets.shapes.add(th);
    
		   //Cube
		   th = new Thing (game, "Cube", "Cubo", "Cube", "\u00c4u{ks=", "\u0e25\u0e39\u0e01\u0e1a\u0e32\u0e28\u0e01\u0e4c", 2, null);
		   th.mThumbs = Arrays.asList("cube_thumb.webp");
		   th.mImages = Arrays.asList("cube1.webp", "cube2.webp");
		   Assets.shapes.add(th);
    
		   //Sphere
		   th = new Thing (game, "Sphere", "Esfera", "Sph\u00E8re", "x\u00a8yk{ks=", "\u0e17\u0e23\u0e07\u0e01\u0e25\u0e21", 2, null);
		   th.mThumbs = Arrays.asList("sphere_thumb.webp");
		   th.mImages = Arrays.asList("sphere1.webp", "sphere2.webp");
		   Assets.shapes.add(th);
    
		   //Cone
		   th = new Thing (game, "Cone", "Cono", "C\u00F4ne", " 'kadq", "\u0e17\u0e23\u0e07\u0e01\u0e23\u0e27\u0e22", 2, null);
		   th.mThumbs = Arrays.asList("cone_thumb.webp");
		   th.mImages = Arrays.asList("cone1.webp", "cone2.webp");
		   Assets.shapes.add(th);
    
		   //Pyramid
		   th = new Thing (game, "Pyramid", "Pir\u00e1mide", "Pyramide", "fijkfeM", "\u0e17\u0e23\u0e07\u0e1b\u0e35\u0e23\u0e30\u0e21\u0e34\u0e14", 2, null);
		   th.mThumbs = Arrays.asList("pyramid_thumb.webp");
		   th.mImages = Arrays.asList("pyramid1.webp", "pyramid2.webp");
		   Assets.shapes.add(th);
		}
	}
	
	/**
	 * Puts 25 vegetable entries into Assets.vegetables when it is empty. Most have three images;
	 * Beet, French Beans, Coriander and Turnip have one each.
	 */
	private void loadVegetables() {
		if (Assets.vegetables.size() <= 0) {
		    //Tomato
		    Thing th = new Thing (game, "Tomato", "Tomate", "Tomate", "VekVj", "\u0e21\u0e30\u0e40\u0e02\u0e37\u0e2d\u0e40\u0e17\u0e28", 3, null);
		    th.mThumbs = Arrays.asList("tomato_thumb.webp");
		    th.mImages = Arrays.asList("tomato1.webp", "tomato2.webp", "tomato3.webp");
		    Assets.vegetables.add(th);
    
		    //Cucumber
		    th = new Thing (game, "Cucumber", "Pepino", "Concombre", "ddM+h", "\u0e41\u0e15\u0e07\u0e01\u0e27\u0e32", 3, null);
		    th.mThumbs = Arrays.asList("cucumber_thumb.webp");
		    th.mImages = Arrays.asList("cucumber1.webp", "cucumber2.webp", "cucumber3.webp");
		    Assets.vegetables.add(th);
    
		    //Carrot
		    th = new Thing (game, "Carrot", "Zanahoria", "Carotte", "xktj", "\u0e41\u0e04\u0e23\u0e2d\u0e17", 3, null);
		    th.mThumbs = Arrays.asList("carrots_thumb.webp");
		    th.mImages = Arrays.asList("carrots1.webp", "carrots2.webp", "carrots3.webp");
		    Assets.vegetables.add(th);
    
		    //Potato
		    th = new Thing (game, "Potato", "Papa", "Pomme De Terre", "vkyq", "\u0e21\u0e31\u0e19\u0e1d\u0e23\u0e31\u0e48\u0e07", 3, null);
		    th.mThumbs = Arrays.asList("potato_thumb.webp");
		    th.mImages = Arrays.asList("potato1.webp", "potato2.webp", "potato3.webp");
		    Assets.vegetables.add(th);
    
		    //Chili
		    th = new Thing (game, "Chili", "Chiles", "Piment", "fepZ", "\u0e1e\u0e23\u0e34\u0e01", 3, null);
		    th.mThumbs = Arrays.asList("chilies_thumb.webp");
		    th.mImages = Arrays.asList("chilies1.webp", "chilies2.webp", "chilies3.webp");
		    Assets.vegetables.add(th);
    
		    //Onion
		    th = new Thing (game, "Onion", "Cebolla", "L'oignon", "I;kt", "\u0e2b\u0e31\u0e27\u0e2b\u0e2d\u0e21", 3, null);
		    th.mThumbs = Arrays.asList("onion_thumb.webp");
		    th.mImages = Arrays.asList("onion1.webp", "onion2.webp", "onion3.webp");
		    Assets.vegetables.add(th);
    
		    //PEAS
		    th = new Thing (game, "Peas", "Guisante", "Pois", "eVj", "\u0e16\u0e31\u0e48\u0e27\u0e1d\u0e31\u0e01\u0e22\u0e32\u0e27", 3, null);
		    th.mThumbs = Arrays.asList("peas_thumb.webp");
		    th.mImages = Arrays.asList("peas1.webp", "peas2.webp", "peas3.webp");
		    Assets.vegetables.add(th);
    
		    //BEANS
		    th = new Thing (game, "Beans", "Frijoles", "Les Haricots", "l"+"\u00A2"+"e", "\u0e16\u0e31\u0e48\u0e27", 3, null);
		    th.mThumbs = Arrays.asList("beans_thumb.webp");
		    th.mImages = Arrays.asList("beans1.webp", "beans2.webp", "beans3.webp");
		    Assets.vegetables.add(th);
    
		    //Cauliflower
		    th = new Thing (game, "Cauliflower", "Coliflor", "Chou-fleur", "Qwyx"+"\u00AE"+"\u00D2"+"h", "\u0e14\u0e2d\u0e01\u0e01\u0e30\u0e2b\u0e25\u0e48\u0e33", 3, null);
		    th.mThumbs = Arrays.asList("cauliflower_thumb.webp");
		    th.mImages = Arrays.asList("cauliflower1.webp", "cauliflower2.webp", "cauliflower3.webp");
		    Assets.vegetables.add(th);
	    
		    //Eggplant
		    th = new Thing (game, "Eggplant", "Berenjena", "Aubergine", "cSaxu", "\u0e21\u0e30\u0e40\u0e02\u0e37\u0e2d\u0e22\u0e32\u0e27", 3, null);
		    th.mThumbs = Arrays.asList("eggplant_thumb.webp");
		    th.mImages = Arrays.asList("eggplant1.webp", "eggplant2.webp", "eggplant3.webp");
		    Assets.vegetables.add(th);
    
		    //Beet
		    th = new Thing (game, "Beet", "Remolacha", "Betterave", "pqdanj", "\u0e2b\u0e31\u0e27\u0e1a\u0e35\u0e17", 1, null);
		    th.mThumbs = Arrays.asList("beet_thumb.webp");
		    th.mImages = Arrays.asList("beet1.webp");
		    Assets.vegetables.add(th);
    
		    //Maize
		    th = new Thing (game, "Corn", "Ma\u00EDz", "Ma\u00EFs", "edbZ", "\u0e02\u0e49\u0e32\u0e27\u0e42\u0e1e\u0e14", 3, null);
		    th.mThumbs = Arrays.asList("corn_thumb.webp");
		    th.mImages = Arrays.asList("corn1.webp", "corn2.webp", "corn3.webp");
		    Assets.vegetables.add(th);
    
		    //Spinach
		    th = new Thing (game, "Spinach", "Espinacas", "\u00C9pinards", "ikyd", "\u0e1c\u0e31\u0e01\u0e42\u0e02\u0e21", 3, null);
		    th.mThumbs = Arrays.asList("spinach_thumb.webp");
		    th.mImages = Arrays.asList("spinach1.webp", "spinach2.webp", "spinach3.webp");
		    Assets.vegetables.add(th);
    
		    //Capsicum
		    th = new Thing (game, "Capsicum", "Pimiento", "Pimiento", "f'keyk fepZ", "\u0e1e\u0e23\u0e34\u0e01\u0e2b\u0e22\u0e27\u0e01", 3, null);
		    th.mThumbs = Arrays.asList("capsicum_thumb.webp");
		    th.mImages = Arrays.asList("capsicum1.webp", "capsicum2.webp", "capsicum3.webp");
		    Assets.vegetables.add(th);
    
		    //Garlic
		    th = new Thing (game, "Garlic", "Ajo", "Ail", "yglqu", "\u0e01\u0e23\u0e30\u0e40\u0e17\u0e35\u0e22\u0e21", 3, null);
		    th.mThumbs = Arrays.asList("garlic_thumb.webp");
		    th.mImages = Arrays.asList("garlic1.webp", "garlic2.webp", "garlic3.webp");
		    Assets.vegetables.add(th);
    
		    //Pumpkin
		    th = new Thing (game, "Pumpkin", "Calabaza", "Citrouille", "d}q", "\u0e1f\u0e31\u0e01\u0e17\u0e2d\u0e07", 3, null);
		    th.mThumbs = Arrays.asList("pumpkin_thumb.webp");
		    th.mImages = Arrays.asList("pumpkin1.webp", "pumpkin2.webp", "pumpkin3.webp");
		    Assets.vegetables.add(th);
    
		    //Mushroom
		    th = new Thing (game, "Mushroom", "Hongo", "Champignons", "dqdqjeq"+"\u00D9"+"kk", "\u0e40\u0e2b\u0e47\u0e14", 3, null);
		    th.mThumbs = Arrays.asList("mashroom_thumb.webp");
		    th.mImages = Arrays.asList("mashroom1.webp", "mashroom2.webp", "mashroom3.webp");
		    Assets.vegetables.add(th);
    
		    //Cabbage
		    th = new Thing (game, "Cabbage", "Repollo", "Choux", "i"+"\u00D9"+"kk"+"x"+"\u00AE"+"\u00D2"+"h", "\u0e01\u0e30\u0e2b\u0e25\u0e48\u0e33\u0e1b\u0e25\u0e35", 3, null);
		    th.mThumbs = Arrays.asList("cabbage_thumb.webp");
		    th.mImages = Arrays.asList("cabbage1.webp", "cabbage2.webp", "cabbage3.webp");
		    Assets.vegetables.add(th);
    
		    //Radish
		    th = new Thing (game, "Radish", "R\u00e1bano", "Radi", "ewyh", "\u0e2b\u0e31\u0e27\u0e44\u0e0a\u0e40\u0e17\u0e49\u0e32", 3, null);
		    th.mThumbs = Arrays.asList("raddish_thumb.webp");
		    th.mImages = Arrays.asList("raddish1.webp", "raddish2.webp", "raddish3.webp");
		    Assets.vegetables.add(th);
    
		    //Okra
		    th = new Thing (game, "Okra", "Chimbomb\u00f3", "Gombo", "f"+"\u00D2"+"aM"+"h", "\u0e01\u0e23\u0e30\u0e40\u0e08\u0e35\u0e4a\u0e22\u0e1a", 3, null);
		    th.mThumbs = Arrays.asList("okra_thumb.webp");
		    th.mImages = Arrays.asList("okra1.webp", "okra2.webp", "okra3.webp");
		    Assets.vegetables.add(th);
    
		    //Bitter Melon
		    th = new Thing (game, "Bitter Melon", "El mel\u00f3n amargo", "Melon Amer", "djsyk", "\u0e21\u0e30\u0e23\u0e30", 3, null);
		    th.mThumbs = Arrays.asList("bittermelon_thumb.webp");
		    th.mImages = Arrays.asList("bittermelon1.webp", "bittermelon2.webp", "bittermelon3.webp");
		    Assets.vegetables.add(th);
    
		    //frenchbeans
		    th = new Thing (game, "French Beans", "Jud\u00EDas verdes", "F\u00E8ves Fran\u00E7aise", "Qzkalhlh lse", "\u0e16\u0e31\u0e48\u0e27\u0e41\u0e02\u0e01", 1, null);
		    th.mThumbs = Arrays.asList("frenchbeans_thumb.webp");
		    th.mImages = Arrays.asList("frenchbeans1.webp");
		    Assets.vegetables.add(th);
    
		    //Coriander
		    th = new Thing (game, "Coriander", "Cilantro", "Coriandre", "\u00CBkfu;k", "\u0e1c\u0e31\u0e01\u0e0a\u0e35", 1, null);
		    th.mThumbs = Arrays.asList("coriander_thumb.webp");
		    th.mImages = Arrays.asList("coriander1.webp");
		    Assets.vegetables.add(th);
    
		    //Mint
		    th = new Thing (game, "Mint", "Menta", "Monnaie", "iqfnuk", "\u0e21\u0e34\u0e19\u0e17\u0e4c", 3, null);
		    th.mThumbs = Arrays.asList("mint_thumb.webp");
		    th.mImages = Arrays.asList("mint1.webp", "mint2.webp", "mint3.webp");
		    Assets.vegetables.add(th);
    
		    //Turnip
		    th = new Thing (game, "Turnip", "Nabo", "Navet", " 'kyte", "\u0e2b\u0e31\u0e27\u0e1c\u0e31\u0e01\u0e01\u0e32\u0e14", 1, null);
		    th.mThumbs = Arrays.asList("turnip_thumb.webp");
		    th.mImages = Arrays.asList("turnip1.webp");
		    Assets.vegetables.add(th);
		}
	}
	
}
