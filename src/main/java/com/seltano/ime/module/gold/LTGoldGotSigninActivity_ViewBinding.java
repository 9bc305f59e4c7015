/*
 * Connects LTGoldGotSigninActivity to its layout. Views are looked up under the window's decor
 * view, and the day text, rolling coin view and background image are stored into the activity's
 * fields. Clicks on the close button and the dismiss layer reach their handlers through
 * DebouncingOnClickListener, which ignores rapid repeat clicks. unbind undoes all of this and may
 * run only once.
 */
package com.seltano.ime.module.gold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.seltano.ime.R;

public class LTGoldGotSigninActivity_ViewBinding implements Unbinder {
  private LTGoldGotSigninActivity target;

  private View view2131231054;

  private View view2131231158;

  @UiThread
  public LTGoldGotSigninActivity_ViewBinding(LTGoldGotSigninActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTGoldGotSigninActivity_ViewBinding(final LTGoldGotSigninActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type, so the
    // layout must contain all five ids.
    target.tvSigninDay = Utils.findRequiredViewAsType(source, R.id.tv_signin_day, "field 'tvSigninDay'", TextView.class);
    target.tvSigninCoin = Utils.findRequiredViewAsType(source, R.id.tv_signin_coin, "field 'tvSigninCoin'", ScrollingDigitalAnimation.class);
    target.ivBgAnim = Utils.findRequiredViewAsType(source, R.id.iv_bg_anim, "field 'ivBgAnim'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    // Kept so unbind can remove this listener.
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_click_to_dismiss, "method 'onLayClickToDismissClicked'");
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayClickToDismissClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTGoldGotSigninActivity target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSigninDay = null;
    target.tvSigninCoin = null;
    target.ivBgAnim = null;

    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
  }
}
