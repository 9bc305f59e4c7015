/*
 * Shows a non-animated loading popup with a gif from the app assets and holds off back presses for
 * the first five seconds after it is shown. showPopupWindow records the show time, and
 * onBackPressed compares the elapsed time with OVERTIME; once that time has passed, a back press
 * is reported to the optional listener.
 */
package com.seltano.ime.module.gold.popup;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBasePopupWindow;
import com.seltano.ime.utils.glide.HPGlideUtils;

public class LTGoldLoadingPopWindow extends LTBasePopupWindow {

    /**
     * 5 * 1000 = 5000 milliseconds, compared against differences of System.currentTimeMillis.
     */
    public static final long OVERTIME = 5 * 1000;

    @BindView(R.id.iv_gold_loading)
    ImageView ivGoldLoading;

    private OnGoldLoadingListener listener;
    private long mPopupTime;

    public LTGoldLoadingPopWindow(Activity context) {
        super(context);
        bindView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_gold_loading);
    }


    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }


    @Override
    protected Animation initExitAnimation() {
        return null;
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Stamped after the base show, so the five-second window starts from this call.
        mPopupTime = System.currentTimeMillis();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean onBackPressed() {
        // Before any show, mPopupTime is 0, so the elapsed time is huge and the check passes at
        // once; after a show, a press at 3000 ms returns false and notifies nobody.
        if (isOverTime()) {
            if (listener != null) {
                listener.onBackPressed();
            }
            return true;
        }
        return false;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    private void bindView() {
        setBackPressEnable(false);
        ButterKnife.bind(this, getPopupWindowView());

        HPGlideUtils.loadBitmap("file:///android_asset/pic/gold_loading.gif", ivGoldLoading);

    }

    private boolean isOverTime() {
        return (System.currentTimeMillis() - mPopupTime) >= OVERTIME;
    }

    public void setListener(OnGoldLoadingListener listener) {
        this.listener = listener;
    }

    public interface OnGoldLoadingListener {
        void onBackPressed();
    }
}
