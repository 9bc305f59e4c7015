/*
 * A login prompt panel. It inflates layout_ime_login as a child and binds its views. Close taps
 * are reported to an OtherContainerListener, and the login button opens LTLoginActivity in a new
 * task. Close taps do nothing until setListener has supplied a listener; hideDialog only hides
 * this view.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.module.account.LTLoginActivity;

public class LTImeLoginView extends FrameLayout {
    @BindView(R.id.tv_login_tips)
    TextView tvLoginTips;
    private LTOtherContainer.OtherContainerListener mListener;
    private View mView;

    public LTImeLoginView(Context context) {
        this(context, null);
    }

    public LTImeLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTImeLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Inflated with no parent and then added, so the layout root's own layout params are not
        // applied. Binding uses mView as the source.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ime_login, null);
        ButterKnife.bind(this, mView);
        addView(mView);
    }

    public void setListener(LTOtherContainer.OtherContainerListener listener) {
        mListener = listener;
    }

    public void hideDialog() {
        setVisibility(GONE);
    }

    public void reset() {
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        if (mListener != null) {
            mListener.onReturn();
        }
    }

    @OnClick(R.id.btn_login)
    public void onBtnLoginClicked() {
        Intent intent = LTLoginActivity.newInstance(getContext());
        // The view's context may not be an activity, so the login screen needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
