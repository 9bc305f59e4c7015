/*
 * Binds the tab layout, content frame and left navigation button of an LTCharMainFragment's view
 * to that fragment, and undoes the binding in unbind. The constructor fills the two view fields
 * and gives the button a debounced click listener that calls onBtnNavigationLeftClicked. unbind
 * clears the fields and removes the listener, and it throws if it is called a second time.
 */
package com.seltano.ime.module.resource.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.seltano.ime.R;

public class LTCharMainFragment_ViewBinding implements Unbinder {
  private LTCharMainFragment target;

  /**
   * Holds the button found in the constructor so that unbind can take the click listener off that
   * same view.
   */
  private View view2131230835;

  @UiThread
  public LTCharMainFragment_ViewBinding(final LTCharMainFragment target, View source) {
    this.target = target;

    View view;
    target.stlSymbolTab = Utils.findRequiredViewAsType(source, R.id.stl_symbol_tab, "field 'stlSymbolTab'", SegmentTabLayout.class);
    target.flSymbolContent = Utils.findRequiredViewAsType(source, R.id.fl_symbol_content, "field 'flSymbolContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTCharMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlSymbolTab = null;
    target.flSymbolContent = null;

    view2131230835.setOnClickListener(null);
    view2131230835 = null;
  }
}
