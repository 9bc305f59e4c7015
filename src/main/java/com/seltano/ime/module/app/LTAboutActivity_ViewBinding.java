/*
 * Connects LTAboutActivity's fields and click handlers to views in its layout, and later
 * disconnects them. The constructor looks up each required view under the given root, stores two
 * of them into the activity's fields, and wraps the three handler methods in click listeners. The
 * three clicked views are kept in fields so unbind can reach them. unbind works once: it drops the
 * target, clears the activity fields and removes every listener.
 */
package com.seltano.ime.module.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTAboutActivity_ViewBinding implements Unbinder {
  private LTAboutActivity target;

  private View view2131361925;

  private View view2131362207;

  private View view2131362208;

  @UiThread
  public LTAboutActivity_ViewBinding(LTAboutActivity target) {
    // With only an activity, the window's decor view is the search root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTAboutActivity_ViewBinding(final LTAboutActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing or the view is not of the given class. The quoted
    // text names the field in that message.
    target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
    view2131361925 = view;
    // The debouncing listener drops a repeated click until the current one has been handled, so a
    // double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNavigationLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_service_agreement, "method 'onLayServiceAgreementClicked'");
    view2131362207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayServiceAgreementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_private_policy, "method 'onLayPrivatePolicyClicked'");
    view2131362208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayPrivatePolicyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTAboutActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viNavigationBar = null;
    target.tvVersion = null;

    // Removing the listeners lets go of the activity, which each anonymous listener captures
    // through the final target parameter.
    view2131361925.setOnClickListener(null);
    view2131361925 = null;
    view2131362207.setOnClickListener(null);
    view2131362207 = null;
    view2131362208.setOnClickListener(null);
    view2131362208 = null;
  }
}
