// Stand-in for com.blankj:utilcode (AppUtils).
package com.blankj.utilcode.util;

public final class AppUtils {

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }
}
