// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): a rewarded video. Showing it
// plays nothing: shown, then after StandIn.VIDEO_MS video complete, reward verified (no amount),
// closed. No click, no download.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        });
        StandIn.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoComplete();
                    listener.onRewardVerify(true, 0, "");
                    listener.onAdClose();
                }
            }
        }, StandIn.VIDEO_MS);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
