/*
 * Shows a coin reward with a rolling number, a spinning background and a one-time sliding image.
 * newInstance puts the reward into static fields instead of Intent extras. onResume reads those
 * fields: with the update flag set it starts the animations and shows the coin count, otherwise it
 * redirects to the launch or main activity and finishes. onPause clears both static fields, so
 * each newInstance call leads to one display. Any later resume redirects.
 */
package com.seltano.ime.module.gold;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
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

public class LTGoldGotFirstActivity extends Activity {

    @BindView(R.id.tv_gold_got)
    ScrollingDigitalAnimation tvGoldGot;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_bg_anim)
    ImageView ivBgAnim;

    /**
     * Static so that the reward can travel outside the Intent; it is shared by all instances and
     * is cleared in onPause.
     */
    public static LTGoldGot GOLDGOT_FIRST;
    /**
     * True only between newInstance and the next onPause; onResume uses it to tell a fresh display
     * from a return to this screen.
     */
    public static boolean GOLD_UPDATE;
    private LTGoldGot mGoldGot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_got_first);
        ButterKnife.bind(this);
        setNavigationBarColorHW();
    }

    protected void setNavigationBarColorHW() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window windows = getWindow();
            windows.setNavigationBarColor(HPContextUtils.getResColor(this, R.color.black_8f000000));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume without a fresh newInstance, for example a return from the background, does not
        // show the reward again. It opens the launch activity when LTBaseActivity counts no
        // activities and the main activity otherwise, then closes this one.
        if (!GOLD_UPDATE) {
            if(LTBaseActivity.getActivityNums() == 0) {
                startActivity(LTLaunchActivity.newInstance(this));
            }else{
                startActivity(LTMainActivity.newInstance(this));
            }
            this.finish();
            return;
        } else
            initView();

        // updateView reads mGoldGot.coin, so newInstance has to be given a non-null LTGoldGot.
        setData(GOLDGOT_FIRST);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GOLDGOT_FIRST = null;
        GOLD_UPDATE = false;
    }

    @Override
    protected void onDestroy() {
        ivBg.clearAnimation();
        super.onDestroy();
    }

    private void initView() {
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so ivBg turns about its own centre: one full
        // turn every 2000 ms, repeated without end.
        RotateAnimation a1 = new RotateAnimation(0, 360, 1, 0.5f, 1, 0.5f);
        a1.setInterpolator(new LinearInterpolator());
        a1.setDuration(2000);
        a1.setRepeatCount(-1);//-1.表示一直
        a1.setFillAfter(true);//true 的话表示转到此状态不再改变
        a1.setStartOffset(10);
        ivBg.setAnimation(a1);
        ivBg.startAnimation(a1);
    }

    public void updateView() {
        tvGoldGot.setPrefixString("恭喜获得");
        tvGoldGot.setPostfixString("金币!");
        /**< 设置动画播放的总时长,单位毫秒 */
        tvGoldGot.setDuration(1000L);
        /**< 设置需要显示的数字 */
        tvGoldGot.setNumberString(String.valueOf(mGoldGot.coin));
        startBgAnim();
    }

    private void startBgAnim() {

        LTSizeF sizeF = HPContextUtils.getScreenSize(this);
        // The image height comes from a 720:1152 ratio applied to the screen width. For example, a
        // 1080 px wide screen gives 1728 px. The image starts fully above the top edge and slides
        // down to the screen height, past the bottom, in 1000 ms.
        float scaleHeight = (sizeF.width * 1152f) / 720f;
        PropertyValuesHolder pvhTY = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y,
                Keyframe.ofFloat(0f, -scaleHeight),
                Keyframe.ofFloat(1, sizeF.height));
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(ivBgAnim, pvhTY);
        objectAnimator.setDuration(1000);
        // The image is visible only while the slide runs and is hidden on end or on cancel, so it
        // never stays on screen at its start or end position.
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animP0) {
                ivBgAnim.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animP0) {
                ivBgAnim.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animP0) {
                ivBgAnim.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animP0) {

            }
        });
        objectAnimator.start();
    }

    public void setData(LTGoldGot goldGot) {
        // Clears the old text before the new count is set; the null check covers a call made
        // before ButterKnife has bound the view.
        if (null != tvGoldGot)
            tvGoldGot.setText("");
        this.mGoldGot = goldGot;
        updateView();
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
     * Returns a plain Intent; the reward goes into the static fields, so the caller should start
     * this Intent right away, before an onPause of another instance clears them.
     */
    public static Intent newInstance(Context activity, LTGoldGot data) {
        Intent intent = new Intent(activity, LTGoldGotFirstActivity.class);
        GOLDGOT_FIRST = data;
        GOLD_UPDATE = true;
        return intent;
    }

}
