/*
 * Connects the pick popup's three clickable views to its handlers by id and clears them on unbind.
 * A reference to each view is kept only for that cleanup. A missing view fails at construction,
 * and a second unbind throws.
 */
package com.seltano.ime.module.app.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTInputPickPopWindow_ViewBinding implements Unbinder {
  private LTInputPickPopWindow target;

  /**
   * Kept so unbind can detach this view's listener; the same holds for the next two fields.
   */
  private View view2131755287;

  private View view2131755278;

  private View view2131755286;

  @UiThread
  public LTInputPickPopWindow_ViewBinding(final LTInputPickPopWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_click_to_dismiss, "method 'onLayClickToDismissClicked'");
    view2131755287 = view;
    // The debouncing listener ignores repeat clicks until it re-enables on a later main-thread
    // pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayClickToDismissClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    view2131755278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pick, "method 'onTvPickClicked'");
    view2131755286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPickClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here rather than dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes each listener before dropping the view, so the views stop holding the popup.
    view2131755287.setOnClickListener(null);
    view2131755287 = null;
    view2131755278.setOnClickListener(null);
    view2131755278 = null;
    view2131755286.setOnClickListener(null);
    view2131755286 = null;
  }
}
