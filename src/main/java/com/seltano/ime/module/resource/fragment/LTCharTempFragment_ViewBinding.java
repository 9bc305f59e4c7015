/*
 * Connects an LTCharTempFragment to its inflated layout. The constructor looks up the list and the
 * add row, stores them in the fragment's fields, and routes clicks on the add and custom rows to
 * the fragment's handlers. unbind() undoes all of this, and it may run only once.
 */
package com.seltano.ime.module.resource.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTCharTempFragment_ViewBinding implements Unbinder {
  private LTCharTempFragment target;

  private View layAddView;

  private View layCustomView;

  @UiThread
  public LTCharTempFragment_ViewBinding(final LTCharTempFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The add row is both a field and a click target, so it is looked up once and the same view is
    // used for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.lay_add, "field 'layAdd' and method 'onLayAddClicked'");
    target.layAdd = Utils.castView(view, R.id.lay_add, "field 'layAdd'", LinearLayout.class);
    layAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayAddClicked();
      }
    });
    // The custom row gets only a listener. The fragment has no field for it, so this binding is
    // the only holder of the view.
    view = Utils.findRequiredView(source, R.id.lay_custom, "method 'onLayCustomClicked'");
    layCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayCustomClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTCharTempFragment target = this.target;
    // A second unbind() fails here instead of working on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.layAdd = null;

    layAddView.setOnClickListener(null);
    layAddView = null;
    layCustomView.setOnClickListener(null);
    layCustomView = null;
  }
}
