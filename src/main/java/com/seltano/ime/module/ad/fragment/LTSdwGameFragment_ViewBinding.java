/*
 * Finds the fragment's required web view and back button in the inflated view and stores the web
 * view in the fragment's field. Back-button clicks go through a debouncing listener to
 * onViewClicked, and unbind clears both the field and the listener.
 */
package com.seltano.ime.module.ad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTSdwGameFragment_ViewBinding implements Unbinder {
  private LTSdwGameFragment target;

  private View btnBackView;

  @UiThread
  public LTSdwGameFragment_ViewBinding(final LTSdwGameFragment target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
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
    LTSdwGameFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
