/*
 * Connects an LTTurnTableActivity to the views of its layout and to their event handlers, then
 * undoes that connection. The two-argument constructor looks up each view by id under a root view,
 * stores it in the activity's fields and attaches listeners that forward to the activity's
 * methods. The one-argument form uses the window's decor view as that root. The three views that
 * carry listeners are also kept here so that unbind can detach them. unbind may run only once per
 * instance, and after it the activity's view fields are null.
 */
package com.seltano.ime.module.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.module.ad.widget.LuckyPlateView;

public class LTTurnTableActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null and uses that null to detect a second call.
   */
  private LTTurnTableActivity target;

  /**
   * Held only so unbind can clear the checked-change listener; the activity keeps its own typed
   * reference in cbAuto.
   */
  private View cbAutoView;

  private View btnNavigationLeftView;

  private View ivTurntableNoticeView;

  @UiThread
  public LTTurnTableActivity_ViewBinding(LTTurnTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTTurnTableActivity_ViewBinding(final LTTurnTableActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // expected type.
    target.tvTurntableNum = Utils.findRequiredViewAsType(source, R.id.tv_turntable_num, "field 'tvTurntableNum'", TextView.class);
    target.luckPlateView = Utils.findRequiredViewAsType(source, R.id.luck_plate_view, "field 'luckPlateView'", LuckyPlateView.class);
    View view;
    // Looked up first as a plain View because the same view feeds both the cbAuto field and the
    // listener below. The description names both, so an error for a missing id covers both uses.
    view = Utils.findRequiredView(source, R.id.cb_auto, "field 'cbAuto' and method 'onCbAutoChecked'");
    target.cbAuto = Utils.castView(view, R.id.cb_auto, "field 'cbAuto'", CheckBox.class);
    cbAutoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is forwarded; the CompoundButton argument is dropped.
        target.onCbAutoChecked(p1);
      }
    });
    target.pbTurntableReward = Utils.findRequiredViewAsType(source, R.id.pb_turntable_reward, "field 'pbTurntableReward'", ProgressBar.class);
    target.layBoxContainer = Utils.findRequiredViewAsType(source, R.id.lay_box_container, "field 'layBoxContainer'", FrameLayout.class);
    target.nativeInsertAdImg = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_img, "field 'nativeInsertAdImg'", ImageView.class);
    target.nativeInsertDislikeText = Utils.findRequiredViewAsType(source, R.id.native_insert_dislike_text, "field 'nativeInsertDislikeText'", TextView.class);
    target.nativeInsertAdLogo = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_logo, "field 'nativeInsertAdLogo'", ImageView.class);
    target.nativeInsertAdRoot = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_root, "field 'nativeInsertAdRoot'", FrameLayout.class);
    target.nativeInsertAdText = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_text, "field 'nativeInsertAdText'", TextView.class);
    target.nativeInsertAdTitle = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_title, "field 'nativeInsertAdTitle'", TextView.class);
    target.nativeInsertAdButton = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_button, "field 'nativeInsertAdButton'", TextView.class);
    target.nativeInsertAdIcon = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_icon, "field 'nativeInsertAdIcon'", ImageView.class);
    // This view has a click handler but no activity field, so btnNavigationLeftView is its only
    // stored reference.
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    btnNavigationLeftView = view;
    // The debouncing listener drops clicks that arrive before its re-enable step has run on the
    // main thread, so a rapid double tap reaches onBtnNavigationLeftClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_turntable_notice, "method 'onIvTurntableNoticeClicked'");
    ivTurntableNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvTurntableNoticeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTTurnTableActivity target = this.target;
    // A second unbind would act on an already released binding, so it is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity once unbinding
    // starts.
    this.target = null;

    // Each view field is nulled, and then each listener attached in the constructor is removed.
    // After this, the activity no longer holds the old views, and the views no longer call into
    // the activity.
    target.tvTurntableNum = null;
    target.luckPlateView = null;
    target.cbAuto = null;
    target.pbTurntableReward = null;
    target.layBoxContainer = null;
    target.nativeInsertAdImg = null;
    target.nativeInsertDislikeText = null;
    target.nativeInsertAdLogo = null;
    target.nativeInsertAdRoot = null;
    target.nativeInsertAdText = null;
    target.nativeInsertAdTitle = null;
    target.nativeInsertAdButton = null;
    target.nativeInsertAdIcon = null;

    ((CompoundButton) cbAutoView).setOnCheckedChangeListener(null);
    cbAutoView = null;
    btnNavigationLeftView.setOnClickListener(null);
    btnNavigationLeftView = null;
    ivTurntableNoticeView.setOnClickListener(null);
    ivTurntableNoticeView = null;
  }
}
