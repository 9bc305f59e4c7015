/*
 * Connects LTBackupMainFragment to its inflated layout. The constructor looks up the navigation
 * bar and both status TextViews by id and stores them in the fragment's fields. It then attaches
 * click listeners to the back button and the backup and restore rows, and each listener calls the
 * fragment's matching handler. unbind clears those fields and listeners, and it may run only once,
 * because a second call finds target null and throws.
 */
package com.seltano.ime.module.resource.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTBackupMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LTBackupMainFragment target;

  /**
   * Each of the three View fields keeps one clicked view, so that unbind can remove its listener.
   */
  private View view2131230835;

  private View view2131231148;

  private View view2131231212;

  @UiThread
  public LTBackupMainFragment_ViewBinding(final LTBackupMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.tvBackupState = Utils.findRequiredViewAsType(source, R.id.tv_backup_state, "field 'tvBackupState'", TextView.class);
    target.tvRecoverState = Utils.findRequiredViewAsType(source, R.id.tv_recover_state, "field 'tvRecoverState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    view2131230835 = view;
    // DebouncingOnClickListener forwards clicks to doClick and suppresses rapid repeated clicks,
    // so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_backup, "method 'onLayBackupClicked'");
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayBackupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_recover, "method 'onLayRecoverClicked'");
    view2131231212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayRecoverClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTBackupMainFragment target = this.target;
    // Reading target into a local first lets the fragment's fields be cleared after this.target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.tvBackupState = null;
    target.tvRecoverState = null;

    // Removing the listeners drops their references to the fragment, so the retained views no
    // longer hold it.
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131231212.setOnClickListener(null);
    view2131231212 = null;
  }
}
