/*
 * Drives IGAWorksIPA the way Unity would after MainActivity has started, with a listener that
 * records each callback. SDK calls are checked through their log lines, and LiveOps popups through
 * Robolectric's AlertDialog shadow. Each test asserts the exact callbacks Unity receives, in
 * order, for user id, events, popups, clicks, destroy and the back-key dialog.
 */
package com.evdetix.fblx.igaworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.evdetix.fblx.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class IGAWorksIPATest {
    /**
     * Each entry is the target object and method, a space, then the JSON message.
     */
    private final List<String> toUnity = new ArrayList<>();
    private MainActivity activity;

    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    /**
     * Builds the exact line Unity receives. For example, message("SetUserId", 1) gives
     * MainControl.OnIGAWorksSdkCallback {"callbackType":"SetUserId","code":1,"data":""}.
     */
    private static String message(String callbackType, int code) {
        return "MainControl.OnIGAWorksSdkCallback {\"callbackType\":\"" + callbackType + "\",\"code\":" + code + ",\"data\":\"\"}";
    }

    @Before
    public void startAsUnity() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        IGAWorksIPA.SetUnityCallbackListener(new UnityCallbackListener() {
            @Override
            public void callback(String objName, String method, String message) {
                toUnity.add(objName + "." + method + " " + message);
            }
        });
    }

    @After
    public void closePopups() {
        // Shown popups stay in a static list, so they are dismissed after each test to keep later
        // counts correct.
        IGAWorksIPA.LiveOpsPopupDestroyAllPopups();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Dialog button clicks are delivered through the main looper, so it is drained before the
        // reports are checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setUserIdReachesSdkAndUnity() {
        IGAWorksIPA.SetUserId("player-7");
        assertTrue(log("IgawAdbrix").contains("setUserId player-7"));
        assertTrue(log("IgawCommon").contains("setUserId player-7"));
        // SetUserId also initialises LiveOps with the activity.
        assertTrue(log("IgawLiveOps").contains("initialize " + activity));
        assertEquals(List.of(message("SetUserId", 1)), toUnity);
    }

    @Test
    public void adbrixEventsCarryTheirValues() {
        IGAWorksIPA.firstTimeExperience("tutorial_done");
        IGAWorksIPA.Buy("sword");
        assertEquals("firstTimeExperience tutorial_done\nbuy sword", log("IgawAdbrix"));
    }

    @Test
    public void popupResourceAnswerAndShow() {
        IGAWorksIPA.LiveOpsPopupGetPopups();
        IGAWorksIPA.SetUserId("player-7");
        IGAWorksIPA.LiveOpsPopupGetPopups();
        // Before SetUserId, LiveOps is not initialised, so the resource answer gives
        // LiveOpsInitPush code 0. After it, the code is 1. ShowPopups reports 1 both times.
        assertEquals(List.of(message("LiveOpsInitPush", 0), message("LiveOpsPopupShowPopups", 1),
                message("SetUserId", 1), message("LiveOpsInitPush", 1), message("LiveOpsPopupShowPopups", 1)), toUnity);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        // The popup is titled with its space key.
        assertEquals("eventone", shadowOf(popup).getTitle());
    }

    @Test
    public void popupClickAndCancelReachUnity() {
        IGAWorksIPA.LiveOpsInitPush();
        IGAWorksIPA.LiveOpsPopupShowPopups("");
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        IGAWorksIPA.LiveOpsPopupShowPopups("");
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        // OK reports onPopupClick and Cancel reports onCancelPopupBtnClick, each after the show
        // result.
        assertEquals(List.of(message("LiveOpsPopupShowPopups", 1), message("onPopupClick", 1),
                message("LiveOpsPopupShowPopups", 1), message("onCancelPopupBtnClick", 1)), toUnity);
    }

    @Test
    public void destroyPopupsDismissAndReport() {
        IGAWorksIPA.LiveOpsPopupShowPopups("");
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        IGAWorksIPA.LiveOpsPopupShowPopups("");
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        toUnity.clear();
        // DestroyPopup dismisses only the most recent popup, and DestroyAllPopups then dismisses
        // the rest.
        IGAWorksIPA.LiveOpsPopupDestroyPopup();
        assertFalse(second.isShowing());
        assertTrue(first.isShowing());
        IGAWorksIPA.LiveOpsPopupDestroyAllPopups();
        assertFalse(first.isShowing());
        assertEquals(List.of(message("LiveOpsPopupDestroyPopup", 1), message("LiveOpsPopupDestroyAllPopups", 1)), toUnity);
    }

    @Test
    public void backEndsSessionAndConfirms() {
        // Back is consumed, ends the session first, then shows the confirm dialog.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(log("IgawCommon").endsWith("endSession"));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("终止确认", shadowOf(confirm).getTitle());
        // The negative button restarts the session and keeps the process alive. The positive
        // button, below, kills it.
        click(confirm, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(log("IgawCommon").endsWith("startSession " + activity));
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void callbackWithoutListenerIsDropped() {
        // Replacing the recording listener with null means the callback must be dropped without
        // throwing.
        IGAWorksIPA.SetUnityCallbackListener(null);
        Unity3DCallback.callback(Unity3DCallback.CALLBACKTYPE_Buy, Unity3DCallback.SUCCESS, "");
        assertTrue(toUnity.isEmpty());
    }
}
