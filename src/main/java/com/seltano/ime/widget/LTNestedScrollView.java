/*
 * A NestedScrollView that reports its vertical scroll offset to one optional listener after each
 * scroll change.
 */
package com.seltano.ime.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class LTNestedScrollView extends NestedScrollView {
    /**
     * Only one listener is held; setting another replaces it, and setting null stops the
     * callbacks.
     */
    private OnScrollListener mListener;
    public void setOnScrollListener(OnScrollListener mListener) {
        this.mListener = mListener;
    }
    public interface OnScrollListener{
        void onScroll(int scrollY);
    }
    public LTNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public LTNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LTNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after super so the parent's scroll handling is done first. Only t, the new vertical
        // offset, is passed on; horizontal movement is ignored.
        if(mListener != null){
            mListener.onScroll(t);
        }
    }
}
