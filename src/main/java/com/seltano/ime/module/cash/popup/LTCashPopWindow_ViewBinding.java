/*
 * Connects the cash popup's text and image fields and its two click handlers to views inside the
 * popup layout. The constructor stores the three display views in the popup. It also attaches
 * debouncing listeners that forward taps on the more-mission and close buttons to their handler
 * methods. unbind clears the fields and both listeners and can run only once.
 */
package com.seltano.ime.module.cash.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTCashPopWindow_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings were already released.
     */
    private LTCashPopWindow target;

    /**
     * The two button views are kept so unbind can detach their listeners.
     */
    private View view2131231766;

    private View view2131231707;

    @UiThread
    public LTCashPopWindow_ViewBinding(final LTCashPopWindow target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the field name in its message if the id is absent from the popup
        // layout or has the wrong view type.
        target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
        target.tvCashTips = Utils.findRequiredViewAsType(source, R.id.tv_cash_tips, "field 'tvCashTips'", TextView.class);
        target.ivCash = Utils.findRequiredViewAsType(source, R.id.iv_cash, "field 'ivCash'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_more_mission, "method 'onTvMoreMissionClicked'");
        view2131231766 = view;
        // Taps are debounced, so a fast double tap triggers onTvMoreMissionClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvMoreMissionClicked();
            }
        });
        // The same view variable is reused for the close button, after the more-mission button was
        // stored in its own field.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onTvCloseClicked'");
        view2131231707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCloseClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LTCashPopWindow target = this.target;
        // Reaching this line a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCash = null;
        target.tvCashTips = null;
        target.ivCash = null;

        // The listeners are removed before the references are dropped so the buttons no longer
        // point back to the popup.
        view2131231766.setOnClickListener(null);
        view2131231766 = null;
        view2131231707.setOnClickListener(null);
        view2131231707 = null;
    }
}
