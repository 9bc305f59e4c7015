/*
 * Finds the activity's ad container, close icon, title and intro views in a source view and
 * assigns them to its fields. A lookup fails if a view is absent or has the wrong type. unbind
 * sets those fields back to null and can succeed only once per binder.
 */
package com.seltano.ime.module.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTGiftAdActivity_ViewBinding implements Unbinder {
  private LTGiftAdActivity target;

  @UiThread
  public LTGiftAdActivity_ViewBinding(LTGiftAdActivity target) {
    // Uses the window's decor view as the source, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTGiftAdActivity_ViewBinding(LTGiftAdActivity target, View source) {
    this.target = target;

    target.mLlAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'mLlAd'", LinearLayout.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTGiftAdActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlAd = null;
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mTvIntro = null;
  }
}
