/*
 * Popup that reports the outcome of a cash request. It shows either a success message or a
 * not-enough-gold message. The constructor binds the views, setMode picks the text and icon, and
 * the two buttons close the popup and notify an optional OnEventListener. setMode uses the bound
 * views, so it works only after construction has finished.
 */
package com.seltano.ime.module.cash.popup;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBasePopupWindow;

/**
 * @description :提现弹框
 */

public class LTCashPopWindow extends LTBasePopupWindow {
    /**
     * setMode compares only against MODE_CASH_REQUEST, so any other value, not just
     * MODE_CASH_NOT_ENOUGH, shows the not-enough layout.
     */
    public static final int MODE_CASH_REQUEST = 0;//提现申请
    public static final int MODE_CASH_NOT_ENOUGH = 1;//提现不足

    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_cash_tips)
    TextView tvCashTips;
    @BindView(R.id.iv_cash)
    ImageView ivCash;

    private OnEventListener mEventListener;
    private int mMode;

    public LTCashPopWindow(Activity activity) {
        super(activity);
        // Binding happens after the base constructor returns, so the views are assigned before any
        // setMode call.
        bindView();
    }

    @Override
    protected Animation initShowAnimation() {
        // Showing and hiding use the same default scale animation, with false selecting the exit
        // direction.
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation initExitAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_cash);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setEventListener(OnEventListener mEventListener) {
        this.mEventListener = mEventListener;
    }

    private void bindView() {
        setBackPressEnable(true);
        ButterKnife.bind(this, getPopupWindowView());
    }


    /**
     * Each call overwrites all three views, so the popup can be switched between modes while it is
     * visible.
     */
    public void setMode(int mode) {
        mMode = mode;
        if (mMode == MODE_CASH_REQUEST) {
            tvCash.setText(R.string.cash_request_success);
            tvCashTips.setText(R.string.cash_check_record_tips);
            ivCash.setImageResource(R.drawable.ic_cash_money_enable);
        } else {
            tvCash.setText(R.string.cash_gold_not_enough);
            tvCashTips.setText(R.string.cash_more_mission_tips);
            ivCash.setImageResource(R.drawable.ic_cash_money_disable);
        }
    }

    @OnClick(R.id.tv_more_mission)
    public void onTvMoreMissionClicked() {
        // Without a listener this button neither notifies anyone nor closes the popup.
        if (mEventListener != null) {
            mEventListener.onMoreMission();
            dismiss();
        }
    }


    @OnClick(R.id.tv_close)
    public void onTvCloseClicked() {
        // Unlike the more-mission button, close always dismisses, and it does so before notifying
        // the listener.
        this.dismiss();
        if (mEventListener != null) {
            mEventListener.onOKMission();
        }
    }


    /**
     * Receives the button choices: onMoreMission for the more-mission button and onOKMission for
     * close.
     */
    public interface OnEventListener {

        void onMoreMission();

        void onOKMission();
    }
}
