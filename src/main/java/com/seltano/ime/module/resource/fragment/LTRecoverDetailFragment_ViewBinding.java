/*
 * Binds the recovery fragment's navigation bar, list and recover button from the inflated view,
 * and routes clicks on the recover and back buttons to the fragment's handlers; unbind undoes all
 * of it.
 */
package com.seltano.ime.module.resource.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTRecoverDetailFragment_ViewBinding implements Unbinder {
  private LTRecoverDetailFragment target;

  /**
   * Kept only so unbind can remove the back button's click listener, since the fragment has no
   * field for that view.
   */
  private View btnNavigationLeftView;

  private View btnRecoverView;

  @UiThread
  public LTRecoverDetailFragment_ViewBinding(final LTRecoverDetailFragment target, View source) {
    this.target = target;

    View view;
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.rvRecover = Utils.findRequiredViewAsType(source, R.id.rv_recover, "field 'rvRecover'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_recover, "field 'btnRecover' and method 'onBtnRecoverClicked'");
    target.btnRecover = Utils.castView(view, R.id.btn_recover, "field 'btnRecover'", Button.class);
    btnRecoverView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onBtnRecoverClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRecoverClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    btnNavigationLeftView = view;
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
    LTRecoverDetailFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again; then the
    // fragment's view fields and both click listeners are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.rvRecover = null;
    target.btnRecover = null;

    btnRecoverView.setOnClickListener(null);
    btnRecoverView = null;
    btnNavigationLeftView.setOnClickListener(null);
    btnNavigationLeftView = null;
  }
}
