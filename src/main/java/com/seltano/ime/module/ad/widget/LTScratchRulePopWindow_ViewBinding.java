/*
 * Binds the scratch rule popup's title and description labels to its fields, and routes clicks on
 * its close and confirm views to the popup's handlers. The constructor looks up each view by id
 * under the given root view and keeps the two clickable views so that unbind can remove their
 * listeners. unbind clears the fields and the listeners, and it may succeed only once.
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

public class LTScratchRulePopWindow_ViewBinding implements Unbinder {
  /**
   * Holds the popup until unbind; a null value marks this binding as already cleared.
   */
  private LTScratchRulePopWindow target;

  private View ivCloseView;
  private View tvConfirmView;

  @UiThread
  public LTScratchRulePopWindow_ViewBinding(LTScratchRulePopWindow target, View view) {
    this.target = target;

    target.tvRuleTitle = Utils.findRequiredViewAsType(view, R.id.tv_rule_title, "field 'tvRuleTitle'", TextView.class);
    target.tvRuleDescribe = Utils.findRequiredViewAsType(view, R.id.tv_rule_describe, "field 'tvRuleDescribe'", TextView.class);
    // findRequiredView throws if the id is missing under the root, and the description string
    // names the handler in that error.
    View view2 = Utils.findRequiredView(view, R.id.iv_close, "method 'onIvCloseClicked'");
    ivCloseView = view2;
    // The debouncing listener collapses rapid repeat taps into one handler call, so the popup does
    // not get a double close or confirm.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.tv_confirm, "method 'onTvConfirmClicked'");
    tvConfirmView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTScratchRulePopWindow target = this.target;
    // A second unbind call fails here instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRuleTitle = null;
    target.tvRuleDescribe = null;

    // Removing the listeners drops the anonymous classes that reference the popup, so the views no
    // longer reach it.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
