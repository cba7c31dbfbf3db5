/*
 * Shows a buy-now gate that the player passes by solving a multiplication question, then starts a
 * purchase. The constructor picks two factors, stores their product in correctNumber and fills the
 * native question views on the UI thread. present draws a language-specific picture each frame,
 * while update handles keys and then taps. A tap on the confirm area compares the typed answer
 * with correctNumber and checks Google Play services; only then does it switch to the main menu
 * and ask the game to buy the product. dispose hides the question views again.
 */
package com.soltemex.mobileapps.funforkids;

import android.app.Dialog;
import android.graphics.Paint;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soltemex.mobileapps.funforkids.framework.Game;
import com.soltemex.mobileapps.funforkids.framework.Graphics;
import com.soltemex.mobileapps.funforkids.framework.Input;
import com.soltemex.mobileapps.funforkids.framework.Pixmap;
import com.soltemex.mobileapps.funforkids.framework.Screen;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Date;
import java.util.List;
import java.util.Random;

public class NagScreen extends Screen
{
	Graphics g;
	Paint p;
	/**
	 * Loaded lazily on the first present call and then reused on every later frame.
	 */
	Pixmap img = null;
	TextView questionText;
	EditText answerText;
	/**
	 * Product of the two random factors, so always between 1 and 100; fixed for the life of this
	 * screen.
	 */
	int correctNumber = 0;
	/**
	 * Time the wrong-answer toast last appeared, read and written only inside UI-thread runnables;
	 * null until the first toast.
	 */
	Date lastShowWrongAnswerMessage = null;
	
	public NagScreen(Game game)
	{
		super(game);

		AndroidGame.showAds = false;
		
		p = new Paint();
		
		// Restarts the render view's clock and records its delta as the main menu's start time, as
		// the other screens do on entry.
		game.getRenderView().resetStartTime();
		MainMenuScreen.startGameTime = game.getRenderView().getDeltaTime();
		
		// show the buy now question
		((AndroidGame)game).showBuyNowQuestion(true);
		
		// Both views come from the layout that showBuyNowQuestion(true) has just made visible.
		questionText = ((AndroidGame)game).buyNowQuestionLayout.findViewById(R.id.buyQuestionLabel);
		answerText = ((AndroidGame) game).buyNowQuestionLayout.findViewById(R.id.buyAnswerText);
		
		final int num1 = getRandomNumber(10);
		final int num2 = getRandomNumber(10);
		// Example: factors 3 and 7 give correctNumber 21.
		correctNumber = num1 * num2;
		Log.e("", game.getInstance().getResources().getString(R.string.nagscreen_number_string));
		
		((AndroidGame)game).runOnUiThread(new Runnable()
		{
            @Override
            public void run()
            {
    			// Android views may only be changed on the UI thread, so the text is set through
    			// runOnUiThread; clearing the field removes any answer left from an earlier visit.
    			questionText.setText(getNumberString(num1, num2));
    			answerText.setText("");
            }
		});
	}

	/**
	 * Fills the NUMBER1 and NUMBER2 placeholders of the localized question template with the
	 * spelled-out factors, so the question reads in the current language.
	 */
	private String getNumberString(final int num1, final int num2)
	{
		String sNumber = game.getInstance().getResources().getString(R.string.nagscreen_number_string);
		
		sNumber = sNumber.replace("NUMBER1", getNumberText(num1));
		sNumber = sNumber.replace("NUMBER2", getNumberText(num2));
		
		return sNumber;
	}
	
	/**
	 * Returns a value from 1 to maximumNumber inclusive, since nextInt gives 0 to maximumNumber
	 * minus 1 and one is added.
	 */
	private int getRandomNumber(int maximumNumber)
	{
		Random r = new Random();
		return r.nextInt(maximumNumber) + 1;
	}
	
	/**
	 * Maps 1 to 10 to their localized words; every value getRandomNumber(10) can return has a case
	 * here.
	 */
	private String getNumberText(int number)
	{
		String retVal = "";
		
	    switch(number)
	    {
	        case 1:
	        	retVal = game.getInstance().getResources().getString(R.string.nagscreen_number_1);
	        	break;
	        case 2:
	        	retVal = game.getInstance().getResources().getString(R.string.nagscreen_number_2);
	        	break;
	        case 3:
	        	retVal = game.getInstance().getResources().getString(R.string.nagscreen_number_3);
	        	break;
	        case 4:
	        	retVal = game.getInstance().getResources().getString(R.string.nagscreen_number_4);
	        	break;
	        case 5:
	        	retVal = game.getInstance().getResources().getString(R.string.nagscreen_number_5);
	        	break;
	        case 6:
	        	retVal = game.getInstance().getResources().getString(R.string.nagscreen_number_6);
	        	break;
	        case 7:
	        	retVal = game.getInstance().getResources().getString(R.string.nagscreen_number_7);
	        	break;
	        case 8:
	        	retVal = game.getInstance().getResources().getString(R.string.nagscreen_number_8);
	        	break;
	        case 9:
	        	retVal = game.getInstance().getResources().getString(R.string.nagscreen_number_9);
	        	break;
	        case 10:
	        	retVal = game.getInstance().getResources().getString(R.string.nagscreen_number_10);
	        	break;
	    }

	    return retVal;	  		
	}
	
	/**
	 * Must run when the screen is left, or the native question views would stay on top of the next
	 * screen.
	 */
	@Override
	public void dispose()
	{
		// hide the buy now question
		((AndroidGame)game).showBuyNowQuestion(false);
	}

	@Override
	public void pause() { }

	@Override
	public void present(float deltaTime)
	{
		g = game.getGraphics();
		
		// The image is chosen by the current language code, one of en, es, fr, hi or th.
		if (img == null)
		{
			if (LearnWithFunApplication.language.equals("en"))
			{
				img = g.newPixmap("BuyPro_En.png", Graphics.PixmapFormat.ARGB8888);
			}
			else if (LearnWithFunApplication.language.equals("es"))
			{
				img = g.newPixmap("BuyPro_Es.png", Graphics.PixmapFormat.ARGB8888);
			}
			else if (LearnWithFunApplication.language.equals("fr"))
			{
				img = g.newPixmap("BuyPro_Fr.png", Graphics.PixmapFormat.ARGB8888);
			}
			else if (LearnWithFunApplication.language.equals("hi"))
			{
				img = g.newPixmap("BuyPro_Hi.png", Graphics.PixmapFormat.ARGB8888);
			}
			else if (LearnWithFunApplication.language.equals("th"))
			{
				img = g.newPixmap("BuyPro_Th.png", Graphics.PixmapFormat.ARGB8888);
			}
		}

        g.drawPixmap(img, 0, 0);
	}

	@Override
	public void resume() { }

	@Override
	public void update(float deltaTime)
	{
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

		// Key events are handled before taps; a BACK or MENU press returns at once, so any taps
		// queued in the same frame are dropped.
		for (int i = 0; i < keyEvents.size(); i++)
		{
			Input.KeyEvent event = keyEvents.get(i);
			if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK && event.type == android.view.KeyEvent.ACTION_DOWN)
			{
				return;
			}
			else if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK && event.type == android.view.KeyEvent.ACTION_UP)
			{
				// Only the release of BACK leaves the screen, back to the main menu, without any
				// purchase.
				game.setScreen(new MainMenuScreen(game));
				return;
			}
			else if (event.keyCode == android.view.KeyEvent.KEYCODE_MENU && event.type == android.view.KeyEvent.ACTION_DOWN)
			{
				return;
			}
		}

		for (int i = 0; i < touchEvents.size(); i++)
		{
			Input.TouchEvent event = null;
			// A lookup failure is treated as a missing event and skipped.
			try
			{
				event = touchEvents.get(i);
			}
			catch (Exception ex)
			{
				event = null;
			}
			if (event != null)
			{
				// A press only gives haptic feedback; the on-screen areas react to every other
				// event type.
				if (event.type == Input.TouchEvent.TOUCH_DOWN)
				{
					if (LearnWithFunApplication.vibratorOn)
					{
						game.getVibrator().vibrate(10);
					}
				}
				else
				{
					// Confirm area; with the strict bounds of touchEventInBoundsRect, x from 461
					// to 568 and y from 341 to 448 count as inside.
					if (touchEventInBoundsRect(event, 460, 340, 110, 110))
					{
						// Empty or non-numeric input leaves 0, which never equals correctNumber
						// because that is at least 1.
						int i_answerText = 0;
						try
						{
							i_answerText = Integer.parseInt(answerText.getText().toString());
						}
						catch (NumberFormatException nfe)
						{
							// do nothing
						}
						if (i_answerText != correctNumber)
						{
							game.getInstance().runOnUiThread(new Runnable()
							{
					            @Override
					            public void run()
					            {
									// Toasts are throttled: a wrong answer within 2000 ms of the
									// last shown toast shows nothing, so repeated taps do not
									// stack messages.
									boolean canShow = true;
									Date currentDate = new Date();
									if (lastShowWrongAnswerMessage != null)
									{
										long diff = currentDate.getTime() - lastShowWrongAnswerMessage.getTime();
										if (diff < 2000) // 2 second delay
										{
											canShow = false;
										}
									}
									if (canShow)
									{
										Toast.makeText(game.getInstance(), "Wrong answer. Please try again!", Toast.LENGTH_SHORT).show();
										lastShowWrongAnswerMessage = new Date();
									}
					            }
							});
							return;
						}
						
						//Check if google play services is available on the device.
						final int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(game.getInstance().getApplicationContext());
						// Without Play services the purchase is not started; the platform error
						// dialog is shown on the UI thread instead and the player stays here. Only
						// on SUCCESS does the code switch to the main menu and then call
						// purchaseProduct.
						if (status != ConnectionResult.SUCCESS)
						{
							game.getInstance().runOnUiThread(new Runnable()
							{
					            @Override
					            public void run()
					            {
									// show the error dialog.
									Dialog updateDialog = GooglePlayServicesUtil.getErrorDialog(status, game.getInstance(), 0);
									updateDialog.show();
					            }
							});
							return;
						}
						
						// go to the main menu screen
						game.setScreen(new MainMenuScreen(game));
						((LearnWithFunGame)game).purchaseProduct();
						return;
					}
					else if (touchEventInBoundsRect(event, 565, 0, 75, 70))
					{
						// go to the main menu screen
						game.setScreen(new MainMenuScreen(game));
					}
				}
			}
		}
	}
	
    /**
     * The point must lie beyond the left and top edges and more than one pixel short of the right
     * and bottom ones. Example: x 565 and width 75 accept e.x from 566 to 638; that area, 75 by 70
     * at the top right, leads back to the main menu without buying.
     */
    public boolean touchEventInBoundsRect(Input.TouchEvent e, int x, int y, int width, int height)
    {
            if(e.x > x && e.y > y && e.x < x + width - 1 && e.y < y + height - 1)
                    return true;
            return false;
    }
}
