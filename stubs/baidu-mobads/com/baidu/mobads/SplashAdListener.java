// Stand-in for the Baidu mobads SDK (com.baidu.mobads): splash events.
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdClick();
}
