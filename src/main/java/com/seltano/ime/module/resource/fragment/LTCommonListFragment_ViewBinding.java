/*
 * Connects an LTCommonListFragment to its inflated layout. The navigation bar, list and add row go
 * into the fragment's fields, and the add row and both navigation buttons route clicks to the
 * fragment's handlers. Every lookup requires its view, so a layout missing one of these ids fails
 * at bind time with the quoted description in the message. unbind() reverses all of it in one
 * pass.
 */
package com.seltano.ime.module.resource.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTCommonListFragment_ViewBinding implements Unbinder {
  private LTCommonListFragment target;

  private View layAddView;

  private View btnNavigationLeftView;

  private View btnNavigationRightView;

  @UiThread
  public LTCommonListFragment_ViewBinding(final LTCommonListFragment target, View source) {
    this.target = target;

    View view;
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    // lay_add is both a field and a click target, so the same view is cast and given the listener.
    view = Utils.findRequiredView(source, R.id.lay_add, "field 'layAdd' and method 'onLayAddClicked'");
    target.layAdd = Utils.castView(view, R.id.lay_add, "field 'layAdd'", LinearLayout.class);
    layAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayAddClicked();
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
    // The right button drives the fragment's switch between viewing and managing the list. Only
    // its listener is bound, with no field.
    view = Utils.findRequiredView(source, R.id.btn_navigation_right, "method 'onBtnNavigationRightClicked'");
    btnNavigationRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationRightClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTCommonListFragment target = this.target;
    // Guards against a second unbind(), when target and the saved views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.rvCommon = null;
    target.layAdd = null;

    // The listeners are detached so the views no longer reach the fragment through the anonymous
    // listener objects.
    layAddView.setOnClickListener(null);
    layAddView = null;
    btnNavigationLeftView.setOnClickListener(null);
    btnNavigationLeftView = null;
    btnNavigationRightView.setOnClickListener(null);
    btnNavigationRightView = null;
  }
}
