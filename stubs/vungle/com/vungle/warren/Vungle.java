// Stand-in for the Vungle ad SDK (com.vungle.warren). No ad network: init succeeds, loadAd caches a
// stand-in ad for the placement, playAd plays nothing: start, then after VIDEO_MS end as fully
// watched, no click. Loading before init, or playing an uncached placement, fails with a
// VungleException. Callbacks run on the main thread.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

public class Vungle {
    static final long VIDEO_MS = 3000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> CACHED = new HashSet<>();
    private static boolean sInitialized;

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static boolean canPlayAd(String placementId) {
        return CACHED.contains(placementId);
    }

    public static void setUserIMEI(String imei) {
    }

    public static void init(String appId, Context context, final InitCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                sInitialized = true;
                callback.onSuccess();
            }
        });
    }

    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!sInitialized) {
                    callback.onError(placementId, new VungleException(VungleException.VUNGLE_NOT_INTIALIZED, "Vungle is not initialized"));
                    return;
                }
                CACHED.add(placementId);
                callback.onAdLoad(placementId);
            }
        });
    }

    public static void playAd(final String placementId, AdConfig config, final PlayAdCallback callback) {
        if (!CACHED.remove(placementId)) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(placementId, new VungleException(VungleException.NO_AD_LOADED, "No ad loaded for " + placementId));
                }
            });
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdStart(placementId);
            }
        });
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onAdEnd(placementId, true, false);
            }
        }, VIDEO_MS);
    }
}
