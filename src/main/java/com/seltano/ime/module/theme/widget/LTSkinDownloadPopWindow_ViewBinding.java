/*
 * Connects LTSkinDownloadPopWindow's annotated fields and click handlers to the views under a
 * source view, and undoes this in unbind. The constructor looks up each required view by id, casts
 * it to the field's type and stores it on the target. It attaches debouncing click listeners that
 * call onViewClicked and onIvCloseClicked. The two clickable views are kept in fields so unbind
 * can detach their listeners; unbind may run only once, and a second call throws.
 */
package com.seltano.ime.module.theme.widget;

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
import com.youth.banner.Banner;

public class LTSkinDownloadPopWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private LTSkinDownloadPopWindow target;

  /**
   * Keeps the action button so unbind can remove its click listener.
   */
  private View view2131231816;

  /**
   * Keeps the close view so unbind can remove its click listener.
   */
  private View view2131231054;

  @UiThread
  public LTSkinDownloadPopWindow_ViewBinding(LTSkinDownloadPopWindow target, View source) {
    this.target = target;

    View view;
    target.tvSkinName = Utils.findRequiredViewAsType(source, R.id.tv_skin_name, "field 'tvSkinName'", TextView.class);
    target.pbSkinDownload = Utils.findRequiredViewAsType(source, R.id.pb_skin_download, "field 'pbSkinDownload'", ProgressBar.class);
    // tv_skin_action is both a field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_skin_action, "field 'tvSkinAction' and method 'onViewClicked'");
    target.tvSkinAction = Utils.castView(view, R.id.tv_skin_action, "field 'tvSkinAction'", TextView.class);
    view2131231816 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling the target
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layBanner = Utils.findRequiredViewAsType(source, R.id.lay_banner, "field 'layBanner'", Banner.class);
    target.layIndicator = Utils.findRequiredViewAsType(source, R.id.lay_indicator, "field 'layIndicator'", LinearLayout.class);
    target.ivIndicatorLeft = Utils.findRequiredViewAsType(source, R.id.iv_indicator_left, "field 'ivIndicatorLeft'", ImageView.class);
    target.ivIndicatorRight = Utils.findRequiredViewAsType(source, R.id.iv_indicator_right, "field 'ivIndicatorRight'", ImageView.class);
    // iv_close has no field on the target; it is looked up only to attach the close handler.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTSkinDownloadPopWindow target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkinName = null;
    target.pbSkinDownload = null;
    target.tvSkinAction = null;
    target.layBanner = null;
    target.layIndicator = null;
    target.ivIndicatorLeft = null;
    target.ivIndicatorRight = null;

    // Detaching the listeners stops the views from calling the target after unbind.
    view2131231816.setOnClickListener(null);
    view2131231816 = null;
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
  }
}
