/*
 * Stand-in for Umeng analytics (com.umeng.umsdk:analytics, com.umeng.analytics.MobclickAgent). Not rebuilt:
 * analytics service; the served jar can't load on a JVM. Events are written to the log, nothing is sent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Log.d(TAG, eventId + " " + params);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
        Log.d(TAG, eventId + " " + params + " " + value);
    }
}
