/*
 * Sends the notify broadcast and checks that exactly one notification is posted, with the extras
 * as title and text, the right small icon and a tap intent for MainActivity. Any other action must
 * post nothing.
 */
package com.evdetix.fblx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationReciverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private List<Notification> notifyAndCollect() {
        // The receiver is reached through the broadcast, not called directly. Id, title and
        // content travel as extras under the receiver's keys.
        app.sendBroadcast(new Intent("com.evdetix.fblx.notify").putExtra(NotificationReciver.ID_KEY, 7)
                .putExtra(NotificationReciver.TITLE_KEY, "Energy full").putExtra(NotificationReciver.CONTENT_KEY, "Come back"));
        // Broadcasts are delivered on the main looper, so it is drained before the notification
        // manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @After
    public void resetIcon() {
        // APP_ICON is static and outlives a test, so it is reset to 0, the value under which
        // ic_launcher is used.
        NotificationReciver.APP_ICON = 0;
    }

    @Test
    public void broadcastPostsNotificationThatOpensMainActivity() {
        List<Notification> posted = notifyAndCollect();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Energy full", shadowOf(notification).getContentTitle());
        assertEquals("Come back", shadowOf(notification).getContentText());
        assertEquals(R.drawable.ic_launcher, notification.getSmallIcon().getResId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.evdetix.fblx.MainActivity", tap.getComponent().getClassName());
        // resolveActivity returns non-null only if the manifest declares MainActivity, so the tap
        // can really open it.
        assertNotNull(app.getPackageManager().resolveActivity(tap, 0));
    }

    @Test
    public void appIconWhenSetIsTheIcon() {
        NotificationReciver.APP_ICON = R.drawable.app_banner;
        assertEquals(R.drawable.app_banner, notifyAndCollect().get(0).getSmallIcon().getResId());
    }

    @Test
    public void otherActionPostsNothing() {
        // onReceive is called directly to test the action check itself.
        new NotificationReciver().onReceive(app, new Intent("com.evdetix.fblx.other"));
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }
}
