/*
 * Checks usage-stats access and works out which app is in the foreground. On API 21 and up,
 * isUsageStatsEnabled asks AppOpsManager about the usage-stats op, and getRunningPackageNameOver21
 * scans UsageStats from getStartTime() to now. Below 21, the methods use ActivityManager process
 * lists instead, and isRunningForeground picks between the two paths by SDK level.
 * getForegroundApp takes a separate route through /proc: it reads each process's cgroup, cmdline,
 * oom_score_adj and oom_score files with the private read helper and keeps the lowest oom score.
 * Every method is static and they share no state.
 */
package com.seltano.ime.module.ad.utils;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.seltano.ime.module.ad.model.LTUsageComparator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class HPUsageStatsUtils {
    /**
     * Base uid for app processes; getForegroundApp subtracts it from a process uid to get an app
     * id.
     */
    public static final int AID_APP = 10000;
    /**
     * Uid span per user; getForegroundApp subtracts it repeatedly so uids from different users
     * fold down to the same app id.
     */
    public static final int AID_USER = 100000;
    /**
     * 判断是否已获取到使用统计权限
     */
    public static boolean getUsageStatsList(Context context) {
        // On API 21+ it queries daily buckets from epoch 0 to now, and a null or empty result
        // gives false; below 21 it looks at the running process list instead.
        if (Build.VERSION.SDK_INT >= 21) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long endTime = System.currentTimeMillis();
            List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, 0, endTime);

            if (usageStatsList != null && usageStatsList.size() > 0) {
                return true;
            }
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> pids = am.getRunningAppProcesses();//获得系统里正在运行的所有进程
            // More than one process is needed, so a list of exactly one process gives false.
            if (pids != null && pids.size() > 1) {
                return true;
            }
        }

        return false;
    }

    public static boolean isUsageStatsEnabled(Context context) {
        // Before API 21 there is no usage-stats op to check, so access is assumed.
        if (Build.VERSION.SDK_INT < 21) {
            return true;
        }
        final AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts as enabled; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all
        // give false.
        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName());
        return (mode == AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Returns true when at least one activity resolves the usage-access settings action with
     * MATCH_DEFAULT_ONLY; false means that settings screen cannot be opened on this device.
     */
    public static boolean isNoOption(Context context) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        List<ResolveInfo> list = context.getApplicationContext().getPackageManager()
                .queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        boolean isNoOption = list.size() > 0;
        return isNoOption;
    }

    public static void toEnableUsageStats(Context context) {
    }

    /**
     * Midnight at the start of today in the default time zone, in epoch milliseconds; e.g. called
     * at 15:42:10.250 it returns today's 00:00:00.000, which getRunningPackageNameOver21 uses as
     * the query start.
     */
    public static long getStartTime(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
    //判断程序是否在前台运行
    public static boolean isRunningForeground(Context context, String packageName) {
        // A null or empty package name never matches.
        if (TextUtils.isEmpty(packageName)){
            return false;
        }

        // On API 21+ only the single package found from usage stats is compared; below that every
        // process marked foreground is checked.
        if (Build.VERSION.SDK_INT >= 21) {
            String foregroundPkg = getRunningPackageNameOver21(context);
            if (packageName.equals(foregroundPkg)) return true;
        } else {
            List<String> foregroundPkgList = getRunningPackageName(context);
            if (foregroundPkgList != null && foregroundPkgList.size() > 0) {
                for (String pkg : foregroundPkgList) {
                    if (packageName.equals(pkg)) return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns an empty string below API 21 or when no entry matches.
     */
    public static String getRunningPackageNameOver21(Context context) {
        String currentApp = "";
        if (Build.VERSION.SDK_INT < 21){
            return currentApp;
        }
        final UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long time = System.currentTimeMillis();

        // Only buckets from today's midnight are queried, then sorted with LTUsageComparator, so
        // the loop checks entries in that order and returns the first match.
        List<UsageStats> usageStats = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, getStartTime(), time);
        Collections.sort(usageStats, new LTUsageComparator());
        Field field = null;
        try {
            // The mLastEvent field is looked up by reflection; if the lookup fails, field stays
            // null and the loop returns nothing.
            field = UsageStats.class.getField("mLastEvent");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        for (UsageStats u : usageStats) {
            if (field != null) {
                int value = 0;
                try {
                    value = field.getInt(u);
                    // The first sorted entry whose field value is 1 wins.
                    if (value == 1) {
                        return u.getPackageName();
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        }
        return currentApp;
    }

    /**
     * Collects the process names of running processes whose importance is IMPORTANCE_FOREGROUND; a
     * null context returns null rather than an empty list.
     */
    public static List<String> getRunningPackageName(Context context) {
        List<String> RunningActivities = null;
        if (context == null) {
            return RunningActivities;
        }
        RunningActivities = new ArrayList<String>();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses)
        {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
            {
                RunningActivities.add(appProcess.processName);
            }
        }
        return RunningActivities;
    }
    /**
     * 获取前台进程的包名
     */
    public static String getForegroundApp() {
        // Stays null unless some process passes every filter below.
        String foregroundAppPackageName = null;
        Log.e("PKG","VersionCode:"+Build.VERSION.SDK_INT);
        File[] files = new File("/proc").listFiles();
        // Starts at MAX_VALUE so the first candidate's score always replaces it.
        int lowestOomScore = Integer.MAX_VALUE;
        for (File file : files) {
            if (!file.isDirectory()) {
                continue;
            }
            int pid;
            try {
                // Non-numeric entries under /proc, such as self, are not process directories and
                // are skipped.
                pid = Integer.parseInt(file.getName());
            } catch (NumberFormatException e) {
                continue;
            }
            try {
                String cgroup = read(String.format("/proc/%d/cgroup", pid));
                String[] lines = cgroup.split("\n");
                for (int m=0;m<lines.length;m++){
                    Log.e("PKG",lines[m]);
                }
                String cpuSubsystem;
                String cpuacctSubsystem;
                // Only 2-, 3- or 5-line cgroup files are understood. The cpuacct line must end with
                // the pid. Any other count skips the process.
                if (lines.length == 2) {
                    cpuSubsystem = lines[0];
                    cpuacctSubsystem = lines[1];
                } else if (lines.length == 3) {
                    cpuSubsystem = lines[0];
                    cpuacctSubsystem = lines[2];
                } else if (lines.length == 5) {
                    cpuSubsystem = lines[2];
                    cpuacctSubsystem = lines[4];
                } else {
                    continue;
                }
                if (!cpuacctSubsystem.endsWith(Integer.toString(pid))
                        || cpuSubsystem.endsWith("bg_non_interactive")) {
                    continue;
                }
                String cmdline = read(String.format("/proc/%d/cmdline", pid));
                // Processes whose command line contains com.android.systemui are excluded.
                if (cmdline.contains("com.android.systemui")) {
                    continue;
                }
                // With the example line, splitting on ':' gives /uid_10057/pid_1234 as the third
                // part, splitting that on '/' gives uid_10057 as the second, and stripping uid_
                // leaves 10057.
                int uid = Integer.parseInt(
                        cpuacctSubsystem.split(":")[2].split("/")[1].replace("uid_", ""));
                // Uids from 1000 through 1038 are skipped.
                if (uid >= 1000 && uid <= 1038) {
                    continue;
                }
                // For example, uid 10057 gives app id 57, while uid 1010057 gives 1000057 and the
                // loop subtracts 100000 ten times to reach 57; a uid below 10000 goes negative and
                // is skipped.
                int appId = uid - AID_APP;
                while (appId > AID_USER) {
                    appId -= AID_USER;
                }
                if (appId < 0) {
                    continue;
                }
                boolean notForeground = false;
                File oomScoreAdj = new File(String.format("/proc/%d/oom_score_adj", pid));
                // A readable oom_score_adj must be exactly 0 to keep the process; if the file
                // can't be read, the process stays in and is judged by oom_score alone.
                if (oomScoreAdj.canRead()) {
                    int oomAdj = Integer.parseInt(read(oomScoreAdj.getAbsolutePath()));
                    if (oomAdj != 0) {
                        notForeground = true;
                    }
                }
                if (notForeground) {
                    continue;
                }
                int oomscore = Integer.parseInt(read(String.format("/proc/%d/oom_score",
                        pid)));
                // Strict less-than keeps the earlier process when two scores tie.
                if (oomscore < lowestOomScore) {
                    lowestOomScore = oomscore;
                    foregroundAppPackageName = cmdline;
                }
            } catch (IOException e) {
                e.printStackTrace();
                // this process may have crashed or been killed since the list of
                // files
                // was fetched; ignore it.
            }
        }
        return foregroundAppPackageName;
    }

    /**
     * Reads the whole file, joining lines with '\n' and trimming surrounding whitespace, so a
     * one-line /proc file comes back as the bare value that Integer.parseInt expects.
     */
    private static String read(String path) throws IOException {
        StringBuilder output = new StringBuilder();
        BufferedReader reader = new BufferedReader(new FileReader(path));
        output.append(reader.readLine());
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            output.append('\n').append(line);
        }
        reader.close();
        return output.toString().trim();
    }
}
