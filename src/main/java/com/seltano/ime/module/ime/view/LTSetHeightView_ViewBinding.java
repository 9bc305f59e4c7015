/*
 * Connects LTSetHeightView to its layout. The up and down arrows are stored in the target's fields
 * and given click handlers, while the confirm and default controls only get click handlers. Each
 * handler is a DebouncingOnClickListener that calls the matching target method. unbind clears the
 * two fields and all four click listeners, and it may run only once.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsImageView;
import com.seltano.ime.R;

public class LTSetHeightView_ViewBinding implements Unbinder {
  private LTSetHeightView target;

  private View ivUpView;

  private View ivDownView;

  private View ivSureView;

  private View tvDefaultView;

  @UiThread
  public LTSetHeightView_ViewBinding(LTSetHeightView target) {
    this(target, target);
  }

  @UiThread
  public LTSetHeightView_ViewBinding(final LTSetHeightView target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding, so the error message names
    // both. castView then checks that the view is an IconicsImageView.
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'ivUp' and method 'onIvUpClicked'");
    target.ivUp = Utils.castView(view, R.id.iv_up, "field 'ivUp'", IconicsImageView.class);
    ivUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onIvDownClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", IconicsImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvDownClicked();
      }
    });
    // iv_sure and tv_default need no field, only a click target, so only their views are kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_sure, "method 'onIvSureClicked'");
    ivSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_default, "method 'onTvDefaultClicked'");
    tvDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDefaultClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTSetHeightView target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUp = null;
    target.ivDown = null;

    ivUpView.setOnClickListener(null);
    ivUpView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    ivSureView.setOnClickListener(null);
    ivSureView = null;
    tvDefaultView.setOnClickListener(null);
    tvDefaultView = null;
  }
}
