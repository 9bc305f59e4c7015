/*
 * Connects LTEmojiView's bound fields to the views in its inflated layout and sends clicks on the
 * delete view to onViewClicked through a DebouncingOnClickListener. The one-argument constructor
 * searches the target view itself. unbind clears those fields and the click listener, and a second
 * unbind throws IllegalStateException.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTEmojiView_ViewBinding implements Unbinder {
  private LTEmojiView target;

  /**
   * Kept so unbind can remove the click listener from the delete view.
   */
  private View view2131231062;

  @UiThread
  public LTEmojiView_ViewBinding(LTEmojiView target) {
    this(target, target);
  }

  @UiThread
  public LTEmojiView_ViewBinding(final LTEmojiView target, View source) {
    this.target = target;

    View view;
    target.vpEmojiList = Utils.findRequiredViewAsType(source, R.id.vp_emoji_list, "field 'vpEmojiList'", ViewPager.class);
    target.rvEmojiLabel = Utils.findRequiredViewAsType(source, R.id.rv_emoji_label, "field 'rvEmojiLabel'", RecyclerView.class);
    // A single lookup serves both the ivDelete field and the click hook, so the view is found
    // first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", LTLongTouchImageView.class);
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTEmojiView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpEmojiList = null;
    target.rvEmojiLabel = null;
    target.ivDelete = null;

    view2131231062.setOnClickListener(null);
    view2131231062 = null;
  }
}
