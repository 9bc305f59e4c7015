package com.lt.ad.library.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lt.ad.library.util.AdLoc;
import com.lt.ad.library.util.HttpParameters;
import com.lt.ad.library.util.LtUtils;
import com.lt.ad.library.util.PhoneConstan;
import com.lt.ad.library.util.SPAdUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 广告服务器地址和上报。上报内容 adata 是事件记录的JSON数组；上报失败的记录存入
 * AdLoc.AD_ERR_CACHE_LOG，由 LtUtils.uploadAdError 之后再传。
 */
public class NetAddress {

    private static final String HOST = "https://ad.keyboard.example";

    /**
     * 广告配置
     */
    public static String BASE_URL = HOST + "/ad/config";

    /**
     * 广告日志上报
     */
    public static String UPLOAD_URL = HOST + "/ad/uploading";

    /**
     * 上传缓存的日志，成功后清除
     */
    public static void uploadingAd(HashMap<String, String> params) {
        final String sent = params.get(PhoneConstan.ADATA);
        OkHttp3Utils.doPost(UPLOAD_URL, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    removeSentLog(sent);
                }
                response.close();
            }
        });
    }

    public static void uploadingSignAd(int adNum, String adid, int event, int result, int stype) {
        uploadingSignAdNative(adNum, adid, event, result, stype, 1);
    }

    /**
     * @param count 请求或返回的广告数
     */
    public static void uploadingSignAdNative(int adNum, String adid, int event, int result, int stype, int count) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("adnum", adNum);
        record.put("adid", adid);
        record.put("event", event);
        record.put("result", result);
        record.put("stype", stype);
        record.put("count", count);
        record.put("time", System.currentTimeMillis());
        final String json = new Gson().toJson(record);

        HashMap<String, String> params = HttpParameters.getParams(getContext(), 0);
        params.put(PhoneConstan.ADATA, "[" + json + "]");
        OkHttp3Utils.doPost(UPLOAD_URL, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                cacheLog(json);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    cacheLog(json);
                }
                response.close();
            }
        });
    }

    private static synchronized void cacheLog(String json) {
        String log = SPAdUtils.getString(getContext(), AdLoc.AD_ERR_CACHE_LOG, "");
        log = TextUtils.isEmpty(log) ? "[" + json + "]" : log.substring(0, log.length() - 1) + "," + json + "]";
        SPAdUtils.saveString(getContext(), AdLoc.AD_ERR_CACHE_LOG, log);
    }

    private static synchronized void removeSentLog(String sent) {
        String log = SPAdUtils.getString(getContext(), AdLoc.AD_ERR_CACHE_LOG, "");
        if (sent == null || log.equals(sent)) {
            SPAdUtils.saveString(getContext(), AdLoc.AD_ERR_CACHE_LOG, "");
        } else if (sent.length() > 1 && log.length() > sent.length()
                && log.startsWith(sent.substring(0, sent.length() - 1))
                && log.charAt(sent.length() - 1) == ',') {
            SPAdUtils.saveString(getContext(), AdLoc.AD_ERR_CACHE_LOG, "[" + log.substring(sent.length()));
        }
    }

    private static Context getContext() {
        return LtUtils.getInstance().mContext;
    }
}
