/*
 * Binds LTTaskBoxView's icon, count label and coin label to its fields and routes icon taps to
 * onViewClicked. unbind clears the three fields and removes the listener. The one-argument
 * constructor looks up the views under the box view itself.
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

public class LTTaskBoxView_ViewBinding implements Unbinder {
  private LTTaskBoxView target;

  /**
   * Kept so that unbind can detach the listener from the icon.
   */
  private View icBoxView;

  @UiThread
  public LTTaskBoxView_ViewBinding(LTTaskBoxView target) {
    this(target, target);
  }

  @UiThread
  public LTTaskBoxView_ViewBinding(LTTaskBoxView target, View source) {
    this.target = target;

    View view;
    // The icon is both a field and a click target, so it is looked up once and then cast, which
    // throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ic_box, "field 'icBox' and method 'onViewClicked'");
    target.icBox = Utils.castView(view, R.id.ic_box, "field 'icBox'", ImageView.class);
    icBoxView = view;
    // The debounced listener lets a burst of taps produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBox = Utils.findRequiredViewAsType(source, R.id.tv_box, "field 'tvBox'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTTaskBoxView target = this.target;
    // The guard makes a second unbind throw instead of dereferencing the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBox = null;
    target.tvBox = null;
    target.tvCoin = null;

    // Detaching the listener drops the icon's reference to the box view.
    icBoxView.setOnClickListener(null);
    icBoxView = null;
  }
}
