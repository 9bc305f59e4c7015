// Stand-in for the XPand task SDK (com.ixtario.task): helpers of the task list, the same as the
// SDK's ad half has them (com.ixtario.ad.util.Util).
package com.ixtario.task.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class Util {
    private static final com.ixtario.ad.util.Util AD_UTIL = new com.ixtario.ad.util.Util();

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static String getUserAgent(Context context) {
        return AD_UTIL.getUserAgent(context);
    }

    public static boolean isAppInstalled(Context context, String pkg) {
        return AD_UTIL.isAppInstalled(context, pkg);
    }

    public static boolean openDeeplink(Context context, String url) {
        return AD_UTIL.openDeeplink(context, url);
    }

    public static void launchMiniProgram(Context context, String taskId, String appid, String originid, String path) {
        com.ixtario.ad.util.Util.openMiniProgram(context, taskId, appid, originid, path);
    }

    public static List<String> getInstalledPackages(Context context) {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }
}
