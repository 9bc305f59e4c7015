// Stand-in for the Vungle ad SDK (com.vungle.warren): load result.
package com.vungle.warren;

public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, Throwable throwable);
}
