/*
 * Stand-in for Bugly's crash report API (com.tencent.bugly.crashreport.CrashReport). Not rebuilt: a caught
 * exception is written to the log instead of being uploaded.
 */
package com.tencent.bugly.crashreport;

import android.util.Log;

public class CrashReport {

    public static void postCatchedException(Throwable throwable) {
        Log.e("CrashReport", "caught exception", throwable);
    }
}
