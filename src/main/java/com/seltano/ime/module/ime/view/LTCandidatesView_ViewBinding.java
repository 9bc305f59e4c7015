/*
 * Butter Knife binding for LTCandidatesView: it looks up the four required child views and assigns
 * them to the target's fields, and unbind sets them back to null.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsImageView;
import com.seltano.ime.R;

public class LTCandidatesView_ViewBinding implements Unbinder {
  private LTCandidatesView target;

  @UiThread
  public LTCandidatesView_ViewBinding(LTCandidatesView target) {
    // Uses the view itself as the source to search, which matches ButterKnife.bind(this, this) in
    // initView.
    this(target, target);
  }

  @UiThread
  public LTCandidatesView_ViewBinding(LTCandidatesView target, View source) {
    this.target = target;

    target.rvCandidates = Utils.findRequiredViewAsType(source, R.id.rv_candidates, "field 'rvCandidates'", RecyclerView.class);
    target.layCandidates = Utils.findRequiredViewAsType(source, R.id.lay_candidates, "field 'layCandidates'", LinearLayout.class);
    target.vDivier = Utils.findRequiredView(source, R.id.v_divier, "field 'vDivier'");
    target.ivArrowBottom = Utils.findRequiredViewAsType(source, R.id.iv_arrow_bottom, "field 'ivArrowBottom'", IconicsImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTCandidatesView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCandidates = null;
    target.layCandidates = null;
    target.vDivier = null;
    target.ivArrowBottom = null;
  }
}
