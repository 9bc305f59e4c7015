/*
 * Assigns WSEmptyView's image, text and button fields from a source view and routes button clicks
 * to onViewClicked. unbind clears the fields and the click listener and may be called only once.
 */
package com.seltano.ime.module.publics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class WSEmptyView_ViewBinding implements Unbinder {
  private WSEmptyView target;

  private View btnEmptyView;

  @UiThread
  public WSEmptyView_ViewBinding(WSEmptyView target) {
    // The view is used as its own source, which matches ButterKnife.bind(this, this) in
    // WSEmptyView.
    this(target, target);
  }

  @UiThread
  public WSEmptyView_ViewBinding(final WSEmptyView target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    View view;
    // One lookup serves both the button field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onViewClicked'");
    // The cast checks that the button view is a TextView before it is stored in the field.
    target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", TextView.class);
    // The view is kept here as well so unbind can remove its listener after the target's fields
    // are nulled.
    btnEmptyView = view;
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
    WSEmptyView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvEmpty = null;
    target.btnEmpty = null;

    btnEmptyView.setOnClickListener(null);
    btnEmptyView = null;
  }
}
