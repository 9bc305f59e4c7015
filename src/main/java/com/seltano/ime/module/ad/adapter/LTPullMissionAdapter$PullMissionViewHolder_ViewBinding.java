/*
 * Connects a PullMissionViewHolder to the views of its row. The constructor looks up each required
 * child of the source view, stores it in the holder's fields, and sends debounced taps on the
 * mission button to the holder's tvMissionNowClicked. unbind undoes this by clearing the fields
 * and the listener. It can run only once, because a second call finds the target already cleared
 * and throws.
 */
package com.seltano.ime.module.ad.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTPullMissionAdapter$PullMissionViewHolder_ViewBinding implements Unbinder {
  private LTPullMissionAdapter.PullMissionViewHolder target;

  /**
   * Holds the mission button so that unbind can detach its click listener after the holder's
   * fields are cleared.
   */
  private View view2131231759;

  @UiThread
  public LTPullMissionAdapter$PullMissionViewHolder_ViewBinding(
      final LTPullMissionAdapter.PullMissionViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivMissionIcon = Utils.findRequiredViewAsType(source, R.id.iv_mission_icon, "field 'ivMissionIcon'", ImageView.class);
    target.tvMissionName = Utils.findRequiredViewAsType(source, R.id.tv_mission_name, "field 'tvMissionName'", TextView.class);
    // The plain lookup is used here because this one view is both a bound field and a click
    // source, and the description names both in the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_mission_now, "field 'tvMissionNow' and method 'tvMissionNowClicked'");
    target.tvMissionNow = Utils.castView(view, R.id.tv_mission_now, "field 'tvMissionNow'", TextView.class);
    view2131231759 = view;
    // The debouncing listener stops a burst of quick taps from running the handler once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMissionNowClicked();
      }
    });
    target.tvMissionTime = Utils.findRequiredViewAsType(source, R.id.tv_mission_time, "field 'tvMissionTime'", TextView.class);
    target.tvMissionDetail = Utils.findRequiredViewAsType(source, R.id.tv_mission_detail, "field 'tvMissionDetail'", TextView.class);
    target.tvInstallState = Utils.findRequiredViewAsType(source, R.id.tv_install_state, "field 'tvInstallState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTPullMissionAdapter.PullMissionViewHolder target = this.target;
    // Clearing the target before anything else makes a repeated unbind fail at once instead of
    // silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMissionIcon = null;
    target.tvMissionName = null;
    target.tvMissionNow = null;
    target.tvMissionTime = null;
    target.tvMissionDetail = null;
    target.tvInstallState = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    view2131231759.setOnClickListener(null);
    view2131231759 = null;
  }
}
