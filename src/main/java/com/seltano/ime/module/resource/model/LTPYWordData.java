/*
 * Serializable record of a string key with an int count and an int type.
 */
package com.seltano.ime.module.resource.model;

import java.io.Serializable;

public class LTPYWordData implements Serializable {

    private static final long serialVersionUID = -3318223100983146653L;

    public String key;

    public int count;

    public int type;
}
