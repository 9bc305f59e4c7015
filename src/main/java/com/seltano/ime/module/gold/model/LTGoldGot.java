/*
 * Carries the result of a gold award, including totals, the awarded coin and an optional extra
 * reward given by coinex and exid.
 */
package com.seltano.ime.module.gold.model;

import com.seltano.ime.LTApplication;
import com.seltano.ime.module.ad.model.LTMoneyMenu;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.io.Serializable;

public class LTGoldGot implements Serializable {
    private static final long serialVersionUID = -7034741282031409780L;

    public static final int SHOW_TYPE_DEFAULT = 0;   //默认类型，金币信息显示
    public static final int SHOW_TYPE_NEWBIE = 1;   //新手引导弹窗类型
    public static final int SHOW_TYPE_SIGNIN = 2;   //签到类型

    public String cointxt;
    public int today_coin;
    public int total_coin;
    public int coin;
    public int coinex;
    public int exid;
    public double can_rmb;
    public int showType;

    public LTMoneyMenu img_pop;
    public LTMoneyMenu more_pop;

    /**
     * Reads is_first_gold_got (default true) and writes false on a true read, so only the first
     * call ever returns true; calling it just to test consumes the flag.
     */
    public boolean isShowFirst() {
        boolean isShow = HPPreferencesUtils.getBoolean(LTApplication.getInstance()
                , "is_first_gold_got", true);
        if (isShow) {
            HPPreferencesUtils.putBoolean(LTApplication.getInstance(), "is_first_gold_got", false);
            return true;
        }
        return false;
    }

    /**
     * Needs both values positive, so coinex 20 with exid 0 gives false.
     */
    public boolean isDouble() {
        return coinex > 0 && exid > 0;
    }
}
