/*
 * Shows a teaching popup with an animated picture of enabling the input method, and closes itself
 * after five seconds or on a tap. IS_INPUT_ENABLE ties newInstance to the lifecycle: newInstance
 * sets it, onPause clears it, and a resume with it clear goes to LTLaunchActivity instead.
 * onDestroy clears the picture and nulls ivAnima, which the delayed close checks.
 */
package com.seltano.ime.module.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.utils.StatusBarUtil;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.utils.help.HPContextUtils;

public class LTInputEnableTeachingActivity extends Activity {
    public static boolean IS_INPUT_ENABLE;
    @BindView(R.id.iv_anima)
    ImageView ivAnima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_input_enable_teaching);
        ButterKnife.bind(this);
        setTranslucentStatus();
        // The animation is read from the app's assets and loaded into ivAnima through
        // HPGlideUtils.
        HPGlideUtils.loadBitmap("file:///android_asset/pic/input_enable.gif", ivAnima);
        // Closes after 5000 ms. If the user taps at 2 s, the screen finishes first and onDestroy
        // nulls ivAnima, so when the runnable fires it sees null and returns.
        ivAnima.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Already destroyed
                if (ivAnima == null)
                    return;
                finish();
            }
        }, 5000);
    }

    protected void setTranslucentStatus() {
        StatusBarUtil.immersive(this,
                HPContextUtils.getResColor(this, R.color.yellow_FFB000), 1.f);
        StatusBarUtil.setPaddingSmart(this, findViewById(android.R.id.content));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After any pause the flag is false, so returning here opens the launch screen and
        // finishes this popup.
        if (!IS_INPUT_ENABLE) {
            startActivity(LTLaunchActivity.newInstance(this));
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        IS_INPUT_ENABLE = false;
    }

    @Override
    protected void onDestroy() {
        // The image is cleared before the field is nulled. After this point the delayed close
        // runnable treats the screen as destroyed.
        ivAnima.setImageResource(0);
        ivAnima = null;
        super.onDestroy();
    }


    @OnClick(R.id.lay_click_to_dismiss)
    public void onViewClicked() {
        finish();
    }

    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, LTInputEnableTeachingActivity.class);
        IS_INPUT_ENABLE = true;
        return intent;
    }
}
