/*
 * Connects LTQuickTextView to its inflated layout. The constructor looks up the label list, the
 * phrases view and the clipboard view by id and puts them into the target's fields. It also sets a
 * debounced click on the return button that calls onViewClicked. unbind reverses this and may run
 * only once; a second call throws IllegalStateException.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTQuickTextView_ViewBinding implements Unbinder {
  private LTQuickTextView target;

  private View btnReturnView;

  @UiThread
  public LTQuickTextView_ViewBinding(LTQuickTextView target) {
    this(target, target);
  }

  @UiThread
  public LTQuickTextView_ViewBinding(final LTQuickTextView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in the error message.
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.commonView = Utils.findRequiredViewAsType(source, R.id.common_view, "field 'commonView'", LTCommonView.class);
    target.clipView = Utils.findRequiredViewAsType(source, R.id.clip_view, "field 'clipView'", LTClipView.class);
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'onViewClicked'");
    btnReturnView = view;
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
    LTQuickTextView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLabel = null;
    target.commonView = null;
    target.clipView = null;

    btnReturnView.setOnClickListener(null);
    btnReturnView = null;
  }
}
