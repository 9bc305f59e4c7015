// Stand-in for the Mintegral ad SDK (com.mintegral.msdk): a rewarded video slot. No ad network:
// load() reports the ad and its video loaded; show() plays nothing: shown, then after VIDEO_MS
// closed as fully watched (no reward amount). Showing without a loaded video fails. Callbacks run
// on the main thread and go to the listener set at that time.
package com.mintegral.msdk.out;

import android.os.Handler;
import android.os.Looper;

public class MTGRewardVideoHandler {
    static final long VIDEO_MS = 3000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String unitId;
    private RewardVideoListener listener;
    private boolean loaded;

    public MTGRewardVideoHandler(String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onLoadSuccess(unitId);
                    listener.onVideoLoadSuccess(unitId);
                }
            }
        });
    }

    public void show(String rewardId) {
        if (!loaded) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onShowFail("no video loaded");
                    }
                }
            });
            return;
        }
        loaded = false;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        });
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClose(true, "", 0f);
                }
            }
        }, VIDEO_MS);
    }
}
