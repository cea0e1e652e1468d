/*
 * Bridges a Unity game to the IGAWorks common, Adbrix and LiveOps SDKs through static methods that
 * share one stored Activity. The host first calls SetActivity and SetUnityCallbackListener, then
 * forwards lifecycle events so that analytics sessions open on resume and close on pause. Tracking
 * and LiveOps calls are posted to the UI thread with runOnUiThread. User-id and LiveOps outcomes
 * go back to Unity as JSON through Unity3DCallback, which reads the listener stored here.
 */
package com.evdetix.fblx.igaworks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.liveops.IgawLiveOps;
import com.igaworks.liveops.livepopup.LiveOpsPopupEventListener;
import com.igaworks.liveops.livepopup.LiveOpsPopupResourceEventListener;

public class IGAWorksIPA {
    /**
     * Shared by every method and read on the UI thread; SetActivity must run before any method
     * that calls runOnUiThread on it, or those calls throw NullPointerException.
     */
    static Activity mActivity = null;
    /**
     * Read by Unity3DCallback when delivering messages; while it is null, callbacks are only
     * logged and never reach Unity.
     */
    public static UnityCallbackListener unityCallbackListener;

    public static void SetUnityCallbackListener(UnityCallbackListener listener) {
        unityCallbackListener = listener;
    }

    public static void SetActivity(Activity act) {
        mActivity = act;
    }

    /**
     * Registers the application with IgawCommon using the stored Activity, so it needs SetActivity
     * to have run first.
     */
    public static void onCreate() {
        IgawCommon.startApplication(mActivity);
    }

    /**
     * Opens an analytics session and resumes LiveOps; onPause closes the same session, so the two
     * calls should stay paired.
     */
    public static void onResume() {
        IgawCommon.startSession(mActivity);
        IgawLiveOps.resume(mActivity);
    }

    public static void onPause() {
        IgawCommon.endSession();
    }

    /**
     * Ends the session before asking, so it stays closed only if the user confirms. Returns true
     * for every key code, so each key event is reported as handled, not only the back key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                IgawCommon.endSession();
                new AlertDialog.Builder(mActivity)
                        .setTitle("终止确认").setMessage("确定要终止吗?")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming kills the whole process directly, without finishing
                                // the Activity.
                                android.os.Process.killProcess(android.os.Process.myPid());

                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IgawCommon.startSession(mActivity); // 用户选择否，再连接程序
                    }
                }).show();
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Records the step on the UI thread; no result is sent back to Unity.
     */
    public static void firstTimeExperience(final String userActivity) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IgawAdbrix.firstTimeExperience(userActivity);
            }
        });
    }

    public static void Buy(final String name) {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IgawAdbrix.buy(name);
            }
        });
    }

    /**
     * Gives Adbrix and IgawCommon the same id before LiveOps is initialized, so LiveOps starts
     * only once a user id exists; SUCCESS with empty data is sent as soon as the three calls
     * return.
     */
    public static void SetUserId(final String userId) {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IgawAdbrix.setUserId(userId);
                IgawCommon.setUserId(userId);
                IgawLiveOps.initialize(mActivity);
                Unity3DCallback.doLiveSetUserIdCallback(Unity3DCallback.SUCCESS, "");
            }
        });
    }

    /**
     * Only registers the listener; later popup clicks and cancel-button presses each reach Unity
     * as their own callback type with code SUCCESS.
     */
    public static void LiveOpsInitPush() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IgawLiveOps.setLiveOpsPopupEventListener(new LiveOpsPopupEventListener() {
                    @Override
                    public void onPopupClick() {
                        Unity3DCallback.doLivePopupClickCallback(Unity3DCallback.SUCCESS, "");
                    }

                    @Override
                    public void onCancelPopupBtnClick() {
                        Unity3DCallback.doLiveCancelPopupBtnClickCallback(Unity3DCallback.SUCCESS, "");
                    }
                });
            }
        });
    }

    /**
     * The SDK answer is reported under the LiveOpsInitPush type. For example, isReceive false
     * gives {"callbackType":"LiveOpsInitPush","code":0,"data":""}.
     */
    public static void LiveOpsPopupGetPopups() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IgawLiveOps.requestPopupResource(mActivity, new LiveOpsPopupResourceEventListener() {
                    @Override
                    public void onReceiveResource(boolean isReceive) {
                        Unity3DCallback.doLiveOpsInitPushResultCallback(isReceive ? Unity3DCallback.SUCCESS : Unity3DCallback.FAIL, "");
                        Log.d("liveops", "isReceivePopupResource? :: " + isReceive);
                        // Runs whether or not resources arrived, so a show attempt always follows
                        // the request.
                        LiveOpsPopupShowPopups("");
                    }
                });
            }
        });

    }

    /**
     * Shows popups for the fixed key "eventone" with no listener and reports SUCCESS once the call
     * returns.
     */
    public static void LiveOpsPopupShowPopups(String popupStr) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IgawLiveOps.showPopUp(mActivity, "eventone", null);
                Unity3DCallback.doLiveOpsPopupShowPopupsResultCallback(Unity3DCallback.SUCCESS, "");
            }
        });
    }

    /**
     * Removes the current popup; LiveOpsPopupDestroyAllPopups removes every popup.
     */
    public static void LiveOpsPopupDestroyPopup() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IgawLiveOps.destroyPopup();
                Unity3DCallback.doLiveOpsPopupDestroyPopupCallback(Unity3DCallback.SUCCESS, "");
            }
        });
    }

    public static void LiveOpsPopupDestroyAllPopups() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IgawLiveOps.destroyAllPopups();
                Unity3DCallback.doLiveOpsPopupDestroyAllPopupsCallback(Unity3DCallback.SUCCESS, "");
            }
        });
    }
}
