package com.lt.ad.library.callback;

/**
 * 开屏广告回调（SplashAdUtils）
 */
public interface SplashAdCallBack {

    /**
     * 所有广告源都失败，或参数不对
     */
    void adErr();

    /**
     * 广点通开屏请求成功
     */
    void onGdtAdPresent();

    /**
     * 广告被点击
     */
    void adClick();

    /**
     * 广点通倒计时，剩余毫秒
     */
    void adShowTime(long millisUntilFinished);

    /**
     * 广点通开屏曝光
     */
    void adShow();

    /**
     * 百度开屏展示
     */
    void onADPresent();

    /**
     * 百度开屏关闭
     */
    void onADDismissed();

    /**
     * 穿山甲开屏请求成功
     */
    void onCSJAdPresent();

    /**
     * 穿山甲开屏跳过或倒计时结束
     */
    void onSkip();
}
