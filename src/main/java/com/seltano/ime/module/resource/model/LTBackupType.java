/*
 * Serializable record for one backup category: a name, an item count, an update time, a selection
 * flag, whether data exists, and a progress state taken from the five STATE_* codes. Only typeName
 * and count are set through the constructor. The other fields are assigned directly by callers.
 */
package com.seltano.ime.module.resource.model;

import java.io.Serializable;

public class LTBackupType implements Serializable{

    private static final long serialVersionUID = -4073886543181098520L;

    public static final int STATE_UNSELECT = 0;// 未选择

    public static final int STATE_SELECT = 1;// 选择

    public static final int STATE_RUNNING = 2;// 进行中

    public static final int STATE_SUCCESS = 3;// 成功

    public static final int STATE_FAIL = 4;// 失败

    public int id;

    public String typeName;//种类名字

    public int count;//数量

    public String updateTime;//更新时间

    public boolean isSelect;

    /**
     * Meant to hold one of the STATE_* codes 0 to 4. Because a new object gets the int default 0,
     * it starts as STATE_UNSELECT.
     */
    public int state;

    public boolean isHasData; //是否有数据

    /**
     * Leaves id at 0, updateTime at null, both flags at false and state at 0 until a caller
     * assigns them.
     */
    public LTBackupType(String typeName, int count) {
        this.typeName = typeName;
        this.count = count;
    }

    @Override
    public String toString() {
        return "LTBackupType{" +
                "id=" + id +
                ", typeName='" + typeName + '\'' +
                ", count=" + count +
                ", updateTime='" + updateTime + '\'' +
                ", isSelect=" + isSelect +
                ", state=" + state +
                ", isHasData=" + isHasData +
                '}';
    }
}
