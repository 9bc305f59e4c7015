/*
 * Connects LTBackupDetailFragment to its layout. The constructor looks up three views by id,
 * stores them in the fragment's fields, and routes taps on the backup and navigation-left views to
 * the fragment's click methods; unbind clears those fields and listeners.
 */
package com.seltano.ime.module.resource.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTBackupDetailFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected and rejected.
   */
  private LTBackupDetailFragment target;

  private View btnBackupView;
  private View navigationLeftView;

  @UiThread
  public LTBackupDetailFragment_ViewBinding(final LTBackupDetailFragment target, View source) {
    this.target = target;

    // The required lookups throw when the id is absent, and the quoted text names the field or
    // method in that error.
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.rvBackup = Utils.findRequiredViewAsType(source, R.id.rv_backup, "field 'rvBackup'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_backup, "field 'btnBackup' and method 'onBtnBackupClicked'");
    target.btnBackup = Utils.castView(view, R.id.btn_backup, "field 'btnBackup'", Button.class);
    btnBackupView = view;
    // The debouncing listener drops a tap arriving right after a handled one, so a double tap does
    // not run onBtnBackupClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBackupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    navigationLeftView = view;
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
    LTBackupDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viNavigationBar = null;
    target.rvBackup = null;
    target.btnBackup = null;

    btnBackupView.setOnClickListener(null);
    btnBackupView = null;
    navigationLeftView.setOnClickListener(null);
    navigationLeftView = null;
  }
}
