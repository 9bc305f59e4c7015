/*
 * Connects LTSogouActivity to its layout: the constructor looks up each bound view by id and
 * assigns it to the activity's field, and wires the back button and change button to the
 * activity's click methods. unbind reverses this by clearing the fields and detaching the two
 * click listeners, and may be called only once.
 */
package com.seltano.ime.module.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.widget.LTNestedScrollView;

public class LTSogouActivity_ViewBinding implements Unbinder {
  private LTSogouActivity target;

  private View view2131230835;

  private View view2131231221;

  @UiThread
  public LTSogouActivity_ViewBinding(LTSogouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTSogouActivity_ViewBinding(final LTSogouActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when a view is missing or of
    // the wrong type, so a layout without one of these ids stops the activity at bind time.
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nsvData = Utils.findRequiredViewAsType(source, R.id.nsv_data, "field 'nsvData'", LTNestedScrollView.class);
    target.rvSogouKwd = Utils.findRequiredViewAsType(source, R.id.rv_sogou_kwd, "field 'rvSogouKwd'", RecyclerView.class);
    target.tvSogouTip3 = Utils.findRequiredViewAsType(source, R.id.tv_sogou_tip3, "field 'tvSogouTip3'", TextView.class);
    target.tvSogouTip4 = Utils.findRequiredViewAsType(source, R.id.tv_sogou_tip4, "field 'tvSogouTip4'", TextView.class);
    target.tvSogouReward = Utils.findRequiredViewAsType(source, R.id.tv_sogou_reward, "field 'tvSogouReward'", TextView.class);
    target.pbSogouReward = Utils.findRequiredViewAsType(source, R.id.pb_sogou_reward, "field 'pbSogouReward'", ProgressBar.class);
    target.layBoxContainer = Utils.findRequiredViewAsType(source, R.id.lay_box_container, "field 'layBoxContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    // The clicked view is kept in a field so unbind can remove its listener later.
    view2131230835 = view;
    // The debouncing listener forwards the click to the activity's handler method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sogou_change, "method 'onLaySogouChangeClicked'");
    view2131231221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaySogouChangeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTSogouActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.viNavigationBar = null;
    target.refreshLayout = null;
    target.nsvData = null;
    target.rvSogouKwd = null;
    target.tvSogouTip3 = null;
    target.tvSogouTip4 = null;
    target.tvSogouReward = null;
    target.pbSogouReward = null;
    target.layBoxContainer = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
  }
}
