/*
 * Fills LTMenuH5Activity's WebView, background layout and progress bar fields from the window's
 * decor view, and clears them again in unbind; no click handlers are bound.
 */
package com.seltano.ime.module.gold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTMenuH5Activity_ViewBinding implements Unbinder {
  private LTMenuH5Activity target;

  @UiThread
  public LTMenuH5Activity_ViewBinding(LTMenuH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTMenuH5Activity_ViewBinding(LTMenuH5Activity target, View source) {
    this.target = target;

    // Required lookups throw if an id is missing or the view has the wrong type.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.pbWebView = Utils.findRequiredViewAsType(source, R.id.pb_web_view, "field 'pbWebView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTMenuH5Activity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.llBg = null;
    target.pbWebView = null;
  }
}
