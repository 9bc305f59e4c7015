/*
 * Binds the video countdown popup's time and more-reward labels to its fields and routes clicks on
 * the more-reward label and the close view to the popup's handlers. The constructor finds each
 * view by id under the given root and keeps the clickable views for unbind. unbind nulls the
 * fields and removes both listeners, and it may succeed only once.
 */
package com.seltano.ime.module.ad.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTVideoPlayCdPopWindow_ViewBinding implements Unbinder {
  private LTVideoPlayCdPopWindow target;

  /**
   * These two views are kept only so that unbind can remove their click listeners.
   */
  private View tvMoreRewardView;
  private View ivCloseView;

  @UiThread
  public LTVideoPlayCdPopWindow_ViewBinding(LTVideoPlayCdPopWindow target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // The more-reward label is both a field and a click target, so it is found once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_more_reward, "field 'tvMoreReward' and method 'onTvMoreRewardClicked'");
    target.tvMoreReward = Utils.castView(view, R.id.tv_more_reward, "field 'tvMoreReward'", TextView.class);
    tvMoreRewardView = view;
    // Debouncing collapses rapid taps into one onTvMoreRewardClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMoreRewardClicked();
      }
    });
    // The close view is bound only for clicks, so no field on the popup receives it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTVideoPlayCdPopWindow target = this.target;
    // The guard stops a repeat unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMoreReward = null;

    // Removing the listeners drops the views' references back to the popup.
    tvMoreRewardView.setOnClickListener(null);
    tvMoreRewardView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
