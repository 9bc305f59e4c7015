// Stand-in for the XPand task SDK (com.ixtario.task): whether an app was in use, from the system's
// usage stats (needs the usage access permission).
package com.ixtario.task.util;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import java.util.List;

public class UsageStatsHelper {

    /** Whether pkg was in the foreground within the last windowMs. */
    public static boolean isTaskRunning(Context context, String pkg, long windowMs) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        List<UsageStats> stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - windowMs, now);
        if (stats != null) {
            for (UsageStats s : stats) {
                if (s.getPackageName().equals(pkg) && s.getLastTimeUsed() >= now - windowMs) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void openUsageStatsSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }
}
