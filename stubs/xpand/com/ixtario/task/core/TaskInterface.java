// Stand-in for the XPand task SDK (com.ixtario.task): the hooks the task list adapter
// (BaseTaskAdapter) leaves to its host (TaskFragment).
package com.ixtario.task.core;

import android.content.Context;

import com.ixtario.task.util.TaskItem;

public interface TaskInterface {
    Context getContext();

    /**
     * @param kind 0 first page, 1 later page, 2 a task (code 6: login expired)
     */
    void onError(int kind, int code, String msg);

    /** Items per page; 0 or less for the default. */
    int getLimit();

    /** A task was reported complete. */
    void updateTaskStatus(TaskItem task);

    /** View types of the list start above this number. */
    int getBaseTypeIdentify();
}
