package com.seltano.ime.module.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.seltano.ime.module.app.LTMainActivity;
import com.seltano.ime.module.app.utils.HPInputUtils;
import com.seltano.ime.module.network.serverapi.LTAdApi;
import com.seltano.ime.utils.help.HPDefineUtils;

import io.reactivex.schedulers.Schedulers;

/**
 * 用户去系统设置启用输入法时启动：每秒查一次是否已启用，启用后上报、发出 tag_red_input_enable
 * （启用页随之关闭）并回到主页；5 分钟内没启用就停止
 */
public class LTEnableService extends Service {

    private static final long CHECK_INTERVAL = 1000;
    private static final int MAX_CHECK = 300;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mCheckCount;

    private final Runnable mCheck = new Runnable() {
        @Override
        public void run() {
            if (HPInputUtils.isInputEnable(LTEnableService.this)) {
                onInputEnable();
                stopSelf();
            } else if (++mCheckCount >= MAX_CHECK) {
                stopSelf();
            } else {
                mHandler.postDelayed(this, CHECK_INTERVAL);
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mCheckCount = 0;
        mHandler.removeCallbacks(mCheck);
        mHandler.postDelayed(mCheck, CHECK_INTERVAL);
        return START_NOT_STICKY;
    }

    private void onInputEnable() {
        LTAdApi.startReport(HPDefineUtils.REPORT_TYPE_ENABLE_IME).subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, Throwable::printStackTrace);
        RxBus.get().post(HPDefineUtils.BUS_TAG_INPUT_ENABLE, "input_enable");
        Intent intent = LTMainActivity.newInstance(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mCheck);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
