/*
 * Binds the splash FrameLayout into LTLaunchActivity.mSplashContainer and clears it again on
 * unbind.
 */
package com.seltano.ime.module.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTLaunchActivity_ViewBinding implements Unbinder {
  private LTLaunchActivity target;

  @UiThread
  public LTLaunchActivity_ViewBinding(LTLaunchActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTLaunchActivity_ViewBinding(LTLaunchActivity target, View source) {
    this.target = target;

    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTLaunchActivity target = this.target;
    // target doubles as the bound flag: nulling it first makes a repeated unbind throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
  }
}
