/*
 * Looks up LTTabView's title label and indicator image by id and assigns them to its fields.
 * unbind sets both fields back to null. There are no click bindings, so no listeners need
 * removing.
 */
package com.seltano.ime.module.ad.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTTabView_ViewBinding implements Unbinder {
  private LTTabView target;

  @UiThread
  public LTTabView_ViewBinding(LTTabView target) {
    // Uses the tab view itself as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public LTTabView_ViewBinding(LTTabView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.ivTabIndicator = Utils.findRequiredViewAsType(source, R.id.iv_tab_indicator, "field 'ivTabIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTTabView target = this.target;
    // Only the first unbind succeeds; a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.ivTabIndicator = null;
  }
}
