package com.seltano.ime.module.ad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltano.ime.R;

/**
 * Binds the fragment's web view; unbind() clears it.
 */
public class LTBaiduSingleFragment_ViewBinding implements Unbinder {
  private LTBaiduSingleFragment target;

  @UiThread
  public LTBaiduSingleFragment_ViewBinding(LTBaiduSingleFragment target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTBaiduSingleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
