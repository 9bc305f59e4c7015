/*
 * Binds LTPullMissionRulePopWindow's title and description text views and forwards clicks on its
 * close and confirm views to onIvCloseClicked and onTvConfirmClicked. The close and confirm views
 * live only in this binding, not in fields of the popup. unbind therefore clears just the two text
 * fields and the two listeners, and a second call throws.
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

public class LTPullMissionRulePopWindow_ViewBinding implements Unbinder {
  private LTPullMissionRulePopWindow target;

  /**
   * Held only so unbind can remove their listeners; the popup has no fields for these views.
   */
  private View ivCloseView;
  private View tvConfirmView;

  @UiThread
  public LTPullMissionRulePopWindow_ViewBinding(LTPullMissionRulePopWindow target, View source) {
    this.target = target;

    View view;
    target.tvRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_rule_title, "field 'tvRuleTitle'", TextView.class);
    target.tvRuleDescribe = Utils.findRequiredViewAsType(source, R.id.tv_rule_describe, "field 'tvRuleDescribe'", TextView.class);
    // Only the click method is bound here, so the view is found but never cast or stored on the
    // popup.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    ivCloseView = view;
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
    LTPullMissionRulePopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRuleTitle = null;
    target.tvRuleDescribe = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
