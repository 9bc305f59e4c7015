/*
 * Initializes the push SDK with an app key, the channel "Umeng" and a message secret, then
 * registers the device for push. On success the device token is logged at error level; a failure
 * is ignored.
 */
package com.seltano.ime;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 友盟推送配置类
 */
public class LTPushConfig {

    public static void init(Context context) {

        UMConfigure.init(context, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {

                Logger.e("deviceToken " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }
}
