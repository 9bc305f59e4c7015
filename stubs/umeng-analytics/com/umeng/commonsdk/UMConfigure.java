/*
 * Stand-in for Umeng's common SDK (com.umeng.umsdk:common, com.umeng.commonsdk.UMConfigure). Not rebuilt:
 * analytics service; the served jar's classes lack stack-map frames and can't load on a JVM. It keeps the
 * app key and channel it is given and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    static String appKey;
    static String channel;

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
    }
}
