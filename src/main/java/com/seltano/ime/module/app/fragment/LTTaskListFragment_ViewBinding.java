package com.seltano.ime.module.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltano.ime.R;
import com.seltano.ime.module.publics.widget.LTMediumTextView;
import com.seltano.ime.widget.LTNestedScrollView;
import com.youth.banner.Banner;

/**
 * Binds LTTaskListFragment's views and click handlers to the inflated fragment_task_list.
 */
public class LTTaskListFragment_ViewBinding implements Unbinder {
  private LTTaskListFragment target;

  private View ivGoTopView;
  private View layClickGetView;
  private View tvCountViceView;
  private View ivNewbieAnimView;
  private View ivDaliyAnimView;

  @UiThread
  public LTTaskListFragment_ViewBinding(final LTTaskListFragment target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_task_list, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.layNewbieTask = Utils.findRequiredViewAsType(source, R.id.lay_newbie_task, "field 'layNewbieTask'", RelativeLayout.class);
    target.rvNewbieTask = Utils.findRequiredViewAsType(source, R.id.rv_newbie_task, "field 'rvNewbieTask'", RecyclerView.class);
    target.layDaliyTask = Utils.findRequiredViewAsType(source, R.id.lay_daliy_task, "field 'layDaliyTask'", RelativeLayout.class);
    target.rvDaliyTask = Utils.findRequiredViewAsType(source, R.id.rv_daliy_task, "field 'rvDaliyTask'", RecyclerView.class);
    target.layAdvancedTask = Utils.findRequiredViewAsType(source, R.id.lay_advanced_task, "field 'layAdvancedTask'", RelativeLayout.class);
    target.rvAdvancedTask = Utils.findRequiredViewAsType(source, R.id.rv_advanced_task, "field 'rvAdvancedTask'", RecyclerView.class);
    target.layMoreTask = Utils.findRequiredViewAsType(source, R.id.lay_more_task, "field 'layMoreTask'", RelativeLayout.class);
    target.rvMoreTask = Utils.findRequiredViewAsType(source, R.id.rv_more_task, "field 'rvMoreTask'", RecyclerView.class);
    target.rvSignin = Utils.findRequiredViewAsType(source, R.id.rv_signin, "field 'rvSignin'", RecyclerView.class);
    target.laySignin = Utils.findRequiredViewAsType(source, R.id.lay_signin, "field 'laySignin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_newbie_anim, "field 'ivNewbieAnim' and method 'onIvNewbieAnimClicked'");
    target.ivNewbieAnim = Utils.castView(view, R.id.iv_newbie_anim, "field 'ivNewbieAnim'", ImageView.class);
    ivNewbieAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvNewbieAnimClicked();
      }
    });
    target.tvNewbieAnimTips = Utils.findRequiredViewAsType(source, R.id.tv_newbie_anim_tips, "field 'tvNewbieAnimTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_daliy_anim, "field 'ivDaliyAnim' and method 'onIvDaliyAnimClicked'");
    target.ivDaliyAnim = Utils.castView(view, R.id.iv_daliy_anim, "field 'ivDaliyAnim'", ImageView.class);
    ivDaliyAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvDaliyAnimClicked();
      }
    });
    target.layBoxContainer = Utils.findRequiredViewAsType(source, R.id.lay_box_container, "field 'layBoxContainer'", FrameLayout.class);
    target.tvDaliyAnimTips = Utils.findRequiredViewAsType(source, R.id.tv_daliy_anim_tips, "field 'tvDaliyAnimTips'", TextView.class);
    target.pbDaliyReward = Utils.findRequiredViewAsType(source, R.id.pb_daliy_reward, "field 'pbDaliyReward'", ProgressBar.class);
    target.tvDaliyReward = Utils.findRequiredViewAsType(source, R.id.tv_daliy_reward, "field 'tvDaliyReward'", TextView.class);
    target.layBannerTask = Utils.findRequiredViewAsType(source, R.id.lay_banner_task, "field 'layBannerTask'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'ivGoTop' and method 'onIvGoTopClicked'");
    target.ivGoTop = Utils.castView(view, R.id.iv_go_top, "field 'ivGoTop'", ImageView.class);
    ivGoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvGoTopClicked();
      }
    });
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_count_vice, "field 'tvCountVice' and method 'onTvCountViceClicked'");
    target.tvCountVice = Utils.castView(view, R.id.tv_count_vice, "field 'tvCountVice'", TextView.class);
    tvCountViceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCountViceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_click_get, "field 'layClickGet' and method 'onClickGetClicked'");
    target.layClickGet = Utils.castView(view, R.id.lay_click_get, "field 'layClickGet'", FrameLayout.class);
    layClickGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetClicked();
      }
    });
    target.nsvData = Utils.findRequiredViewAsType(source, R.id.nsv_data, "field 'nsvData'", LTNestedScrollView.class);
    target.pbSignin = Utils.findRequiredViewAsType(source, R.id.pb_signin, "field 'pbSignin'", ProgressBar.class);
    target.tvDaliyTitle = Utils.findRequiredViewAsType(source, R.id.tv_daliy_title, "field 'tvDaliyTitle'", LTMediumTextView.class);
    target.tvGoldVice = Utils.findRequiredViewAsType(source, R.id.tv_gold_vice, "field 'tvGoldVice'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTTaskListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.refreshLayout = null;
    target.appbar = null;
    target.layNewbieTask = null;
    target.rvNewbieTask = null;
    target.layDaliyTask = null;
    target.rvDaliyTask = null;
    target.layAdvancedTask = null;
    target.rvAdvancedTask = null;
    target.layMoreTask = null;
    target.rvMoreTask = null;
    target.rvSignin = null;
    target.laySignin = null;
    target.ivNewbieAnim = null;
    target.tvNewbieAnimTips = null;
    target.ivDaliyAnim = null;
    target.layBoxContainer = null;
    target.tvDaliyAnimTips = null;
    target.pbDaliyReward = null;
    target.tvDaliyReward = null;
    target.layBannerTask = null;
    target.ivGoTop = null;
    target.tvCoin = null;
    target.tvCount = null;
    target.tvCountVice = null;
    target.layClickGet = null;
    target.nsvData = null;
    target.pbSignin = null;
    target.tvDaliyTitle = null;
    target.tvGoldVice = null;
    target.tvGold = null;

    ivGoTopView.setOnClickListener(null);
    ivGoTopView = null;
    layClickGetView.setOnClickListener(null);
    layClickGetView = null;
    tvCountViceView.setOnClickListener(null);
    tvCountViceView = null;
    ivNewbieAnimView.setOnClickListener(null);
    ivNewbieAnimView = null;
    ivDaliyAnimView.setOnClickListener(null);
    ivDaliyAnimView = null;
  }
}
