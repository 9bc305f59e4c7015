/*
 * Binds LTSeeWebActivity's views with ButterKnife. The constructor looks up each required view in
 * the source hierarchy and assigns it to the activity's fields. It also attaches a debounced click
 * listener on the left navigation button that calls onBtnNavigationLeftClicked. unbind undoes this
 * once by nulling the activity's fields and detaching the listener, and a second call throws
 * IllegalStateException.
 */
package com.seltano.ime.module.gold;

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

public class LTSeeWebActivity_ViewBinding implements Unbinder {
  private LTSeeWebActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the activity has no field for this
   * button.
   */
  private View btnNavigationLeft;

  @UiThread
  public LTSeeWebActivity_ViewBinding(LTSeeWebActivity target) {
    // Uses the window's decor view as the search root so the lookups reach every view in the
    // activity; this must run after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTSeeWebActivity_ViewBinding(final LTSeeWebActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // description string names the field in that error; note the refresh layout here is found by
    // refreshLayout_see_web.
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_see_web, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nsvData = Utils.findRequiredViewAsType(source, R.id.nsv_data, "field 'nsvData'", LTNestedScrollView.class);
    target.rvMissionUncompleted = Utils.findRequiredViewAsType(source, R.id.rv_mission_uncompleted, "field 'rvMissionUncompleted'", RecyclerView.class);
    target.rvMissionCompleted = Utils.findRequiredViewAsType(source, R.id.rv_mission_completed, "field 'rvMissionCompleted'", RecyclerView.class);
    target.layMissionUncompleted = Utils.findRequiredViewAsType(source, R.id.lay_mission_uncompleted, "field 'layMissionUncompleted'", RelativeLayout.class);
    target.layMissionCompleted = Utils.findRequiredViewAsType(source, R.id.lay_mission_completed, "field 'layMissionCompleted'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    btnNavigationLeft = view;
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
    LTSeeWebActivity target = this.target;
    // Clearing target first makes unbind one-shot; after it returns, the activity's view fields
    // are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.refreshLayout = null;
    target.nsvData = null;
    target.rvMissionUncompleted = null;
    target.rvMissionCompleted = null;
    target.layMissionUncompleted = null;
    target.layMissionCompleted = null;

    btnNavigationLeft.setOnClickListener(null);
    btnNavigationLeft = null;
  }
}
