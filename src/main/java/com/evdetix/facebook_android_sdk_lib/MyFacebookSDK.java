/*
 * Wraps Facebook SDK start-up and app-event logging around one stored activity. FacebookInit
 * stores the activity, initializes the SDK and activates app events, and the static logging and
 * onResume calls do nothing until that activity is set.
 */
package com.evdetix.facebook_android_sdk_lib;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public class MyFacebookSDK {
	/**
	 * Set only by FacebookInit. The static methods skip their work while it is null.
	 */
	private static Activity curActivity=null;
	public static void FacebookInit(Activity act)
	{
		curActivity=act;
		if(curActivity!=null){
		FacebookSdk.sdkInitialize(curActivity.getApplicationContext());
		onResume();
		}
	}
	public static void onResume()
	{
		if(curActivity!=null){
			AppEventsLogger.activateApp(curActivity.getApplication());
		}
	}
	
	public void AppEventLog_Login()
	{
	}
	
	public void AppEventLog_Share()
	{
	}
	
	public static void AppEventLog_Purchase(float money,String productID)
	{
		
		if(curActivity!=null){
			AppEventsLogger logger=AppEventsLogger.newLogger(curActivity.getApplicationContext());
			Bundle parameters=new Bundle();
			parameters.putString("fb_currency", "USD");
			parameters.putString("fb_content_type", "product");
			parameters.putString("fb_content_id", productID);
			
			// Logs under the add-to-cart event name with money as the value, so a call with 9.99
			// reports 9.99 USD for productID.
			logger.logEvent("fb_mobile_add_to_cart",money,parameters);
		}
	}
	
	public void AppEventLog_Other()
	{
		AppEventsLogger logger=AppEventsLogger.newLogger(curActivity.getApplicationContext());
		Bundle parameters=new Bundle();
		logger.logEvent("fb_mobile_add_to_cart",54.23,parameters);
	}

	public static void Facebook_Event_Purchase(String productID,float money)
	{
		AppEventLog_Purchase(money, productID);
	}

	
}
