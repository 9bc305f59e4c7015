/*
 * Offers a prompt to choose the input method. It slides up from below by the height that
 * HPInputUtils reports, and closes on a back press, a tap on the outer layer or the close icon, or
 * the pick button. ButterKnife wires the click handlers from the constructor, and the pick button
 * calls HPInputUtils after dismissing.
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

public class LTInputPickPopWindow extends LTBasePopupWindow {

    public LTInputPickPopWindow(Activity activity) {
        super(activity);
        bindView();
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts one input-popup height below its place and slides up. Tension 1 lets it pass its
        // resting spot slightly before settling.
        TranslateAnimation showAnim = new TranslateAnimation(0, 0, HPInputUtils.getInputPopHeight(getContext()), 0);
        showAnim.setDuration(300);
        showAnim.setInterpolator(new OvershootInterpolator(1.f));
        return showAnim;
    }

    @Override
    protected Animation initExitAnimation() {
        // Slides back down by the same height. Negative tension keeps it below the end until it
        // finishes.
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
        return createPopupById(R.layout.popup_input_pick);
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
        // Without this bind, none of the three @OnClick handlers below would receive clicks.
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

    @OnClick(R.id.tv_pick)
    public void onTvPickClicked() {
        // Dismisses before handing off, so the picker request happens while this popup is already
        // closing.
        dismiss();
        HPInputUtils.toPickInput(getContext());
    }
}
