/*
 * Shows the keyboard's gold-coin panel: a seek bar that displays the coins typed so far, and three
 * treasure-box views that light up as LTGoldManage's box count rises from 0 to 3. updateView reads
 * the static fields mKeyboardGold and mKeyboardGoldBox. updateBox reacts only when the box count
 * changes: it starts the box pulse and a delayed rotating glow, and at three boxes it advances the
 * teaching status kept in preferences. Tapping a box passes checks for permissions, teaching
 * status, forced update and a 2-second click guard before getGold asks the server to pay out; on
 * success the keyboard hides, the box is opened and a reward activity starts. The preference key
 * ime_teaching_status (0, 1, 2) and the static isFirstGold link this panel to the keyboard's
 * teaching flow.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lt.ad.library.util.LogUtils;
import com.seltano.ime.LTApplication;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.ad.event.VideoFailEvent;
import com.seltano.ime.module.ad.model.LTCoinUserInfoModel;
import com.seltano.ime.module.app.LTPermissionActivity;
import com.seltano.ime.module.app.manage.LTVersionManager;
import com.seltano.ime.module.gold.LTGoldGotActivity;
import com.seltano.ime.module.gold.anim.GoldAnimation;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.gold.widget.LTGoldBoxView;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.utils.help.HPPermissionUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPToastUtils;
import com.seltano.ime.widget.LTRangeSeekBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import pub.devrel.easypermissions.EasyPermissions;

public class LTGoldContainer extends RelativeLayout{

    @BindView(R.id.sb_gold)
    LTRangeSeekBar sbGold;
    @BindView(R.id.iv_gold_box1)
    LTGoldBoxView ivGoldBox1;
    @BindView(R.id.iv_gold_box2)
    LTGoldBoxView ivGoldBox2;
    @BindView(R.id.iv_gold_box3)
    LTGoldBoxView ivGoldBox3;
    @BindView(R.id.iv_bg1)
    ImageView ivBg1;
    @BindView(R.id.iv_bg2)
    ImageView ivBg2;
    @BindView(R.id.iv_bg3)
    ImageView ivBg3;

    private AnimationDrawable animationDrawable;
    private GoldAnimation mGoldAnimation;
    private LTGoldGotActivity mGoldGotDialog;
    /**
     * Set true when getGold starts and cleared in onError or onComplete; while it is true, box
     * taps are refused with the "too fast" toast.
     */
    private boolean goldLoad = false;//防止数据重复提交(频繁网络访问)

    /**
     * Time of the last accepted box tap in milliseconds. It starts at 0, so the first tap always
     * passes the 2000 ms check.
     */
    private long clickTime = 0;
    private static final long CLICK_TIME_INTERVAL = 2000;

    /**
     * Static so other keyboard code can read it. checkFirstGold sets it from the stored profile,
     * it becomes true when the first request completes while status is 0, and it is cleared once
     * three boxes are reached.
     */
    public static boolean isFirstGold = false;


    public LTGoldContainer(Context context) {
        this(context, null);
    }

    public LTGoldContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors end here, so initView inflates and binds once per instance.
     */
    public LTGoldContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化金币进度条和宝箱
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gold_container, this);
        ButterKnife.bind(this, this);

        mGoldAnimation = new GoldAnimation();
        mGoldAnimation.setRepeatCount(1);
        // Consuming every touch makes the seek bar display-only, so users cannot drag the coin
        // progress.
        sbGold.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The bar spans 0 to the full value, then shows the current coin count.
        sbGold.setRange(0, LTGoldManage.mTypeFullValue);
        sbGold.setValue(LTGoldManage.mKeyboardGold);
        // lastGoldBox is still 0 here, so a stored count of 0 changes nothing, while a count of 2
        // plays the box-2 animations and enables boxes 1 and 2.
        updateBox();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to the top padding plus Environment's gold container height, whatever
        // the parent asks. Width is measured from the parent's spec.
        Environment env = Environment.getInstance();
        env.getScreenWidth();
        // 设置容器高度
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(getPaddingTop() + env.getGoldContainerHeight(), MeasureSpec.EXACTLY));

    }

    /**
     * 刷新赚金币界面
     */
    public void updateView() {
        updateProgress();
        updateBox();
    }

    private void updateProgress() {
        sbGold.setValue(LTGoldManage.mKeyboardGold);
    }

    private int lastGold;
    /**
     * Last box count applied by updateBox; views change only when LTGoldManage's count differs
     * from it.
     */
    private int lastGoldBox;
    private long lastTime;

    /**
     * Enables boxes 1 through the count and disables the rest, e.g. a count of 2 enables the first
     * two and disables the third. A nonzero count outside 1..3 still updates lastGoldBox but
     * leaves enable states and animations unchanged.
     */
    private void updateBox() {
        int box = LTGoldManage.mKeyboardGoldBox;
        if (lastGoldBox != box) {
            lastGoldBox = box;
            setGoldAnim(box);
            // Reaching three boxes sets the teaching status to 2 and makes PinyinIME recheck
            // teaching. The first_gold_full flag lets the home-page "first full" display run only
            // once for these preferences.
            if (box == 3) {
                HPPreferencesUtils.putInt(LTApplication.getInstance(), "ime_teaching_status", 2);
                isFirstGold = false;
                PinyinIME.getInstance().checkImeTeaching();

                boolean first = HPPreferencesUtils.getBoolean(LTApplication.getInstance(), "first_gold_full", false);
                if (!first) {
                    HPPreferencesUtils.putBoolean(LTApplication.getInstance(), "first_gold_full", true);
                    if (PinyinIME.getInstance().mInputContainer != null) {
                        //第一次首次金币满首页显示
                        PinyinIME.getInstance().mInputContainer.firstFullGoldShow();
                    }
                }
            }

            if (box != 0) {
                switch (box) {
                    case 1:
                        ivGoldBox1.enable();
                        ivGoldBox2.disable();
                        ivGoldBox3.disable();
                        break;
                    case 2:
                        ivGoldBox1.enable();
                        ivGoldBox2.enable();
                        ivGoldBox3.disable();
                        break;
                    case 3:
                        ivGoldBox1.enable();
                        ivGoldBox2.enable();
                        ivGoldBox3.enable();
                        break;
                }
            } else {
                ivGoldBox1.disable();
                ivGoldBox2.disable();
                ivGoldBox3.disable();
            }

        }
    }

    /**
     * Only the newest box pulses: its GoldAnimation starts while the other two are cleared, and
     * its background glow runs through setAnim. A count of 0 clears all three.
     */
    private void setGoldAnim(long box) {
        if (box == 0) {
            LogUtils.d("动画"+box);
            ivGoldBox1.clearAnimation();
            ivGoldBox2.clearAnimation();
            ivGoldBox3.clearAnimation();
        } else if (box == 1) {
            LogUtils.d("动画"+box);
            ivGoldBox1.startAnimation(mGoldAnimation);
            ivGoldBox2.clearAnimation();
            ivGoldBox3.clearAnimation();
            setAnim(ivBg1);
        } else if (box == 2) {
            LogUtils.d("动画");
            ivGoldBox1.clearAnimation();
            ivGoldBox2.startAnimation(mGoldAnimation);
            ivGoldBox3.clearAnimation();
            setAnim(ivBg2);
        } else if (box == 3) {
            LogUtils.d("动画"+box);
            ivGoldBox1.clearAnimation();
            ivGoldBox2.clearAnimation();
            ivGoldBox3.startAnimation(mGoldAnimation);
            setAnim(ivBg3);
        }
    }

    /**
     * After 1500 ms the background is shown and spun around its centre, one turn per 2000 ms. 2000
     * ms later it is hidden and cleared, so about one turn shows, ending roughly 3.5 s after the
     * call. new Handler() uses the calling thread's looper, so the caller needs a looper thread
     * such as the UI thread.
     */
    private void setAnim(final ImageView ivBg) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ivBg.setVisibility(VISIBLE);
                RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                LinearInterpolator lin = new LinearInterpolator();// 为了保持匀速运动，这里要对动画指定插值器，"匀速"语义的插值器
                animation.setInterpolator(lin);
                animation.setDuration(2000);// 设置动画持续时间
                animation.setRepeatCount(Animation.INFINITE);// 设置成-1就好了 ,动画的重复次数
                animation.setFillAfter(true);// 设置为true ,动画转化结束后被应用
                animation.setStartOffset(10);// 执行前的等待时间
                ivBg.setAnimation(animation);// 为ImageView添加动画效果

                ivBg.startAnimation(animation);// 开始动画

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivBg.setVisibility(GONE);
                        ivBg.clearAnimation();
                    }
                },2000);
            }
        },1500);
    }
    /**
     * 检测判断是否需要新手金币教学
     */
    public void checkFirstGold() {
        // A user the stored profile marks first_gold == 1, with zero coins, zero boxes and
        // teaching status 0, gets a full first box (box 1, 50 coins) saved locally. first_gold is
        // then cleared in the stored profile so the gift is given once. isFirstGold keeps the
        // flag's value from before it was cleared.
        LTCoinUserInfoModel model = LTCoinUserInfoModel.getPrefer(getContext());
        if (model != null) {
            int status = HPPreferencesUtils.getInt(getContext(), "ime_teaching_status", 0);
            isFirstGold = model.first_gold == 1;
            if (model.first_gold == 1 && LTGoldManage.mKeyboardGoldBox == 0 && LTGoldManage.mKeyboardGold == 0 && status == 0) {
                //这个人是第一次进键盘。直接设置金币为第一个宝箱(满额)
                LTGoldManage.mKeyboardGoldBox = 1;
                LTGoldManage.mKeyboardGold = 50;
                LTGoldManage.saveGoldLocal();
                model.first_gold = 0;
                LTCoinUserInfoModel.putPrefer(getContext(), model);
                LogUtils.d("输入法：第一次送的金币");
            }
        }
    }

    /**
     * Sends the key and word counts on the io scheduler and handles the reply on the main thread,
     * so the views and toasts below are touched on the UI thread.
     */
    private void getGold() {
        goldLoad = true;
        LTGoldApi.getGoldGot(LTGoldManage
                .getKeyCount(), LTGoldManage.getWordCount())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTGoldGot>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTGoldGot> iLResponseDataBase) {
                        // Only code 200 with a non-null dict counts. A coin value of 0 means
                        // today's typing reward limit is reached and only a toast is shown.
                        // Otherwise the keyboard hides, LTGoldManage opens the box, the counts
                        // reset, and the reward activity starts with type 1 and num 1.
                        if (iLResponseDataBase.code == 200) {
                            LTGoldGot goldGot = iLResponseDataBase.data.dict;
                            if (goldGot != null) {
                                if (goldGot.coin == 0) {
                                    Toast.makeText(getContext(), "今日打字金币领取已到上限~", Toast.LENGTH_SHORT).show();
                                } else {
                                    PinyinIME.getInstance().requestHideSelf(0);
                                    openBox();
                                    LTGoldManage.resetCount();
                                    showGoldGotPop(1, 1, goldGot);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        goldLoad = false;
                    }

                    @Override
                    public void onComplete() {
                        // After the first completed request, status 0 becomes 1, and onViewClicked
                        // then ignores taps until updateBox sets status 2 at three boxes.
                        int status = HPPreferencesUtils.getInt(getContext(), "ime_teaching_status", 0);
                        if (status == 0) {
                            HPPreferencesUtils.putInt(getContext(), "ime_teaching_status", 1);
                            isFirstGold = true;
                        }
                        goldLoad = false;
                    }
                });
    }


    private void showGoldGotPop(int type, int num, LTGoldGot goldGot) {
        // When the app has activities open but its state count is 0, they are all popped first, so
        // the reward screen opens on its own.
        if (LTBaseActivity.getActivityNums() > 0 && LTApplication.getStateCount() == 0) {
            LTBaseActivity.popAllActivity();
        }
        Intent intent = LTGoldGotActivity.newInstance(getContext(), type, num, goldGot);
        // The view's context may not be an activity, so the activity is started in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * True when less than 2000 ms has passed since the last accepted tap. For example, a tap 1500
     * ms later is refused, while one 2000 ms later passes. Only accepted taps move clickTime.
     */
    private boolean isClickTooFast() {
        long nowTime = System.currentTimeMillis();
        if ((nowTime - clickTime) < CLICK_TIME_INTERVAL) {
            return true;
        } else {
            return false;
        }
    }

    public void openBox() {
        LTGoldManage.openGoldBox();
    }

    @OnClick({R.id.iv_gold_box1, R.id.iv_gold_box2, R.id.iv_gold_box3})
    public void onViewClicked(View view) {
        // Without all of APP_PERMISSIONS, the permission screen opens and the tap ends there.
        boolean granted = EasyPermissions.hasPermissions(PinyinIME.getInstance(), HPPermissionUtils.APP_PERMISSIONS);
        if (!granted) {
            Intent permissionIntent = LTPermissionActivity.newInstance(getContext(), 0);
            permissionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(permissionIntent);
            return;
        }
        // Status 1, set after the first payout, blocks taps until three boxes move it to 2.
        if (HPPreferencesUtils.getInt(LTApplication.getInstance(), "ime_teaching_status", 0) == 1) {
            return;
        }

        // With at least one full box, a forced version update blocks the payout; otherwise the
        // click guard and goldLoad are checked before getGold. With no box, the same guard limits
        // how often the hint toast shows.
        if (LTGoldManage.mKeyboardGoldBox > 0) {
            if(LTVersionManager.isShowForce){
                HPToastUtils.toast(LTApplication.getInstance(), "更新版本后可领金币");
                return;
            }
            if (isClickTooFast() || goldLoad) {
                HPToastUtils.toast(getContext(), "您的操作太快了");
                return;
            }
            clickTime = System.currentTimeMillis();
            getGold();
        } else {
            if (isClickTooFast() || goldLoad) {
                HPToastUtils.toast(getContext(), "您的操作太快了");
                return;
            }
            clickTime = System.currentTimeMillis();
            HPToastUtils.toast(getContext(), "打字攒金币,翻倍赚不停~");
        }
    }

    @Subscribe(tags = {@Tag("tag_video_fail")}, thread = EventThread.MAIN_THREAD)
    public void onBusVideoFailEvent(VideoFailEvent event) {
    }

}
