package com.seltano.ime.parts.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * RecyclerView 间距（和可选的分割线），按 LayoutManager 交给对应的 Entrust 处理
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;
    private final int color;
    private SpacesItemDecorationEntrust mEntrust;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this(leftRight, topBottom, 0);
    }

    /**
     * @param color 分割线颜色，0 表示不画
     */
    public SpacesItemDecoration(int leftRight, int topBottom, int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.color = color;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        SpacesItemDecorationEntrust entrust = getEntrust(parent.getLayoutManager());
        if (entrust != null) {
            entrust.onDraw(c, parent, state);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        SpacesItemDecorationEntrust entrust = getEntrust(parent.getLayoutManager());
        if (entrust != null) {
            entrust.getItemOffsets(outRect, view, parent, state);
        }
    }

    private SpacesItemDecorationEntrust getEntrust(RecyclerView.LayoutManager manager) {
        if (mEntrust == null) {
            // GridLayoutManager 继承自 LinearLayoutManager，先判断
            if (manager instanceof GridLayoutManager) {
                mEntrust = new GridEntrust(leftRight, topBottom, color);
            } else if (manager instanceof LinearLayoutManager) {
                mEntrust = new LinearEntrust(leftRight, topBottom, color);
            } else if (manager instanceof StaggeredGridLayoutManager) {
                mEntrust = new StaggeredGridEntrust(leftRight, topBottom, color);
            }
        }
        return mEntrust;
    }
}
