/*
 * A FrameLayout that measures itself as a square whose side equals its measured width.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LTSquareFrameLayout extends FrameLayout {
    public LTSquareFrameLayout(@NonNull Context context) {
        super(context);
    }

    public LTSquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LTSquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against the original specs first; then only this layout's own
        // height is replaced by its width, so 300 x 120 becomes 300 x 300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

}
