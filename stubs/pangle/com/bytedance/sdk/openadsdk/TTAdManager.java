// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The SDK asks for its optional permissions here; the stand-in needs none. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
