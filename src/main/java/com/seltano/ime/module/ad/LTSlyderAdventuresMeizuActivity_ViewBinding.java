/*
 * Binds the activity's annotated fields and click handler to views. The constructor looks up four
 * required views by id and casts them into the activity's fields. It then attaches a debounced
 * click listener to the left navigation button that calls onBtnNavigationLeftClicked. unbind
 * clears those fields and the listener, and it may run only once.
 */
package com.seltano.ime.module.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

public class LTSlyderAdventuresMeizuActivity_ViewBinding implements Unbinder {
    private LTSlyderAdventuresMeizuActivity target;

    /**
     * The button is kept so unbind can remove the listener it attached.
     */
    private View btnNavigationLeft;

    @UiThread
    public LTSlyderAdventuresMeizuActivity_ViewBinding(LTSlyderAdventuresMeizuActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LTSlyderAdventuresMeizuActivity_ViewBinding(final LTSlyderAdventuresMeizuActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // a different type.
        target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        target.pbWebView = Utils.findRequiredViewAsType(source, R.id.pb_web_view, "field 'pbWebView'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
        btnNavigationLeft = view;
        // The debouncing listener collapses rapid repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnNavigationLeftClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LTSlyderAdventuresMeizuActivity target = this.target;
        // A second unbind throws, because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viNavigationBar = null;
        target.mWebview = null;
        target.llBg = null;
        target.pbWebView = null;

        btnNavigationLeft.setOnClickListener(null);
        btnNavigationLeft = null;
    }
}
