/*
 * Wires the views of an LTWebMissionActivity layout into the activity's fields and routes clicks
 * on the red-packet icon and the two navigation buttons to its handler methods. The constructor
 * looks up each id under a source view and keeps the clickable views in its own fields. unbind
 * later reverses every step. Binding must happen after the layout is set, and unbind can run only
 * once; a second call throws.
 */
package com.seltano.ime.module.gold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.module.ad.widget.CircleTextProgressbar;
import com.seltano.ime.module.gold.widget.LTDragAndDropLayout;
import com.seltano.ime.module.gold.widget.LTScrollWebView;

public class LTWebMissionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to detect a
   * repeated call.
   */
  private LTWebMissionActivity target;

  /**
   * Kept only so unbind can remove the click listener from the red-packet icon.
   */
  private View view2131296620;

  private View view2131296359;

  private View view2131296360;

  @UiThread
  public LTWebMissionActivity_ViewBinding(LTWebMissionActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTWebMissionActivity_ViewBinding(final LTWebMissionActivity target, View source) {
    this.target = target;

    View view;
    target.tvNavigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvNavigationTitle'", TextView.class);
    // If the id is missing, the lookup throws an exception that names both this field and the
    // method rather than leaving a null field. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_navigation_red_packet, "field 'ivNavigationRedPacket' and method 'onViewClicked'");
    target.ivNavigationRedPacket = Utils.castView(view, R.id.iv_navigation_red_packet, "field 'ivNavigationRedPacket'", ImageView.class);
    view2131296620 = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been cleared on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", LTScrollWebView.class);
    target.pbWebView = Utils.findRequiredViewAsType(source, R.id.pb_web_view, "field 'pbWebView'", ProgressBar.class);
    target.pbCountdown = Utils.findRequiredViewAsType(source, R.id.pb_countdown, "field 'pbCountdown'", CircleTextProgressbar.class);
    target.tvMissionTitle = Utils.findRequiredViewAsType(source, R.id.tv_mission_title, "field 'tvMissionTitle'", TextView.class);
    target.tvMissionProgress = Utils.findRequiredViewAsType(source, R.id.tv_mission_progress, "field 'tvMissionProgress'", TextView.class);
    target.ivRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_red_packet, "field 'ivRedPacket'", ImageView.class);
    target.layDragDrop = Utils.findRequiredViewAsType(source, R.id.lay_dragDrop, "field 'layDragDrop'", LTDragAndDropLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation_right, "method 'onBtnNavigationRightClicked'");
    view2131296360 = view;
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
    LTWebMissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind fails the check above at once.
    this.target = null;

    target.tvNavigationTitle = null;
    target.ivNavigationRedPacket = null;
    target.mWebview = null;
    target.pbWebView = null;
    target.pbCountdown = null;
    target.tvMissionTitle = null;
    target.tvMissionProgress = null;
    target.ivRedPacket = null;
    target.layDragDrop = null;

    // The anonymous listeners hold the final target reference, so they are detached here;
    // otherwise the views would keep calling into the activity after unbinding.
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
