/*
 * Shows a popup with a text field where the user can try typing on the keyboard. The constructor
 * binds views and then turns on automatic showing of the input method, and getInputView returns
 * the bound EditText. The popup dismisses itself when the soft keyboard closes or when
 * lay_click_to_dismiss is clicked.
 */
package com.seltano.ime.module.theme.widget;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBasePopupWindow;
import com.seltano.ime.utils.SoftKeyboardStateHelper;

/**
 * 皮肤试用输入弹窗
 */
public class LTSkinTryInputPopWindow extends LTBasePopupWindow {

    /**
     * Bound in bindView and returned by getInputView.
     */
    @BindView(R.id.et_try)
    EditText etTry;
    @Override
    public EditText getInputView() {
        return etTry;
    }

    /**
     * bindView runs before setAutoShowInputMethod, so etTry is already bound.
     */
    public LTSkinTryInputPopWindow(Activity activity) {
        super(activity);
        bindView();
        setAutoShowInputMethod(true);
    }


    @Override
    protected Animation initShowAnimation() {
        // Returning null for both animations means the popup shows and closes without animation
        // here.
        return null;
    }

    @Override
    protected Animation initExitAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Returns no dismiss view; dismissal instead comes from the lay_click_to_dismiss click
        // handler and the keyboard listener.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_skin_try_input);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void bindView() {
        setBackPressEnable(true);
        ButterKnife.bind(this, getPopupWindowView());

        // Watches the keyboard state through lay_click_to_dismiss; opening is ignored, and closing
        // the keyboard dismisses the popup.
        new SoftKeyboardStateHelper(findViewById(R.id.lay_click_to_dismiss)).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {}

            @Override
            public void onSoftKeyboardClosed() {
                dismiss();
            }
        });
    }

    @OnClick(R.id.lay_click_to_dismiss)
    public void onViewClicked() {
        dismiss();
    }
}
