/*
 * Connects the settings fragment to its layout. The constructor finds each required view and casts
 * the navigation bar and the four checkboxes into the fragment's fields. It attaches
 * checked-change listeners that forward the new state to the fragment's handlers, and gives the
 * back button a debounced click listener. Views that carry listeners are also kept in this
 * object's own fields, so unbind can detach them after it has cleared the fragment's references.
 * unbind may be called only once.
 */
package com.seltano.ime.module.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTImeSettingFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as released.
   */
  private LTImeSettingFragment target;

  /**
   * These views are kept here as well as in the fragment because unbind nulls the fragment's
   * fields before it removes the listeners.
   */
  private View cbSoundKeyView;
  private View cbVibrateKeyView;
  private View cbTraditionalInputView;
  private View cbClipboardView;
  private View btnNavigationLeftView;

  @UiThread
  public LTImeSettingFragment_ViewBinding(final LTImeSettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vi_navigation_bar, "field 'viNavigationBar'");
    // castView throws if the view is not an LTNavigationView, so a change to that view's class in
    // the layout fails at bind time rather than later.
    target.viNavigationBar = Utils.castView(view, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    view = Utils.findRequiredView(source, R.id.cb_sound_key, "field 'cbSoundKey' and method 'onCbSoundKeyChecked'");
    target.cbSoundKey = Utils.castView(view, R.id.cb_sound_key, "field 'cbSoundKey'", CheckBox.class);
    // The checkbox listeners are plain, not debounced, so every state change reaches the fragment,
    // including those made by setChecked.
    cbSoundKeyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCbSoundKeyChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_vibrate_key, "field 'cbVibrateKey' and method 'onCbVibrateKeyChecked'");
    target.cbVibrateKey = Utils.castView(view, R.id.cb_vibrate_key, "field 'cbVibrateKey'", CheckBox.class);
    cbVibrateKeyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCbVibrateKeyChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_traditional_input, "field 'cbTraditionalInput' and method 'onCbTraditionalInputChecked'");
    target.cbTraditionalInput = Utils.castView(view, R.id.cb_traditional_input, "field 'cbTraditionalInput'", CheckBox.class);
    cbTraditionalInputView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCbTraditionalInputChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_clipboard, "field 'cbClipboard' and method 'onCbClipboardChecked'");
    target.cbClipboard = Utils.castView(view, R.id.cb_clipboard, "field 'cbClipboard'", CheckBox.class);
    cbClipboardView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCbClipboardChecked(isChecked);
      }
    });
    // The back button is looked up by id from the root source view like the rest, so it can sit
    // anywhere beneath it.
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    btnNavigationLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnNavigationLeftClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is reset.
    LTImeSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to views of a layout that is being torn down.
    target.viNavigationBar = null;
    target.cbSoundKey = null;
    target.cbVibrateKey = null;
    target.cbTraditionalInput = null;
    target.cbClipboard = null;

    ((CompoundButton) cbSoundKeyView).setOnCheckedChangeListener(null);
    cbSoundKeyView = null;
    ((CompoundButton) cbVibrateKeyView).setOnCheckedChangeListener(null);
    cbVibrateKeyView = null;
    ((CompoundButton) cbTraditionalInputView).setOnCheckedChangeListener(null);
    cbTraditionalInputView = null;
    ((CompoundButton) cbClipboardView).setOnCheckedChangeListener(null);
    cbClipboardView = null;
    // Each listener is removed before its field is nulled, since that field is the only handle
    // left to the view.
    btnNavigationLeftView.setOnClickListener(null);
    btnNavigationLeftView = null;
  }
}
