/*
 * One entry of the menu_list or banner_list carried by LTCoinUserInfoModel, with codes for its
 * slot and the feature it opens. active_type holds one of the ACTIVE_TYPE codes, keyword holds one
 * of the KEYWORD constants, and the helper methods classify the entry from its type and link
 * fields so callers can decide how to open it.
 */
package com.seltano.ime.module.ad.model;

import android.text.TextUtils;

import java.io.Serializable;

public class LTMoneyMenu implements Serializable {

    private static final long serialVersionUID = 458699800686182161L;

    /**
     * Values for active_type; isMenuNormal and isMenuHigh test the first two.
     */
    public static final int ACTIVE_TYPE_TASK = 1;
    public static final int ACTIVE_TYPE_HIGH_TASK = 2;
    public static final int ACTIVE_TYPE_BANNER = 3;
    public static final int ACTIVE_TYPE_POP = 4;
    public static final int ACTIVE_TYPE_POP_MORE = 5;

    public String title;
    public String host;
    public String icon;
    public String description;
    public int link_type;
    public String link_url;
    public int id;
    public String button_text;
    public String button_text_pre;
    public int active_type;
    public String adId;
    public String appSecret;
    public String appKey;
    public String appId;
    public String taskid;
    public int type;
    public int count;
    public int userId;
    /**
     * Compared against the KEYWORD constants below to pick the feature.
     */
    public String keyword;

    /**
     * 1. turntable：幸运大转盘
     * 2. video：激励视频
     * 3. picture：卡包
     * 4. lahuo：拉活库
     * 5. online：在线时长
     * 6. hbnc：红包内测
     * 7. liulangxingqiu：流浪星球
     * 8. shareplay：分享玩游戏
     * 9. justlook：白白看广告
     * 10. game：游戏
     * 11. wechat: 微信抽奖
     **/
    public static final String KEYWORD_TURNTABLE = "turntable";
    public static final String KEYWORD_VIDEO = "video";
    public static final String KEYWORD_PICTURE = "picture";
    public static final String KEYWORD_LAHUO = "lahuo";
    public static final String KEYWORD_ONLINE = "online";
    public static final String KEYWORD_HBNC = "hbnc";
    public static final String KEYWORD_LIULANGXINGQIU = "liulangxingqiu";
    public static final String KEYWORD_SHAREPLAY = "shareplay";
    public static final String KEYWORD_JUSTLOOK = "justlook";
    public static final String KEYWORD_GAME = "game";
    public static final String KEYWORD_WECHAT = "wechat";

    public LTMoneyMenu() {
    }

    /**
     * link_type 2 is the only value tested; any other value gives false.
     */
    public boolean isSettingBanner() {
        return link_type == 2;
    }

    public boolean isMenuHigh() {
        return active_type == ACTIVE_TYPE_HIGH_TASK;
    }

    public boolean isMenuNormal() {
        return active_type == ACTIVE_TYPE_TASK;
    }

    public boolean isH5() {
        if (TextUtils.isEmpty(link_url)) {
            return false;
        }

        // links with the in-app scheme are handled natively
        return !link_url.startsWith("ltime://host.example/");
    }

}
