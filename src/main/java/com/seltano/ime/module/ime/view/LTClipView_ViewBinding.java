/*
 * Connects LTClipView to its inflated layout. The constructor finds each view by id and stores it
 * in the view's package-private fields, failing with an error that names the field if the view is
 * missing or of the wrong type. It also hooks tv_clip_clear, tv_clip_disable and btn_clip_enable
 * to their handler methods through debouncing click listeners. unbind clears the fields and the
 * three listeners, and may run only once.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTClipView_ViewBinding implements Unbinder {
  private LTClipView target;

  /**
   * Kept so that unbind can remove the click listeners from these three views.
   */
  private View clipClearView;
  private View clipDisableView;
  private View clipEnableView;

  @UiThread
  public LTClipView_ViewBinding(LTClipView view) {
    // The one-argument form searches the clip view itself as the root.
    this(view, view);
  }

  @UiThread
  public LTClipView_ViewBinding(final LTClipView target, View view) {
    this.target = target;

    View view1;
    target.rvClip = Utils.findRequiredViewAsType(view, R.id.rv_clip, "field 'rvClip'", RecyclerView.class);
    view1 = Utils.findRequiredView(view, R.id.tv_clip_clear, "field 'tvClipClear' and method 'onTvClipClearClicked'");
    target.tvClipClear = Utils.castView(view1, R.id.tv_clip_clear, "field 'tvClipClear'", TextView.class);
    clipClearView = view1;
    // DebouncingOnClickListener drops a click that comes right after another before the main
    // thread has moved on, so a fast double tap runs the handler once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvClipClearClicked();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_clip_disable, "field 'tvClipDisable' and method 'onTvClipDisableClicked'");
    target.tvClipDisable = Utils.castView(view1, R.id.tv_clip_disable, "field 'tvClipDisable'", TextView.class);
    clipDisableView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvClipDisableClicked();
      }
    });
    target.layClipEnable = Utils.findRequiredViewAsType(view, R.id.lay_clip_enable, "field 'layClipEnable'", LinearLayout.class);
    target.layClipEmpty = Utils.findRequiredViewAsType(view, R.id.lay_clip_empty, "field 'layClipEmpty'", LinearLayout.class);
    // LTClipView has no field for btn_clip_enable, so only its click handler is wired.
    view1 = Utils.findRequiredView(view, R.id.btn_clip_enable, "method 'onBtnClipEnableClicked'");
    clipEnableView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClipEnableClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTClipView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClip = null;
    target.tvClipClear = null;
    target.tvClipDisable = null;
    target.layClipEnable = null;
    target.layClipEmpty = null;

    clipClearView.setOnClickListener(null);
    clipClearView = null;
    clipDisableView.setOnClickListener(null);
    clipDisableView = null;
    clipEnableView.setOnClickListener(null);
    clipEnableView = null;
  }
}
