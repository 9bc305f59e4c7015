// Stand-in for the XPand task SDK (com.ixtario.task): a row of the task list. Fills the views of the
// row layout found by id (xpand_icon, xpand_name, xpand_des, xpand_award, xpand_status).
package com.ixtario.task.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtario.task.util.TaskItem;
import com.ixtario.task.util.Util;

public class NormalTaskHolder extends RecyclerView.ViewHolder {
    private final ImageLoader imageLoader;

    public NormalTaskHolder(View itemView, ImageLoader imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
    }

    public void bind(TaskItem task) {
        ImageView icon = itemView.findViewById(id("xpand_icon"));
        if (icon != null && imageLoader != null && !Util.isEmpty(task.getIcon())) {
            imageLoader.loadImage(icon, task.getIcon(), null, null, false);
        }
        setText("xpand_name", task.getTaskname());
        setText("xpand_des", task.getDes());
        setText("xpand_award", "+" + task.getAward());
        setText("xpand_status", task.getStatus() != 0.0F ? "已完成" : "去完成");
    }

    private int id(String name) {
        return itemView.getResources().getIdentifier(name, "id", itemView.getContext().getPackageName());
    }

    private void setText(String name, String text) {
        TextView view = itemView.findViewById(id(name));
        if (view != null) {
            view.setText(text);
        }
    }
}
