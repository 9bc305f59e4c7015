/*
 * Holds a page of cloud resources: a count, a remainSize value and the list of resource items.
 */
package com.seltano.ime.module.cloudres.model;

import java.io.Serializable;
import java.util.List;

/**
 * @TODO:云资源实体类
 */

public class LTCloudRes implements Serializable {
    private static final long serialVersionUID = -2672107330851349426L;

    public int count;
    public int remainSize;

    public List<LTCloudResInfo> array;
}
