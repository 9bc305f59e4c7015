/*
 * Binds LTSogouBoxView's icon and count label to its fields and routes taps on the icon to
 * onViewClicked. unbind clears those fields and removes the listener. The one-argument constructor
 * uses the box view itself as the root for the id lookups.
 */
package com.seltano.ime.module.ad.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTSogouBoxView_ViewBinding implements Unbinder {
  private LTSogouBoxView target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View icBoxView;

  @UiThread
  public LTSogouBoxView_ViewBinding(LTSogouBoxView target) {
    this(target, target);
  }

  @UiThread
  public LTSogouBoxView_ViewBinding(LTSogouBoxView target, View source) {
    this.target = target;

    View view;
    // The icon serves as both a field and a click target, so it is found once and then cast to
    // ImageView; the cast throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.ic_box, "field 'icBox' and method 'onViewClicked'");
    target.icBox = Utils.castView(view, R.id.ic_box, "field 'icBox'", ImageView.class);
    icBoxView = view;
    // The debounced listener turns rapid repeat taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBox = Utils.findRequiredViewAsType(source, R.id.tv_box, "field 'tvBox'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTSogouBoxView target = this.target;
    // A repeat unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBox = null;
    target.tvBox = null;

    // Removing the listener drops the reference from the icon back to the box view.
    icBoxView.setOnClickListener(null);
    icBoxView = null;
  }
}
