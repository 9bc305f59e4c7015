// Stand-in for the XPand task SDK (com.ixtario.task): result code of a task server call (0 = ok).
package com.ixtario.task.core;

public class TaskError {
    public int code;
    public String msg;

    public TaskError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
