/*
 * Spacing and divider painting for a RecyclerView laid out by a GridLayoutManager; both methods
 * cast the manager and throw ClassCastException for any other type. getItemOffsets spreads
 * leftRight across each row so that every gap between columns equals leftRight, and gives
 * topBottom below each item plus above the first row (the axes swap in horizontal orientation).
 * onDraw then paints mDivider into those gaps: a line across the list before each span group
 * except the first, drawn by that group's span-index-0 item, and a bar after each item that
 * doesn't reach the last span.
 */
package com.seltano.ime.parts.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * GridLayoutManager 表格布局的间距
 */
public class GridEntrust extends SpacesItemDecorationEntrust {

    public GridEntrust(int leftRight, int topBottom, int color) {
        super(leftRight, topBottom, color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup sizeLookup = layoutManager.getSpanSizeLookup();
        // With no divider colour nothing is painted, but the offsets from getItemOffsets still
        // apply.
        if (mDivider == null || layoutManager.getChildCount() == 0)
            return;
        int spanCount = layoutManager.getSpanCount();// 表格的总列数
        final int childCount = parent.getChildCount();
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {  // 垂直布局

            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                // Averages the left and right decoration over spanCount + 1 gaps. With 3 spans and
                // leftRight 12, each item's left + right is 16, so 16 * 3 / 4 = 12, which equals
                // leftRight, and lrLeft comes out at 0.5.
                float lrHeightAverage = (layoutManager.getLeftDecorationWidth(child) + layoutManager.getRightDecorationWidth(child))
                        * spanCount
                        / (float) (spanCount + 1);// 已经使用的间距，用整个
                float lrLeft = (1 + lrHeightAverage - leftRight) / 2;//左右方的装饰一样大

                int tbWidth = layoutManager.getBottomDecorationHeight(child);
                // All operands are ints, so this is integer division: when the decoration equals
                // topBottom, (1 + 0) / 2 gives 0 and tbTop is 0.
                float tbTop = (1 + (tbWidth) - topBottom) / 2;

                int spanSize = sizeLookup.getSpanSize(parent.getChildAdapterPosition(child));
                // This holds the column index from getSpanIndex, not the row index; the row comes
                // from getSpanGroupIndex on the next line.
                int spanGroupIndex = sizeLookup.getSpanIndex(parent.getChildAdapterPosition(child), layoutManager.getSpanCount());
                boolean isFirstRow = (layoutManager.getSpanSizeLookup().getSpanGroupIndex(parent.getChildAdapterPosition(child), spanCount) == 0);
                // The line between rows is drawn once per row, by its column-0 item, and spans the
                // full width minus the left decoration at both ends.
                if (!isFirstRow && spanGroupIndex == 0) {
                    final int startLeft = layoutManager.getLeftDecorationWidth(child);
                    final int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                    final int top = (int) (child.getTop() - tbTop) - topBottom;
                    //下面
                    final int bottom = top + topBottom;
                    mDivider.setBounds(startLeft, top, right, bottom);
                    mDivider.draw(c);
                }
                // 如果是最后一个元素，不绘制右边
                boolean isEnd = (spanGroupIndex + spanSize == spanCount);
                if (!isEnd) {
                    int left = (int) (child.getRight() + lrLeft);
                    int right = left + leftRight;
                    int top = child.getTop();
                    // Rows after the first stretch the bar up by tbTop so it meets the line above;
                    // with tbTop at 0 this adds nothing.
                    if (!isFirstRow) {
                        top = (int) (top - tbTop);
                    }
                    int bottom = (int) (child.getBottom() + tbTop);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }

            }
        } else {
            for (int i = 0; i < childCount; i++) {

                final View child = parent.getChildAt(i);


                // Integer arithmetic again: a right decoration equal to leftRight yields 0.
                float lrLeft = (1 + layoutManager.getRightDecorationWidth(child) - leftRight) / 2;

                float tbHeightAverage = (layoutManager.getTopDecorationHeight(child)
                        + layoutManager.getBottomDecorationHeight(child))
                        * spanCount
                        / (float) (spanCount + 1);
                float tbTop = (tbHeightAverage - topBottom) / 2;

                int spanSize = sizeLookup.getSpanSize(parent.getChildAdapterPosition(child));
                int spanGroupIndex = sizeLookup.getSpanIndex(parent.getChildAdapterPosition(child), layoutManager.getSpanCount());
                boolean isFirstRow = (layoutManager.getSpanSizeLookup().getSpanGroupIndex(parent.getChildAdapterPosition(child), spanCount) == 0);
                // In horizontal orientation a span group is a column, so this vertical line
                // separates each column from the one before it.
                if (!isFirstRow && spanGroupIndex == 0) { // 不是第一个画左边

                    final int left = (int) (child.getLeft() - lrLeft) - leftRight;

                    final int right = left + leftRight;
                    final int top = layoutManager.getTopDecorationHeight(child);
                    final int bottom = parent.getHeight()
                            - layoutManager.getTopDecorationHeight(child);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                // 如果是最后一个元素，不绘制右边
                boolean isEnd = (spanGroupIndex + spanSize == spanCount);
                // Draws the horizontal bar below the item unless it fills the last span of its
                // column.
                if (!isEnd) {
                    int left = child.getLeft();

                    if (!isFirstRow) {
                        left = (int) (left - lrLeft);
                    }
                    int right = (int) (child.getRight() + lrLeft);
                    int top = (int) (child.getBottom() + tbTop);
                    int bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view); // item position
        int spanCount = layoutManager.getSpanCount();// 表格的总列数
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            // Span group 0 is the first row; only it gets top spacing, since every row already
            // gets topBottom below it.
            boolean isFirstRow = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
            if (isFirstRow) { // 如果是第一行
                outRect.top = topBottom;
            }
            boolean isFullWidth = lp.getSpanSize() == spanCount;
            // Every item takes topBottom below, so the gap between rows is exactly topBottom.
            outRect.bottom = topBottom;// item的底部
            if (isFullWidth) {// 自己占满整行的再设置
                outRect.left = leftRight;
                outRect.right = leftRight;
            } else {
                // Example with 3 spans and leftRight 12: span indexes 0, 1 and 2 get left 12, 8
                // and 4 and right 4, 8 and 12, so both outer edges get 12 and each inner gap is 4
                // + 8 = 12.
                float left = (spanCount - lp.getSpanIndex()) / (float) spanCount * leftRight;
                outRect.left = (int) left;
                // (spanCount + 1) * leftRight / spanCount is each item's share of the spanCount +
                // 1 gaps, here 16; the cast to int truncates fractions.
                outRect.right = (int) (((spanCount + 1) * (float) leftRight / spanCount) - outRect.left);
            }
        } else {

            boolean isFirstRow = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
            if (isFirstRow) { // 如果是第一行
                // In horizontal orientation the first span group is the leftmost column, so only
                // it gets left spacing.
                outRect.left = leftRight;
            }
            outRect.right = leftRight;// item的右侧
            boolean isFullWidth = lp.getSpanSize() == spanCount;
            if (isFullWidth) {// 自己占满整行的再设置
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            } else {
                // Same spreading as the vertical case, applied to topBottom along the column.
                float top = (spanCount - lp.getSpanIndex()) / (float) spanCount * (topBottom);
                outRect.top = (int) top;
                outRect.bottom = (int) (((spanCount + 1) * (float) (topBottom) / spanCount) - outRect.top);
            }
        }
    }
}
