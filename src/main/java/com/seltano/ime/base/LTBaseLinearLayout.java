package com.seltano.ime.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout基类：子view从xml加载完(onFinishInflate)后调用 bindView、bindData，
 * 从窗口移除时调用 onDestroy
 */
public class LTBaseLinearLayout extends LinearLayout {

    public LTBaseLinearLayout(Context context) {
        this(context, null);
    }

    public LTBaseLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTBaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindView();
        bindData();
    }

    @Override
    protected void onDetachedFromWindow() {
        onDestroy();
        super.onDetachedFromWindow();
    }

    protected void bindView() {
    }

    protected void bindData() {
    }

    protected void onDestroy() {
    }
}
