/*
 * Scratch card state: reward configuration plus the allowed and used scratch counts.
 */
package com.seltano.ime.module.ad.model;

import java.io.Serializable;
import java.util.List;

public class LTScratchInfo implements Serializable {

    private static final long serialVersionUID = 6286435393744589235L;

    public List<LTScratchReward> config;
    public int current_times;
    public int num;

    public int scratch_auto_limit;

    /**
     * num minus current_times: 5 and 2 give 3; negative if more were used than allowed.
     */
    public int getSurplus() {
        return num - current_times;
    }

}
