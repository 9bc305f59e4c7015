/*
 * Turntable state: box configuration with allowed and used counts.
 */
package com.seltano.ime.module.ad.model;

import java.io.Serializable;
import java.util.List;

public class LTTurntableInfo implements Serializable {

    private static final long serialVersionUID = 6286435393744589235L;

    public List<LTTurntableBox> config;
    public int current_times;
    public int num;

    /**
     * num minus current_times: 10 and 4 give 6.
     */
    public int getSurplus() {
        return num - current_times;
    }

}
