/*
 * Binds LTQuestionnaireActivity's navigation bar and web view fields and sends taps on the
 * navigation bar's left button to onViewClicked. All three lookups are required, so a layout
 * missing any of these ids fails at bind time. unbind nulls the fields and removes the listener.
 */
package com.seltano.ime.module.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTQuestionnaireActivity_ViewBinding implements Unbinder {
  private LTQuestionnaireActivity target;

  /**
   * Holds the left button so that its listener can be removed during unbind.
   */
  private View view7f080073;

  @UiThread
  public LTQuestionnaireActivity_ViewBinding(LTQuestionnaireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTQuestionnaireActivity_ViewBinding(final LTQuestionnaireActivity target, View source) {
    this.target = target;

    View view;
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onViewClicked'");
    view7f080073 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTQuestionnaireActivity target = this.target;
    // Throws if unbind has already run, because target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.mWebview = null;

    view7f080073.setOnClickListener(null);
    view7f080073 = null;
  }
}
