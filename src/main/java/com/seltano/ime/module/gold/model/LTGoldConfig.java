/*
 * Holds the gold system settings as one serializable object. Its scalar limits and rates start
 * from the HPGoldUtils defaults and keep them until a setter or a direct field write replaces
 * them, while the reward, withdrawal, channel and jump lists start null. Some values are public
 * fields read directly (rate and the two luckdraw values have no accessors), and the rest are
 * private behind getters and setters. Each nested type describes one list entry, and the two
 * withdrawal entry types also carry an isSelect flag that this class never coordinates across a
 * list.
 */
package com.seltano.ime.module.gold.model;

import com.seltano.ime.module.gold.utils.HPGoldUtils;

import java.io.Serializable;
import java.util.List;

public class LTGoldConfig implements Serializable {
    /**
     * 第三方跳转行为类型
     */
    public static class GotoList implements Serializable {
        /**
         * 红包封面引导弹窗
         */
        public static final int ACTIVE_TYPE_RED_PACKET = 10;
        /**
         * 集福彩弹窗
         */
        public static final int ACTIVE_TYPE_FORTUNE = 11;

        public int id;//ID
        public String title;//标题
        public String link_url;//跳转链接
        /**
         * Compared with ACTIVE_TYPE_RED_PACKET (10) and ACTIVE_TYPE_FORTUNE (11); any other value
         * has no named meaning in this class.
         */
        public int active_type;//行为类型
    }

    private static final long serialVersionUID = 4855218122628454011L;

    /**
     * Starts at HPGoldUtils.DEFAULT_COIN_RATE (10000), so an object built without input still
     * holds a usable rate; with no getter or setter, callers read and write the field directly.
     */
    public int rate = HPGoldUtils.DEFAULT_COIN_RATE;
    public int wheel_count_limit = HPGoldUtils.DEFAULT_WHEEL_COUNT_LIMIT;
    public int video_count_limit = HPGoldUtils.DEFAULT_VIDEO_COUNT_LIMIT;
    public int video_rule_time = HPGoldUtils.DEFAULT_VIDEO_RULE_TIME;
    /**
     * Defaults to 1, the same bit as HPGoldUtils.TYPE_MODE_NORMAL_KEY; the TYPE_MODE constants are
     * distinct powers of two, so normal key plus candidate would be 1 | 4 = 5.
     */
    public int gold_type_mode = HPGoldUtils.DEFAULT_TYPE_MODE;
    public int gold_full_value = HPGoldUtils.DEFAULT_FULL_VALUE;
    /**
     * Both luckdraw values (100 and 0 by default) are public fields with no accessors.
     */
    public int luckdraw_ad_percent = HPGoldUtils.DEFAULT_LUCKDRAW_AD_PERCENT;
    public int luckdraw_ad_can_back = HPGoldUtils.DEFAULT_LUCKDRAW_AD_CAN_BACK;

    /**
     * Without an initializer, click_rule_time and coin_day read as 0 until a setter runs, unlike
     * viral_timer, which starts at 10.
     */
    private int click_rule_time;// 点击间隔
    private int viral_timer = 10; //倒计时
    /**
     * Only 0 and 1 are described; the getter returns whatever was stored, without a range check.
     */
    private int viral_play_video = 0; //是否自动播放视频 0:不自动,1:自动
    private int coin_day;//每日定时到账

    //--------------------------------------------------------------//

    private List<ChestAwardEntity> chest_award;//宝箱奖励
    /**
     * chest_award, rmb_list and draw_type stay null until their setters run, so readers must
     * null-check what the getters return; each setter stores the caller's list reference as given.
     */
    private List<RmbListEntity> rmb_list;//提现配置
    private List<DrawType> draw_type;//提现渠道
    /**
     * 第三方应用跳转地址列表，用于兑换引导、抽红包、集福彩
     */
    public List<GotoList> gotolist;

    //--------------------------------------------------------------//

    /**
     * 提现渠道
     */
    public static class DrawType implements Serializable {
        private int draw_type;
        private String name;

        /**
         * Starts false on every new entry; setSelect changes only this entry, so keeping a single
         * selection within draw_type is left to the caller.
         */
        private boolean isSelect = false;

        public int getDraw_type() {
            return draw_type;
        }

        public String getName() {
            return name;
        }

        public void setDraw_type(int draw_type) {
            this.draw_type = draw_type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

    }

    /**
     * rmb_list ---提现配置
     */
    public static class RmbListEntity implements Serializable {
        private static final long serialVersionUID = 1530634960005009523L;

        private int coin;
        /**
         * The amount is kept as a String next to the integer coin; no conversion between the two
         * happens here.
         */
        private String money;
        /**
         * Same per-entry selection flag as DrawType.isSelect, also starting false.
         */
        private boolean isSelect = false;
        private String rmb_id;

        public int getCoin() {
            return coin;
        }

        public String getMoney() {
            return money;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getRmb_id() {
            return rmb_id;
        }

        public void setRmb_id(String rmb_id) {
            this.rmb_id = rmb_id;
        }
    }


    /**
     * Pairs a box value with a coin amount; the class only stores and returns them.
     */
    public static class ChestAwardEntity implements Serializable {
        private static final long serialVersionUID = -2563313172358763866L;

        private int box;
        private int coin;

        public int getBox() {
            return box;
        }

        public void setBox(int box) {
            this.box = box;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

    }

    public int getViral_play_video() {
        return viral_play_video;
    }

    public void setViral_play_video(int viral_play_video) {
        this.viral_play_video = viral_play_video;
    }

    public int getViral_timer() {
        return viral_timer;
    }

    /**
     * No bounds check, so a 0 or negative timer is stored as given.
     */
    public void setViral_timer(int viral_timer) {
        this.viral_timer = viral_timer;
    }

    //--------------------------------------------------------------//

    public int getWheel_count_limit() {
        return wheel_count_limit;
    }

    public void setWheel_count_limit(int wheel_count_limit) {
        this.wheel_count_limit = wheel_count_limit;
    }

    public int getVideo_count_limit() {
        return video_count_limit;
    }

    public void setVideo_count_limit(int video_count_limit) {
        this.video_count_limit = video_count_limit;
    }

    public int getVideo_rule_time() {
        return video_rule_time;
    }

    public void setVideo_rule_time(int video_rule_time) {
        this.video_rule_time = video_rule_time;
    }

    public int getClick_rule_time() {
        return click_rule_time;
    }

    public void setClick_rule_time(int click_rule_time) {
        this.click_rule_time = click_rule_time;
    }

    public int getGold_full_value() {
        return gold_full_value;
    }

    public void setGold_full_value(int gold_full_value) {
        this.gold_full_value = gold_full_value;
    }

    public int getCoin_day() {
        return coin_day;
    }

    public void setCoin_day(int coin_day) {
        this.coin_day = coin_day;
    }


    public int getGold_type_mode() {
        return gold_type_mode;
    }

    public void setGold_type_mode(int gold_type_mode) {
        this.gold_type_mode = gold_type_mode;
    }

    //--------------------------------------------------------------//


    public List<ChestAwardEntity> getChest_award() {
        return chest_award;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getChest_award.
     */
    public void setChest_award(List<ChestAwardEntity> chest_award) {
        this.chest_award = chest_award;
    }

    public List<RmbListEntity> getRmb_list() {
        return rmb_list;
    }

    public void setRmb_list(List<RmbListEntity> rmb_list) {
        this.rmb_list = rmb_list;
    }

    public List<DrawType> getDraw_type() {
        return draw_type;
    }

    public void setDraw_type(List<DrawType> draw_type) {
        this.draw_type = draw_type;
    }
}
