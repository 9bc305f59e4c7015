package com.lt.ad.library.bean;

/**
 * 激励视频广告源（BAIDU、MTGR、MTGR_BACKUP、VUNGLE、CSJ），按配置顺序排列
 */
public class VideoBean {

    private String type;

    public VideoBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "VideoBean{type='" + type + "'}";
    }
}
