/*
 * Shows an accessibility teaching popup with a translucent dark status bar and navigation bar, and
 * closes when its dismiss area is tapped. The static flag IS_ABY_SHOW ties newInstance to the
 * lifecycle: newInstance sets it, onPause clears it, and onResume redirects to LTLaunchActivity
 * when it is clear.
 */
package com.seltano.ime.module.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.utils.StatusBarUtil;
import com.seltano.ime.utils.help.HPContextUtils;

public class LTAccessibilityTeachingActivity extends Activity {
    /**
     * Shared by all instances. For example, newInstance sets it true, so the first onResume keeps
     * the popup. The user leaves and onPause sets it false, so the next onResume finishes and
     * opens the launch screen.
     */
    public static boolean IS_ABY_SHOW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_accessibility_teaching);
        ButterKnife.bind(this);
        setTranslucentStatus();
        setNavigationBarColorHW();
    }

    protected void setTranslucentStatus() {
        StatusBarUtil.immersive(this,
                HPContextUtils.getResColor(this, R.color.black_8f000000), 1.f);
        StatusBarUtil.setPaddingSmart(this, findViewById(android.R.id.content));
    }

    protected void setNavigationBarColorHW() {
        // setNavigationBarColor exists only from Lollipop on, so older devices keep their default
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(HPContextUtils.getResColor(this, R.color.black_8f000000));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only shown once per newInstance(); on any later resume go to the launch screen instead
        if (!IS_ABY_SHOW) {
            startActivity(LTLaunchActivity.newInstance(this));
            // finish follows startActivity so the popup does not stay beneath the launch screen.
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        IS_ABY_SHOW = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.lay_click_to_dismiss)
    public void onViewClicked() {
        finish();
    }

    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, LTAccessibilityTeachingActivity.class);
        IS_ABY_SHOW = true;
        return intent;
    }
}
