/*
 * Shows the skin main screen by placing LTSkinMainFragment in the container, and on each resume
 * may offer a try-input popup. The popup depends on the static flag
 * LTEnableImePopWindow.isShowIme, which onResume reads and then clears. A raised flag therefore
 * leads to at most one popup, and only when HPInputUtils.isInputPick returns true for this
 * activity.
 */
package com.seltano.ime.module.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.app.utils.HPInputUtils;
import com.seltano.ime.module.publics.widget.LTEnableImePopWindow;
import com.seltano.ime.module.theme.fragment.LTSkinMainFragment;
import com.seltano.ime.module.theme.widget.LTSkinTryInputPopWindow;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LTSkinMainActivity extends LTBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_container);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindView() {
        super.bindView();
        // After recreation the fragment manager restores the earlier fragment into the container,
        // so adding one only when the container is empty avoids stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            addFragmentV4(R.id.container, LTSkinMainFragment.newInstance());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(LTEnableImePopWindow.isShowIme) {
            // The flag is cleared before the input check, so a raised flag is consumed even when
            // the check fails.
            LTEnableImePopWindow.isShowIme = false;
            if(HPInputUtils.isInputPick(this)) {
                // The popup is built 100 ms later on the main thread rather than directly in
                // onResume; any error from that step is only logged.
                Observable
                        .timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .map(
                                l -> {
                                    new LTSkinTryInputPopWindow(LTSkinMainActivity.this).showPopupWindow();
                                    return null;
                                }
                        )
                        .subscribe(
                                (Action1<Object>) o -> {

                                },
                                throwable -> Logger.e(throwable.getMessage())
                        );

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static Intent newInstance(Context context) {
        return new Intent(context, LTSkinMainActivity.class);
    }
}
