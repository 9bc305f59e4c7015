/*
 * Attaches LTEnableActivity's layGetIn and tvEnable fields and their click handlers, then detaches
 * them in unbind. Each view is looked up once and used for both the field and the listener. The
 * same view is kept here so unbind can remove its listener after the activity fields are cleared.
 */
package com.seltano.ime.module.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.module.publics.widget.LTMediumTextView;

public class LTEnableActivity_ViewBinding implements Unbinder {
  private LTEnableActivity target;

  private View view2131362045;

  private View view2131363453;

  @UiThread
  public LTEnableActivity_ViewBinding(LTEnableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTEnableActivity_ViewBinding(final LTEnableActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_get_in, "field 'layGetIn' and method 'onLayGetInClicked'");
    // castView checks the found view against LinearLayout and throws, naming the field, if the
    // layout uses another class.
    target.layGetIn = Utils.castView(view, R.id.lay_get_in, "field 'layGetIn'", LinearLayout.class);
    view2131362045 = view;
    // Clicks are debounced, so a quick second tap does not run the permission check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayGetInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enable, "field 'tvEnable' and method 'onViewClicked'");
    target.tvEnable = Utils.castView(view, R.id.tv_enable, "field 'tvEnable'", LTMediumTextView.class);
    view2131363453 = view;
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
    LTEnableActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layGetIn = null;
    target.tvEnable = null;

    // Clearing the listeners releases the activity that the anonymous listeners captured.
    view2131362045.setOnClickListener(null);
    view2131362045 = null;
    view2131363453.setOnClickListener(null);
    view2131363453 = null;
  }
}
