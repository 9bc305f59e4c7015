/*
 * Offers a prompt to turn on the input method. It slides up from below by the height that
 * HPInputUtils reports, and closes on a back press, a tap on the outer layer or the close icon, or
 * the enable button. The constructor wires the click handlers through ButterKnife, and the enable
 * button hands off to HPInputUtils after dismissing.
 */
package com.seltano.ime.module.app.popup;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBasePopupWindow;
import com.seltano.ime.module.app.utils.HPInputUtils;

public class LTInputEnablePopWindow extends LTBasePopupWindow {

    public LTInputEnablePopWindow(Activity activity) {
        super(activity);
        bindView();
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts one input-popup height below its place, so it slides up into view.
        TranslateAnimation showAnim = new TranslateAnimation(0, 0, HPInputUtils.getInputPopHeight(getContext()), 0);
        showAnim.setDuration(300);
        showAnim.setInterpolator(new OvershootInterpolator(1.f));
        return showAnim;
    }

    @Override
    protected Animation initExitAnimation() {
        // Mirrors the show animation, sliding down by the same height. Negative tension keeps it
        // from overshooting at the end.
        TranslateAnimation exitAnim = new TranslateAnimation(0, 0, 0, HPInputUtils.getInputPopHeight(getContext()));
        exitAnim.setDuration(300);
        exitAnim.setInterpolator(new OvershootInterpolator(-4.f));
        return exitAnim;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_input_enable);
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
        setBackPressEnable(true);
        // Connects the three @OnClick methods below to their views. Without this, none of the
        // buttons would respond.
        ButterKnife.bind(this, getPopupWindowView());
    }

    @OnClick(R.id.lay_click_to_dismiss)
    public void onLayClickToDismissClicked() {
        dismiss();
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_enable)
    public void onTvEnableClicked() {
        // Dismisses first, so the popup starts closing before HPInputUtils moves on to enabling
        // the input method.
        dismiss();
        HPInputUtils.toEnableInput(getContext());
    }
}
