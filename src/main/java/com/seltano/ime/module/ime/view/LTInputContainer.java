/*
 * Root of the input window. It stacks the candidate strip and the content, other, gold, doutu and
 * teaching containers from one layout and paints them with the current skin. It also manages the
 * side panels, a night overlay and a finger hint for gold coins. Side-panel visibility comes from
 * two saved booleans and the screen orientation; the arrow and close icons write those booleans
 * and then redraw through updateLeftRight. The gold hint runs through mAnimHandler, so
 * firstGoldShow, firstFullGoldShow and cleadAnim only post a message.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.seltano.ime.R;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.utils.help.HPPreferencesUtils;

public class LTInputContainer extends LinearLayout implements View.OnClickListener {

    public LTCandidatesContainer mCandidatesContainer;
    public LTContentContainer mContentContainer;
    public LTOtherContainer mOtherContainer;
    public LTGoldContainer mGoldContainer;
    public LTDoutuView mDoutuView;
    public LTDoutuTeachView mDoutuTeachView;
    public LTImeTeachingView mImeTeachView;
    public View vDivier;
    public TextView mComposingView; //显示拼音按键或手写的View
    public RelativeLayout layLeft;
    public RelativeLayout layRight;
    public IconicsImageView ivLeftArrow;
    public IconicsImageView ivLeftClose;
    public IconicsImageView ivRightArrow;
    public IconicsImageView ivRightClose;
    public RelativeLayout mNightView;
    public RelativeLayout rlFingerGoldTip;
    private ImageView ivFinger;
    public TextView tvGold;
    /**
     * Set by the first hint animation. While it is still null, message 3 leaves the tip as it is.
     */
    private TranslateAnimation mTranslateAnimation;

    private Context mContext;

    /**
     * Built without a Looper argument, so messages run on the thread that constructed this view.
     * Messages 1 and 2 start the hint with different texts; message 3 stops it.
     */
    private Handler mAnimHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Animation(1);
                    break;
                case 2:
                    Animation(2);
                    break;
                case 3:
                    if (mTranslateAnimation != null) {
                        ivFinger.clearAnimation();
                        rlFingerGoldTip.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    public LTInputContainer(Context context) {
        this(context, null);
    }

    public LTInputContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTInputContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_input_container, this);
        mCandidatesContainer = (LTCandidatesContainer) findViewById(R.id.candidates_container);
        mContentContainer = (LTContentContainer) findViewById(R.id.content_container);
        mOtherContainer = (LTOtherContainer) findViewById(R.id.other_container);
        mGoldContainer = (LTGoldContainer) findViewById(R.id.gold_container);
        mDoutuView = (LTDoutuView) findViewById(R.id.doutu_view);
        mDoutuTeachView = (LTDoutuTeachView) findViewById(R.id.doutu_teach_view);
        mImeTeachView = (LTImeTeachingView) findViewById(R.id.ime_teach_view);

        vDivier = findViewById(R.id.v_divier);

        layLeft = (RelativeLayout) findViewById(R.id.lay_left);
        layRight = (RelativeLayout) findViewById(R.id.lay_right);
        ivLeftArrow = (IconicsImageView) findViewById(R.id.iv_left_arrow);
        ivLeftClose = (IconicsImageView) findViewById(R.id.iv_left_close);
        ivRightArrow = (IconicsImageView) findViewById(R.id.iv_right_arrow);
        ivRightClose = (IconicsImageView) findViewById(R.id.iv_right_close);

        mNightView = (RelativeLayout) findViewById(R.id.lay_night);
        //首次获取金币指引
        rlFingerGoldTip = (RelativeLayout) findViewById(R.id.rl_finger_gold_tip);
        ivFinger = (ImageView) findViewById(R.id.iv_finger);
        tvGold = (TextView) findViewById(R.id.tv_gold);

        ivLeftArrow.setOnClickListener(this);
        ivLeftClose.setOnClickListener(this);
        ivRightArrow.setOnClickListener(this);
        ivRightClose.setOnClickListener(this);

        mCandidatesContainer.setBackgroundDrawable(SkinManager.getSkin().getCandidateBg());

        vDivier.setBackgroundColor(SkinManager.getSkin().getCandidateFunctionViewColor());
        // One skin colour tints the divider and all four side icons.
        int color = SkinManager.getSkin().getCandidateFunctionViewColor();
        vDivier.setBackgroundColor(color);
        ivLeftArrow.setColor(color);
        ivLeftClose.setColor(color);
        ivRightArrow.setColor(color);
        ivRightClose.setColor(color);

        updateLeftRight();
        updateNightMode();

        // A full-background skin paints the keyboard image across this whole container; otherwise
        // the candidate detail background is used.
        if (SkinManager.getSkin().isFullBg()) {
            setBackgroundDrawable(SkinManager.getSkin().getKeyboardBg());
        } else {
            setBackgroundDrawable(SkinManager.getSkin().getCandidateDetailBg());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    /**
     * 更新键盘边框
     */
    public void updateLeftRight() {

        // The ime_hand_enable value, read into arrow, decides whether any side panel shows; the
        // ime_hand_arrow value, read into hand, picks the side. Landscape hides both panels
        // regardless. For example, portrait with enable true and arrow false shows only the left
        // panel.
        boolean hand = HPPreferencesUtils.getBoolean(getContext(), "ime_hand_arrow", false);
        boolean arrow = HPPreferencesUtils.getBoolean(getContext(), "ime_hand_enable", false);
        if (Environment.getInstance().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layLeft.setVisibility(View.GONE);
            layRight.setVisibility(View.GONE);
        } else {
            if (arrow) {
                if (hand) {
                    //左手模式
                    layLeft.setVisibility(View.GONE);
                    layRight.setVisibility(View.VISIBLE);
                } else {
                    layLeft.setVisibility(View.VISIBLE);
                    layRight.setVisibility(View.GONE);
                }
            } else {
                layLeft.setVisibility(View.GONE);
                layRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 夜间模式
     */
    public void updateNightMode() {
        boolean b = HPPreferencesUtils.getBoolean(getContext(), "ime_night_mode", false);
        if (b) {
            mNightView.setVisibility(VISIBLE);
        } else {
            mNightView.setVisibility(GONE);
        }
        // The doutu view is refreshed only while it is visible.
        if (mDoutuView.getVisibility() == VISIBLE) {
            mDoutuView.updateNightMode();
        }
    }

    /**
     * 设置候选区域高度
     */
    public void updateSetHeight() {
        // Nothing is stored here. Both containers are only asked to measure and lay out again, so
        // any height they compute while measuring is worked out anew.
        if (mContentContainer != null) {
            mContentContainer.requestLayout();
        }
        if (mOtherContainer != null) {
            mOtherContainer.requestLayout();
        }
    }

    public void updateImeTeachView(boolean show) {
        if (show) {
            // Made visible first; updateTeaching then picks the panel from the saved step.
            mImeTeachView.setVisibility(VISIBLE);
            mImeTeachView.updateTeaching();
        } else {
            mImeTeachView.setVisibility(GONE);
        }
    }

    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The close icons turn the side panels off and hide the content's setting menu. The left
        // arrow stores true and the right arrow false, so after updateLeftRight the left arrow
        // leaves only the right panel showing and the right arrow only the left one. Any other id
        // just redraws.
        switch (v.getId()) {
            case R.id.iv_left_close:
            case R.id.iv_right_close:
                HPPreferencesUtils.putBoolean(getContext(), "ime_hand_enable", false);
                mContentContainer.hideSettingMenuView();
                break;
            case R.id.iv_left_arrow:
                HPPreferencesUtils.putBoolean(getContext(), "ime_hand_arrow", true);
                break;
            case R.id.iv_right_arrow:
                HPPreferencesUtils.putBoolean(getContext(), "ime_hand_arrow", false);
                break;
            default:
                break;
        }
        updateLeftRight();
    }

    /**
     * 首次获取金币指示
     */
    public void firstGoldShow() {
        // Posting lets callers on any thread ask for the hint, while the view work runs on
        // mAnimHandler's thread.
        mAnimHandler.sendEmptyMessage(1);
    }

    /**
     * 首次金币全满指示
     */
    public void firstFullGoldShow() {
        mAnimHandler.sendEmptyMessage(2);
    }

    /**
     * 清除动画
     */
    public void cleadAnim() {
        mAnimHandler.sendEmptyMessage(3);
    }

    /**
     * Shows the tip, with text for type 1 or 2; any other type keeps the current text. The finger
     * then bounces vertically between 10% of its own height below its place and 50% above. Each
     * pass takes 500 ms, and 10 repeats in reverse mode give 11 passes, about 5.5 s, after which
     * onAnimationEnd hides the tip.
     */
    private void Animation(int type) {
        rlFingerGoldTip.setVisibility(View.VISIBLE);
        if (type == 1) {
            tvGold.setText("点击领取金币");
        } else if (type == 2) {
            tvGold.setText("金币已满，点击领取");
        }
        AnimationSet set = new AnimationSet(true);
        mTranslateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.1f,
                Animation.RELATIVE_TO_SELF, -0.5f);
        mTranslateAnimation.setDuration(500);
        mTranslateAnimation.setRepeatCount(10);//设置重复次数
        mTranslateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
        set.addAnimation(mTranslateAnimation);
        // setAnimation only attaches the set, which begins on a later draw; a new call replaces
        // any hint animation already attached to the image.
        ivFinger.setAnimation(set);
        mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Ends in the same state as message 3: the finger has no animation and the tip is
                // hidden.
                ivFinger.clearAnimation();
                rlFingerGoldTip.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }
}
