package com.igaworks.liveops.livepopup;

/**
 * Stand-in for the IGAWorks LiveOps SDK's popup resource listener (not rebuilt here).
 */
public interface LiveOpsPopupResourceEventListener {
    void onReceiveResource(boolean isReceive);
}
