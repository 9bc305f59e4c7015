// Stand-in for the XPand task SDK (com.ixtario.task): a task of the task list, as the task server
// sends it (JSON keys = field names).
package com.ixtario.task.util;

public class TaskItem {
    private long taskiid;
    private String taskname;
    /** 1 WeChat mini program, 2 app opened by deep link */
    private int tasktype;
    private String packageName;
    /** seconds the task must run */
    private int useTime;
    /** 0 not done */
    private float status;
    private String award;
    private String appid;
    private String orginid;
    private String jumppath;
    private String deeplink;
    private String des;
    private int layoutType;
    private String icon;

    public long getTaskiid() {
        return taskiid;
    }

    public String getTaskname() {
        return taskname;
    }

    public int getTasktype() {
        return tasktype;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getUseTime() {
        return useTime;
    }

    public float getStatus() {
        return status;
    }

    public void setStatus(float status) {
        this.status = status;
    }

    public String getAward() {
        return award;
    }

    public String getAppid() {
        return appid;
    }

    public String getOrginid() {
        return orginid;
    }

    public String getJumppath() {
        return jumppath;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDes() {
        return des;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public String getIcon() {
        return icon;
    }
}
