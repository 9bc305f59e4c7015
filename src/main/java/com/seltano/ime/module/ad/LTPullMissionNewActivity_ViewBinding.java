/*
 * Fills fifteen view fields of LTPullMissionNewActivity from a source view. These are the
 * navigation bar, the refresh layout, four mission lists each with its RelativeLayout section
 * (rare, today, uninstall, done), the done-tips image, text and container, the nested scroll view
 * and the next-mission text. It also wires the left and right navigation buttons to two handler
 * methods through debouncing listeners. unbind nulls every field and detaches both listeners, and
 * it may run only once.
 */
package com.seltano.ime.module.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.widget.LTNestedScrollView;

public class LTPullMissionNewActivity_ViewBinding implements Unbinder {
  private LTPullMissionNewActivity target;

  /**
   * Left navigation button, kept so unbind can remove its listener.
   */
  private View view2131230835;

  /**
   * Right navigation button, kept for the same reason.
   */
  private View view2131230836;

  @UiThread
  public LTPullMissionNewActivity_ViewBinding(LTPullMissionNewActivity target) {
    // Uses the decor view as the source, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTPullMissionNewActivity_ViewBinding(final LTPullMissionNewActivity target, View source) {
    // Stored first; unbind checks it to detect a second call.
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is missing from the
    // layout or the view has another type. Binding therefore stops at the first bad view and
    // leaves the later fields unset.
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMissionRare = Utils.findRequiredViewAsType(source, R.id.rv_mission_rare, "field 'rvMissionRare'", RecyclerView.class);
    target.rvMissionToday = Utils.findRequiredViewAsType(source, R.id.rv_mission_today, "field 'rvMissionToday'", RecyclerView.class);
    target.rvMissionUninstall = Utils.findRequiredViewAsType(source, R.id.rv_mission_uninstall, "field 'rvMissionUninstall'", RecyclerView.class);
    target.rvMissionDone = Utils.findRequiredViewAsType(source, R.id.rv_mission_done, "field 'rvMissionDone'", RecyclerView.class);
    target.layMissionRare = Utils.findRequiredViewAsType(source, R.id.lay_mission_rare, "field 'layMissionRare'", RelativeLayout.class);
    target.layMissionToday = Utils.findRequiredViewAsType(source, R.id.lay_mission_today, "field 'layMissionToday'", RelativeLayout.class);
    target.layMissionUninstall = Utils.findRequiredViewAsType(source, R.id.lay_mission_uninstall, "field 'layMissionUninstall'", RelativeLayout.class);
    target.layMissionDone = Utils.findRequiredViewAsType(source, R.id.lay_mission_done, "field 'layMissionDone'", RelativeLayout.class);
    target.ivMissionDoneTips = Utils.findRequiredViewAsType(source, R.id.iv_mission_done_tips, "field 'ivMissionDoneTips'", ImageView.class);
    target.tvMissionDoneTips = Utils.findRequiredViewAsType(source, R.id.tv_mission_done_tips, "field 'tvMissionDoneTips'", TextView.class);
    target.layMissionDoneTips = Utils.findRequiredViewAsType(source, R.id.lay_mission_done_tips, "field 'layMissionDoneTips'", RelativeLayout.class);
    target.nsvData = Utils.findRequiredViewAsType(source, R.id.nsv_data, "field 'nsvData'", LTNestedScrollView.class);
    target.tvMissionNext = Utils.findRequiredViewAsType(source, R.id.tv_mission_next, "field 'tvMissionNext'", TextView.class);
    // The method description is used only in the error message when btn_navigation_left is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    view2131230835 = view;
    // Debounced, so repeat clicks arriving before the current one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
    // Same pattern as the left button, routed to onBtnNavigationRightClicked.
    view = Utils.findRequiredView(source, R.id.btn_navigation_right, "method 'onBtnNavigationRightClicked'");
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationRightClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTPullMissionNewActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity does not hold views after unbind. Any code in it that
    // reads them later will see null.
    target.viNavigationBar = null;
    target.refreshLayout = null;
    target.rvMissionRare = null;
    target.rvMissionToday = null;
    target.rvMissionUninstall = null;
    target.rvMissionDone = null;
    target.layMissionRare = null;
    target.layMissionToday = null;
    target.layMissionUninstall = null;
    target.layMissionDone = null;
    target.ivMissionDoneTips = null;
    target.tvMissionDoneTips = null;
    target.layMissionDoneTips = null;
    target.nsvData = null;
    target.tvMissionNext = null;

    // The anonymous listeners capture target, so removing them drops the buttons' references to
    // the activity.
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
  }
}
