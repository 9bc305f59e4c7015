/*
 * Binds ivAnima and the dismiss area of LTInputEnableTeachingActivity, and unbind clears the field
 * and the click listener. The dismiss view is kept here only so its listener can be removed later.
 */
package com.seltano.ime.module.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTInputEnableTeachingActivity_ViewBinding implements Unbinder {
  private LTInputEnableTeachingActivity target;

  private View view2131361972;

  @UiThread
  public LTInputEnableTeachingActivity_ViewBinding(LTInputEnableTeachingActivity target) {
    // Searches from the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTInputEnableTeachingActivity_ViewBinding(final LTInputEnableTeachingActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if iv_anima is missing from the layout or is not an ImageView.
    target.ivAnima = Utils.findRequiredViewAsType(source, R.id.iv_anima, "field 'ivAnima'", ImageView.class);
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
    LTInputEnableTeachingActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivAnima = null;

    view2131361972.setOnClickListener(null);
    view2131361972 = null;
  }
}
