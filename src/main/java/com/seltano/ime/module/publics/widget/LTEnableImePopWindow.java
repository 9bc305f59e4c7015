package com.seltano.ime.module.publics.widget;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBasePopupWindow;
import com.seltano.ime.module.app.utils.HPInputUtils;

/**
 * 提示启用/切换输入法的弹窗
 */
public class LTEnableImePopWindow extends LTBasePopupWindow {

    /**
     * 从这里去启用或切换输入法，回到页面时弹出试用键盘
     */
    public static boolean isShowIme = false;

    TextView tvEnableTitle;
    TextView tvEnableDescribe;

    public LTEnableImePopWindow(Activity activity) {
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
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_enable_ime);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    private void bindView() {
        setBackPressEnable(true);
        ButterKnife.bind(this, getPopupWindowView());
    }

    public void setData(@StringRes int title, @StringRes int describe) {
        tvEnableTitle.setText(title);
        tvEnableDescribe.setText(describe);
    }

    void onIvCloseClicked() {
        dismiss();
    }

    void onTvConfirmClicked() {
        dismiss();
        HPInputUtils.isInput(getContext());
    }
}
