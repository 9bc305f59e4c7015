/*
 * Shows a one-shot popup for a coin reward. newInstance stores the reward in the static
 * GOLDGOT_NEWBIE and raises GOLD_UPDATE before the Intent is started. onResume then passes that
 * reward through setData to updateView, which rolls the amount into tvGoldGot and sweeps the
 * background image down the screen. onPause clears both statics, so a resume that no fresh
 * newInstance call came before finds the flag down and sends the user to the launch or main screen
 * instead. Either tap target simply finishes the activity.
 */
package com.seltano.ime.module.gold;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.app.LTLaunchActivity;
import com.seltano.ime.module.app.LTMainActivity;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.publics.model.parts.LTSizeF;
import com.seltano.ime.utils.help.HPContextUtils;

public class LTGoldGotNewbieActivity extends Activity {
    /**
     * Set only by newInstance and cleared in onPause; onResume shows the reward only while it is
     * true.
     */
    public static boolean GOLD_UPDATE = false;
    public static LTGoldGot GOLDGOT_NEWBIE = null;

    @BindView(R.id.tv_gold_got)
    ScrollingDigitalAnimation tvGoldGot;
    @BindView(R.id.iv_bg_anim)
    ImageView ivBgAnim;


    private LTGoldGot mGoldGot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_gold_got_newbie);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a pending reward there is nothing to show. With no LTBaseActivity counted as
        // open the launch screen is started, otherwise the main screen, and this popup finishes.
        if (!GOLD_UPDATE) {
            if (LTBaseActivity.getActivityNums() == 0) {
                startActivity(LTLaunchActivity.newInstance(this));
            } else {
                startActivity(LTMainActivity.newInstance(this));
            }
            finish();
            return;
        }
        setData(GOLDGOT_NEWBIE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing here consumes the reward, so returning to this activity after it was paused
        // takes the redirect branch in onResume.
        GOLDGOT_NEWBIE = null;
        GOLD_UPDATE = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void updateView() {
        tvGoldGot.setPostfixString("金币奖励");
        tvGoldGot.setDuration(1000);
        tvGoldGot.setNumberString(String.valueOf(mGoldGot.coin));

        startBgAnim();
    }

    /**
     * goldsgot must be non-null, since updateView reads its coin field.
     */
    public void setData(LTGoldGot goldsgot) {
        if (tvGoldGot != null) tvGoldGot.setText("");

        mGoldGot = goldsgot;
        updateView();

    }


    private void startBgAnim() {
        LTSizeF sizeF = HPContextUtils.getScreenSize(this);
        // Image height scaled to a 1152:720 ratio of the screen width, e.g. width 1080 gives 1080
        // * 1152 / 720 = 1728. The animation starts the image that far above its place and ends it
        // at the screen height after 1000 ms, and it is visible only while running.
        float mTopH = sizeF.width * 1152 / 720;
        //动画
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofKeyframe(View
                .TRANSLATION_Y, Keyframe.ofFloat(0,
                -mTopH), Keyframe.ofFloat(1, sizeF.height));
        ObjectAnimator doneObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(ivBgAnim, pvh1);
        doneObjectAnimator.setDuration(1000);
        doneObjectAnimator.addListener(new Animator.AnimatorListener() {


            @Override
            public void onAnimationStart(Animator animation) {
                ivBgAnim.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivBgAnim.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ivBgAnim.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        doneObjectAnimator.start();
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        finish();
    }

    @OnClick(R.id.lay_click_to_dismiss)
    public void onLayClickToDismissClicked() {
        finish();
    }

    /**
     * The statics are set when the Intent is built, not when it is started; onResume of the
     * started activity reads them back.
     */
    public static Intent newInstance(Context context, LTGoldGot goldGot) {
        Intent each = new Intent(context, LTGoldGotNewbieActivity.class);
        GOLDGOT_NEWBIE = goldGot;
        GOLD_UPDATE = true;
        return each;
    }
}
