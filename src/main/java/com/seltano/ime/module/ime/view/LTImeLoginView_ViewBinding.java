/*
 * Butter Knife binding for LTImeLoginView. It finds the tip text and wires the close icon and the
 * login button to their handlers through debouncing listeners. unbind clears the field and both
 * listeners; it works once and throws if called again.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTImeLoginView_ViewBinding implements Unbinder {
  private LTImeLoginView target;

  private View view2131231054;

  private View view2131230831;

  @UiThread
  public LTImeLoginView_ViewBinding(LTImeLoginView target) {
    // The one-argument form binds against the target itself, whereas LTImeLoginView binds with its
    // inflated child as the source.
    this(target, target);
  }

  @UiThread
  public LTImeLoginView_ViewBinding(final LTImeLoginView target, View source) {
    this.target = target;

    View view;
    target.tvLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_login_tips, "field 'tvLoginTips'", TextView.class);
    // The close icon is found only for its click. No target field holds it, so this stored
    // reference is what unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onBtnLoginClicked'");
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLoginClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTImeLoginView target = this.target;
    // target doubles as the "still bound" flag, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginTips = null;

    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
  }
}
