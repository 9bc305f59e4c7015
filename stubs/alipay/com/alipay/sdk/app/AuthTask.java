// Stand-in for the Alipay SDK's sign-in (com.alipay.sdk.app.AuthTask) together with the Alipay app
// it hands over to: neither is rebuilt. Where Alipay would open, a dialog asks the user whether to
// authorize; authV2 blocks its (worker) thread until the answer and returns it in the SDK's result
// form: resultStatus "9000" with result "success=true&result_code=200&...&alipay_open_id=..." when
// agreed, "6001" when cancelled. The account id is made here once, like one signed-in Alipay user.
package com.alipay.sdk.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public class AuthTask {

    private static String sOpenId;

    private final Activity mActivity;

    public AuthTask(Activity activity) {
        mActivity = activity;
    }

    public Map<String, String> authV2(final String authInfo, boolean isShowLoading) {
        final boolean[] agreed = new boolean[1];
        final CountDownLatch answered = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(() -> new AlertDialog.Builder(mActivity)
                .setTitle("支付宝授权")
                .setMessage("授权获取你的支付宝账户信息")
                .setPositiveButton("授权", (d, w) -> {
                    agreed[0] = true;
                    answered.countDown();
                })
                .setNegativeButton("取消", (d, w) -> answered.countDown())
                .setOnCancelListener(d -> answered.countDown())
                .show());
        try {
            answered.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Map<String, String> result = new HashMap<>();
        if (agreed[0]) {
            synchronized (AuthTask.class) {
                if (sOpenId == null) {
                    sOpenId = UUID.randomUUID().toString().replace("-", "");
                }
            }
            result.put("resultStatus", "9000");
            result.put("result", "success=true&result_code=200&auth_code="
                    + UUID.randomUUID().toString().replace("-", "") + "&alipay_open_id=" + sOpenId
                    + "&user_id=" + sOpenId.substring(0, 16));
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
