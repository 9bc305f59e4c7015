/*
 * Binds the feedback popup's RecyclerView field by id when constructed and clears it on unbind. A
 * missing or wrongly typed view fails at bind time.
 */
package com.seltano.ime.module.app.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTFeedbackTypePopWindow_ViewBinding implements Unbinder {
  private LTFeedbackTypePopWindow target;

  @UiThread
  public LTFeedbackTypePopWindow_ViewBinding(LTFeedbackTypePopWindow target, View source) {
    this.target = target;

    // Fails at bind time if rv_data is missing or is not a RecyclerView.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTFeedbackTypePopWindow target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
