/*
 * Fills the shared GlobalVariables fields from an Application at start-up: the instance, process
 * id, package info, activity manager, application info with meta-data, package name and version
 * strings. Each lookup sits in its own try block, so one failure logs and leaves that field unset
 * while later steps still run. Code reading GlobalVariables depends on Init having run.
 */
package com.evdetix.fblx.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class GlobalVariablesUtils {
	/**
	 * The tag comes from GameApplication's class name, not from this class.
	 */
	private static String TAG = GameApplication.class.getSimpleName();

	public static void Init(Application application) {
		GameApplication.SetInstance(application);
		GlobalVariables.application = application;
		GlobalVariables.applicationPid = android.os.Process.myPid();
		TDLog.v(TAG, "Application PID : " + GlobalVariables.applicationPid);
		try {
			// get package info
			GlobalVariables.packageInfo = application.getPackageManager()
					.getPackageInfo(application.getPackageName(), 0);
		} catch (Exception e) {
			TDLog.w(application.toString(), e.getMessage());
			e.printStackTrace();
		}
		try {
			// get activity manager.
			GlobalVariables.activityManager = (ActivityManager) application
					.getSystemService(Context.ACTIVITY_SERVICE);
		} catch (Exception e) {
			TDLog.w(application.toString(), e.getMessage());
			e.printStackTrace();
		}
		try {
			// get application info.
			GlobalVariables.applicationInfo = application
					.getPackageManager().getApplicationInfo(
							application.getPackageName(),
							PackageManager.GET_META_DATA);
		} catch (Exception e) {
			e.printStackTrace();
		}
		GlobalVariables.metaData = GlobalVariables.applicationInfo.metaData;
		// 获取包名，版本号等信息
		try {
			GlobalVariables.packageName = GlobalVariables.application
					.getPackageName();
			GlobalVariables.versionName = GlobalVariables.packageInfo.versionName;
			// Converts the integer version code to a String, so 42 is stored as "42".
			GlobalVariables.versionCode = GlobalVariables.packageInfo.versionCode
					+ "";
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean isDebuggable(Context ctx) {
		boolean debuggable = false;

		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo appinfo = pm.getApplicationInfo(ctx
					.getPackageName(), 0);
			// Tests the FLAG_DEBUGGABLE bit of the app flags; an unknown package name leaves the
			// result false.
			debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
		} catch (PackageManager.NameNotFoundException e) {
			/* debuggable variable will remain false */
		}

		return debuggable;
	}
}
