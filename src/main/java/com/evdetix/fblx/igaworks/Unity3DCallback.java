/*
 * Turns SDK outcomes into one JSON string and hands it to the Unity listener held by IGAWorksIPA.
 * Each do…Callback method fixes a callbackType constant and passes its code and data to callback.
 * callback builds the JSON object and sends it to the C# object MainControl, method
 * OnIGAWorksSdkCallback.
 */
package com.evdetix.fblx.igaworks;

import android.util.Log;

import org.json.JSONObject;

public class Unity3DCallback {

    /**
     * Stored in the "code" field; the ternary in LiveOpsPopupGetPopups picks FAIL only when
     * resources are not received.
     */
    public static final int SUCCESS = 1;
    public static final int FAIL = 0;

    /**
     * Each value is written to "callbackType" so the Unity handler can tell which call a message
     * answers.
     */
    public static final String CALLBACKTYPE_SetUserId = "SetUserId";
    public static final String CALLBACKTYPE_firstTimeExperience = "firstTimeExperience";
    public static final String CALLBACKTYPE_Buy = "Buy";
    public static final String CALLBACKTYPE_LiveOpsInitPush = "LiveOpsInitPush";
    public static final String CALLBACKTYPE_LiveOpsPopupGetPopups = "LiveOpsPopupGetPopups";
    public static final String CALLBACKTYPE_LiveOpsPopupShowPopups = "LiveOpsPopupShowPopups";
    public static final String CALLBACKTYPE_LiveOpsPopupDestroyPopup = "LiveOpsPopupDestroyPopup";
    public static final String CALLBACKTYPE_LiveOpsPopupDestroyAllPopups = "LiveOpsPopupDestroyAllPopups";
    public static final String CALLBACKTYPE_onCancelPopupBtnClick = "onCancelPopupBtnClick";
    public static final String CALLBACKTYPE_onPopupClick = "onPopupClick";


    private static final String TAG = "Unity3DCallback";

    /**
     * Every message is logged first; delivery happens only when a listener is set, otherwise the
     * message is dropped.
     */
    public static void unity3dSendMessage(String message) {
        Log.d(TAG, "send message to Unity3D, message data=" + message.toString());
        if(IGAWorksIPA.unityCallbackListener != null){
            IGAWorksIPA.unityCallbackListener.callback("MainControl", "OnIGAWorksSdkCallback", message);
        }
    }

    /**
     * Example: callback("SetUserId", 1, "") sends {"callbackType":"SetUserId","code":1,"data":""}.
     */
    public static void callback(String callbackType, int code, Object data) {
        // Any failure while building or delivering, including an exception thrown by the listener,
        // is logged and swallowed, so callers never see it.
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("callbackType", callbackType);
            jobj.put("code", code);
            // With org.json a null value removes the key, so null data would leave out "data"; the
            // callers shown pass "".
            jobj.put("data", data);

            unity3dSendMessage(jobj.toString());

        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
        }
    }


    /**
     * data becomes the "data" field.
     */
    public static void doLiveSetUserIdCallback(int code, String data) {
        callback(CALLBACKTYPE_SetUserId, code, data);
    }

    /**
     * Also used for the popup-resource result of LiveOpsPopupGetPopups.
     */
    public static void doLiveOpsInitPushResultCallback(int code, String data) {
        callback(CALLBACKTYPE_LiveOpsInitPush, code, data);
    }

    public static void doLiveOpsPopupShowPopupsResultCallback(int code, String data) {
        callback(CALLBACKTYPE_LiveOpsPopupShowPopups, code, data);
    }

    public static void doLiveOpsPopupDestroyPopupCallback(int code, String data) {
        callback(CALLBACKTYPE_LiveOpsPopupDestroyPopup, code, data);
    }

    public static void doLiveOpsPopupDestroyAllPopupsCallback(int code, String data) {
        callback(CALLBACKTYPE_LiveOpsPopupDestroyAllPopups, code, data);
    }

    /**
     * Fired from the LiveOps listener when the popup's cancel button is pressed.
     */
    public static void doLiveCancelPopupBtnClickCallback(int code, String data) {
        callback(CALLBACKTYPE_onCancelPopupBtnClick, code, data);
    }

    public static void doLivePopupClickCallback(int code, String data) {
        callback(CALLBACKTYPE_onPopupClick, code, data);
    }



}
