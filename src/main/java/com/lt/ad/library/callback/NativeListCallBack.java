package com.lt.ad.library.callback;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * 信息流广告回调（NativeListAdUtils）
 */
public interface NativeListCallBack {

    /**
     * 所有广告源都失败，或参数不对
     */
    void err();

    /**
     * 广点通模板广告加载成功
     */
    void onAdLoad(List<NativeExpressADView> list);

    /**
     * 广告曝光
     */
    void show();

    /**
     * 广告被点击
     */
    void click();
}
