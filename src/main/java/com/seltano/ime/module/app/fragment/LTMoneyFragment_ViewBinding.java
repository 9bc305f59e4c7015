/*
 * Connects LTMoneyFragment's tab strip and pager fields to views in the inflated layout, and
 * releases them again. The constructor looks up both ids and casts them, failing if either view is
 * absent; unbind nulls the fields and may run only once.
 */
package com.seltano.ime.module.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seltano.ime.R;

public class LTMoneyFragment_ViewBinding implements Unbinder {
  private LTMoneyFragment target;

  @UiThread
  public LTMoneyFragment_ViewBinding(LTMoneyFragment target, View source) {
    this.target = target;

    target.stlMoneyTab = Utils.findRequiredViewAsType(source, R.id.stl_money_tab, "field 'stlMoneyTab'", SlidingTabLayout.class);
    target.vpMoneySliding = Utils.findRequiredViewAsType(source, R.id.vp_money_sliding, "field 'vpMoneySliding'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTMoneyFragment target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlMoneyTab = null;
    target.vpMoneySliding = null;
  }
}
