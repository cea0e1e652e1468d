package com.evdetix.fblx.common;

import android.util.Log;

/**
 * Logging through android.util.Log at the level each method names.
 */
public class TDLog {
	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	/**
	 * Logs msg at error level when the condition is false.
	 */
	public static void assertTrue(boolean condition, String msg) {
		if (!condition) {
			Log.e("TDLog", msg);
		}
	}
}
