/*
 * Connects LTWebViewActivity's view fields and its two navigation button handlers to views found
 * under a source view, and undoes this in unbind. Each lookup is required, so a layout missing any
 * of these ids fails when binding instead of leaving a null field.
 */
package com.seltano.ime.module.publics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.parts.LTNavigationView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class LTWebViewActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which marks the bindings as cleared.
	 */
	private LTWebViewActivity target;

	private View viewBtnNavigationLeft;
	private View viewBtnNavigationRight;

	@UiThread
	public LTWebViewActivity_ViewBinding(LTWebViewActivity target) {
		// Binding from the activity alone searches its whole window through the decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LTWebViewActivity_ViewBinding(final LTWebViewActivity target, View source) {
		this.target = target;

		View view;
		target.viNavigationBar = Utils.findRequiredViewAsType(source, R.id.vi_navigation_bar, "field 'viNavigationBar'", LTNavigationView.class);
		target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
		target.pullWebview = Utils.findRequiredViewAsType(source, R.id.pull_webview, "field 'pullWebview'", PtrFrameLayout.class);
		target.llWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", RelativeLayout.class);
		target.pbWebView = Utils.findRequiredViewAsType(source, R.id.pb_web_view, "field 'pbWebView'", ProgressBar.class);
		view = Utils.findRequiredView(source, R.id.btn_navigation_left, "method 'onBtnNavigationLeftClicked'");
		viewBtnNavigationLeft = view;
		// The debouncing listener drops a repeat click that arrives before the previous one has
		// been handled, so a quick double tap cannot go back or share twice.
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
	}

	@Override
	@CallSuper
	public void unbind() {
		LTWebViewActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this the activity's view fields are null, which its onPause, onResume and
		// onDestroy check for.
		target.viNavigationBar = null;
		target.mWebview = null;
		target.pullWebview = null;
		target.llWebview = null;
		target.pbWebView = null;

		// Listeners are removed so the buttons no longer reach the activity through them.
		viewBtnNavigationLeft.setOnClickListener(null);
		viewBtnNavigationLeft = null;
		viewBtnNavigationRight.setOnClickListener(null);
		viewBtnNavigationRight = null;
	}
}
