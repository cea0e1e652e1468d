package com.igaworks;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the IGAWorks SDK's IgawCommon (an ad and analytics service, not rebuilt here):
 * each call writes one log line with the method's name and its arguments.
 */
public class IgawCommon {
    private static final String TAG = "IgawCommon";

    public static void startApplication(Context context) {
        Log.i(TAG, "startApplication " + context);
    }

    public static void startSession(Context context) {
        Log.i(TAG, "startSession " + context);
    }

    public static void endSession() {
        Log.i(TAG, "endSession");
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }
}
