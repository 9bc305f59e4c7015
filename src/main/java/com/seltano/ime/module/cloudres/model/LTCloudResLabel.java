/*
 * Holds one cloud resource label: an id, its display text and an orders value.
 */
package com.seltano.ime.module.cloudres.model;

import java.io.Serializable;

/**
 * @TODO:云资源标签
 */

public class LTCloudResLabel implements Serializable {
    private static final long serialVersionUID = -1091109638875354380L;

    public int id;
    public String text;
    public int orders;
}
