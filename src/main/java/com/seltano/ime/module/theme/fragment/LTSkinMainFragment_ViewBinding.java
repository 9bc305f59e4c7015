/*
 * Binds LTSkinMainFragment's layout in ButterKnife style. The constructor looks up three views
 * into the fragment's fields and wires three clickable views to fragment methods through
 * debouncing listeners. It keeps those clickable views so unbind can detach the listeners. unbind
 * clears the fragment's fields and the listeners, and a second call fails.
 */
package com.seltano.ime.module.theme.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTSkinMainFragment_ViewBinding implements Unbinder {
  private LTSkinMainFragment target;

  private View viewBtnNavigationLeft;

  private View viewBtnNavigationRight;

  private View viewIvSkinPreview;

  /**
   * Each findRequired lookup throws if the id is absent, or of the wrong type for the typed
   * lookups. The quoted field or method name appears in that error.
   */
  @UiThread
  public LTSkinMainFragment_ViewBinding(final LTSkinMainFragment target, View source) {
    this.target = target;

    View view;
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.stlSkinTab = Utils.findRequiredViewAsType(source, R.id.stl_skin_tab, "field 'stlSkinTab'", SlidingTabLayout.class);
    target.vpSkinSliding = Utils.findRequiredViewAsType(source, R.id.vp_skin_sliding, "field 'vpSkinSliding'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    viewBtnNavigationLeft = view;
    // ButterKnife's debouncing listener drops a click that follows too quickly after the previous
    // one handled by such a listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation_right, "method 'onBtnNavigationRightClicked'");
    viewBtnNavigationRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_skin_preview, "method 'onIvSkinPreviewClicked'");
    viewIvSkinPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSkinPreviewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTSkinMainFragment target = this.target;
    // A null target means unbind already ran. Clearing target first makes any later call fail at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.stlSkinTab = null;
    target.vpSkinSliding = null;

    // Detaching the listeners stops clicks from reaching a fragment whose view has been destroyed.
    viewBtnNavigationLeft.setOnClickListener(null);
    viewBtnNavigationLeft = null;
    viewBtnNavigationRight.setOnClickListener(null);
    viewBtnNavigationRight = null;
    viewIvSkinPreview.setOnClickListener(null);
    viewIvSkinPreview = null;
  }
}
