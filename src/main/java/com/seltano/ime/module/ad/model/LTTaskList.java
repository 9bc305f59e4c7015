/*
 * Groups one response's task lists by section with box counters, a coin total and sign-in data.
 * Field names follow the JSON keys, including the spelling daliy_task, so renaming one breaks
 * parsing.
 */
package com.seltano.ime.module.ad.model;

import com.seltano.ime.module.gold.model.LTSigninListInfo;

import java.io.Serializable;
import java.util.List;

public class LTTaskList implements Serializable {

    private static final long serialVersionUID = -8221617199709176182L;

    public List<LTTaskInfo> newbie_task;

    public String daily_box_desc;
    public List<LTTaskInfo> daily_box;

    public List<LTTaskInfo> daliy_task;
    public List<LTTaskInfo> advanced_task;

    public List<LTTaskInfo> more_task;
    public List<LTTaskInfo> banner_task;

    public int dailybox_count;
    public int dailybox_current_times;

    public int total_coin;

    public LTSigninListInfo signin_info;

    public LTTaskList() {
    }
}
