/*
 * Wires the enable popup's three clickable views to its handler methods by id and removes those
 * listeners on unbind. It keeps a reference to each view so unbind can detach the listener later.
 * A view missing from the layout makes construction fail, and calling unbind twice throws.
 */
package com.seltano.ime.module.app.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTInputEnablePopWindow_ViewBinding implements Unbinder {
  private LTInputEnablePopWindow target;

  /**
   * This field and the next two keep the bound views alive only so unbind can clear their
   * listeners.
   */
  private View view2131755287;

  private View view2131755278;

  private View view2131755291;

  @UiThread
  public LTInputEnablePopWindow_ViewBinding(final LTInputEnablePopWindow target, View source) {
    this.target = target;

    View view;
    // Fails immediately if the layout lacks this id; the message names the handler method it was
    // meant for.
    view = Utils.findRequiredView(source, R.id.lay_click_to_dismiss, "method 'onLayClickToDismissClicked'");
    view2131755287 = view;
    // The debouncing listener drops further clicks until it re-enables on a later main-thread
    // pass, so a quick double tap calls the handler once.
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
    view = Utils.findRequiredView(source, R.id.tv_enable, "method 'onTvEnableClicked'");
    view2131755291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvEnableClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind, which would otherwise hit the views already set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaches the listeners so the views no longer reference the popup, then drops the view
    // references.
    view2131755287.setOnClickListener(null);
    view2131755287 = null;
    view2131755278.setOnClickListener(null);
    view2131755278 = null;
    view2131755291.setOnClickListener(null);
    view2131755291 = null;
  }
}
