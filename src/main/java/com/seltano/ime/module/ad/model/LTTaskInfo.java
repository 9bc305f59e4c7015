/*
 * One task entry as sent by the server, with counters, reward coins and a link whose type is coded
 * in link_type.
 */
package com.seltano.ime.module.ad.model;

import java.io.Serializable;

public class LTTaskInfo implements Serializable {

    private static final long serialVersionUID = 5242533442799988086L;

    public int id;
    public String coin_type;
    public String title;
    public String detail;
    public String link_url;
    public String button_text;
    public int num;
    public int coin;
    public String coin_desc;
    public int current_times;
    public int link_type;   // 1.json 2.h5  3.soft
    public int play_num;

    public String icon;

    public int is_get;

    /**
     * No field in this class is checked against these codes here.
     */
    public static final int TASK_STATUS_DISABLE = 0;
    public static final int TASK_STATUS_ENABLE = 1;
    public static final int TASK_STATUS_DONE = 2;

    public LTTaskInfo() {
    }
}
