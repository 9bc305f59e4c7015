/*
 * Wires LTBaiduActivity's views. The constructor looks up the navigation bar into the activity
 * field and puts a debounced click listener on the left navigation button that calls
 * onViewClicked. unbind undoes both and may run only once.
 */
package com.seltano.ime.module.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTBaiduActivity_ViewBinding implements Unbinder {
  private LTBaiduActivity target;

  /**
   * Kept only so unbind can detach the listener from this button.
   */
  private View view2131230835;

  @UiThread
  public LTBaiduActivity_ViewBinding(LTBaiduActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTBaiduActivity_ViewBinding(final LTBaiduActivity target, View source) {
    this.target = target;

    View view;
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onViewClicked'");
    view2131230835 = view;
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
    LTBaiduActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;

    view2131230835.setOnClickListener(null);
    view2131230835 = null;
  }
}
