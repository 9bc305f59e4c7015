package com.lt.ad.library.net;

import com.seltano.ime.module.network.LTOkGoConfig;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 广告库的网络请求（与App同一个"指向本机"设置）
 */
public class OkHttp3Utils {

    private static OkHttpClient mClient;

    private static synchronized OkHttpClient getClient() {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .addInterceptor(LTOkGoConfig.redirectInterceptor())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return mClient;
    }

    /**
     * 表单POST，异步回调
     */
    public static void doPost(String url, Map<String, String> params, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        getClient().newCall(request).enqueue(callback);
    }
}
