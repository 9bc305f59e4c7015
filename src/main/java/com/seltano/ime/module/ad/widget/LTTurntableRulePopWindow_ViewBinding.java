/*
 * Binds the turntable rule popup's title and description labels to its fields and routes clicks on
 * its close and confirm views to the popup's handlers. The constructor resolves every id under the
 * given root and keeps both clickable views so that unbind can remove their listeners. unbind
 * clears the fields and the listeners, and it may succeed only once.
 */
package com.seltano.ime.module.ad.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTTurntableRulePopWindow_ViewBinding implements Unbinder {
  /**
   * Holds the popup until unbind; null means the bindings are already cleared.
   */
  private LTTurntableRulePopWindow target;

  private View ivCloseView;
  private View tvConfirmView;

  @UiThread
  public LTTurntableRulePopWindow_ViewBinding(LTTurntableRulePopWindow target, View source) {
    this.target = target;

    target.tvRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_rule_title, "field 'tvRuleTitle'", TextView.class);
    target.tvRuleDescribe = Utils.findRequiredViewAsType(source, R.id.tv_rule_describe, "field 'tvRuleDescribe'", TextView.class);
    // One local variable is reused for both clickable views, and each view is saved to its own
    // field before the variable is reassigned.
    View view;
    // Throws if the close view is missing; the string names the handler in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    ivCloseView = view;
    // The debounced listener runs the close handler once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onTvConfirmClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTTurntableRulePopWindow target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRuleTitle = null;
    target.tvRuleDescribe = null;

    // Both listeners are removed so the views no longer hold the anonymous classes that point at
    // the popup.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
