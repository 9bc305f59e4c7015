// Stand-in for the Mintegral ad SDK (com.mintegral.msdk): rewarded video events.
package com.mintegral.msdk.out;

public interface RewardVideoListener {
    void onLoadSuccess(String unitId);

    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String errorMsg);

    void onAdShow();

    void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount);

    void onShowFail(String errorMsg);

    void onVideoAdClicked(String unitId);
}
