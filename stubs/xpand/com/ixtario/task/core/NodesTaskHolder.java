// Stand-in for the XPand task SDK (com.ixtario.task): a row of the task list without description.
package com.ixtario.task.core;

import android.view.View;

public class NodesTaskHolder extends NormalTaskHolder {

    public NodesTaskHolder(View itemView, ImageLoader imageLoader) {
        super(itemView, imageLoader);
    }
}
