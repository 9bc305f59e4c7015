package com.seltano.ime.module.app.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.module.publics.widget.LTMediumTextView;

/**
 * Binds the permission popup's description, confirm and cancel views and hooks confirm and cancel
 * to their handlers. It keeps its own reference to each clickable view for cleanup. Unbind clears
 * the popup's fields and the listeners, and a second unbind throws.
 */
public class LTPermissionPopWindow_ViewBinding implements Unbinder {
  private LTPermissionPopWindow target;

  private View view2131755290;

  private View view2131755289;

  @UiThread
  public LTPermissionPopWindow_ViewBinding(final LTPermissionPopWindow target, View source) {
    this.target = target;

    View view;
    target.tvPermissionDescribe = Utils.findRequiredViewAsType(source, R.id.tv_permission_describe, "field 'tvPermissionDescribe'", TextView.class);
    // A single lookup serves both the field and the click handler; a missing id fails here with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onTvConfirmClicked'");
    // Fails if the view found is not an LTMediumTextView.
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", LTMediumTextView.class);
    view2131755290 = view;
    // The debouncing listener drops repeat clicks until a later main-thread pass, so confirm
    // cannot fire twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", LTMediumTextView.class);
    view2131755289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the popup's own fields can still be
    // cleared below.
    LTPermissionPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, calling setData on the popup would hit null views.
    target.tvPermissionDescribe = null;
    target.tvConfirm = null;
    target.tvCancel = null;

    // Clears listeners through the kept references, which stay valid even though the popup's
    // fields are now null.
    view2131755290.setOnClickListener(null);
    view2131755290 = null;
    view2131755289.setOnClickListener(null);
    view2131755289 = null;
  }
}
