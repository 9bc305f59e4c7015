package com.seltano.ime.module.gold.model;

import java.io.Serializable;

/**
 * 金币记录（usercoinlog 列表中的一条）
 */
public class LTGoldRecordModel implements Serializable {
    private static final long serialVersionUID = 4164381325591746315L;

    private String name;
    /**
     * 时间（秒）
     */
    private long update;
    public String coin_desc;

    public String getName() {
        return name;
    }

    public long getUpdate() {
        return update;
    }
}
