/*
 * Shows a gold box image in one of two states by swapping between an enabled and a disabled
 * drawable, and every constructor starts it disabled.
 */
package com.seltano.ime.module.gold.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.seltano.ime.R;

public class LTGoldBoxView extends AppCompatImageView {
    public LTGoldBoxView(Context context) {
        super(context);
        initView();
    }

    public LTGoldBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LTGoldBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        disable();
    }

    /**
     * Each call just replaces the drawable, so enable and disable can be called repeatedly and in
     * any order.
     */
    public void enable() {
        setImageResource(R.drawable.ic_gold_box_enable);
    }

    public void disable() {
        setImageResource(R.drawable.ic_gold_box_disable);
    }
}
