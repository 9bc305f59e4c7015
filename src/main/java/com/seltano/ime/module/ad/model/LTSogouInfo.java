/*
 * Progress of a keyword task: current and total counts, reward coins and its reward boxes.
 */
package com.seltano.ime.module.ad.model;

import java.io.Serializable;
import java.util.List;

public class LTSogouInfo implements Serializable {

    private static final long serialVersionUID = 6286435393744589235L;

    public String desc;
    public int current_num;
    public int total_num;
    public int task_coin;
    public int rule_time;
    public List<BoxInfo> box_list;

    public int is_hard;

    public class BoxInfo implements Serializable {

        public static final int BOX_STATUS_DISABLE = 0;
        public static final int BOX_STATUS_ENABLE = 1;
        public static final int BOX_STATUS_DONE = 2;

        /**
         * Holds one of the BOX_STATUS codes above.
         */
        public int status;

        public String title;
        public int num;
        public int coin;
        public int box_id;
    }

}
