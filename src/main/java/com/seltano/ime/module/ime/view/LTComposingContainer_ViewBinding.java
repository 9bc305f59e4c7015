/*
 * Binds LTComposingContainer's tvComposing by id from a source view, which is the view itself when
 * the one-argument constructor is used, and sets it back to null on unbind. A missing or wrongly
 * typed view throws at binding, and unbinding twice throws IllegalStateException.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTComposingContainer_ViewBinding implements Unbinder {
  private LTComposingContainer target;

  @UiThread
  public LTComposingContainer_ViewBinding(LTComposingContainer target) {
    this(target, target);
  }

  @UiThread
  public LTComposingContainer_ViewBinding(LTComposingContainer target, View source) {
    this.target = target;

    target.tvComposing = Utils.findRequiredViewAsType(source, R.id.tv_composing, "field 'tvComposing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTComposingContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComposing = null;
  }
}
