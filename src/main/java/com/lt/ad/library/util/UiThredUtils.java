package com.lt.ad.library.util;

import android.os.Looper;

public class UiThredUtils {

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
