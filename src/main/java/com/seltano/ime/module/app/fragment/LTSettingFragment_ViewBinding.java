/*
 * Binds LTSettingFragment's annotated views and click handlers. The constructor finds each
 * required view by id in the inflated layout, assigns it to the matching field and attaches
 * debounced click listeners that call the fragment's handler methods. unbind reverses all of this
 * and may run only once.
 */
package com.seltano.ime.module.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.youth.banner.Banner;

public class LTSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private LTSettingFragment target;

  /**
   * Keeps the four clickable views so that unbind can remove their listeners.
   */
  private View tvFortuneView;
  private View layUserAvaterView;
  private View layCashView;
  private View layGoldRecordView;

  @UiThread
  public LTSettingFragment_ViewBinding(final LTSettingFragment target, View source) {
    this.target = target;

    View view;
    target.ivUserAvater = Utils.findRequiredViewAsType(source, R.id.iv_user_avater, "field 'ivUserAvater'", ImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    // The fortune label is both a field and a click source, so it is looked up once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_fortune, "field 'tvFortune' and method 'onTvFortuneClicked'");
    target.tvFortune = Utils.castView(view, R.id.tv_fortune, "field 'tvFortune'", TextView.class);
    tvFortuneView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFortuneClicked();
      }
    });
    target.tvAllGold = Utils.findRequiredViewAsType(source, R.id.tv_all_gold, "field 'tvAllGold'", TextView.class);
    target.tvTodayGold = Utils.findRequiredViewAsType(source, R.id.tv_today_gold, "field 'tvTodayGold'", TextView.class);
    target.tvTodayWord = Utils.findRequiredViewAsType(source, R.id.tv_today_word, "field 'tvTodayWord'", TextView.class);
    target.tvCanExchangeMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_exchange_money, "field 'tvCanExchangeMoney'", TextView.class);
    target.tvCashTips = Utils.findRequiredViewAsType(source, R.id.tv_cash_tips, "field 'tvCashTips'", TextView.class);
    target.rvSetting = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'rvSetting'", RecyclerView.class);
    target.layBanner = Utils.findRequiredViewAsType(source, R.id.lay_banner, "field 'layBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.lay_user_avater, "method 'onLayUserAvaterClicked'");
    layUserAvaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayUserAvaterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_cash, "method 'onLayCashClicked'");
    layCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayCashClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_gold_record, "method 'onLayGoldRecordClicked'");
    layGoldRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayGoldRecordClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTSettingFragment target = this.target;
    // A second call throws IllegalStateException instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserAvater = null;
    target.tvUserNickname = null;
    target.tvFortune = null;
    target.tvAllGold = null;
    target.tvTodayGold = null;
    target.tvTodayWord = null;
    target.tvCanExchangeMoney = null;
    target.tvCashTips = null;
    target.rvSetting = null;
    target.layBanner = null;

    // Removes the listeners so the views no longer hold a reference back to the fragment.
    tvFortuneView.setOnClickListener(null);
    tvFortuneView = null;
    layUserAvaterView.setOnClickListener(null);
    layUserAvaterView = null;
    layCashView.setOnClickListener(null);
    layCashView = null;
    layGoldRecordView.setOnClickListener(null);
    layGoldRecordView = null;
  }
}
