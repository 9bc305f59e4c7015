/*
 * Binds the menu editing fragment's layout. The constructor finds and type-checks the navigation
 * bar and the two RecyclerViews into the fragment's fields. It also attaches debounced click
 * listeners to the left and right navigation buttons that call the fragment's handlers. unbind,
 * allowed only once, clears the fragment's fields and removes both listeners.
 */
package com.seltano.ime.module.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTMenuEditFragment_ViewBinding implements Unbinder {
  private LTMenuEditFragment target;

  /**
   * Kept here because the fragment has no fields for the buttons, and unbind needs them to remove
   * the listeners.
   */
  private View btnNavigationLeftView;
  private View btnNavigationRightView;

  @UiThread
  public LTMenuEditFragment_ViewBinding(final LTMenuEditFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vi_navigation_bar, "field 'viNavigationBar'");
    target.viNavigationBar = Utils.castView(view, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    view = Utils.findRequiredView(source, R.id.rv_all_menu, "field 'rvAllMenu'");
    target.rvAllMenu = Utils.castView(view, R.id.rv_all_menu, "field 'rvAllMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rv_select_menu, "field 'rvSelectMenu'");
    target.rvSelectMenu = Utils.castView(view, R.id.rv_select_menu, "field 'rvSelectMenu'", RecyclerView.class);
    // The buttons are found by id from the root view, like the fields above, and must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    btnNavigationLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnNavigationLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation_right, "method 'onBtnNavigationRightClicked'");
    btnNavigationRightView = view;
    // Debouncing keeps a rapid double tap in one frame from toggling edit mode twice and ending up
    // back where it started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnNavigationRightClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTMenuEditFragment target = this.target;
    // Fails on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.rvAllMenu = null;
    target.rvSelectMenu = null;

    btnNavigationLeftView.setOnClickListener(null);
    btnNavigationLeftView = null;
    btnNavigationRightView.setOnClickListener(null);
    btnNavigationRightView = null;
  }
}
