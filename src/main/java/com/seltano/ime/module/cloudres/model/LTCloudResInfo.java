/*
 * Describes one cloud resource and builds its full URLs by joining a domain field with a relative
 * path from the nested resInfo, while type chooses picture or video.
 */
package com.seltano.ime.module.cloudres.model;

import java.io.Serializable;

/**
 * @TODO:云资源实体类
 */
public class LTCloudResInfo implements Serializable {
    private static final long serialVersionUID = 8837569138671502719L;

    public static final int TYPE_PIC = 1;
    public static final int TYPE_VIDEO = 2;

    public int id;
    public int type;//资源的类型，1：图片，2：视频
    public String mediaDomain;
    public String picDomain;
    public int cateid;          //  种类ID
    public LTResInfo resInfo;


    /**
     * Returns the picture URL only when type is 1, and every other type value, including 0, falls
     * through to the video URL.
     */
    public String getResourceUrl() {
        if (resInfo == null) {
            return null;
        }

        if (type == TYPE_PIC) {
            return getPicUrl();
        }
        return getVideoUrl();
    }

    public String getPicUrl() {
        if (resInfo == null) {
            return null;
        }
        return picDomain + resInfo.picUrl;
    }

    public String getThumb() {
        if (resInfo == null) {
            return null;
        }
        // Same join as getPicUrl, plus a fixed query string carrying 200 by 200 size values.
        return picDomain + resInfo.picUrl + "?imageView2/1/w/200/h/200";
    }


    public String getVideoUrl() {
        // Pictures have no video URL, so type 1 yields null even when resInfo is set.
        if (type == TYPE_PIC) {
            return null;
        }

        if (resInfo == null) {
            return null;
        }
        return mediaDomain + resInfo.videoUrl;
    }

    public class LTResInfo implements Serializable {
        private static final long serialVersionUID = -8265536435596337742L;

        public String picUrl;
        public String videoUrl;
        public float picSize;
        public float videoSize;
    }

}
