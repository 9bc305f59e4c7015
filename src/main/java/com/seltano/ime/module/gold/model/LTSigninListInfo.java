/*
 * Describes sign-in state: overall flags and counters, plus a per-day list whose entries report
 * their checked status and any fixed extra amount.
 */
package com.seltano.ime.module.gold.model;

import java.io.Serializable;
import java.util.List;

public class LTSigninListInfo implements Serializable {
    private static final long serialVersionUID = -4311093867021623965L;

    public int is_check;//是否签到
    public int share_count;//分享次数
    public int next_coin;//下次签到获得的金额
    public int share_coin;//分享金额
    public int check_count;//签到次数

    public List<LTSigninInfo> list;

    /**
     * Only the value 1 counts as signed in; 0 or any other number gives false.
     */
    public boolean isCheck(){
        return is_check == 1;
    }

    /**
     * Declared as a non-static inner class, so each entry holds a reference to its enclosing
     * LTSigninListInfo, and serializing an entry also serializes that object.
     */
    public class LTSigninInfo implements Serializable {
        public String day;         //星期
        public int is_check;       //是否签到
        public int coin;           //本日签到金额
        public int mcoin;          //固定多少金额


        public boolean isCheck() {
            return is_check == 1;
        }

        public boolean isExtra() {
            return mcoin > 0;
        }

        @Override
        public String toString() {
            return "LTSigninInfo{" +
                    "is_check=" + is_check +
                    ", day='" + day + '\'' +
                    ", coin=" + coin +
                    ", mcoin=" + mcoin + //固定多少金额
                    '}';
        }
    }

}
