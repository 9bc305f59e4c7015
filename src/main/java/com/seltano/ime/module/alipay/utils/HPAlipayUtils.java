package com.seltano.ime.module.alipay.utils;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;
import com.hwangjr.rxbus.RxBus;
import com.seltano.ime.module.alipay.model.AlipayAuthResultEvent;

import java.util.Map;

/**
 * 支付宝授权登录（提现绑定支付宝账户）
 */
public class HPAlipayUtils {

    public static final String BUS_TAG_ALIPAY_AUTH_RESULT = "bus_tag_alipay_auth_result";

    /**
     * 用服务器签好的 authInfo 调起支付宝授权, 结果通过 RxBus 发出
     */
    public static void setAlipayLogin(final Activity activity, final String authInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // authV2 会等待用户在支付宝里的操作, 不能在主线程调用
                AuthTask authTask = new AuthTask(activity);
                Map<String, String> result = authTask.authV2(authInfo, true);
                RxBus.get().post(BUS_TAG_ALIPAY_AUTH_RESULT, new AlipayAuthResultEvent(result));
            }
        }).start();
    }
}
