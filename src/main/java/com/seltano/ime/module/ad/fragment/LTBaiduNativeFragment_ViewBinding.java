/*
 * Connects the two views of LTBaiduNativeFragment from its inflated layout and clears them on
 * unbind. findRequiredViewAsType throws, naming the field, when an id is missing or has the wrong
 * type.
 */
package com.seltano.ime.module.ad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seltano.ime.R;

public class LTBaiduNativeFragment_ViewBinding implements Unbinder {
  private LTBaiduNativeFragment target;

  @UiThread
  public LTBaiduNativeFragment_ViewBinding(LTBaiduNativeFragment target, View source) {
    this.target = target;

    target.stlBaiduTab = Utils.findRequiredViewAsType(source, R.id.stl_baidu_tab, "field 'stlBaiduTab'", SlidingTabLayout.class);
    target.vpBaiduSliding = Utils.findRequiredViewAsType(source, R.id.vp_baidu_sliding, "field 'vpBaiduSliding'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTBaiduNativeFragment target = this.target;
    // unbind may run only once; target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the fragment's references to the old view hierarchy.
    target.stlBaiduTab = null;
    target.vpBaiduSliding = null;
  }
}
