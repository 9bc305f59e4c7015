/*
 * Connects LTEnableImePopWindow's title and description text views, and the click handlers for its
 * close and confirm views, to the views inside a given source view. unbind reverses this and can
 * run only once.
 */
package com.seltano.ime.module.publics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTEnableImePopWindow_ViewBinding implements Unbinder {
  private LTEnableImePopWindow target;

  private View closeView;
  private View confirmView;

  @UiThread
  public LTEnableImePopWindow_ViewBinding(final LTEnableImePopWindow target, View source) {
    this.target = target;

    // Throws if the id is missing from the source or has the wrong type; the quoted text names the
    // field in that error.
    target.tvEnableTitle = Utils.findRequiredViewAsType(source, R.id.tv_enable_title, "field 'tvEnableTitle'", TextView.class);
    target.tvEnableDescribe = Utils.findRequiredViewAsType(source, R.id.tv_enable_describe, "field 'tvEnableDescribe'", TextView.class);
    closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
    confirmView = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onTvConfirmClicked'");
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTEnableImePopWindow target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnableTitle = null;
    target.tvEnableDescribe = null;

    // The listeners are cleared so the views no longer reach the popup through them.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
