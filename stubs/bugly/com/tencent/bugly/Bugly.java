/*
 * Stand-in for Tencent Bugly's entry class (crash reporting and upgrade service, com.tencent.bugly:crashreport_upgrade).
 * Not rebuilt: no crash server here. It keeps the settings the app gives it and sends nothing.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    static String appId;
    static boolean debug;
    static boolean developmentDevice;

    public static void init(Context context, String id, boolean isDebug) {
        appId = id;
        debug = isDebug;
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }
}
