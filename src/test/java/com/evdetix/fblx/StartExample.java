package com.evdetix.fblx;

import com.evdetix.facebook_android_sdk_lib.MyFacebookSDK;
import com.evdetix.fblx.igaworks.IGAWorksIPA;
import com.evdetix.fblx.igaworks.UnityCallbackListener;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Start example: mvn -B -q test -Dtest=StartExample
 * Android starts the app (GameApplication from the manifest, MainActivity through resume); this
 * class then does Unity's part: it hands in a listener and calls a few bridges.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        Robolectric.buildActivity(MainActivity.class).setup();

        IGAWorksIPA.SetUnityCallbackListener(new UnityCallbackListener() {
            @Override
            public void callback(String objName, String method, String message) {
                System.out.println("Unity <- " + objName + "." + method + "(" + message + ")");
            }
        });
        IGAWorksIPA.SetUserId("player-1");
        IGAWorksIPA.LiveOpsPopupGetPopups();
        ReyunUtil.ReyunInit();
        ReyunUtil.ReyunEvent("level_up");
        MyFacebookSDK.AppEventLog_Purchase(4.99f, "gem_pack");
    }
}
