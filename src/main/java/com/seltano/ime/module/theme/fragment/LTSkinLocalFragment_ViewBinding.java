/*
 * Binds the local-skin layout to LTSkinLocalFragment: the constructor fills rvSkinList and routes
 * clicks on lay_make_skin to onLayMakeSkinClicked through a debouncing listener, and unbind clears
 * both, throwing if it is called twice.
 */
package com.seltano.ime.module.theme.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTSkinLocalFragment_ViewBinding implements Unbinder {
  private LTSkinLocalFragment target;

  /**
   * Kept here only so unbind can remove its listener, since the fragment has no field for this
   * view.
   */
  private View layMakeSkinView;

  @UiThread
  public LTSkinLocalFragment_ViewBinding(final LTSkinLocalFragment target, View source) {
    this.target = target;

    target.rvSkinList = Utils.findRequiredViewAsType(source, R.id.rv_skin_list, "field 'rvSkinList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lay_make_skin, "method 'onLayMakeSkinClicked'");
    layMakeSkinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayMakeSkinClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTSkinLocalFragment target = this.target;
    // target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSkinList = null;

    layMakeSkinView.setOnClickListener(null);
    layMakeSkinView = null;
  }
}
