/*
 * Binds etTry on LTSkinTryInputPopWindow and attaches a debouncing click listener on
 * lay_click_to_dismiss that calls onViewClicked. unbind clears the field and the listener; it may
 * run only once, and a second call throws.
 */
package com.seltano.ime.module.theme.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTSkinTryInputPopWindow_ViewBinding implements Unbinder {
  private LTSkinTryInputPopWindow target;

  /**
   * Kept only so unbind can detach the click listener from lay_click_to_dismiss.
   */
  private View view2131231158;

  @UiThread
  public LTSkinTryInputPopWindow_ViewBinding(LTSkinTryInputPopWindow target, View source) {
    this.target = target;

    View view;
    target.etTry = Utils.findRequiredViewAsType(source, R.id.et_try, "field 'etTry'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lay_click_to_dismiss, "method 'onViewClicked'");
    view2131231158 = view;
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
    LTSkinTryInputPopWindow target = this.target;
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTry = null;

    // Removing the listener stops the view from calling the popup after unbind.
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
  }
}
