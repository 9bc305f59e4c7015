package com.lt.ad.library.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲SDK：只初始化一次，之后再传入的appId不再生效
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static synchronized void init(Context context, String appId) {
        if (!sInit) {
            TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder().appId(appId).build());
            sInit = true;
        }
    }
}
