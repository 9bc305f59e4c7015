// Stand-in for the Baidu mobads SDK (com.baidu.mobads): a rewarded video. No ad network: load()
// reports the video downloaded; show() plays nothing: shown, then after StandIn.VIDEO_MS play
// completion and close. No click.
package com.baidu.mobads.rewardvideo;

import android.content.Context;

import com.baidu.mobads.StandIn;

public class RewardVideoAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void show() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
        StandIn.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.playCompletion();
                listener.onAdClose(1f);
            }
        }, StandIn.VIDEO_MS);
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
