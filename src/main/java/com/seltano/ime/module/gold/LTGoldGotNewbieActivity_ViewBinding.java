/*
 * Connects LTGoldGotNewbieActivity to its layout. The one-argument constructor searches the
 * window's decor view and fills the two view fields. It also routes clicks on the close button and
 * the dismiss layer to their handlers through DebouncingOnClickListener, which drops clicks that
 * arrive in quick succession. unbind reverses this, once.
 */
package com.seltano.ime.module.gold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.seltano.ime.R;

public class LTGoldGotNewbieActivity_ViewBinding implements Unbinder {
  private LTGoldGotNewbieActivity target;

  private View view2131231054;

  private View view2131231158;

  @UiThread
  public LTGoldGotNewbieActivity_ViewBinding(LTGoldGotNewbieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTGoldGotNewbieActivity_ViewBinding(final LTGoldGotNewbieActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so the layout must
    // contain all four ids.
    target.tvGoldGot = Utils.findRequiredViewAsType(source, R.id.tv_gold_got, "field 'tvGoldGot'", ScrollingDigitalAnimation.class);
    target.ivBgAnim = Utils.findRequiredViewAsType(source, R.id.iv_bg_anim, "field 'ivBgAnim'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    // The clicked views are kept in fields so unbind can detach their listeners.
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
    LTGoldGotNewbieActivity target = this.target;
    // A second unbind call fails here rather than touching fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldGot = null;
    target.ivBgAnim = null;

    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
  }
}
