package com.lt.ad.library.callback;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * 原生广告回调（NativeAdUtils、NativeAdUtils2、NativeAdCacheUtils、LTCsjUtils）
 */
public interface NativeCallBack {

    /**
     * 广告曝光
     */
    void show();

    /**
     * 广告被点击
     */
    void click();

    /**
     * 所有广告源都失败，或参数不对
     */
    void err();

    /**
     * 广点通模板广告加载成功
     */
    void onAdLoad(List<NativeExpressADView> list);

    /**
     * 穿山甲原生广告加载成功
     */
    void onCsjAdLoad(List<TTNativeAd> list);
}
