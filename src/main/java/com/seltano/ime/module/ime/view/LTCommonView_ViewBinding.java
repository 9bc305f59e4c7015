/*
 * Fills LTCommonView's two RecyclerView fields by looking up their ids in a source view, and
 * clears them on unbind. The one-argument constructor uses the view itself as the source. A
 * missing view, or one of the wrong type, makes findRequiredViewAsType throw. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTCommonView_ViewBinding implements Unbinder {
  private LTCommonView target;

  @UiThread
  public LTCommonView_ViewBinding(LTCommonView target) {
    this(target, target);
  }

  @UiThread
  public LTCommonView_ViewBinding(LTCommonView target, View source) {
    this.target = target;

    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    target.rvCommonLabel = Utils.findRequiredViewAsType(source, R.id.rv_common_label, "field 'rvCommonLabel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTCommonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommon = null;
    target.rvCommonLabel = null;
  }
}
