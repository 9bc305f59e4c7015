/*
 * Attaches an LTCharSpecialLibFragment to its view. The constructor fills the navigation bar and
 * both lists, and gives the left navigation button a debounced listener that calls
 * onBtnNavigationLeftClicked, keeping the button in view2131230835. unbind may run at most once;
 * it clears the target, the three view fields and the listener.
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

public class LTCharSpecialLibFragment_ViewBinding implements Unbinder {
  private LTCharSpecialLibFragment target;

  private View view2131230835;

  @UiThread
  public LTCharSpecialLibFragment_ViewBinding(final LTCharSpecialLibFragment target, View source) {
    this.target = target;

    View view;
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.rvCharLabel = Utils.findRequiredViewAsType(source, R.id.rv_char_label, "field 'rvCharLabel'", RecyclerView.class);
    target.rvCharList = Utils.findRequiredViewAsType(source, R.id.rv_char_list, "field 'rvCharList'", RecyclerView.class);
    // The button is looked up only for its click handler. The fragment has no field for it, so
    // this class holds the only reference used to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    view2131230835 = view;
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
    LTCharSpecialLibFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.rvCharLabel = null;
    target.rvCharList = null;

    view2131230835.setOnClickListener(null);
    view2131230835 = null;
  }
}
