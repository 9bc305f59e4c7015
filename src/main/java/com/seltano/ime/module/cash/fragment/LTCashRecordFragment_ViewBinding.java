/*
 * Connects the cash record fragment's annotated fields and click handler to views in its layout.
 * The constructor looks up each view and stores it in the fragment. It also sends taps on the
 * navigation bar's left button to onBtnNavigationLeftClicked. unbind reverses all of this and may
 * run only once.
 */
package com.seltano.ime.module.cash.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTCashRecordFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private LTCashRecordFragment target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View view2131230835;

    @UiThread
    public LTCashRecordFragment_ViewBinding(final LTCashRecordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or has another view type.
        target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
        view2131230835 = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap does not pop
        // back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnNavigationLeftClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LTCashRecordFragment target = this.target;
        // A second call throws, which is why the fragment nulls its Unbinder after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viNavigationBar = null;
        target.rvData = null;
        target.refreshLayout = null;

        view2131230835.setOnClickListener(null);
        view2131230835 = null;
    }
}
