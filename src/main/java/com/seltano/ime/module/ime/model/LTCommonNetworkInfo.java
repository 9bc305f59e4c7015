/*
 * Serializable phrase category from the network; getCommonInfo turns it into an LTCommonInfo with
 * the same id, name and list.
 */
package com.seltano.ime.module.ime.model;

import java.io.Serializable;
import java.util.List;

/**
 * 网络短语
 */
public class LTCommonNetworkInfo implements Serializable {

    private static final long serialVersionUID = -6544769577128409978L;
    public int id;
    public String name;
    public List<String> data;

    public LTCommonInfo getCommonInfo() {
        LTCommonInfo info = new LTCommonInfo();
        info.setId((long) id);
        info.setLabel(name);
        // The list is shared, not copied, and commons stays unset until archive is called.
        info.commonList = data;
        return info;
    }
}
