/*
 * ButterKnife binding for LTOnlineTaskActivity: the constructor finds the four annotated views in
 * the source view and wires the left navigation button to onBtnNavigationLeftClicked, and unbind
 * undoes both. The one-argument constructor uses the window's decor view as the source, so it must
 * run after setContentView.
 */
package com.seltano.ime.module.gold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTOnlineTaskActivity_ViewBinding implements Unbinder {
  private LTOnlineTaskActivity target;

  private View btnNavigationLeftView;

  @UiThread
  public LTOnlineTaskActivity_ViewBinding(LTOnlineTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTOnlineTaskActivity_ViewBinding(final LTOnlineTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error names the field.
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.pbWebView = Utils.findRequiredViewAsType(source, R.id.pb_web_view, "field 'pbWebView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    btnNavigationLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap triggers one back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTOnlineTaskActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.mWebview = null;
    target.llBg = null;
    target.pbWebView = null;

    btnNavigationLeftView.setOnClickListener(null);
    btnNavigationLeftView = null;
  }
}
