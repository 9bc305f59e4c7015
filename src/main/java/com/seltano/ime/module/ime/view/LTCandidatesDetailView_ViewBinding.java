/*
 * Connects the ten id-annotated fields of an LTCandidatesDetailView to views found by id under a
 * source view, and sets all ten back to null on unbind. The one-argument constructor uses the
 * detail view itself as the source. Typed lookups check and cast to each field's declared class,
 * while the two divider fields take plain View lookups. Binding must finish before initView in the
 * detail view touches any of these fields, which is why that method calls bind right after
 * inflating its layout.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsImageView;
import com.seltano.ime.R;

public class LTCandidatesDetailView_ViewBinding implements Unbinder {
    private LTCandidatesDetailView target;

    @UiThread
    public LTCandidatesDetailView_ViewBinding(LTCandidatesDetailView target) {
        this(target, target);
    }

    @UiThread
    public LTCandidatesDetailView_ViewBinding(LTCandidatesDetailView target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing under the source, so the inflated
        // detail layout must contain every one of these ids. Typed lookups also throw when the
        // found view is not of the field's class.
        target.rvPinyin = Utils.findRequiredViewAsType(source, R.id.rv_pinyin, "field 'rvPinyin'", RecyclerView.class);
        target.rvCandidatesDetail = Utils.findRequiredViewAsType(source, R.id.rv_candidates_detail, "field 'rvCandidatesDetail'", RecyclerView.class);
        target.btnReturn = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'btnReturn'", Button.class);
        target.ivArrowTop = Utils.findRequiredViewAsType(source, R.id.iv_arrow_top, "field 'ivArrowTop'", IconicsImageView.class);
        target.ivArrowBottom = Utils.findRequiredViewAsType(source, R.id.iv_arrow_bottom, "field 'ivArrowBottom'", IconicsImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", IconicsImageView.class);
        target.llButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
        // The divider fields are declared as View, so no type check or cast is needed, only
        // presence.
        target.vCandidateTop = Utils.findRequiredView(source, R.id.v_candidate_top, "field 'vCandidateTop'");
        target.vCandidateBottom = Utils.findRequiredView(source, R.id.v_candidate_bottom, "field 'vCandidateBottom'");
        target.layShell = Utils.findRequiredViewAsType(source, R.id.lay_shell, "field 'layShell'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LTCandidatesDetailView target = this.target;
        // Unbinding twice throws, because the first call clears target before the fields are
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the detail view's methods that touch these fields would dereference null, so
        // unbind belongs at the end of the view's use.
        target.rvPinyin = null;
        target.rvCandidatesDetail = null;
        target.btnReturn = null;
        target.ivArrowTop = null;
        target.ivArrowBottom = null;
        target.ivDelete = null;
        target.llButtom = null;
        target.vCandidateTop = null;
        target.vCandidateBottom = null;
        target.layShell = null;
    }
}
