package com.evdetix.fblx.common;

import android.app.Application;

/**
 * The app's Application: fills GlobalVariables before any receiver or activity runs.
 */
public class GameApplication extends Application {
	private static Application instance = null;

	public static void SetInstance(Application application) {
		instance = application;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		GlobalVariablesUtils.Init(this);
	}
}
