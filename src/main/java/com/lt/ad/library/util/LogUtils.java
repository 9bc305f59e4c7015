package com.lt.ad.library.util;

import android.util.Log;

/**
 * 广告库日志：d 只在打开 "LtAd" 标签的调试日志时输出（adb shell setprop log.tag.LtAd DEBUG）
 */
public class LogUtils {

    private static final String TAG = "LtAd";

    public static void d(String msg) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
