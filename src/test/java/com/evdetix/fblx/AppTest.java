/*
 * Robolectric tests of start-up and helpers: the Application fills GlobalVariables, MainActivity
 * starts an IGAWorks session and Facebook tracking, the platform helpers return fixed values, the
 * MAC comes from Wi-Fi, and hand-written resource ids name the right resources.
 */
package com.evdetix.fblx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.evdetix.fblx.common.GlobalVariables;
import com.evdetix.fblx.common.Utils;
import com.facebook.appevents.internal.ActivityLifecycleTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Joins all messages captured under one tag, in logging order, separated by newlines.
     */
    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void startUpFillsGlobalVariablesFromTheManifest() {
        // No activity is built in this test, so the Application's own onCreate must already have
        // filled these values.
        assertSame(RuntimeEnvironment.getApplication(), GlobalVariables.application);
        assertEquals("com.evdetix.fblx", GlobalVariables.packageName);
        assertEquals("1.0", GlobalVariables.versionName);
        assertEquals("1", GlobalVariables.versionCode);
        // The Facebook SDK reads its application id from this manifest meta-data key.
        assertEquals("100000000000000", GlobalVariables.metaData.getString("com.facebook.sdk.ApplicationId"));
    }

    @Test
    public void mainScreenRunsSessionsAndActivatesFacebook() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // setup runs create, start and resume, so the activity is already stored in Utils and its
        // session has started.
        assertSame(activity, Utils.GetActivity());
        assertTrue(log("IgawCommon").contains("startSession " + activity));
        assertTrue(ActivityLifecycleTracker.isTracking());
        // Pausing must end the session, so endSession has to be the last IgawCommon line.
        controller.pause();
        assertTrue(log("IgawCommon").endsWith("endSession"));
    }

    @Test
    public void platformTypeAndRegion() {
        // The expected platform type and region id are fixed return values.
        assertEquals(25, GetPlatformTypeHandler.getPlatformType());
        assertEquals(1, GetPlatformTypeHandler.getRegionID());
    }

    @Test
    public void phoneMacComesFromWifi() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Robolectric's Wi-Fi shadow gets a known MAC, so getPhoneMAC's result can only come from
        // the WifiManager connection info.
        shadowOf(info).setMacAddress("12:34:56:78:9A:BC");
        shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        assertEquals("12:34:56:78:9A:BC", Utils.getPhoneMAC());
    }

    @Test
    public void handWrittenIdsNameTheirResources() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // getResourceName maps each id back to package:type/name, which shows the id points at the
        // intended resource.
        assertEquals("com.evdetix.fblx:drawable/app_banner", resources.getResourceName(R.drawable.app_banner));
        assertEquals("com.evdetix.fblx:drawable/app_icon", resources.getResourceName(R.drawable.app_icon));
        assertEquals("com.evdetix.fblx:drawable/ic_launcher", resources.getResourceName(R.drawable.ic_launcher));
        assertEquals("com.evdetix.fblx:string/app_name", resources.getResourceName(R.string.app_name));
        assertEquals("com.evdetix.fblx:style/UnityThemeSelector", resources.getResourceName(R.style.UnityThemeSelector));
        // The igaworks package's R must hold the same ids, so code there and in the app refers to
        // the same drawable, string and style.
        assertEquals(R.drawable.app_icon, com.evdetix.fblx.igaworks.R.drawable.app_icon);
        assertEquals(R.drawable.app_banner, com.evdetix.fblx.igaworks.R.drawable.app_banner);
        assertEquals(R.string.app_name, com.evdetix.fblx.igaworks.R.string.app_name);
        assertEquals(R.style.UnityThemeSelector, com.evdetix.fblx.igaworks.R.style.UnityThemeSelector);
    }
}
