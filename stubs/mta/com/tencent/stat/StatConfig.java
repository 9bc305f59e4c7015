// Stand-in for Tencent MTA (com.tencent.stat.StatConfig): keeps the settings; the analytics
// service is not rebuilt.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {

    private static boolean sDebugEnable;
    private static String sInstallChannel;

    public static void setDebugEnable(boolean debugEnable) {
        sDebugEnable = debugEnable;
    }

    public static void setInstallChannel(Context context, String channel) {
        sInstallChannel = channel;
    }
}
