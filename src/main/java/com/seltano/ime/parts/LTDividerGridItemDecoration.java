package com.seltano.ime.parts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：每个格子的右边和下边画一条 listDivider
 */
public class LTDividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public LTDividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        int size = dividerSize();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin + size;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            // 下边
            mDivider.setBounds(left, bottom, right, bottom + size);
            mDivider.draw(c);
            // 右边
            mDivider.setBounds(child.getRight() + lp.rightMargin, top, child.getRight() + lp.rightMargin + size, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        int size = dividerSize();
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // 最后一列不留右边
        boolean lastColumn = (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastColumn ? 0 : size, size);
    }

    private int dividerSize() {
        return Math.max(1, mDivider.getIntrinsicHeight());
    }
}
