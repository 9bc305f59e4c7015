/*
 * Connects LTGoldLoadingPopWindow.ivGoldLoading to the R.id.iv_gold_loading view found inside a
 * source view, and clears it again on unbind.
 */
package com.seltano.ime.module.gold.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTGoldLoadingPopWindow_ViewBinding implements Unbinder {
  private LTGoldLoadingPopWindow target;

  @UiThread
  public LTGoldLoadingPopWindow_ViewBinding(LTGoldLoadingPopWindow target, View source) {
    this.target = target;

    target.ivGoldLoading = Utils.findRequiredViewAsType(source, R.id.iv_gold_loading, "field 'ivGoldLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTGoldLoadingPopWindow target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoldLoading = null;
  }
}
