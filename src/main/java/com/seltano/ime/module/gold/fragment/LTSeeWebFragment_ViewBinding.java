/*
 * Binds the LTSeeWebFragment layout's views into the fragment's fields and routes clicks on the
 * left navigation button to onBtnNavigationLeftClicked. The constructor takes the view to search,
 * such as the fragment's inflated root. unbind nulls the fields and detaches the listener, and a
 * second unbind throws.
 */
package com.seltano.ime.module.gold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.widget.LTNestedScrollView;

public class LTSeeWebFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private LTSeeWebFragment target;

  /**
   * Held only so unbind can remove the listener from the left navigation button.
   */
  private View view2131296359;

  @UiThread
  public LTSeeWebFragment_ViewBinding(final LTSeeWebFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // another type, so a layout mismatch fails at bind time rather than showing up later as a null
    // field.
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_see_web, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nsvData = Utils.findRequiredViewAsType(source, R.id.nsv_data, "field 'nsvData'", LTNestedScrollView.class);
    target.rvMissionUncompleted = Utils.findRequiredViewAsType(source, R.id.rv_mission_uncompleted, "field 'rvMissionUncompleted'", RecyclerView.class);
    target.rvMissionCompleted = Utils.findRequiredViewAsType(source, R.id.rv_mission_completed, "field 'rvMissionCompleted'", RecyclerView.class);
    target.layMissionUncompleted = Utils.findRequiredViewAsType(source, R.id.lay_mission_uncompleted, "field 'layMissionUncompleted'", RelativeLayout.class);
    target.layMissionCompleted = Utils.findRequiredViewAsType(source, R.id.lay_mission_completed, "field 'layMissionCompleted'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    view2131296359 = view;
    // Debounced, so a fast double tap calls onBtnNavigationLeftClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTSeeWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.refreshLayout = null;
    target.nsvData = null;
    target.rvMissionUncompleted = null;
    target.rvMissionCompleted = null;
    target.layMissionUncompleted = null;
    target.layMissionCompleted = null;

    // The listener holds the fragment through the final target, so it is detached to stop clicks
    // from reaching an unbound fragment.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
