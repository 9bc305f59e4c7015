/*
 * Explains missing permissions in a scaling popup and reports the user's choice through a
 * CallBack. setData must be called before showing, because it chooses the button texts, whether
 * cancel shows, and the description. The back key and taps outside do not dismiss it. Confirm
 * either retries, dismissing first, or asks to open app settings without dismissing, depending on
 * the flag set by setData. Cancel dismisses and reports quit.
 */
package com.seltano.ime.module.app.popup;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBasePopupWindow;
import com.seltano.ime.module.publics.widget.LTMediumTextView;

public class LTPermissionPopWindow extends LTBasePopupWindow {

    @BindView(R.id.tv_permission_describe)
    TextView tvPermissionDescribe;
    @BindView(R.id.tv_confirm)
    LTMediumTextView tvConfirm;
    @BindView(R.id.tv_cancel)
    LTMediumTextView tvCancel;

    /**
     * Stays false until setData runs, so confirm acts as try again by default.
     */
    private boolean isDeniedForever = false;
    private CallBack mCallBack = null;

    public LTPermissionPopWindow(Activity activity) {
        super(activity);
        bindView();
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation initExitAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View getClickToDismissView() {
        // Returns null here, giving no view whose tap dismisses the popup.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_permission);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    private void bindView() {
        // Back press is disabled, so the user must press one of the buttons.
        setBackPressEnable(false);
        ButterKnife.bind(this, getPopupWindowView());
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public void setData(boolean isDeniedForever) {
        this.isDeniedForever = isDeniedForever;

        // Not denied forever: only a try-again button shows, with the general permission tip.
        if (!this.isDeniedForever) {
            tvCancel.setVisibility(View.GONE);
            tvConfirm.setText(R.string.common_try_again);
            tvPermissionDescribe.setText(R.string.input_permission_tips);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            tvConfirm.setText(R.string.common_open);

            // Checks phone state first and then storage, describing only the first one missing. If
            // both are granted, the description keeps whatever text it already had.
            if (!PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) {
                tvPermissionDescribe.setText(R.string.input_permission_no_phone);
            } else if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                tvPermissionDescribe.setText(R.string.input_permission_no_storage);
            }
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onTvConfirmClicked() {
        // In the denied-forever state the popup stays open while settings are requested, so it is
        // still showing when the user returns.
        if (isDeniedForever) {
            if (mCallBack != null) {
                mCallBack.openAppSettings();
            }
        } else {
            // Dismisses before calling tryAgain, so a new request starts with this popup closing.
            dismiss();
            if (mCallBack != null) {
                mCallBack.tryAgain();
            }
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
        if (mCallBack != null) {
            mCallBack.quit();
        }
    }

    public interface CallBack {

        void tryAgain();

        void openAppSettings();

        void quit();
    }
}
