/*
 * Connects LTCashEnterFragment's annotated fields and click handlers to views in its inflated
 * layout, and undoes that in unbind. The constructor looks up each required view by id, casting
 * where a field needs a specific type, and attaches debouncing click listeners that call the
 * fragment's handler methods. It keeps the three clickable views so unbind can detach their
 * listeners. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.seltano.ime.module.cash.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTCashEnterFragment_ViewBinding implements Unbinder {

    private LTCashEnterFragment target;
    /**
     * Kept only so unbind can remove the listeners; the two navigation buttons have no field on
     * the fragment.
     */
    private View btnTakeCashView;
    private View btnNavigationLeftView;
    private View btnNavigationRightView;

    @UiThread
    public LTCashEnterFragment_ViewBinding(final LTCashEnterFragment target, View source) {
        this.target = target;

        target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
        target.tvAvMoney = Utils.findRequiredViewAsType(source, R.id.tv_av_money, "field 'tvAvMoney'", TextView.class);
        target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
        target.rlMoneyList = Utils.findRequiredViewAsType(source, R.id.rl_money_list, "field 'rlMoneyList'", RecyclerView.class);
        target.rlTypeList = Utils.findRequiredViewAsType(source, R.id.rl_type_list, "field 'rlTypeList'", RecyclerView.class);
        View view;
        // btn_take_cash serves both a field and a click method, so it is looked up once, cast to
        // Button, and then given a listener.
        view = Utils.findRequiredView(source, R.id.btn_take_cash, "field 'btnTakeCash' and method 'onBtnTakeCashClicked'");
        target.btnTakeCash = Utils.castView(view, R.id.btn_take_cash, "field 'btnTakeCash'", Button.class);
        btnTakeCashView = view;
        // DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap from
        // starting two withdrawal checks at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBtnTakeCashClicked();
            }
        });
        // Both navigation buttons are bound to methods only, so they are looked up without a cast.
        view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
        btnNavigationLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBtnNavigationLeftClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_navigation_right, "method 'onBtnNavigationRightClicked'");
        btnNavigationRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBtnNavigationRightClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LTCashEnterFragment target = this.target;
        // target is cleared before the views are, which makes unbind usable exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.viNavigationBar = null;
        target.tvAvMoney = null;
        target.tvCoinNum = null;
        target.rlMoneyList = null;
        target.rlTypeList = null;
        target.btnTakeCash = null;

        // Detaching listeners stops the views from holding the fragment after unbinding.
        btnTakeCashView.setOnClickListener(null);
        btnTakeCashView = null;
        btnNavigationLeftView.setOnClickListener(null);
        btnNavigationLeftView = null;
        btnNavigationRightView.setOnClickListener(null);
        btnNavigationRightView = null;
    }
}
