/*
 * Connects LTImeTeachingView to its layout. The constructor looks up the two panels and the finger
 * image by ID, failing if any is missing, and routes clicks on v_bg to onViewClicked through a
 * debounced listener. unbind clears those fields and the click listener, and it may run only once.
 * LTImeTeachingView binds with itself as both target and source, as the one-argument constructor
 * does.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTImeTeachingView_ViewBinding implements Unbinder {
  private LTImeTeachingView target;

  private View vBg;

  @UiThread
  public LTImeTeachingView_ViewBinding(LTImeTeachingView target) {
    this(target, target);
  }

  @UiThread
  public LTImeTeachingView_ViewBinding(final LTImeTeachingView target, View source) {
    this.target = target;

    View view;
    target.layGetTeach = Utils.findRequiredViewAsType(source, R.id.lay_get_teach, "field 'layGetTeach'", RelativeLayout.class);
    target.layInputTeach = Utils.findRequiredViewAsType(source, R.id.lay_input_teach, "field 'layInputTeach'", RelativeLayout.class);
    target.ivTeachFinger = Utils.findRequiredViewAsType(source, R.id.iv_teach_finger, "field 'ivTeachFinger'", ImageView.class);
    // Kept as a plain View, with no cast, because it is needed only to attach the click listener
    // and later remove it.
    view = Utils.findRequiredView(source, R.id.v_bg, "method 'onViewClicked'");
    vBg = view;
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
    LTImeTeachingView target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layGetTeach = null;
    target.layInputTeach = null;
    target.ivTeachFinger = null;

    vBg.setOnClickListener(null);
    vBg = null;
  }
}
