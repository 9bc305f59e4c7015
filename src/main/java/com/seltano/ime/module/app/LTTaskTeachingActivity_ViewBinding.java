/*
 * Binds the teaching activity's two images and its dismiss layout to the activity's fields, and
 * sends taps on that layout to onViewClicked through a debouncing listener. Both constructors look
 * views up in a root view, and the one-argument form uses the window's decor view. unbind clears
 * the fields and the listener, and it may run only once.
 */
package com.seltano.ime.module.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTTaskTeachingActivity_ViewBinding implements Unbinder {
  private LTTaskTeachingActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's own field has
   * been set to null.
   */
  private View layClickToDismissView;

  @UiThread
  public LTTaskTeachingActivity_ViewBinding(LTTaskTeachingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTTaskTeachingActivity_ViewBinding(final LTTaskTeachingActivity target, View source) {
    this.target = target;

    target.ivTaskTeaching1 = Utils.findRequiredViewAsType(source, R.id.iv_task_teaching1, "field 'ivTaskTeaching1'", ImageView.class);
    target.ivTaskTeaching2 = Utils.findRequiredViewAsType(source, R.id.iv_task_teaching2, "field 'ivTaskTeaching2'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lay_click_to_dismiss, "field 'layClickToDismiss' and method 'onViewClicked'");
    target.layClickToDismiss = Utils.castView(view, R.id.lay_click_to_dismiss, "field 'layClickToDismiss'", RelativeLayout.class);
    layClickToDismissView = view;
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
    LTTaskTeachingActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTaskTeaching1 = null;
    target.ivTaskTeaching2 = null;
    target.layClickToDismiss = null;

    layClickToDismissView.setOnClickListener(null);
    layClickToDismissView = null;
  }
}
