/*
 * Fills each view field of LTUserGetGoldListFragment by looking up its id in the given root view,
 * and routes clicks on the left navigation button to onBtnNavigationLeftClicked. unbind undoes all
 * of it: it nulls the fields, detaches the click listener and marks the binding as spent, so it
 * can run only once.
 */
package com.seltano.ime.module.gold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTUserGetGoldListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null by unbind, and unbind uses that to detect a second
   * call.
   */
  private LTUserGetGoldListFragment target;

  /**
   * Holds the left navigation button so unbind can remove its click listener.
   */
  private View view2131230835;

  @UiThread
  public LTUserGetGoldListFragment_ViewBinding(final LTUserGetGoldListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that failure message.
    target.mTvNavigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'mTvNavigationTitle'", TextView.class);
    target.mBtnNavigationTitle = Utils.findRequiredViewAsType(source, R.id.btn_navigation_title, "field 'mBtnNavigationTitle'", ImageButton.class);
    // Looked up once and then cast separately, because the same view serves both a field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "field 'mBtnNavigationLeft' and method 'onBtnNavigationLeftClicked'");
    target.mBtnNavigationLeft = Utils.castView(view, R.id.btn_navigation_left, "field 'mBtnNavigationLeft'", Button.class);
    view2131230835 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap triggers one
    // navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
    target.mBtnNavigationRight = Utils.findRequiredViewAsType(source, R.id.btn_navigation_right, "field 'mBtnNavigationRight'", Button.class);
    target.mVNavigationDivider = Utils.findRequiredView(source, R.id.v_navigation_divider, "field 'mVNavigationDivider'");
    target.mRlNavigationTitle = Utils.findRequiredViewAsType(source, R.id.rl_navigation_title, "field 'mRlNavigationTitle'", RelativeLayout.class);
    target.mViNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'mViNavigationBar'", LTNavigationView.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTUserGetGoldListFragment target = this.target;
    // A second unbind is refused, since the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding views after its view is destroyed.
    target.mTvNavigationTitle = null;
    target.mBtnNavigationTitle = null;
    target.mBtnNavigationLeft = null;
    target.mBtnNavigationRight = null;
    target.mVNavigationDivider = null;
    target.mRlNavigationTitle = null;
    target.mViNavigationBar = null;
    target.mRvData = null;
    target.mRefreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to target.
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
  }
}
