/*
 * Connects an inflated skin-customisation layout to an LTSkinCustomFragment and later disconnects
 * it. The constructor looks up each required view by id, casts it to the type of the fragment's
 * field, and for clickable views attaches a Butter Knife debouncing listener that forwards to the
 * fragment's handler method. Every view with a listener is also kept in a private field here, so
 * unbind can detach listeners independently of the fragment's own fields. unbind clears the target
 * first, so calling it a second time throws IllegalStateException.
 */
package com.seltano.ime.module.theme.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.module.theme.widget.PreviewKeyboardView;
import com.seltano.ime.parts.LTNavigationView;

public class LTSkinCustomFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views and click calls; set to null in unbind, which is how a
   * repeated unbind is detected.
   */
  private LTSkinCustomFragment target;

  /**
   * Views that carry click listeners are held here as well as on the fragment, because unbind
   * nulls the fragment's fields before it detaches these listeners.
   */
  private View keyTabView;

  private View bgTabView;

  private View allNormalStyleView;

  private View defaultStyleView;

  private View allFunctionStyleView;

  private View navigationLeftView;

  private View navigationRightView;

  @UiThread
  public LTSkinCustomFragment_ViewBinding(final LTSkinCustomFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted string only names the field in that error message.
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.vKeyboard = Utils.findRequiredViewAsType(source, R.id.v_keyboard, "field 'vKeyboard'", PreviewKeyboardView.class);
    // Views that serve as both a field and a click target are found once and then cast, so the
    // same instance gets the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.lay_key_tab, "field 'layKeyTab' and method 'onLayKeyTabClicked'");
    target.layKeyTab = Utils.castView(view, R.id.lay_key_tab, "field 'layKeyTab'", Button.class);
    keyTabView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so the fragment's
    // handler is not called twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayKeyTabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_bg_tab, "field 'layBgTab' and method 'onLayBgTabClicked'");
    target.layBgTab = Utils.castView(view, R.id.lay_bg_tab, "field 'layBgTab'", Button.class);
    bgTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayBgTabClicked();
      }
    });
    target.sbKeyColor = Utils.findRequiredViewAsType(source, R.id.sb_key_color, "field 'sbKeyColor'", SeekBar.class);
    target.layKeySetting = Utils.findRequiredViewAsType(source, R.id.lay_key_setting, "field 'layKeySetting'", LinearLayout.class);
    target.sbKeyAlpha = Utils.findRequiredViewAsType(source, R.id.sb_key_alpha, "field 'sbKeyAlpha'", SeekBar.class);
    target.sbBgLight = Utils.findRequiredViewAsType(source, R.id.sb_bg_light, "field 'sbBgLight'", SeekBar.class);
    target.layBgSetting = Utils.findRequiredViewAsType(source, R.id.lay_bg_setting, "field 'layBgSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_all_normal_style, "field 'ivAllNormalStyle' and method 'onIvAllNormalStyleClicked'");
    target.ivAllNormalStyle = Utils.castView(view, R.id.iv_all_normal_style, "field 'ivAllNormalStyle'", ImageView.class);
    allNormalStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAllNormalStyleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_default_style, "field 'ivDefaultStyle' and method 'onIvDefaultStyleClicked'");
    target.ivDefaultStyle = Utils.castView(view, R.id.iv_default_style, "field 'ivDefaultStyle'", ImageView.class);
    defaultStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvDefaultStyleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_function_style, "field 'ivAllFunctionStyle' and method 'onIvAllFunctionStyleClicked'");
    target.ivAllFunctionStyle = Utils.castView(view, R.id.iv_all_function_style, "field 'ivAllFunctionStyle'", ImageView.class);
    allFunctionStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAllFunctionStyleClicked();
      }
    });
    // ivKeyColor is bound as a field only and gets no click listener.
    target.ivKeyColor = Utils.findRequiredViewAsType(source, R.id.iv_key_color, "field 'ivKeyColor'", ImageView.class);
    // The two navigation buttons have handlers but no field on the fragment, so this binder is the
    // only holder of these views.
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    navigationLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation_right, "method 'onBtnNavigationRightClicked'");
    navigationRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationRightClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTSkinCustomFragment target = this.target;
    // Reading target into a local and nulling the field makes a second unbind fail here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer references any view from the bound layout.
    target.viNavigationBar = null;
    target.vKeyboard = null;
    target.layKeyTab = null;
    target.layBgTab = null;
    target.sbKeyColor = null;
    target.layKeySetting = null;
    target.sbKeyAlpha = null;
    target.sbBgLight = null;
    target.layBgSetting = null;
    target.ivAllNormalStyle = null;
    target.ivDefaultStyle = null;
    target.ivAllFunctionStyle = null;
    target.ivKeyColor = null;

    // Removing listeners stops these views from calling back into the fragment once it is unbound.
    keyTabView.setOnClickListener(null);
    keyTabView = null;
    bgTabView.setOnClickListener(null);
    bgTabView = null;
    allNormalStyleView.setOnClickListener(null);
    allNormalStyleView = null;
    defaultStyleView.setOnClickListener(null);
    defaultStyleView = null;
    allFunctionStyleView.setOnClickListener(null);
    allFunctionStyleView = null;
    navigationLeftView.setOnClickListener(null);
    navigationLeftView = null;
    navigationRightView.setOnClickListener(null);
    navigationRightView = null;
  }
}
