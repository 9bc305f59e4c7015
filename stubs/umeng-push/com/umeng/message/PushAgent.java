/*
 * Stand-in for Umeng push (com.umeng.umsdk:push, com.umeng.message.PushAgent). Not rebuilt: push service; the
 * served jar can't load on a JVM. register() answers, as the SDK does once registered, with this install's
 * device token (made once, kept in preferences). No push server stands behind it, so no message arrives.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {

    private static PushAgent sInstance;

    private final Context mContext;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences sp = mContext.getSharedPreferences("umeng_push_standin", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }
}
