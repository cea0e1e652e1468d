/*
 * Turns a broadcast carrying id, title and content extras into a status-bar notification that
 * opens the app's MainActivity in a new or reset task when tapped. Only intents with the matching
 * action are handled. The id extra keys the pending intent, while the posted notification id is
 * fixed.
 */
package com.evdetix.fblx;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.evdetix.fblx.common.GlobalVariables;
import com.evdetix.fblx.common.TDLog;

public class NotificationReciver extends BroadcastReceiver {
	private static final String RECIVER_ACTION = "com.evdetix.fblx.notify";
	private static final String TAG = "NotificationReciver";
	public static final String ID_KEY = "id";
	public static final String TYPE_KEY = "type";
	public static final String TITLE_KEY = "title";
	/**
	 * Senders must put the text under this exact key string, or the notification shows no content
	 * text.
	 */
	public static final String CONTENT_KEY = "coontent";
	public static final String ROUND_KEY = "round";
	public static final String TIME_KEY = "time";

	/**
	 * Zero means use the bundled launcher icon; any other value is used as the small icon
	 * resource.
	 */
	public static int APP_ICON = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(RECIVER_ACTION)) {
			// Defaults to 1 when absent and becomes the pending intent's request code, so
			// different ids keep separate pending intents.
			final int id = intent.getIntExtra(ID_KEY, 1);
			String title = intent.getStringExtra(TITLE_KEY);
			String content = intent.getStringExtra(CONTENT_KEY);
			int type = intent.getIntExtra(TYPE_KEY, 1);
			Log.v(TAG, "recive notify " + RECIVER_ACTION + " " + id + " " + title + " " + content);
			int icon = 0;
			if (APP_ICON == 0) {
				icon = R.drawable.ic_launcher;
			} else {
				icon = APP_ICON;
			}

			NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(
					context)
					.setSmallIcon(icon)
					.setContentTitle(title).setAutoCancel(true)
					.setContentText(content);

			Intent resultIntent = new Intent();
			resultIntent.setAction(Intent.ACTION_MAIN);
			resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			String packagename = context.getApplicationContext()
					.getPackageName();
			TDLog.v(TAG, "package name : " + packagename);
			TDLog.assertTrue(GlobalVariables.application != null,
					"reciver application is null");
			// The target class name is built from the runtime package name, so package com.example
			// launches com.example.MainActivity.
			resultIntent.setComponent(new ComponentName(packagename,
					packagename + ".MainActivity"));

			PendingIntent resultPendingIntent = PendingIntent.getActivity(
					context, id, resultIntent, 0);

			notifyBuilder.setContentIntent(resultPendingIntent);
			NotificationManager nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			// Every notification is posted with id 1, so a newer one replaces the one still shown.
			nm.notify(1, notifyBuilder.build());

		}
	}
}
