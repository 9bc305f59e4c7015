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
public class LTFreeGameFragment_ViewBinding implements Unbinder {
  private LTFreeGameFragment target;

  @UiThread
  public LTFreeGameFragment_ViewBinding(LTFreeGameFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTFreeGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
