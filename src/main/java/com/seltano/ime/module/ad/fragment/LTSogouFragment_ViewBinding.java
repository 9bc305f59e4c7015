/*
 * Binds the views of an LTSogouFragment's layout into the fragment's fields and wires two click
 * handlers, then releases all of them again. The constructor looks up each required view in the
 * given root view by resource id, casts it to the field's type, and attaches debounced listeners
 * that forward clicks to the fragment's handler methods. unbind may run only once after
 * construction; it nulls the fragment's fields and detaches the listeners so the fragment stops
 * holding the views.
 */
package com.seltano.ime.module.ad.fragment;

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

public class LTSogouFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; unbind sets it to null, which is how a second
   * call is detected.
   */
  private LTSogouFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View btnNavigationLeft;

  private View laySogouChange;

  @UiThread
  public LTSogouFragment_ViewBinding(final LTSogouFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted string names the field in that error message.
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nsvData = Utils.findRequiredViewAsType(source, R.id.nsv_data, "field 'nsvData'", LTNestedScrollView.class);
    target.rvSogouKwd = Utils.findRequiredViewAsType(source, R.id.rv_sogou_kwd, "field 'rvSogouKwd'", RecyclerView.class);
    target.tvSogouTip3 = Utils.findRequiredViewAsType(source, R.id.tv_sogou_tip3, "field 'tvSogouTip3'", TextView.class);
    target.tvSogouTip4 = Utils.findRequiredViewAsType(source, R.id.tv_sogou_tip4, "field 'tvSogouTip4'", TextView.class);
    target.tvSogouReward = Utils.findRequiredViewAsType(source, R.id.tv_sogou_reward, "field 'tvSogouReward'", TextView.class);
    target.pbSogouReward = Utils.findRequiredViewAsType(source, R.id.pb_sogou_reward, "field 'pbSogouReward'", ProgressBar.class);
    target.layBoxContainer = Utils.findRequiredViewAsType(source, R.id.lay_box_container, "field 'layBoxContainer'", FrameLayout.class);
    // Found as a plain View because only its click is needed; the message names the handler method
    // rather than a field.
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    btnNavigationLeft = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the main thread has
    // finished handling the first, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sogou_change, "method 'onLaySogouChangeClicked'");
    laySogouChange = view;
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
    LTSogouFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above catches any later call.
    this.target = null;

    target.viNavigationBar = null;
    target.refreshLayout = null;
    target.nsvData = null;
    target.rvSogouKwd = null;
    target.tvSogouTip3 = null;
    target.tvSogouTip4 = null;
    target.tvSogouReward = null;
    target.pbSogouReward = null;
    target.layBoxContainer = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    btnNavigationLeft.setOnClickListener(null);
    btnNavigationLeft = null;
    laySogouChange.setOnClickListener(null);
    laySogouChange = null;
  }
}
