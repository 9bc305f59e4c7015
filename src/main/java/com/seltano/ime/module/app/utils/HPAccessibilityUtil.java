package com.seltano.ime.module.app.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.orhanobut.logger.Logger;
import com.seltano.ime.module.app.LTAccessibilityTeachingActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 斗图自动发送：输入法分享前写下分享方式和状态，无障碍服务 LTAccessibilityService 据此在微信/QQ里点“发送”
 */
public class HPAccessibilityUtil {

    /** 微信聊天框里直接发送 */
    public static final int SHARE_TYPE_WX_SEND = 1;
    /** 分享图片到微信 */
    public static final int SHARE_TYPE_WX_SHARE = 2;
    /** 分享图片到QQ */
    public static final int SHARE_TYPE_QQ_SHARE = 3;

    public static final int SHARE_STATE_NONE = 0;
    public static final int SHARE_STATE_START = 1;

    public static int mShareType;
    public static int mShareState = SHARE_STATE_NONE;

    /**
     * 打开系统无障碍设置，200ms 后盖上开启教程（调用方可能是输入法，所以用 NEW_TASK）
     */
    public static void jumpToSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(aLong -> {
                    Intent teachingIntent = LTAccessibilityTeachingActivity.newInstance(context);
                    teachingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(teachingIntent);
                    return aLong;
                })
                .subscribe(o -> {
                }, e -> Logger.e(e.getMessage()));
    }
}
