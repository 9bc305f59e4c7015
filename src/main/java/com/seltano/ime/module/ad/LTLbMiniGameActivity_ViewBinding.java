/*
 * Binds LTLbMiniGameActivity's navigation bar and sends clicks on btn_navigation_left to
 * onViewClicked. unbind clears the field, detaches the listener and forgets the button, and it
 * works only once.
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

public class LTLbMiniGameActivity_ViewBinding implements Unbinder {
  private LTLbMiniGameActivity target;

  /**
   * Keeps the clicked button so unbind can remove its listener.
   */
  private View view2131230835;

  @UiThread
  public LTLbMiniGameActivity_ViewBinding(LTLbMiniGameActivity target) {
    // Looks views up in the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTLbMiniGameActivity_ViewBinding(final LTLbMiniGameActivity target, View source) {
    this.target = target;

    View view;
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onViewClicked'");
    view2131230835 = view;
    // Ignores repeat clicks that arrive before the current click has been handled.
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
    LTLbMiniGameActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;

    // Removes the listener, which holds the target, so the button no longer keeps the activity
    // reachable.
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
  }
}
