/*
 * Mission record with a different field layout from LTPullMissionInfo, keeping the same type codes
 * and a done check. isDone counts only ustatus 1 as done, and isMiniprogram always returns false,
 * so no record of this type is treated as a mini program.
 */
package com.seltano.ime.module.ad.model;

import java.io.Serializable;

public class LTPullMissionTest implements Serializable {

    private static final long serialVersionUID = 6609051552443935622L;

    public int tid;
    public String tname;
    public String icon;
    public int tcoin;    //奖励金币数
    public String tdesc;
    public String appurl;              //下载地址
    public String applink;
    public String apppkg;//应用包名
    /**
     * Start and end dates and hours stay the raw strings received.
     */
    public String tsdate;
    public String tedate;
    public String tshour;
    public String tehour;
    public int ustatus;
    public int tintver;

    public int type;                 //活动类型

    public static final int TYPE_TODAY_MISSION = 0;//当日任务
    public static final int TYPE_RARE_MISSION = 1; //稀有任务（完成后可再次获取）
    public static final int TYPE_UNINSTALL_MISSION = 2;//未卸载应用增量
    public static final int TYPE_DONE_MISSION = 3; //已完成任务

    public boolean isDone() {
        return ustatus == 1;
    }

    public boolean isMiniprogram() {
        return false;
    }
}
