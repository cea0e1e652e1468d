package com.reyun.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.reyun.utils.ReYunSqlConst;

/**
 * Stand-in for the Reyun channel SDK (an analytics service, not rebuilt here): each call is
 * stored as one row (channel id, call name, arguments) in the SQLite table that ReYunSqlConst
 * names, from initWithKeyAndChannelId until exitSdk.
 */
public class ReYunChannel {
	private static SQLiteDatabase database = null;
	private static String channel = null;

	public static void initWithKeyAndChannelId(Context context, String channelId) {
		database = new SQLiteOpenHelper(context, ReYunSqlConst.DATABASENAME, null,
				ReYunSqlConst.DATABASE_VERSION) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + ReYunSqlConst.TABLE_NAME
						+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, channel TEXT, method TEXT,"
						+ " arg1 TEXT, arg2 TEXT, arg3 TEXT, amount REAL)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
		channel = channelId;
		store("initWithKeyAndChannelId", channelId, null, null, null);
	}

	public static void setRegisterWithAccountID(String accountId) {
		store("setRegisterWithAccountID", accountId, null, null, null);
	}

	public static void setLoginSuccessBusiness(String accountId) {
		store("setLoginSuccessBusiness", accountId, null, null, null);
	}

	public static void setEvent(String eventName) {
		store("setEvent", eventName, null, null, null);
	}

	public static void setPaymentStart(String orderId, String paymentType, String currency, float amount) {
		store("setPaymentStart", orderId, paymentType, currency, amount);
	}

	public static void setPayment(String orderId, String paymentType, String currency, float amount) {
		store("setPayment", orderId, paymentType, currency, amount);
	}

	public static void exitSdk() {
		if (database != null) {
			database.close();
			database = null;
		}
		Log.i(ReYunSqlConst.TAG, "exitSdk");
	}

	private static void store(String method, String arg1, String arg2, String arg3, Float amount) {
		if (database == null) {
			Log.w(ReYunSqlConst.TAG, method + " not stored: the SDK is not initialised");
			return;
		}
		database.execSQL("INSERT INTO " + ReYunSqlConst.TABLE_NAME
				+ " (channel, method, arg1, arg2, arg3, amount) VALUES (?, ?, ?, ?, ?, ?)",
				new Object[] { channel, method, arg1, arg2, arg3, amount });
		Log.i(ReYunSqlConst.TAG, method + " " + arg1 + " " + arg2 + " " + arg3 + " " + amount);
	}
}
