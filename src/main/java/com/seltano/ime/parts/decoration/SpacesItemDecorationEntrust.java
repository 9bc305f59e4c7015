/*
 * Shared base for per-layout spacing strategies. It holds the horizontal gap (leftRight), the
 * vertical gap (topBottom) and an optional solid-colour divider, and declares the offset hook and
 * the drawing hook that each subclass implements for its layout manager.
 */
package com.seltano.ime.parts.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SpacesItemDecorationEntrust {

    protected Drawable mDivider;

    /**
     * leftRight and topBottom are written straight into the outRect offsets, so they are in
     * pixels.
     */
    protected int leftRight;
    protected int topBottom;

    public SpacesItemDecorationEntrust(int leftRight, int topBottom, int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        // A colour of 0 leaves mDivider null, so subclasses skip drawing but still apply the
        // spacing; fully transparent black, whose ARGB value is 0, therefore means no divider.
        if (color != 0) {
            mDivider = new ColorDrawable(color);
        }
    }

    abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    abstract void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);
}
