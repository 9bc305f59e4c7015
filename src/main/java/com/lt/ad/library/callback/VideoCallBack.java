package com.lt.ad.library.callback;

/**
 * 激励视频回调（LTVideoAdUtils）
 */
public interface VideoCallBack {

    /**
     * 视频开始播放
     *
     * @param stype 广告源类型（1百度、5汇量、7vungle、10穿山甲）
     * @param adid  广告位id
     */
    void showAdId(String stype, String adid);

    /**
     * 视频关闭
     */
    void videoClose();

    /**
     * 播放失败，且没有其他可播放的广告源
     */
    void showFail();

    /**
     * 没有已就绪的广告源
     */
    void noVideoShow();
}
