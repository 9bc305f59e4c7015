/*
 * Butter Knife binding for LTCharContainer: it assigns the label list and the three content views
 * to the target's fields and routes clicks on the return button to onViewClicked; unbind clears
 * all of them.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTCharContainer_ViewBinding implements Unbinder {
  private LTCharContainer target;

  /**
   * Holds the return button so unbind can detach its click listener; the name is generated from
   * the view's resource id.
   */
  private View view2131230839;

  @UiThread
  public LTCharContainer_ViewBinding(LTCharContainer target) {
    this(target, target);
  }

  @UiThread
  public LTCharContainer_ViewBinding(final LTCharContainer target, View source) {
    this.target = target;

    View view;
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.charTempView = Utils.findRequiredViewAsType(source, R.id.char_temp_view, "field 'charTempView'", LTCharTempView.class);
    target.specialCharView = Utils.findRequiredViewAsType(source, R.id.special_char_view, "field 'specialCharView'", LTSpecialCharView.class);
    target.specialFontView = Utils.findRequiredViewAsType(source, R.id.special_font_view, "field 'specialFontView'", LTSpecialFontView.class);
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'onViewClicked'");
    view2131230839 = view;
    // Butter Knife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, so onViewClicked is not run twice for a double tap.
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
    LTCharContainer target = this.target;
    // Throws on a second unbind, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLabel = null;
    target.charTempView = null;
    target.specialCharView = null;
    target.specialFontView = null;

    // Removing the listener stops the button from calling back into the released container.
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
  }
}
