package com.igaworks.liveops.livepopup;

/**
 * Stand-in for the IGAWorks LiveOps SDK's popup listener (not rebuilt here).
 */
public interface LiveOpsPopupEventListener {
    void onPopupClick();

    void onCancelPopupBtnClick();
}
