/*
 * One turntable box: its coin reward, a minCount threshold, a claim flag and status codes.
 */
package com.seltano.ime.module.ad.model;

import java.io.Serializable;

public class LTTurntableBox implements Serializable {

    private static final long serialVersionUID = 6286435393744589235L;

    public int coin;
    public int minCount;
    public int is_get;
    public int box;

    public static final int BOX_STATUS_DISABLE = 0;
    public static final int BOX_STATUS_ENABLE = 1;
    public static final int BOX_STATUS_DONE = 2;

}
