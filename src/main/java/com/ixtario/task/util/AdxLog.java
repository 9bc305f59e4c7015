/*
 * Routes debug and error messages through a replaceable LogInterface that defaults to
 * android.util.Log under a single tag. Both log paths do nothing while debugEnabled is false.
 * Message parts are joined with a trailing space after each one, and logError also puts a
 * [file:line] prefix taken from a stack trace in front.
 */
package com.ixtario.task.util;

import android.util.Log;

import com.ixtario.ul.LogInterface;

public class AdxLog {

    /**
     * Reads the file name and line number from the throwable's stack frames, preferring the third
     * frame; any exception while reading them gives an empty prefix instead.
     */
    private static String getCallerLocation(Throwable err) {
        try {
            if (err != null) {
                StackTraceElement[] elements = err.getStackTrace();
                if (elements != null && elements.length > 1) {
                    return "[" + elements[2].getFileName() + ":" + elements[2].getLineNumber() + "] ";
                } else if (elements != null && elements.length > 0) {
                    return "[" + elements[1].getFileName() + ":" + elements[1].getLineNumber() + "] ";
                }
            }
        } catch (Exception ex) {

        }
        return "";
    }

    public static void setLogger(LogInterface logger) {
        AdxLog.logger = logger;
    }

    public static void setDebugEnabled(Boolean flag) {
        debugEnabled = flag;
    }

    public static void logError(Throwable e, Object... msg) {
        if (!debugEnabled) return;
        StringBuilder builder = new StringBuilder();
        for (Object m:msg) {
            builder.append(m).append(" ");
        }
        // When e is null a fresh Throwable is built here, so the prefix comes from the current
        // call stack rather than from an error's stack.
        logger.e(TAG, getCallerLocation(e == null ? new Throwable() : e) + builder.toString(), e);
    }

    public static void log(Object... msg) {
        printDebug(msg);
    }

    private static void printDebug(Object...msg) {
        if (!debugEnabled) return;
        // A null varargs array, as from log((Object[]) null), is ignored; null elements inside the
        // array print as "null".
        if (msg == null) return;
        StringBuilder builder = new StringBuilder();
        for (Object m:msg) {
            builder.append(m).append(" ");
        }
        logger.d(TAG, builder.toString());
    }

    private static final String TAG = "IXTARIO_LOG";

    /**
     * Default sink used until setLogger replaces it; debug output goes to Log.d and errors to
     * Log.e with their throwable.
     */
    private static LogInterface logger = new LogInterface() {
        @Override        public void d(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override        public void e(String tag, String msg, Throwable t) {
            Log.e(TAG, msg, t);
        }
    };

    /**
     * Off by default, so nothing is written until setDebugEnabled(true) is called.
     */
    private static Boolean debugEnabled = false;
}
