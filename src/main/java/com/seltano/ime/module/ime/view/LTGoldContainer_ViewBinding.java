/*
 * Butter Knife binding for LTGoldContainer. The constructor finds the seek bar, the three box
 * views and the three backgrounds in the source view, assigns them to the target's fields, and
 * wires each box to onViewClicked through a debouncing listener. Each box view is also kept in its
 * own field so unbind can remove its listener. unbind clears the fields and listeners and works
 * once; a second call throws IllegalStateException.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.module.gold.widget.LTGoldBoxView;
import com.seltano.ime.widget.LTRangeSeekBar;

public class LTGoldContainer_ViewBinding implements Unbinder {
  private LTGoldContainer target;

  /**
   * Box views kept only so unbind can detach their click listeners.
   */
  private View view2131231072;

  private View view2131231073;

  private View view2131231074;

  @UiThread
  public LTGoldContainer_ViewBinding(LTGoldContainer target) {
    // Uses the container itself as the source, which matches ButterKnife.bind(this, this) in
    // initView.
    this(target, target);
  }

  @UiThread
  public LTGoldContainer_ViewBinding(final LTGoldContainer target, View source) {
    this.target = target;

    View view;
    target.sbGold = Utils.findRequiredViewAsType(source, R.id.sb_gold, "field 'sbGold'", LTRangeSeekBar.class);
    // findRequiredView fails when the id is missing from the source; the text names both the field
    // and the handler for that error.
    view = Utils.findRequiredView(source, R.id.iv_gold_box1, "field 'ivGoldBox1' and method 'onViewClicked'");
    target.ivGoldBox1 = Utils.castView(view, R.id.iv_gold_box1, "field 'ivGoldBox1'", LTGoldBoxView.class);
    view2131231072 = view;
    // The debouncing listener ignores clicks that come before it re-enables itself on a later
    // main-thread turn, so a fast double tap reaches onViewClicked once. The container's own
    // 2-second guard works on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gold_box2, "field 'ivGoldBox2' and method 'onViewClicked'");
    target.ivGoldBox2 = Utils.castView(view, R.id.iv_gold_box2, "field 'ivGoldBox2'", LTGoldBoxView.class);
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gold_box3, "field 'ivGoldBox3' and method 'onViewClicked'");
    target.ivGoldBox3 = Utils.castView(view, R.id.iv_gold_box3, "field 'ivGoldBox3'", LTGoldBoxView.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBg1 = Utils.findRequiredViewAsType(source, R.id.iv_bg1, "field 'ivBg1'", ImageView.class);
    target.ivBg2 = Utils.findRequiredViewAsType(source, R.id.iv_bg2, "field 'ivBg2'", ImageView.class);
    target.ivBg3 = Utils.findRequiredViewAsType(source, R.id.iv_bg3, "field 'ivBg3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTGoldContainer target = this.target;
    // target doubles as the "still bound" flag: it is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbGold = null;
    target.ivGoldBox1 = null;
    target.ivGoldBox2 = null;
    target.ivGoldBox3 = null;
    target.ivBg1 = null;
    target.ivBg2 = null;
    target.ivBg3 = null;

    // Listeners are removed so the box views no longer call into the unbound container.
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
  }
}
