/*
 * A text view whose paint always draws fake-bold text; the setting is applied in every
 * constructor, so XML-inflated and code-created views look the same.
 */
package com.seltano.ime.module.publics.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * <p>
 *      中粗字体
 **/
public class LTMediumTextView extends AppCompatTextView {

    public LTMediumTextView(Context context) {
        super(context);
        initView();
    }

    public LTMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LTMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The setting is on the view's own paint, so it applies to any text set later.
        getPaint().setFakeBoldText(true);
    }
}
