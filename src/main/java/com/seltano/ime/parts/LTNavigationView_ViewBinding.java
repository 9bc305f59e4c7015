/*
 * Connects LTNavigationView's five view fields to views found by id under a source view, and sets
 * them back to null on unbind. Each lookup is a required one that throws if the id is missing or
 * the view has the wrong type. unbind works once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.seltano.ime.parts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltano.ime.R;

/**
 * Provides binding and unbinding capabilities for {@link LTNavigationView}.
 */
public class LTNavigationView_ViewBinding implements Unbinder {
  private LTNavigationView target;

  @UiThread
  public LTNavigationView_ViewBinding(LTNavigationView target) {
    // The one-argument form uses the navigation view itself as the root for the id lookups.
    this(target, target);
    }

  @UiThread
  public LTNavigationView_ViewBinding(LTNavigationView target, View source) {
    this.target = target;

    target.tvNavigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvNavigationTitle'", TextView.class);
    target.btnNavigationLeft = Utils.findRequiredViewAsType(source, R.id.btn_navigation_left, "field 'btnNavigationLeft'", Button.class);
    target.btnNavigationRight = Utils.findRequiredViewAsType(source, R.id.btn_navigation_right, "field 'btnNavigationRight'", Button.class);
    target.btnNavigationTitle = Utils.findRequiredViewAsType(source, R.id.btn_navigation_title, "field 'btnNavigationTitle'", ImageButton.class);
    // The divider is bound as a plain View, so it has no type check beyond existing.
    target.vNavigationDivider = Utils.findRequiredView(source, R.id.v_navigation_divider, "field 'vNavigationDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LTNavigationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail fast instead of
    // nulling the fields twice.
    this.target = null;

    target.tvNavigationTitle = null;
    target.btnNavigationLeft = null;
    target.btnNavigationRight = null;
    target.btnNavigationTitle = null;
    target.vNavigationDivider = null;
  }
}
