/*
 * Adds horizontal gaps between items in a grid RecyclerView: an item detected as first column gets
 * half the offset on its right, and every other item gets half on its left, with no vertical
 * spacing. Column detection tests position modulo the span count, so it matches real columns only
 * when each item takes a single span. Staggered grids count as first column only in vertical
 * orientation, and any other layout manager makes every item take the left-offset branch.
 */
package com.seltano.ime.parts;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 用于 皮肤模块
 */
public class LTSkinGridOffsetDecoration extends RecyclerView.ItemDecoration {
    /**
     * Total gap in pixels. Each side gets mOffset / 2 by integer division, so the default 10 gives
     * 5, and an odd value such as 11 also gives 5.
     */
    private int mOffset;// 分割线
    private static final int DEFAULT_OFFSET = 10;

    public LTSkinGridOffsetDecoration(Context context) {
        this(context, DEFAULT_OFFSET);
    }

    public LTSkinGridOffsetDecoration(Context context, int offset) {
        mOffset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // During removal animations this can be RecyclerView.NO_POSITION (-1); -1 % spanCount is
        // not 0, so such an item takes the left-offset branch.
        int position = parent.getChildAdapterPosition(view); // item position
        // Example with three columns and offset 10: positions 0, 3 and 6 get right = 5, while
        // positions 1, 2, 4 and 5 get left = 5.
        if (isFirstColum(parent, position, getSpanCount(parent), parent.getAdapter().getItemCount())) {// 如果是第一列，则左侧为0
            outRect.set(0, 0, mOffset / 2, 0);
        } else {
            outRect.set(mOffset / 2, 0, 0, 0);
        }
    }

    /**
     * 是否是第一列
     *
     * @param parent
     * @param pos
     * @param spanCount
     * @param itemCount
     * @return
     */
    private boolean isFirstColum(RecyclerView parent, int pos, int spanCount, int itemCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Position 6 in a 3-span grid gives 6 % 3 == 0, so it counts as first column.
            if ((pos) % spanCount == 0) // 如果是第一列
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos) % spanCount == 0) // 如果是第一列
                    return true;
            }
        }
        return false;
    }

    /**
     * 是否是最后一列
     *
     * @param parent
     * @param pos
     * @param spanCount
     * @param itemCount
     * @return
     */
    private boolean isLastColum(RecyclerView parent, int pos, int spanCount, int itemCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0)// 如果是最后一列，则不需要绘制右边
            {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0)// 如果是最后一列，则不需要绘制右边
                {
                    return true;
                }
            } else {
                // Rounds itemCount down to a multiple of spanCount; with 10 items and 3 spans that
                // gives 9, so only position 9 counts as last.
                itemCount = itemCount - itemCount % spanCount;
                return pos >= itemCount;// 如果是最后一列，则不需要绘制右边
            }
        }
        return false;
    }

    /**
     * 返回几列
     *
     * @param parent
     * @return
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        // Returns -1 for any layout manager that is not one of the two grid types; isFirstColum
        // never divides by it, because its type checks fail first.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }
}
