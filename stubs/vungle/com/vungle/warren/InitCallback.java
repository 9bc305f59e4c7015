// Stand-in for the Vungle ad SDK (com.vungle.warren): init result.
package com.vungle.warren;

public interface InitCallback {
    void onSuccess();

    void onError(Throwable throwable);

    void onAutoCacheAdAvailable(String placementId);
}
