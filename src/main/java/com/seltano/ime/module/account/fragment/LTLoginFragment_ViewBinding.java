/*
 * Connects LTLoginFragment's annotated fields and click handlers to the views of its inflated
 * layout. The constructor looks up each required view, stores it in the fragment, and attaches
 * click listeners for the five tappable views, each forwarding to the fragment's handler method.
 * The clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind reverses the binding and may run only once.
 */
package com.seltano.ime.module.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.widget.LTPhoneEditText;
import com.seltano.ime.widget.LTVerifyCodeView;

public class LTLoginFragment_ViewBinding implements Unbinder {
	/**
	 * The bound fragment. It is null after unbind, which is how a repeated unbind is detected.
	 */
	private LTLoginFragment target;

	/**
	 * These fields hold the clickable views in the same order as the listeners attached below, so
	 * unbind can remove each listener.
	 */
	private View view2131230834;
	private View view2131231062;
	private View view2131230833;
	private View view2131231749;
	private View view2131231682;

	@UiThread
	public LTLoginFragment_ViewBinding(final LTLoginFragment target, View source) {
		this.target = target;

		View view;
		// A required lookup throws if the layout lacks the view or if the view has the wrong type,
		// so a mismatched layout fails here rather than later with a null field.
		target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", LTPhoneEditText.class);
		view = Utils.findRequiredView(source, R.id.btn_navigation_close, "field 'btnNavigationClose' and method 'onBtnNavigationCloseClicked'");
		target.btnNavigationClose = Utils.castView(view, R.id.btn_navigation_close, "field 'btnNavigationClose'", Button.class);
		view2131230834 = view;
		// The debouncing listener drops a click that repeats in quick succession before forwarding
		// it to onBtnNavigationCloseClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBtnNavigationCloseClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onIvDeleteClicked'");
		target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
		view2131231062 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onIvDeleteClicked();
			}
		});
		target.layPhoneNumber = Utils.findRequiredViewAsType(source, R.id.lay_phone_number, "field 'layPhoneNumber'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_navigation_back, "field 'btnNavigationBack' and method 'onBtnNavigationBackClicked'");
		target.btnNavigationBack = Utils.castView(view, R.id.btn_navigation_back, "field 'btnNavigationBack'", Button.class);
		view2131230833 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBtnNavigationBackClicked();
			}
		});
		target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
		target.layPhoneCode = Utils.findRequiredViewAsType(source, R.id.lay_phone_code, "field 'layPhoneCode'", LinearLayout.class);
		// tvLogin gets both a field and a click handler. The fragment later toggles its
		// clickability to block this listener during a countdown.
		view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onTvLoginClicked'");
		target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
		view2131231749 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTvLoginClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onTvAgreementClicked'");
		target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
		view2131231682 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTvAgreementClicked();
			}
		});
		// verifyCodeView has no click handler; the fragment wires its completion listener itself
		// in bindView.
		target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", LTVerifyCodeView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LTLoginFragment target = this.target;
		// Clearing target first makes a second call fail with this exception instead of silently
		// doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields makes the fragment's null checks, such as the one on tvLogin in
		// setVerificationText, skip work once the views are gone.
		target.etLoginPhone = null;
		target.btnNavigationClose = null;
		target.ivDelete = null;
		target.layPhoneNumber = null;
		target.btnNavigationBack = null;
		target.tvPhone = null;
		target.layPhoneCode = null;
		target.tvLogin = null;
		target.tvAgreement = null;
		target.verifyCodeView = null;

		// Removing the listeners drops the views' references to the fragment through the
		// forwarding callbacks.
		view2131230834.setOnClickListener(null);
		view2131230834 = null;
		view2131231062.setOnClickListener(null);
		view2131231062 = null;
		view2131230833.setOnClickListener(null);
		view2131230833 = null;
		view2131231749.setOnClickListener(null);
		view2131231749 = null;
		view2131231682.setOnClickListener(null);
		view2131231682 = null;
	}
}
