/*
 * Connects an LTCharTempLibFragment to its inflated layout. The navigation bar and list go into
 * the fragment's fields, and the left navigation button calls onBtnNavigationLeftClicked through a
 * debouncing listener. unbind() clears those fields and the listener, and may run only once.
 */
package com.seltano.ime.module.resource.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTCharTempLibFragment_ViewBinding implements Unbinder {
  private LTCharTempLibFragment target;

  private View btnNavigationLeftView;

  @UiThread
  public LTCharTempLibFragment_ViewBinding(final LTCharTempLibFragment target, View source) {
    this.target = target;

    View view;
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The fragment has no field for the left button. The view is kept here only so that unbind()
    // can detach its listener.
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
    LTCharTempLibFragment target = this.target;
    // Once the bindings are cleared they stay cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.rvList = null;

    btnNavigationLeftView.setOnClickListener(null);
    btnNavigationLeftView = null;
  }
}
