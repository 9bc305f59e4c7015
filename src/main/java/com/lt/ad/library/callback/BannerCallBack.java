package com.lt.ad.library.callback;

/**
 * 横幅广告回调（BannerAdUtils）
 */
public interface BannerCallBack {

    /**
     * 所有广告源都失败，或参数不对
     */
    void adErr();

    /**
     * 广告曝光
     */
    void adShow();

    /**
     * 广告被点击
     */
    void adClick();
}
