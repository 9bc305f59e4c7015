/*
 * Binds the main fragment's two layout fields. The constructor finds and type-checks the tab
 * container and the CommonTabLayout, and unbind, allowed only once, clears both. No listeners are
 * installed here; the fragment wires tab selection in its own code.
 */
package com.seltano.ime.module.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.seltano.ime.R;

public class LTMainFragment_ViewBinding implements Unbinder {
  private LTMainFragment target;

  @UiThread
  public LTMainFragment_ViewBinding(LTMainFragment target, View source) {
    this.target = target;

    View view;
    // Both views are required, so a layout that lacks either id fails at bind time.
    view = Utils.findRequiredView(source, R.id.fl_sliding_tab, "field 'flSlidingTab'");
    target.flSlidingTab = Utils.castView(view, R.id.fl_sliding_tab, "field 'flSlidingTab'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ctl_sliding_tab, "field 'ctlSlidingTab'");
    target.ctlSlidingTab = Utils.castView(view, R.id.ctl_sliding_tab, "field 'ctlSlidingTab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTMainFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSlidingTab = null;
    target.ctlSlidingTab = null;
  }
}
