/*
 * Runs the game activity: it starts on a splash screen, unlocks paid content through the store's
 * in-app billing service, and hosts the options menu and the helpers that open web pages and share
 * or feedback intents. Binding happens in onCreate and is released in onDestroy; on connection the
 * owned purchases are queried. If the unlock SKU is owned, or a purchase flow later returns it,
 * isPaidVersion is set and every needPurchase flag in the loaded Assets lists is cleared;
 * otherwise ads are started. The menu layout is picked by the language on the application object,
 * and its flags decide which items are visible.
 */
package com.soltemex.mobileapps.funforkids;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.soltemex.mobileapps.funforkids.framework.Screen;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LearnWithFunGame extends AndroidGame {
	/**
	 * Application object cached by getLearnWithFunApplication; the menu callbacks read language
	 * and state flags from it.
	 */
	LearnWithFunApplication lwfa;
	/**
	 * Holds the menu last passed to onCreateOptionsMenu.
	 */
	Menu menu;
	
	/*in app billing start*/
	IInAppBillingService mService;
	/**
	 * Product ID compared against owned and newly bought SKUs; a match unlocks every item.
	 */
	String FRUIT_VEG_PRODUCT_SKU="com.soltemex.mobileapps.funforkids.plus";
	/*in app billing end*/
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/*in app billing start*/
		Intent serviceIntent =new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// Naming the store package makes the intent explicit, which bindService requires for
		// service intents on newer API levels.
		serviceIntent.setPackage("com.android.vending");
		// Binding is asynchronous, so mService stays null until onServiceConnected runs.
		bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
		/*in app billing end*/
	}

	/*in app billing start*/
	ServiceConnection mServiceConn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			// The framework may later reconnect and call onServiceConnected again, which repeats
			// the ownership check.
			mService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, 
				IBinder service) {
			// Wraps the raw binder in the AIDL proxy used for every billing call below.
			mService = IInAppBillingService.Stub.asInterface(service);
			try {
				//check if previously bought
				Bundle ownedItems = mService.getPurchases(3, getPackageName(), "inapp", null);
				// A response code of 0 means the query succeeded; any other code skips the check
				// and leaves isPaidVersion unchanged.
				int response = ownedItems.getInt("RESPONSE_CODE");
				if (response == 0) {
					// The SKUs of owned items; a match at any index marks the paid version.
					ArrayList<String> ownedSkus =ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
					ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
					for (int i = 0; i < ownedSkus.size(); ++i) {
						String sku = ownedSkus.get(i);
						if (sku.equals(FRUIT_VEG_PRODUCT_SKU))
						{
							isPaidVersion=true;
							// Clears the purchase flags on any Assets lists that are already
							// loaded.
							enabledAllItems();
						}
					}
				}
			}catch (RemoteException e) {
				e.printStackTrace();
			}		
			// Ads start only after the ownership check. If the check throws, isPaidVersion keeps
			// its earlier value, so ads start if that value was false.
			if(!isPaidVersion)
				initAds();	
		}
	};

	public void purchaseProduct()
	{
		try{
			// Requests a buy intent for the unlock SKU with an empty developer payload.
			Bundle buyIntentBundle = mService.getBuyIntent(3, getPackageName(), FRUIT_VEG_PRODUCT_SKU, "inapp", "");
			int response = buyIntentBundle.getInt("RESPONSE_CODE");
			// A non-zero code means the store cannot sell the item, so the user only gets a toast.
			if (response == 0) {
				PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
				try {
					// Request code 9999 routes the store's reply to onActivityResult. The three
					// zeros are the fill-in intent's flag mask, flag values and extra flags.
					startIntentSenderForResult(pendingIntent.getIntentSender(),9999, new Intent(), Integer.valueOf(0), Integer.valueOf(0),Integer.valueOf(0));
				} catch (IntentSender.SendIntentException e) {
					e.printStackTrace();
				}
			} 
			else
			{
				Toast.makeText(getApplicationContext(), "Requested feature is not available on store yet.", Toast.LENGTH_LONG).show();
			}
		}catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the purchase request code is handled; results for any other request are ignored.
		if (requestCode == 9999) { 
			int response = data.getIntExtra("RESPONSE_CODE", 0);
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
			// On RESULT_OK the purchase JSON is parsed, and only a productId equal to the unlock
			// SKU grants the paid version. Other results fall through silently.
			if (resultCode == Activity.RESULT_OK) {
				try {
					JSONObject jo = new JSONObject(purchaseData);
					String sku = jo.getString("productId");
					if (sku.equals(FRUIT_VEG_PRODUCT_SKU))
					{
						Toast.makeText(LearnWithFunGame.this, "You have successfully bought new feature! Thank you.", Toast.LENGTH_LONG).show();
						isPaidVersion=true;
						enabledAllItems();
					}
				}catch (JSONException e) {
					// Malformed purchase data reports a failure and leaves isPaidVersion
					// unchanged.
					Toast.makeText(LearnWithFunGame.this, "Failed to parse purchase data.", Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
			}
		}
	}
	/*in app billing end*/

	private void enabledAllItems()
	{
		// One index is reused by all four loops, and each loop resets it to 0.
		int i=0;
		// A list that is still null is skipped, so the method can run before the assets have
		// loaded.
		if(Assets.colors!=null)
		{
			for(i=0;i<Assets.colors.size();i++)
			{
				Assets.colors.get(i).needPurchase=false;
			}
		}
		if(Assets.fruits!=null)
		{
			for(i=0;i<Assets.fruits.size();i++)
			{
				Assets.fruits.get(i).needPurchase=false;
			}
		}
		if(Assets.shapes!=null)
		{
			for(i=0;i<Assets.shapes.size();i++)
			{
				Assets.shapes.get(i).needPurchase=false;
			}
		}
		if(Assets.vegetables!=null)
		{
			for(i=0;i<Assets.vegetables.size();i++)
			{
				Assets.vegetables.get(i).needPurchase=false;
			}
		}
	}

	@Override
	public void onDestroy() {
		// super.onDestroy runs first; the billing connection is then released so the destroyed
		// activity does not leak the service binding.
		super.onDestroy();
		/*in app billing start*/
		if (mServiceConn != null) {
			unbindService(mServiceConn);
		}
		/*in app billing end*/
	}

	@Override
	public Screen getStartScreen() {
		// The game's first screen is always the splash screen.
		return new SplashScreen(this);
	}
	
	protected LearnWithFunApplication getLearnWithFunApplication()
	{
		// The cast holds only while the manifest declares LearnWithFunApplication as the
		// application class.
		lwfa =  (LearnWithFunApplication) getApplication();
		return lwfa;
	}
	
	
	
	//Menu part here
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
			super.onCreateOptionsMenu(menu);
			this.menu=menu;
			// The layout is picked by language code: "es", "fr" and "th" have their own layouts,
			// and "hi" reuses the English layout with a log line.
			MenuInflater inflater=getMenuInflater();
			//****************************************************** if else condition for language
			if(lwfa.language.equals("en"))
				inflater.inflate(R.menu.menu, menu);
			else if(lwfa.language.equals("es"))
				inflater.inflate(R.menu.esmenu, menu);
			else if(lwfa.language.equals("fr"))
				inflater.inflate(R.menu.frmenu, menu);
			else if(lwfa.language.equals("hi"))
			{
				Log.i("Hindi Menu","Hindi Menu is selected....");
				inflater.inflate(R.menu.menu, menu);
			}
			else if(lwfa.language.equals("th"))
				inflater.inflate(R.menu.thmenu, menu);
			// back to generic code
			MenuItem menuItemAboutUs=menu.findItem(R.id.menu_about_us);
			// The slideshow title shows its current on or off state.
			MenuItem menuItemSlideshow=menu.findItem(R.id.menu_slideshow);
			if(lwfa.slideshowOn)
				menuItemSlideshow.setTitle(R.string.slideshowMenuItemTextOn);
			else
				menuItemSlideshow.setTitle(R.string.slideshowMenuItemTextOff);
			// On the list screen the slideshow toggle is shown and About is hidden; on any other
			// screen it is the reverse.
			if(lwfa.listScreenActive)
			{
				menuItemAboutUs.setVisible(false);
				menuItemSlideshow.setVisible(true);
			}
			else
			{
				menuItemAboutUs.setVisible(true);
				menuItemSlideshow.setVisible(false);
			}
			// Returning true tells the platform to display the menu.
			return true;
		}
	
		/** Called when the activity is prepared to show the menu. */
	    @Override
	    public boolean onPrepareOptionsMenu(Menu menu){
	        super.onPrepareOptionsMenu(menu);
	        // The menu is cleared and re-inflated each time it opens, so a language change or a
	        // change of screen shows up without rebuilding the activity.
	        menu.clear();
	        if(lwfa.language.equals("en"))
				getMenuInflater().inflate(R.menu.menu, menu);
			else if(lwfa.language.equals("es"))
				getMenuInflater().inflate(R.menu.esmenu, menu);
			else if(lwfa.language.equals("fr"))
				getMenuInflater().inflate(R.menu.frmenu, menu);
			else if(lwfa.language.equals("hi"))
				getMenuInflater().inflate(R.menu.menu, menu);
			else if(lwfa.language.equals("th"))
				getMenuInflater().inflate(R.menu.thmenu, menu);
	        // Applies the same title and visibility rules as onCreateOptionsMenu to the freshly
	        // inflated items.
	        MenuItem menuItemAboutUs=menu.findItem(R.id.menu_about_us);
	        MenuItem menuItemSlideshow=menu.findItem(R.id.menu_slideshow);
			if(lwfa.slideshowOn)
				menuItemSlideshow.setTitle(R.string.slideshowMenuItemTextOn);
			else
				menuItemSlideshow.setTitle(R.string.slideshowMenuItemTextOff);
			if(lwfa.listScreenActive)
			{
				menuItemAboutUs.setVisible(false);
				menuItemSlideshow.setVisible(true);
			}
			else
			{
				menuItemAboutUs.setVisible(true);
				menuItemSlideshow.setVisible(false);
			}
	        return true;// this function should return true.      
	    }
	    
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// The application reference is fetched again before any of its flags are read.
			lwfa=getLearnWithFunApplication();
			
			switch (item.getItemId()) { 
	
			case R.id.menu_share_app:
					// Gives a 20 ms vibration as tap feedback when vibration is enabled in
					// settings.
					if(lwfa.vibratorOn)
						getVibrator().vibrate(20);
					shareApp();
				break;
			case R.id.menu_more_apps:
				lwfa.flurry.sendLog("MoreApps", "MoreApps", "MoreApps");
				if(lwfa.vibratorOn)
					getVibrator().vibrate(20);
				if(lwfa.vibratorOn)
					getVibrator().vibrate(20);
				// When buildForAmazon is false, the Promo screen is shown inside the game;
				// otherwise the user only gets a toast.
				if(!LearnWithFunApplication.buildForAmazon)
				{
					setScreen(new Promo(this,false));
				}
				else
					Toast.makeText(getInstance(), "Unable to show more apps.", Toast.LENGTH_SHORT).show();
				break;
			case R.id.menu_settings:
					if(lwfa.vibratorOn)
						getVibrator().vibrate(20);
					Intent i=new Intent(this, SettingsActivity.class);
					startActivity(i);
				break;
			case R.id.menu_about_us:
					if(lwfa.vibratorOn)
						getVibrator().vibrate(20);
					Intent intent=new Intent(this, AboutActivity.class);
					lwfa.flurry.sendLog("AboutUs", "AboutUs", "AboutUs");
					startActivity(intent);
				break;
			case R.id.menu_slideshow:
					if(lwfa.vibratorOn)
						getVibrator().vibrate(20);
				//change value & text of slideshow setting menu item here
					lwfa.slideshowOn=(lwfa.slideshowOn?false:true);
					if(lwfa.slideshowOn)
						item.setTitle(R.string.slideshowMenuItemTextOn);
					else
						item.setTitle(R.string.slideshowMenuItemTextOff);
				break;
			case R.id.menu_help:
					if(lwfa.vibratorOn)
						getVibrator().vibrate(20);
					Intent helpIntent=new Intent(this, HelpActivity.class);
					startActivity(helpIntent);
				break;
			case R.id.menu_exit:
					if(lwfa.vibratorOn)
						getVibrator().vibrate(20);
					// When buildForAmazon is false, exit goes through the Promo screen with its
					// flag set to true; otherwise the activity finishes directly.
					if(!LearnWithFunApplication.buildForAmazon)
					{
						setScreen(new Promo(this,true));
					}
					else
						finish();
				break;
			default:
				break;
			}
			// Returning true marks every item as handled, including IDs that no case matches.
			return true;
		}
	
		
		
		//these are for settings menu
		
		
		public void showFacebookPage()
		{
			Intent intent = new Intent();
			// ACTION_VIEW plus the BROWSABLE category lets a browser or an app that claims the
			// link open the page.
			intent.setAction(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setData(Uri.parse("https://www.facebook.com/exampledev"));
			startActivity(intent);
		}
		
		public void showTwitterPage()
		{
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setData(Uri.parse("https://twitter.com/exampledev"));
			startActivity(intent);
		}
		
		public void showGooglePlusPage()
		{
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setData(Uri.parse("https://plus.google.com/+ExampleDev"));
			startActivity(intent);
		}
		
		public void showWebsitePage()
		{
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setData(Uri.parse("http://exampledev.example"));
			startActivity(intent);
		}
		
		public void showGooglePlayAppPage()
		{
			Intent overflowIntent = new Intent();
			overflowIntent.setAction(Intent.ACTION_VIEW);
			overflowIntent.addCategory(Intent.CATEGORY_BROWSABLE);
			// The review link is built by the application class, so this helper does not depend on
			// which store the build targets.
			overflowIntent.setData(Uri.parse(LearnWithFunApplication.getAppStoreReviewLink()));
			startActivity(overflowIntent);
		}
		

		public void shareApp()
		{
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/html");
			String bodyText="Hi,\n"+
				"I came across interesting app called Learn with Fun.\n"+
				"It  has many many  pictures of fruits, vegetables, colours and shapes . \n"+
				"I found it interesting and I am sure kids will also like this app.\n"+
				"You can download it for free from this link.\n\n"+
				LearnWithFunApplication.getAppStoreLink()+"\n\n\n"+
				"Thanks and Regards.";
			// The store link is embedded in the message body, so the recipient can install the app
			// from the shared text.
			sendIntent.putExtra(Intent.EXTRA_TEXT, bodyText);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT,"I recommend you to try Learn Fruits, Vegetable, Shapes - Interesting app for kids ");
			// Copies the support mailbox on the shared message.
			sendIntent.putExtra(Intent.EXTRA_CC,new String[]{"support@exampledev.example"});
			// The chooser asks the user which app to share with each time, even when a default is
			// set.
			startActivity(Intent.createChooser(sendIntent,"Share KidsZoo!"));
		}

		public void showTellUs()
		{
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Suggestion/Feedback - Learn with Fun, Fruits Vegetables, Shapes and Colours");
			// EXTRA_EMAIL sets the support mailbox as the recipient, and the subject is filled in
			// ahead of time for the mail app.
			sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@exampledev.example"});
			startActivity(Intent.createChooser(sendIntent,"Suggestion / Feedback!"));

		}
		
	}
