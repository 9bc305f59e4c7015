/*
 * Binds LTInputPickTeachingActivity to its layout: the animation image goes into the activity's
 * ivAnima field, and taps on the dismiss area reach onViewClicked through a debouncing listener.
 * The one-argument constructor searches the window's decor view, and unbind clears the field and
 * the listener and may run only once.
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

public class LTInputPickTeachingActivity_ViewBinding implements Unbinder {
  private LTInputPickTeachingActivity target;

  /**
   * Kept so that unbind can detach the click listener from the dismiss area.
   */
  private View view7f0801b6;

  @UiThread
  public LTInputPickTeachingActivity_ViewBinding(LTInputPickTeachingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTInputPickTeachingActivity_ViewBinding(final LTInputPickTeachingActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivAnima = Utils.findRequiredViewAsType(source, R.id.iv_anima, "field 'ivAnima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_click_to_dismiss, "method 'onViewClicked'");
    view7f0801b6 = view;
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
    LTInputPickTeachingActivity target = this.target;
    // Once a first unbind has nulled target, a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAnima = null;

    view7f0801b6.setOnClickListener(null);
    view7f0801b6 = null;
  }
}
