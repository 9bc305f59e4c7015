/*
 * Connects LTXpandTaskActivity's ButterKnife field and click handler to its layout: the
 * constructor looks up the navigation bar and the left button, and unbind reverses both.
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

public class LTXpandTaskActivity_ViewBinding implements Unbinder {
  private LTXpandTaskActivity target;

  private View view2131230835;

  @UiThread
  public LTXpandTaskActivity_ViewBinding(LTXpandTaskActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTXpandTaskActivity_ViewBinding(final LTXpandTaskActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or, for the bar, if the view is not an
    // LTNavigationView.
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onViewClicked'");
    view2131230835 = view;
    // The debouncing listener drops clicks that arrive in quick succession before calling
    // onViewClicked.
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
    LTXpandTaskActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of detaching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;

    view2131230835.setOnClickListener(null);
    view2131230835 = null;
  }
}
