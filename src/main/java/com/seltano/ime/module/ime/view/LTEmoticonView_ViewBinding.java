/*
 * Connects LTEmoticonView's vpEmojiList, ivDelete and rvEmojiLabel fields to the views found by id
 * in its layout, and each of them must exist with the stated type. Unlike the emoji panel binding,
 * it attaches no click listener, so unbind only nulls the fields and clears the target, and it
 * throws IllegalStateException if called again.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTEmoticonView_ViewBinding implements Unbinder {
  private LTEmoticonView target;

  @UiThread
  public LTEmoticonView_ViewBinding(LTEmoticonView target) {
    this(target, target);
  }

  @UiThread
  public LTEmoticonView_ViewBinding(LTEmoticonView target, View source) {
    this.target = target;

    target.vpEmojiList = Utils.findRequiredViewAsType(source, R.id.vp_emoji_list, "field 'vpEmojiList'", ViewPager.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", LTLongTouchImageView.class);
    target.rvEmojiLabel = Utils.findRequiredViewAsType(source, R.id.rv_emoji_label, "field 'rvEmojiLabel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTEmoticonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpEmojiList = null;
    target.ivDelete = null;
    target.rvEmojiLabel = null;
  }
}
