/*
 * Shows and hides one shared, non-cancellable spinning progress HUD from static methods.
 * showLoading and showProcessing fill in a string resource and call progress, which first
 * dismisses any HUD already showing, so at most one is held in mHud. dismiss hides it now;
 * delayDismis does the same after a delay on the main thread.
 */
package com.seltano.ime.utils.help;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;
import com.seltano.ime.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class HPProgressUtils extends HPUtilsBase {
    static final int LT_MAX_PROGRESS = 100;

    /**
     * The one HUD shared across the app; progress replaces it and dismiss clears it.
     */
    static KProgressHUD mHud;

    public static void showLoading(Context mContext) {
        progress(mContext, HPContextUtils.getResString(mContext, R.string.common_loading), null);
    }


    public static void showProcessing(Context mContext) {
        progress(mContext, HPContextUtils.getResString(mContext, R.string.common_processing), null);
    }

    public static void progress(Context mContext, String label, String detailsLabel) {
        if (mHud != null) {
            dismiss();
        }
        // Not cancellable, so only dismiss or delayDismis removes it; the background is dimmed by
        // half.
        mHud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel(label)
                .setDetailsLabel(detailsLabel).setAnimationSpeed(2).setCancellable(false)
                .setDimAmount(0.5f).show();
    }


    public static void dismiss() {
        // The reference is cleared only if the HUD was showing; a HUD that is no longer showing
        // stays referenced until progress or clearHud.
        if (mHud != null && mHud.isShowing()) {
            mHud.dismiss();
            mHud = null;
        }
    }

    /**
     * Drops the reference without dismissing the dialog.
     */
    public static void clearHud(){
        if (mHud != null){
            mHud = null;
        }
    }

    public static void delayDismis(int time) {
        // The timer fires on the Android main thread, where dismissing a dialog is allowed; any
        // error is only logged.
        Observable.timer(time, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(l -> {
            dismiss();
            return null;
        }).subscribe(aLong -> {
        }, throwable -> Logger.e(throwable.getMessage()));
    }

}
