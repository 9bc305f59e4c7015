/*
 * Binds the single dismiss area of LTAccessibilityTeachingActivity to its onViewClicked handler,
 * and unbind removes that listener again. No activity fields are set; only the clicked view is
 * kept here so its listener can be cleared.
 */
package com.seltano.ime.module.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTAccessibilityTeachingActivity_ViewBinding implements Unbinder {
  private LTAccessibilityTeachingActivity target;

  private View view2131361972;

  @UiThread
  public LTAccessibilityTeachingActivity_ViewBinding(LTAccessibilityTeachingActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTAccessibilityTeachingActivity_ViewBinding(final LTAccessibilityTeachingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_click_to_dismiss, "method 'onViewClicked'");
    view2131361972 = view;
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
    // A second call throws. The target field is nulled directly because there are no activity
    // fields to clear.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    view2131361972.setOnClickListener(null);
    view2131361972 = null;
  }
}
