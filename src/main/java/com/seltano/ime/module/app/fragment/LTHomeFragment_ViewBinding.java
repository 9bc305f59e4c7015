/*
 * Wires the home fragment's three panels to its click methods. The constructor looks up each
 * required view in the inflated layout, keeps it in a field and installs a debounced listener that
 * forwards to the fragment. unbind later detaches those listeners and can run only once.
 */
package com.seltano.ime.module.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the already-unbound flag.
   */
  private LTHomeFragment target;

  private View layCommonView;
  private View laySpecialFontView;
  private View laySpecialSymbolView;

  @UiThread
  public LTHomeFragment_ViewBinding(final LTHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and quotes the given description in its
    // message.
    view = Utils.findRequiredView(source, R.id.lay_common, "method 'onLayCommonClicked'");
    layCommonView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has handled the
    // previous one, so a double tap in the same frame cannot push the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLayCommonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_special_font, "method 'onLaySpecialFontClicked'");
    laySpecialFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLaySpecialFontClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_special_symbol, "method 'onLaySpecialSymbolClicked'");
    laySpecialSymbolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLaySpecialSymbolClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners capture target, so removing them stops the views from referring to
    // the fragment.
    layCommonView.setOnClickListener(null);
    layCommonView = null;
    laySpecialFontView.setOnClickListener(null);
    laySpecialFontView = null;
    laySpecialSymbolView.setOnClickListener(null);
    laySpecialSymbolView = null;
  }
}
