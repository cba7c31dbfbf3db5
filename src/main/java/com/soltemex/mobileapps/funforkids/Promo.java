/*
 * Shows a promotion page with four app icons and a close button, drawn from preloaded Assets at
 * the fixed coordinates held in the constants. present redraws the whole page each frame with a
 * language-specific title and the four app names, and update handles keys first and then taps. A
 * released tap on an icon opens its address through an ACTION_VIEW intent. A tap on the close
 * button either finishes the activity or returns to the main menu, depending on the finishGame
 * flag given to the constructor.
 */
package com.soltemex.mobileapps.funforkids;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;

import com.soltemex.mobileapps.funforkids.framework.Game;
import com.soltemex.mobileapps.funforkids.framework.Graphics;
import com.soltemex.mobileapps.funforkids.framework.Input;
import com.soltemex.mobileapps.funforkids.framework.Screen;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;

import java.util.List;

public class Promo extends Screen
{
	/**
	 * Top-left corners in screen pixels; the same values serve for drawing and as the origins of
	 * the tap areas in update.
	 */
	private static final int promoScreenX = 0;
	private static final int promoScreenY = 0;
	private static final int promoIcon1X = 225;
	private static final int promoIcon1Y = 124;
	private static final int promoIcon2X = 362;
	private static final int promoIcon2Y = 124;
	private static final int promoIcon3X = 225;
	private static final int promoIcon3Y = 243;
	private static final int promoIcon4X = 361;
	private static final int promoIcon4Y = 238;
	private static final int closePromoX = 4;
	private static final int closePromoY = 10;

	/**
	 * Selects the hover image for the close button in present.
	 */
	private boolean onClosePromo = false;
	
	Graphics g;
	Paint p;
	/**
	 * True when closing the promo should end the activity instead of going back to the main menu.
	 */
	boolean finishGame;

	public Promo(Game game, boolean finishGame)
	{
		super(game);
		
		this.finishGame = finishGame;

		// Ads are switched off while this screen is shown.
		AndroidGame.showAds = false;
	
		p = new Paint();
	
		game.getRenderView().resetStartTime();
		MainMenuScreen.startGameTime = game.getRenderView().getDeltaTime();
	}
	
	@Override
	public void dispose() { }

	@Override
	public void pause() { }

	@Override
	public void present(float deltaTime)
	{
		g = game.getGraphics();
		
		g.drawPixmap(Assets.promoScreen, promoScreenX, promoScreenY);
		g.drawPixmap(Assets.promoIcon1, promoIcon1X, promoIcon1Y);
		g.drawPixmap(Assets.promoIcon2, promoIcon2X, promoIcon2Y);
		g.drawPixmap(Assets.promoIcon3, promoIcon3X, promoIcon3Y);
		g.drawPixmap(Assets.promoIcon4, promoIcon4X, promoIcon4Y);
		
		// Only en, es, fr and hi have their own titles; any other code, th included, falls back to
		// the English one.
		if (LearnWithFunApplication.language.equals("en"))
		{
			g.drawPixmap(Assets.promoTitleEn, 0, 0);
		}
		else if (LearnWithFunApplication.language.equals("es"))
		{
			g.drawPixmap(Assets.promoTitleEs, 0, 0);
		}
		else if (LearnWithFunApplication.language.equals("fr"))
		{
			g.drawPixmap(Assets.promoTitleFr, 0, 0);
		}
		else if (LearnWithFunApplication.language.equals("hi"))
		{
			g.drawPixmap(Assets.promoTitleHi, 0, 0);
		}
		else // default to english for languages that do not have translations
		{
			g.drawPixmap(Assets.promoTitleEn, 0, 0);
		}
		
		if (!this.onClosePromo)
		{
			g.drawPixmap(Assets.closePromo, closePromoX, closePromoY);
		}
		else
		{
			g.drawPixmap(Assets.closePromoHover, closePromoX, closePromoY);
		}
		
		// Text style for the app names: white, bold, anti-aliased, 14 pixels, left-aligned at the
		// given baseline points.
		Paint p = new Paint();
	    p.setStyle(Paint.Style.FILL);
	    p.setAntiAlias(true);
	    p.setFakeBoldText(true);
	    p.setTextAlign(Paint.Align.LEFT);
	    p.setColor(0xFFFFFFFF);
	    p.setTextSize(14);
	    
	    g.getCanvas().drawText(Assets.promo_app1_name.getText(), 210.0f, 219.0f, p);
	    g.getCanvas().drawText(Assets.promo_app2_name.getText(), 375.0f, 219.0f, p);
	    g.getCanvas().drawText(Assets.promo_app3_name.getText(), 220.0f, 338.0f, p);
	    g.getCanvas().drawText(Assets.promo_app4_name.getText(), 370.0f, 338.0f, p);
	}

	@Override
	public void resume() { }

	@Override
	public void update(float deltaTime)
	{
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

		int length = touchEvents.size();
		int keyEventslength = keyEvents.size();
		
		// A BACK or MENU event returns before any tap is read, so the taps of that frame are
		// dropped.
		for (int i = 0; i < keyEventslength; i++)
		{
			Input.KeyEvent event = keyEvents.get(i);
			if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK && event.type == android.view.KeyEvent.ACTION_DOWN)
			{
				return;
			}
			else if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK && event.type == android.view.KeyEvent.ACTION_UP)
			{
				// Releasing BACK only sets the static AndroidGame.showToastBack flag; this screen
				// stays active.
				AndroidGame.showToastBack = true;
				return;
			}
			else if (event.keyCode == android.view.KeyEvent.KEYCODE_MENU && event.type == android.view.KeyEvent.ACTION_DOWN)
			{
				return;
			}
		}
		
		for (int i = 0; i < length; i++)
		{
			Input.TouchEvent event = touchEvents.get(i);
			
			// Presses are ignored; only where a finger is lifted decides which area is hit.
			if(event.type == Input.TouchEvent.TOUCH_UP)
			{
				String url = "";
				// The four 86-by-86 areas do not overlap, so at most one address is chosen per
				// tap.
				if (touchEventInBoundsRect(event, promoIcon1X, promoIcon1Y, 86, 86))
				{
					url = "http://ad.apps.fm/uETHj2OrQFLNjRZVsVJXXq5px440Px0vtrw1ww5B54w3TtxhKhG52PTt6nbgsQoeNl8Fv-8Z1i2t3vzmltF-er7Eo6rDmQNi7pOBHCn07s_8R1oFjc-GEvA9iLPhFmVhyM8F4K2U1lkUB-7kex2LbtBAW28aYabvxh6AeQ1YLF8";
				}
				
				if (touchEventInBoundsRect(event, promoIcon2X, promoIcon2Y, 86, 86))
				{
					url = "http://ad.apps.fm/VCAGfSfbLNsHdNvCPnmDIq5px440Px0vtrw1ww5B54yAT21suGv3sqSwJkA1-9kFX-Q1ng-9_1h1nN3XryhcHyGiLfz3TMSjp4uu1Qvgmh0";
				}
				
				if (touchEventInBoundsRect(event, promoIcon3X, promoIcon3Y, 86, 86))
				{
					url = "http://ad.apps.fm/1Kyb6aJvnrIjZcGGjQqLrK5px440Px0vtrw1ww5B54wE3JU8WJEVGnTPVier2s69C-s6U7f3NmWxW4AslG-m6fXv2F2rRGrbzUtNr-cpZLjXV5hXM65gi8znv2YM1Yrc";
				}
				
				if (touchEventInBoundsRect(event, promoIcon4X, promoIcon4Y, 86, 86))
				{
					url = "http://ad.apps.fm/suilVEKsPeEwzXqpEfy6aK5px440Px0vtrw1ww5B54wE3JU8WJEVGnTPVier2s69fYPxZ128ty-DCuITWaTrIO6dQp5MJm_Mv3wcYai9_DUu5ZIbwwb4UlWKUh2ZjmAL8JhqAqeN3clMovLAs7D3ig";
				}
				
				// An icon hit takes priority over the close button, whose area of 60 by 25 from
				// (4,10) accepts x from 5 to 62 and y from 11 to 33.
				if (!url.equals(""))
				{
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					game.getInstance().startActivity(myIntent);
					return;
				}
				else if (touchEventInBoundsRect(event, closePromoX, closePromoY, 60, 25))
				{
					if (finishGame)
					{
						// finish the game
						((AndroidGame) game).finish();
						return;
					}
					else
					{
						// go to the main menu screen
						pause();
						game.setScreen(new MainMenuScreen(game));
						return;
					}
				}
			}
		}
	}
	
    /**
     * The point must lie beyond the left and top edges and more than one pixel short of the right
     * and bottom ones, the same test NagScreen uses.
     */
    public boolean touchEventInBoundsRect(Input.TouchEvent e, int x, int y, int width, int height)
    {
            if(e.x > x && e.y > y && e.x < x + width - 1 && e.y < y + height - 1)
                    return true;
            return false;
    }
}
