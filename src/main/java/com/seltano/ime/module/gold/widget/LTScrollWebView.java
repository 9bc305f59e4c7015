/*
 * A WebView that sorts each scroll change into reaching the bottom, being at the top, or an
 * ordinary scroll, judged from the content height and the scroll offset, and passes it to one
 * listener.
 */
package com.seltano.ime.module.gold.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LTScrollWebView extends WebView {
    private OnScrollChangeListener mOnScrollChangeListener;

    public LTScrollWebView(Context context) {
        super(context);
    }

    public LTScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LTScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Content height is in CSS pixels, so it is scaled to view pixels before it is compared
        // with the visible bottom; e.g. 2000 × 1.5 = 3000 equals height 1000 plus scrollY 2000,
        // which gives onPageEnd.
        float contentHeight = getContentHeight() * getScale();
        float webViewHeight = getHeight() + getScrollY();
        // End is tested first, so at scrollY 0 a page whose scaled height is within 1 px of the
        // view height reports onPageEnd, not onPageTop.
        if (Math.abs(contentHeight - webViewHeight) < 1) {
            mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener mOnScrollChangeListener) {
        this.mOnScrollChangeListener = mOnScrollChangeListener;
    }
}
