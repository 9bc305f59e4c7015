// Stand-in for the Baidu speech SDK (com.baidu.speech.utils.LogUtil): its debug log, on android.util.Log.
package com.baidu.speech.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "BaiduSpeech";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
