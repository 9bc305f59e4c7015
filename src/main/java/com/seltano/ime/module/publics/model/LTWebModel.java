package com.seltano.ime.module.publics.model;

import java.io.Serializable;

/**
 * 网页页面参数（LTWebViewActivity）
 */
public class LTWebModel implements Serializable {

    private static final long serialVersionUID = 3581021370128829104L;

    public String title;
    public String url;
    public String icon;
    public String description;
    public boolean isshare = true;       // 是否显示分享
    public boolean isShareText = false;  // 分享纯文本

    public LTWebModel(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
