package com.igaworks.adbrix;

import android.util.Log;

/**
 * Stand-in for the IGAWorks SDK's IgawAdbrix (an ad and analytics service, not rebuilt here):
 * each call writes one log line with the method's name and its arguments.
 */
public class IgawAdbrix {
    private static final String TAG = "IgawAdbrix";

    public static void firstTimeExperience(String userActivity) {
        Log.i(TAG, "firstTimeExperience " + userActivity);
    }

    public static void buy(String name) {
        Log.i(TAG, "buy " + name);
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }
}
