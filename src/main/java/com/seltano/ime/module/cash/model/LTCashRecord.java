/*
 * One cash record as shown in the record list: an amount in coins and money, a remark, a creation
 * time and a status from the three constants below.
 */
package com.seltano.ime.module.cash.model;

import java.io.Serializable;

public class LTCashRecord implements Serializable {
    private static final long serialVersionUID = -3828577860738188213L;

    /**
     * The status field holds one of these three values.
     */
    public static final int CASH_STATUS_REVIEW = 0;
    public static final int CASH_STATUS_SUCCESS = 1;
    public static final int CASH_STATUS_FAILED = 2;


    public int coin;
    public String remark;
    public float money;
    public long created;
    /**
     * @see #CASH_STATUS_REVIEW
     * @see #CASH_STATUS_SUCCESS
     * @see #CASH_STATUS_FAILED
     */
    public int status;

}
