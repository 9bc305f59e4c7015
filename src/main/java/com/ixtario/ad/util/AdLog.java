/*
 * Writes SDK log lines to the Android log under one tag, only when debug output is on. Each line
 * is prefixed with a file:line location taken from a Throwable's stack trace. log goes through
 * logDebug at debug level. logError logs at error level with the given exception, or with a fresh
 * Throwable when none is given.
 */
package com.ixtario.ad.util;

import android.util.Log;

import com.ixtario.ad.core.XPandAdAgent;

public class AdLog {
    private static final String TAG = "ADSDK_LOG";

    /**
     * Used to judge whether print debug information
     */
    private static Boolean debugEnabled = XPandAdAgent.getDebug();

    /**
     * Get throwable exception stack information
     */
    private static String callerLocation(Throwable t) {
        // The prefix stays empty when t is null, when the stack is empty, or when reading it
        // throws, which the catch swallows.
        String ret = "";
        if (t != null) {
            try {
                StackTraceElement[] stas = t.getStackTrace(); //异常堆栈
                if (stas != null && stas.length > 1) {
                    ret = "[" + stas[2].getFileName() + ":" + stas[2].getLineNumber() + "] ";
                }
                else if (stas != null && stas.length > 0) {
                    ret = "[" + stas[1].getFileName() + ":" + stas[1].getLineNumber() + "] ";
                }
            }
            catch (Exception e) {
            }
        }

        return ret;
    }

    public static void logError(Throwable ex, Object... msgs) {
        if (!debugEnabled) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        // Each message is followed by a space, so ("a", 1) becomes "a 1 ".
        for (Object msg : msgs) {
            sb.append(msg);
            sb.append(" ");
        }

        Log.e(TAG, callerLocation(ex == null ? newCallerThrowable() : ex) + sb.toString(), ex);
    }

    /**
     * Created one frame deeper, so that index 2 of its stack names the caller of logError
     */
    private static Throwable newCallerThrowable() {
        return new Throwable();
    }

    public static void log(Object... messages) {
        logDebug(messages);
    }


    private static void logDebug(Object... messages) {
        if (!debugEnabled) {
            return;
        }

        if (messages == null) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (Object msg : messages) {
            sb.append(msg);
            sb.append(" ");
        }
        // The Throwable is created here, so its stack starts at logDebug, then log, then the
        // caller.
        Log.d(TAG, callerLocation(new Throwable()) + sb.toString());
    }
}
