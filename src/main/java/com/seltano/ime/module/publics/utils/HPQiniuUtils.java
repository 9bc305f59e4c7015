package com.seltano.ime.module.publics.utils;

import com.seltano.ime.utils.help.HPUtilsBase;

public class HPQiniuUtils extends HPUtilsBase {

    //上传七牛的图片目录
    public static final String UPLOAD_PATH_IMAGE = "cr/shop/pic/%s/%d/%d.jpg";

    /**
     * 获取缩略图路径
     *
     * @param url       原链接
     * @param thumWight 缩略图宽
     * @return 原链接加上七牛缩略图参数（质量 90）
     */
    public static String getThumbnailsPath(String url, int thumWight) {
        // A url of "a.jpg" with width 200 gives "a.jpg?imageView2/2/w/200/q/90". The quality is
        // fixed at 90.
        return String.format("%s?imageView2/2/w/%d/q/%d", url, thumWight, 90);
    }

}
