/*
 * Serializable record of a wordData string with its domain, update time, wsid and an int count.
 */
package com.seltano.ime.module.resource.model;

import java.io.Serializable;

public class LTPYdata implements Serializable {

    private static final long serialVersionUID = 937725839929462840L;

    public String wordData;

    public String domain;

    public String updateTime;

    public String wsid;

    public int count;
}
