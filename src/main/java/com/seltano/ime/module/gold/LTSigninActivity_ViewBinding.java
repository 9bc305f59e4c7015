/*
 * Binds LTSigninActivity's ButterKnife fields and click handlers. The constructor looks up each
 * required view and assigns it to the activity. It attaches debounced listeners to the sign-in
 * icon, the share label and both navigation buttons. Each view that carries a listener is also
 * kept in this object so unbind can detach it. unbind may run only once, and it nulls every bound
 * field on the activity.
 */
package com.seltano.ime.module.gold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.widget.LTNestedScrollView;

public class LTSigninActivity_ViewBinding implements Unbinder {
  private LTSigninActivity target;

  /**
   * Held separately from the activity's fields so unbind can clear listeners, including on the
   * navigation buttons, which the activity does not hold.
   */
  private View ivSigninStateView;
  private View tvShareView;
  private View btnNavigationLeft;
  private View btnNavigationRight;

  @UiThread
  public LTSigninActivity_ViewBinding(LTSigninActivity target) {
    // Searches the whole window from its decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTSigninActivity_ViewBinding(final LTSigninActivity target, View source) {
    this.target = target;

    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // A view that is both a field and a click target is found once, then cast to its field type
    // (castView throws on a type mismatch), then given its listener. The description string names
    // both the field and the method in any missing-view error.
    view = Utils.findRequiredView(source, R.id.iv_signin_state, "field 'ivSigninState' and method 'onIvSigninStateClicked'");
    target.ivSigninState = Utils.castView(view, R.id.iv_signin_state, "field 'ivSigninState'", ImageView.class);
    ivSigninStateView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the next main-loop pass, so a
    // fast double tap does not start two sign-in requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSigninStateClicked();
      }
    });
    target.tvSigninState = Utils.findRequiredViewAsType(source, R.id.tv_signin_state, "field 'tvSigninState'", TextView.class);
    target.tvSigninNext = Utils.findRequiredViewAsType(source, R.id.tv_signin_next, "field 'tvSigninNext'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onTvShareClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvShareClicked();
      }
    });
    target.nsvData = Utils.findRequiredViewAsType(source, R.id.nsv_data, "field 'nsvData'", LTNestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    btnNavigationLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation_right, "method 'onBtnNavigationRightClicked'");
    btnNavigationRight = view;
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
    LTSigninActivity target = this.target;
    // A second call throws; target is cleared first, so later calls fail even if a step below
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.refreshLayout = null;
    target.ivSigninState = null;
    target.tvSigninState = null;
    target.tvSigninNext = null;
    target.rvData = null;
    target.tvShare = null;
    target.nsvData = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the released activity.
    ivSigninStateView.setOnClickListener(null);
    ivSigninStateView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    btnNavigationLeft.setOnClickListener(null);
    btnNavigationLeft = null;
    btnNavigationRight.setOnClickListener(null);
    btnNavigationRight = null;
  }
}
