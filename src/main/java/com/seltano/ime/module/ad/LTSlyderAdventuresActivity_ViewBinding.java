/*
 * Binds LTSlyderAdventuresActivity's web view, background layout, progress bar and auto check box
 * to its fields. It sends check changes to onCbAutoyChecked and back-button clicks to
 * onBtnNavigationLeftClicked. The two views with listeners are kept so unbind can detach those
 * listeners. unbind also clears the fields and throws if it is run a second time.
 */
package com.seltano.ime.module.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.seltano.ime.R;

public class LTSlyderAdventuresActivity_ViewBinding implements Unbinder {
  private LTSlyderAdventuresActivity target;

  private View view7f0900a2;

  private View view7f090282;

  @UiThread
  public LTSlyderAdventuresActivity_ViewBinding(LTSlyderAdventuresActivity target) {
    // Searches from the window's decor view, so each id must be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTSlyderAdventuresActivity_ViewBinding(final LTSlyderAdventuresActivity target,
      View source) {
    this.target = target;

    View view;
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.pbWebView = Utils.findRequiredViewAsType(source, R.id.pb_web_view, "field 'pbWebView'", ProgressBar.class);
    // The description appears only in the error thrown when the view is missing, and it names the
    // handler with its spelling as it stands.
    view = Utils.findRequiredView(source, R.id.cb_auto, "field 'cbAuto' and method 'onCbAutoyChecked'");
    target.cbAuto = Utils.castView(view, R.id.cb_auto, "field 'cbAuto'", CheckBox.class);
    view7f0900a2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCbAutoyChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    view7f090282 = view;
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
    LTSlyderAdventuresActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.llBg = null;
    target.pbWebView = null;
    target.cbAuto = null;

    ((CompoundButton) view7f0900a2).setOnCheckedChangeListener(null);
    view7f0900a2 = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
  }
}
