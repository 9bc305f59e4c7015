/*
 * Wires LTSogouMissionActivity to its layout: the constructor looks up each view by id, casts it
 * into the activity's matching field and attaches debounced click listeners that call the two
 * navigation-button handlers. The button views are kept in fields so unbind can detach their
 * listeners, and unbind nulls every field it set; a second unbind throws.
 */
package com.seltano.ime.module.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.module.ad.widget.CircleTextProgressbar;
import com.seltano.ime.module.gold.widget.LTDragAndDropLayout;
import com.seltano.ime.module.gold.widget.LTScrollWebView;
import com.seltano.ime.parts.LTNavigationView;

public class LTSogouMissionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a repeated call.
   */
  private LTSogouMissionActivity target;

  private View view2131230835;

  private View view2131230836;

  /**
   * Uses the window's decor view as the search root, so the views must already be in the
   * activity's content.
   */
  @UiThread
  public LTSogouMissionActivity_ViewBinding(LTSogouMissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTSogouMissionActivity_ViewBinding(final LTSogouMissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or has another view type; the quoted
    // field name appears in that error.
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", LTScrollWebView.class);
    target.pbWebView = Utils.findRequiredViewAsType(source, R.id.pb_web_view, "field 'pbWebView'", ProgressBar.class);
    target.pbCountdown = Utils.findRequiredViewAsType(source, R.id.pb_countdown, "field 'pbCountdown'", CircleTextProgressbar.class);
    target.tvMissionTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_mission_title1, "field 'tvMissionTitle1'", TextView.class);
    target.tvMissionTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_mission_title2, "field 'tvMissionTitle2'", TextView.class);
    target.layMissionTitle = Utils.findRequiredViewAsType(source, R.id.lay_mission_title, "field 'layMissionTitle'", LinearLayout.class);
    target.ivRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_red_packet, "field 'ivRedPacket'", ImageView.class);
    target.layDragDrop = Utils.findRequiredViewAsType(source, R.id.lay_dragDrop, "field 'layDragDrop'", LTDragAndDropLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    view2131230835 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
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
    LTSogouMissionActivity target = this.target;
    // The target reference doubles as the bound flag, so unbinding twice fails fast instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.mWebview = null;
    target.pbWebView = null;
    target.pbCountdown = null;
    target.tvMissionTitle1 = null;
    target.tvMissionTitle2 = null;
    target.layMissionTitle = null;
    target.ivRedPacket = null;
    target.layDragDrop = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
  }
}
