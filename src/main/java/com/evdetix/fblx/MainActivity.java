/*
 * Launcher activity that, on create, registers itself with Utils and IGAWorksIPA and starts the
 * Facebook SDK with itself as context. It forwards resume and pause to the IGAWorks and Facebook
 * bridges.
 */
package com.evdetix.fblx;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.evdetix.facebook_android_sdk_lib.MyFacebookSDK;
import com.evdetix.fblx.common.Utils;
import com.evdetix.fblx.igaworks.IGAWorksIPA;

/**
 * The launcher activity; the notification's tap opens it too.
 */
public class MainActivity extends Activity {
	private final IGAWorksIPA igaWorksIPA = new IGAWorksIPA();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.SetContext(this);
		Utils.SetActivity(this);
		IGAWorksIPA.SetActivity(this);
		IGAWorksIPA.onCreate();
		MyFacebookSDK.FacebookInit(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		IGAWorksIPA.onResume();
		MyFacebookSDK.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		IGAWorksIPA.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key, including back, goes to the IGAWorksIPA instance, and its answer replaces
		// Activity's default key handling.
		return igaWorksIPA.onKeyDown(keyCode, event);
	}
}
