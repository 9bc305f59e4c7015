package com.seltano.ime.utils.help;

import android.os.Build;

/**
 * 手机系统(ROM)判断
 */
public class HPRomUtils extends HPUtilsBase {

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isEmui() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isHtc() {
        return "htc".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
