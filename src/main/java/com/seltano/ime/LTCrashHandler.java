/*
 * Installs a process-wide handler for uncaught exceptions that shows a toast, closes every tracked
 * activity, starts the launch screen in a new task and then kills the process. init must run once
 * with the application context before any crash, because uncaughtException reads and writes
 * preferences through mContext. A crash time kept in preferences makes a second crash within 5000
 * ms exit at once instead of relaunching, so a crash during startup cannot loop forever.
 */
package com.seltano.ime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.app.LTLaunchActivity;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPTimeUtils;

/**
 * 全局Crash捕捉管理类
 */
public class LTCrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Handler that was installed before init; it is used only when handleException returns false,
     * which happens just for a null throwable.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private static LTCrashHandler INSTANCE = new LTCrashHandler();

    private Context mContext;

    private LTCrashHandler() {

    }

    public static LTCrashHandler getInstance() {
        return INSTANCE;
    }

    public LTCrashHandler init(Context applicationContext) {
        mContext = applicationContext;

        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        return INSTANCE;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        long lastTime = HPPreferencesUtils.getLong(mContext, "APP_LAST_CRASH_TIME");

        long newTime = HPTimeUtils.getCurrentTimeInLong();

        // Example: a stored time of 10000 ms and a new crash at 13000 ms give 3000 < 5000, so the
        // process exits with status 0 with no toast and no relaunch.
        if (newTime - lastTime < 5000) {
            System.exit(0);
        } else {
            // The time is saved before the relaunch so that the next crash is measured against it.
            HPPreferencesUtils.putLong(mContext, "APP_LAST_CRASH_TIME", newTime);
            if (!handleException(e) && mDefaultHandler != null) {
                mDefaultHandler.uncaughtException(t, e);
            } else {
                resetApp();
            }
        }
    }

    private void resetApp() {
        // Every tracked activity is finished and the list is cleared, so the relaunch starts from
        // a single fresh task.
        for (Activity activity : LTBaseActivity.stackActivity) {
            activity.finish();
        }
        LTBaseActivity.stackActivity.clear();

        Intent mStartActivity = new Intent(mContext, LTLaunchActivity.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mStartActivity);
        // 杀死该应用进程
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    private boolean handleException(final Throwable ex) {
        if (ex == null) {
            return false;
        }

        new Thread() {
            @Override
            public void run() {
                // A plain thread has no Looper, and Toast needs one to show; loop() keeps this
                // thread alive until the process dies.
                Looper.prepare();
                Toast.makeText(mContext, "程序已崩溃,正在重启中..." + ex.getMessage(), Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();

        try {
            // Holds the crashing thread for one second so the toast thread can show its message
            // before resetApp kills the process.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }

        return true;
    }
}
