/*
 * Connects LTImePYUpdateView to its layout. The constructor finds the progress bar and close icon
 * in the source view, stores the bar in the target's field and routes icon clicks to
 * onIvCloseClicked; unbind undoes all of this. The one-argument constructor uses the target itself
 * as the source.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTImePYUpdateView_ViewBinding implements Unbinder {
  private LTImePYUpdateView target;

  private View ivClose;

  @UiThread
  public LTImePYUpdateView_ViewBinding(LTImePYUpdateView target) {
    this(target, target);
  }

  @UiThread
  public LTImePYUpdateView_ViewBinding(final LTImePYUpdateView target, View source) {
    this.target = target;

    View view;
    target.pbPyUpdate = Utils.findRequiredViewAsType(source, R.id.pb_py_update, "field 'pbPyUpdate'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    ivClose = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // reset, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTImePYUpdateView target = this.target;
    // A second unbind fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbPyUpdate = null;

    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
