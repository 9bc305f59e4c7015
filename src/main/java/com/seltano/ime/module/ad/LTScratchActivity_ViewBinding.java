/*
 * Binds the scratch-card layout's views to LTScratchActivity's fields and forwards clicks and
 * check changes to the activity's handler methods. unbind undoes this. The constructor finds each
 * required view under the given source view and assigns it to the activity. It also keeps the four
 * views that got listeners in its own fields, so unbind can detach those listeners later. unbind
 * may run only once; afterwards every bound field on the activity is null.
 */
package com.seltano.ime.module.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.seltano.ime.R;
import com.seltano.ime.module.ad.widget.ScratchView;

public class LTScratchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LTScratchActivity target;

  /**
   * Kept only so unbind can remove the click listener placed on the auto-count view.
   */
  private View view7f0901ee;

  /**
   * Holds the check box so unbind can clear its checked-change listener.
   */
  private View view7f09003d;

  private View view7f090282;

  private View view7f09012f;

  @UiThread
  public LTScratchActivity_ViewBinding(LTScratchActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTScratchActivity_ViewBinding(final LTScratchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.rvScratchReword = Utils.findRequiredViewAsType(source, R.id.rv_scratch_reword, "field 'rvScratchReword'", RecyclerView.class);
    // This view is both stored in a field and given a listener, so it is found untyped first and
    // then cast. The description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_scratch_auto_num, "field 'tvScratchAutoNum' and method 'onTvScratchAutoNumClicked'");
    target.tvScratchAutoNum = Utils.castView(view, R.id.tv_scratch_auto_num, "field 'tvScratchAutoNum'", ScrollingDigitalAnimation.class);
    view7f0901ee = view;
    // A DebouncingOnClickListener ignores a click that arrives before its posted re-enable has
    // run, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvScratchAutoNumClicked();
      }
    });
    target.rvScratchImg = Utils.findRequiredViewAsType(source, R.id.rv_scratch_img, "field 'rvScratchImg'", RecyclerView.class);
    target.scratchView = Utils.findRequiredViewAsType(source, R.id.scratch_view, "field 'scratchView'", ScratchView.class);
    target.tvNavigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvNavigationTitle'", TextView.class);
    target.tvScratchNum = Utils.findRequiredViewAsType(source, R.id.tv_scratch_num, "field 'tvScratchNum'", TextView.class);
    target.layScratchContainer = Utils.findRequiredViewAsType(source, R.id.lay_scratch_container, "field 'layScratchContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_auto, "field 'cbAuto' and method 'onCbAutoChecked'");
    target.cbAuto = Utils.castView(view, R.id.cb_auto, "field 'cbAuto'", CheckBox.class);
    view7f09003d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCbAutoChecked(p1);
      }
    });
    target.nativeInsertAdImg = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_img, "field 'nativeInsertAdImg'", ImageView.class);
    target.nativeInsertDislikeText = Utils.findRequiredViewAsType(source, R.id.native_insert_dislike_text, "field 'nativeInsertDislikeText'", TextView.class);
    target.nativeInsertAdLogo = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_logo, "field 'nativeInsertAdLogo'", ImageView.class);
    target.nativeInsertAdRoot = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_root, "field 'nativeInsertAdRoot'", FrameLayout.class);
    target.nativeInsertAdText = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_text, "field 'nativeInsertAdText'", TextView.class);
    target.nativeInsertAdTitle = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_title, "field 'nativeInsertAdTitle'", TextView.class);
    target.nativeInsertAdButton = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_button, "field 'nativeInsertAdButton'", TextView.class);
    target.nativeInsertAdIcon = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_icon, "field 'nativeInsertAdIcon'", ImageView.class);
    // Only a handler is bound here, with no field, so the view is kept solely in view7f090282 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scratch_notice, "method 'onIvScratchNoticeClicked'");
    view7f09012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvScratchNoticeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTScratchActivity target = this.target;
    // A second unbind fails fast instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call trips the check above.
    this.target = null;

    target.rvScratchReword = null;
    target.tvScratchAutoNum = null;
    target.rvScratchImg = null;
    target.scratchView = null;
    target.tvNavigationTitle = null;
    target.tvScratchNum = null;
    target.layScratchContainer = null;
    target.cbAuto = null;
    target.nativeInsertAdImg = null;
    target.nativeInsertDislikeText = null;
    target.nativeInsertAdLogo = null;
    target.nativeInsertAdRoot = null;
    target.nativeInsertAdText = null;
    target.nativeInsertAdTitle = null;
    target.nativeInsertAdButton = null;
    target.nativeInsertAdIcon = null;

    // The anonymous listeners capture target, so removing them stops these views from holding a
    // reference to the activity.
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    ((CompoundButton) view7f09003d).setOnCheckedChangeListener(null);
    view7f09003d = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
  }
}
