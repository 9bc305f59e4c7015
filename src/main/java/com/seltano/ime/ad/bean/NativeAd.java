package com.seltano.ime.ad.bean;

import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * 缓存队列中的广点通模板广告，time 为加入队列的时间（用于过期判断）
 */
public class NativeAd {

    private NativeExpressADView nativeExpressADView;
    private long time;

    public NativeAd(NativeExpressADView nativeExpressADView, long time) {
        this.nativeExpressADView = nativeExpressADView;
        this.time = time;
    }

    public NativeExpressADView getNativeExpressADView() {
        return nativeExpressADView;
    }

    public long getTime() {
        return time;
    }
}
