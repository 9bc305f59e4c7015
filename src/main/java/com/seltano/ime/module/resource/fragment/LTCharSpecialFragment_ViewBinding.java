/*
 * Connects an LTCharSpecialFragment to its inflated view. The constructor looks up the grid and
 * the add row, stores the add row both in layAdd and in view2131231145, and gives it a debounced
 * listener that calls onLayAddClicked. unbind nulls those fields and removes the listener, and it
 * throws on a second call.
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

public class LTCharSpecialFragment_ViewBinding implements Unbinder {
  private LTCharSpecialFragment target;

  private View view2131231145;

  @UiThread
  public LTCharSpecialFragment_ViewBinding(final LTCharSpecialFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lay_add, "field 'layAdd' and method 'onLayAddClicked'");
    // Casts the view already found for the method binding, so the field and the click target are
    // the same object.
    target.layAdd = Utils.castView(view, R.id.lay_add, "field 'layAdd'", LinearLayout.class);
    view2131231145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayAddClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTCharSpecialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.layAdd = null;

    view2131231145.setOnClickListener(null);
    view2131231145 = null;
  }
}
