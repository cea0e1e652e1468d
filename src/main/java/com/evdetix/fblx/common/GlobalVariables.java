/*
 * Static, process-wide values about the running app and its package. Each stays null or zero until
 * start-up fills them, and AppTest checks this with no activity built.
 */
package com.evdetix.fblx.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

/**
 * Application-wide values, filled by GlobalVariablesUtils.Init.
 */
public class GlobalVariables {
	public static Application application = null;
	public static int applicationPid = 0;
	public static PackageInfo packageInfo = null;
	public static ActivityManager activityManager = null;
	public static ApplicationInfo applicationInfo = null;
	public static Bundle metaData = null;
	public static String packageName = null;
	public static String versionName = null;
	/**
	 * Kept as a String, so AppTest expects "1" here, not an int.
	 */
	public static String versionCode = null;
}
