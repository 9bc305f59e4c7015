/*
 * Connects an LTCommonMainFragment to its layout. The constructor looks up the navigation bar, the
 * list and the add row by id, stores them in the fragment's fields, and attaches click listeners
 * that call the fragment's three click methods. Each clicked view is also kept in a field here so
 * that unbind can detach its listener. unbind clears the fragment's fields and these listeners,
 * and it may only be called once.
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

public class LTCommonMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private LTCommonMainFragment target;

  /**
   * The clicked views are held here so that their listeners can be removed later.
   */
  private View view2131231145;

  private View view2131230835;

  private View view2131230836;

  @UiThread
  public LTCommonMainFragment_ViewBinding(final LTCommonMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, so a
    // layout without these views cannot be bound.
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.rvCommonLabel = Utils.findRequiredViewAsType(source, R.id.rv_common_label, "field 'rvCommonLabel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lay_add, "field 'layAdd' and method 'onLayAddClicked'");
    target.layAdd = Utils.castView(view, R.id.lay_add, "field 'layAdd'", LinearLayout.class);
    view2131231145 = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one, so quick
    // repeated taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayAddClicked();
      }
    });
    // The left and right buttons are bound only for their click methods; the fragment keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation_right, "method 'onBtnNavigationRightClicked'");
    view2131230836 = view;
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
    LTCommonMainFragment target = this.target;
    // A second call throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.rvCommonLabel = null;
    target.layAdd = null;

    // Removing the listeners also drops their references to the fragment.
    view2131231145.setOnClickListener(null);
    view2131231145 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
  }
}
