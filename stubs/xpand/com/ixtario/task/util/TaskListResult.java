// Stand-in for the XPand task SDK (com.ixtario.task): a page of tasks from the task server
// ({"code": 0, "msg": "", "data": [TaskItem...]}, code 0 = ok).
package com.ixtario.task.util;

import java.util.List;

public class TaskListResult {
    private int code;
    private String msg;
    private List<TaskItem> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<TaskItem> getData() {
        return data;
    }

    public void setData(List<TaskItem> data) {
        this.data = data;
    }
}
