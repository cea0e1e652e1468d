/*
 * Reads Robolectric's captured log to check that MyFacebookSDK's purchase bridges reach the
 * Facebook SDK only after MainActivity's start-up has initialised it.
 */
package com.evdetix.facebook_android_sdk_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdetix.fblx.MainActivity;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyFacebookSDKTest {
    /**
     * Joins every message logged under the app-events tag, one per line, so assertions can search
     * the whole history.
     */
    private static String appEventsLog() {
        return ShadowLog.getLogsForTag("FacebookSDK.AppEvents").stream().map(item -> item.msg)
                .collect(Collectors.joining("\n"));
    }

    @Test
    public void purchaseReachesFacebookOnlyAfterInit() {
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        // The empty-log assertion below expects that a purchase sent after an init with a null
        // activity is not logged.
        MyFacebookSDK.FacebookInit(null);
        MyFacebookSDK.AppEventLog_Purchase(1.5f, "before_init");
        assertEquals("", appEventsLog());

        Robolectric.buildActivity(MainActivity.class).setup();
        MyFacebookSDK.Facebook_Event_Purchase("gem_pack", 4.5f);
        String log = appEventsLog();
        // The purchase is expected as JSON with value 4.5, currency USD, content type product and
        // the first argument as content id.
        assertTrue(log, log.contains("\"_valueToSum\":4.5"));
        assertTrue(log, log.contains("\"fb_currency\":\"USD\""));
        assertTrue(log, log.contains("\"fb_content_type\":\"product\""));
        assertTrue(log, log.contains("\"fb_content_id\":\"gem_pack\""));
    }
}
