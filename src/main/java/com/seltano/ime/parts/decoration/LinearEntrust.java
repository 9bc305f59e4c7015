/*
 * Spacing and divider painting for a RecyclerView laid out by a LinearLayoutManager; the casts
 * throw for any other manager. In vertical orientation each item gets topBottom above and
 * leftRight at both sides, and the last adapter item also gets topBottom below. onDraw paints
 * mDivider into the gap after each attached child except the last one; horizontal orientation
 * mirrors all of this with the two spacings swapped.
 */
package com.seltano.ime.parts.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearEntrust extends SpacesItemDecorationEntrust {

    //线性布局
    public LinearEntrust(int leftRight, int topBottom, int color) {
        super(leftRight, topBottom, color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // No divider colour means nothing is drawn, while the spacing still applies.
        if (mDivider == null || layoutManager.getChildCount() == 0)
            return;
        final int childCount = parent.getChildCount();
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // Stops one short of the attached child count, which skips the last visible child, not
            // necessarily the last adapter item.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                int tbWidth = layoutManager.getTopDecorationHeight(child);
                // The top decoration equals topBottom, so the integer expression (1 + 0) / 2 is 0
                // and the bar starts right at the child's bottom, filling the next item's top gap.
                float tbTop = (1 + (tbWidth) - topBottom) / 2;
                final int startLeft = layoutManager.getLeftDecorationWidth(child);
                // Insets the bar on the right by the left decoration width, making it symmetric
                // because both sides are leftRight.
                final int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                final int top = (int) (child.getBottom() + tbTop);
                final int bottom = top + topBottom;

                mDivider.setBounds(startLeft, top, right, bottom);
                mDivider.draw(c);

            }
        } else {
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Also 0 when the left decoration equals leftRight, so the bar sits directly to
                // the right of the child, in the next item's left gap.
                float lrLeft = (1 + layoutManager.getLeftDecorationWidth(child) - leftRight) / 2;
                int left = (int) (child.getRight() + lrLeft);
                int right = left + leftRight;
                // The vertical bar is inset by the top decoration height at both its top and its
                // bottom.
                int top = layoutManager.getTopDecorationHeight(child);
                int bottom = parent.getHeight()
                        - layoutManager.getTopDecorationHeight(child);
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // Only the last adapter item gets spacing below, so the list ends with the same gap it
            // starts with; other items get bottom spacing from the next item's top.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;
        } else {
            // The horizontal counterpart: only the last item gets a gap on its right.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
        }
    }
}
