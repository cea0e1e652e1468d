/*
 * Returns fixed platform-type and region values, logging each under its own tag first; neither
 * method reads any device or configuration state.
 */
package com.evdetix.fblx;

import android.util.Log;

public class GetPlatformTypeHandler {
    public static int getPlatformType() {
        int type = 25;
        Log.d("JNI_GET_PLATFORM_TYPE", "getPlatformType calling...");
        Log.d("JNI_GET_PLATFORM_TYPE", "getPlatformType=" + type);
        return type;
    }

    public static int getRegionID() {
        int retval = 1;
        Log.d("JNI_GET_REGION_ID", "getRegionID calling...");
        Log.d("JNI_GET_REGION_ID", "getRegionID=" + retval);
        return retval;
    }
}
