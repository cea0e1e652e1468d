package com.igaworks.liveops;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.igaworks.liveops.livepopup.LiveOpsPopupEventListener;
import com.igaworks.liveops.livepopup.LiveOpsPopupResourceEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IGAWorks SDK's IgawLiveOps (an ad and analytics service, not rebuilt here).
 * Popup resources are there once initialize has run for the application; a popup is a plain
 * AlertDialog titled with its space key.
 */
public class IgawLiveOps {
    private static final String TAG = "IgawLiveOps";
    private static Context initializedApplication = null;
    private static LiveOpsPopupEventListener popupEventListener = null;
    private static final List<AlertDialog> shownPopups = new ArrayList<AlertDialog>();

    public static void initialize(Context context) {
        Log.i(TAG, "initialize " + context);
        initializedApplication = context.getApplicationContext();
    }

    public static void resume(Context context) {
        Log.i(TAG, "resume " + context);
    }

    public static void setLiveOpsPopupEventListener(LiveOpsPopupEventListener listener) {
        popupEventListener = listener;
    }

    public static void requestPopupResource(Context context, LiveOpsPopupResourceEventListener listener) {
        listener.onReceiveResource(initializedApplication == context.getApplicationContext());
    }

    /**
     * The last argument is unused: callers pass null.
     */
    public static void showPopUp(Activity activity, String spaceKey, Object unused) {
        AlertDialog popup = new AlertDialog.Builder(activity).setTitle(spaceKey)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (popupEventListener != null) {
                            popupEventListener.onPopupClick();
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (popupEventListener != null) {
                            popupEventListener.onCancelPopupBtnClick();
                        }
                    }
                }).show();
        shownPopups.add(popup);
    }

    public static void destroyPopup() {
        if (!shownPopups.isEmpty()) {
            shownPopups.remove(shownPopups.size() - 1).dismiss();
        }
    }

    public static void destroyAllPopups() {
        for (AlertDialog popup : shownPopups) {
            popup.dismiss();
        }
        shownPopups.clear();
    }
}
