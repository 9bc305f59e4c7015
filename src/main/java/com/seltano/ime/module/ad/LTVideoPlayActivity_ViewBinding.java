/*
 * Binds LTVideoPlayActivity's two loading-overlay views by id from a root view, which defaults to
 * the window's decor view, and nulls them again in unbind. No listeners are attached, so unbinding
 * only clears the fields and the target, and a second unbind throws.
 */
package com.seltano.ime.module.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTVideoPlayActivity_ViewBinding implements Unbinder {
  private LTVideoPlayActivity target;

  @UiThread
  public LTVideoPlayActivity_ViewBinding(LTVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTVideoPlayActivity_ViewBinding(LTVideoPlayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.ivGoldLoading = Utils.findRequiredViewAsType(source, R.id.iv_gold_loading, "field 'ivGoldLoading'", ImageView.class);
    target.layGoldLoading = Utils.findRequiredViewAsType(source, R.id.lay_gold_loading, "field 'layGoldLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoldLoading = null;
    target.layGoldLoading = null;
  }
}
