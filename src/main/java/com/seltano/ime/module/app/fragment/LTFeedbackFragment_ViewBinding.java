/*
 * Connects the feedback fragment's fields and click methods to views inside the given root view.
 * Every lookup is required, so a layout without one of these ids fails at bind time. Four views,
 * the add-picture button, the back button, the contact dropdown and submit, get debouncing
 * listeners that call the matching fragment method. The binding keeps references to those views so
 * that unbind can remove the listeners. unbind sets the eight fields and the four references to
 * null, and it throws if called a second time.
 */
package com.seltano.ime.module.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTFeedbackFragment_ViewBinding implements Unbinder {
  private LTFeedbackFragment target;

  private View ivAddPicView;
  private View btnNavigationLeftView;
  private View ivContactDownView;
  private View tvSubmitView;

  /**
   * Unlike the activity binding there is no one-argument form, so the caller must pass the
   * fragment's inflated view as the source.
   */
  @UiThread
  public LTFeedbackFragment_ViewBinding(final LTFeedbackFragment target, View source) {
    this.target = target;

    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.etModifyText = Utils.findRequiredViewAsType(source, R.id.et_modify_text, "field 'etModifyText'", EditText.class);
    View view;
    // iv_add_pic is both a field and a click target, so it is looked up once, cast to ImageView
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onIvAddPicClicked'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    ivAddPicView = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread has run the task
    // it posts after a click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAddPicClicked();
      }
    });
    target.tvContactType = Utils.findRequiredViewAsType(source, R.id.tv_contact_type, "field 'tvContactType'", TextView.class);
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'etContactNumber'", EditText.class);
    target.layContactType = Utils.findRequiredViewAsType(source, R.id.lay_contact_type, "field 'layContactType'", LinearLayout.class);
    target.rlImgList = Utils.findRequiredViewAsType(source, R.id.rl_img_list, "field 'rlImgList'", RecyclerView.class);
    target.tvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'tvImgHint'", TextView.class);
    // btn_navigation_left has only a method and no field, so only the reference needed for its
    // listener is kept.
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    btnNavigationLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact_down, "method 'onIvContactDownClicked'");
    ivContactDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvContactDownClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onTvSubmitClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTFeedbackFragment target = this.target;
    // this.target is cleared first, so a second unbind fails at once and does not touch references
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.etModifyText = null;
    target.ivAddPic = null;
    target.tvContactType = null;
    target.etContactNumber = null;
    target.layContactType = null;
    target.rlImgList = null;
    target.tvImgHint = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // callbacks.
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    btnNavigationLeftView.setOnClickListener(null);
    btnNavigationLeftView = null;
    ivContactDownView.setOnClickListener(null);
    ivContactDownView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
