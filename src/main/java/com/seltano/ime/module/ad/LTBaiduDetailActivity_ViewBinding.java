/*
 * Wires LTBaiduDetailActivity's views. The constructor fills the navigation bar, WebView and
 * progress bar fields and puts debounced click listeners on the left and right navigation buttons,
 * which call the two click methods. unbind nulls the fields and detaches both listeners, and can
 * run only once.
 */
package com.seltano.ime.module.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTBaiduDetailActivity_ViewBinding implements Unbinder {
  private LTBaiduDetailActivity target;

  /**
   * The left button, kept so unbind can remove its listener; the next field holds the right one.
   */
  private View view2131230835;

  private View view2131230836;

  @UiThread
  public LTBaiduDetailActivity_ViewBinding(LTBaiduDetailActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTBaiduDetailActivity_ViewBinding(final LTBaiduDetailActivity target, View source) {
    this.target = target;

    View view;
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.pbWebView = Utils.findRequiredViewAsType(source, R.id.pb_web_view, "field 'pbWebView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    view2131230835 = view;
    // The debouncing listener ignores a second click that arrives before its posted re-enable
    // runs, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation_right, "method 'onBtnNavigationRightClicked'");
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationRightClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTBaiduDetailActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching the released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.mWebview = null;
    target.pbWebView = null;

    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
  }
}
