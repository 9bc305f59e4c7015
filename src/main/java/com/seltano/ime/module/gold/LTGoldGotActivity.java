/*
 * Shows a full-screen reward dialog with the coins just earned, an optional doubling button, a
 * countdown that locks the close or continue control, and a native interstitial ad. Callers get an
 * Intent from newInstance, which may send first-time, newbie or sign-in rewards to other
 * activities; otherwise it leaves mode, type and reward in static fields and raises GOLD_UPDATE.
 * onCreate picks an ad code from the page source and posts the ad request, and onResume reads the
 * statics through setMode into updateView and updateGold. onPause clears the statics, so any later
 * resume without a fresh newInstance redirects to the launch or main activity and finishes.
 */
package com.seltano.ime.module.gold;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.lt.ad.library.config.TTAdManagerHolder;
import com.lt.ad.library.util.LogUtils;
import com.lt.ad.library.util.LtUtils;
import com.lt.ad.library.util.PhoneInfoUtils;
import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.seltano.ime.R;
import com.seltano.ime.ad.AdMannager;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.ad.model.LTCoinUserInfoModel;
import com.seltano.ime.module.ad.model.LTMoneyMenu;
import com.seltano.ime.module.app.LTLaunchActivity;
import com.seltano.ime.module.app.LTMainActivity;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.network.serverapi.LTAdApi;
import com.seltano.ime.module.publics.LTWebViewActivity;
import com.seltano.ime.module.publics.model.LTWebModel;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.publics.model.parts.LTSizeF;
import com.seltano.ime.module.publics.utils.HPObjectAnimator;
import com.seltano.ime.module.publics.widget.LTMediumTextView;
import com.seltano.ime.utils.HPMainNavigatorUtils;
import com.seltano.ime.utils.HPPageSource;
import com.seltano.ime.utils.UtilsHelper;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPUmengUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by ButterKnife in onCreate. The Intent built by newInstance carries no extras,
 * so mode, type and reward reach the instance only through the static fields below.
 */
public class LTGoldGotActivity extends Activity {

    /**
     * Prefix for this class's debug log lines.
     */
    private static String TAG = LTGoldGotActivity.class.getSimpleName() + ":";

    /**
     * Container passed to the ad SDK as the ad's root view in bindViewInteraction.
     */
    @BindView(R.id.native_insert_ad_root)
    FrameLayout nativeInsertAdRoot;
    /**
     * Doubling section, made visible only in MODE_GOT_GOLD.
     */
    @BindView(R.id.lay_gold_double)
    RelativeLayout layGoldDouble;
    /**
     * Header holding the coin amount, hidden only in MODE_NO_GOLD.
     */
    @BindView(R.id.lay_gold_top)
    FrameLayout layGoldTop;
    /**
     * Ad creative image; it is the click view and creative view for the SDK, and its post() queue
     * delays the ad request.
     */
    @BindView(R.id.native_insert_ad_img)
    ImageView nativeInsertAdImg;

    @BindView(R.id.native_insert_ad_text)
    TextView nativeInsertAdText;
    @BindView(R.id.native_insert_ad_logo)
    ImageView nativeInsertAdLogo;
    @BindView(R.id.native_insert_ad_button)
    TextView nativeInsertAdButton;
    @BindView(R.id.native_insert_ad_icon)
    ImageView nativeInsertAdIcon;
    @BindView(R.id.native_insert_ad_title)
    TextView nativeInsertAdTitle;
    /**
     * Handed to the SDK as the dislike view for the loaded ad.
     */
    @BindView(R.id.native_insert_dislike_text)
    TextView nativeInsertDislikeText;
    /**
     * Shows the multiplier text and pulses; onPause stops its animator.
     */
    @BindView(R.id.tv_gold_double_anim)
    LTMediumTextView tvGoldDoubleAnim;

    /**
     * Sweeps once down the screen each time updateView runs.
     */
    @BindView(R.id.iv_bg_anim)
    ImageView ivBgAnim;
    @BindView(R.id.tv_gold_double)
    TextView tvGoldDouble;
    /**
     * Spins without end from initView until onDestroy clears it.
     */
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Label depends on mType; under TYPE_COUNT_TXT it shows the countdown and is not clickable
     * until it reaches zero.
     */
    @BindView(R.id.tv_more_mission)
    TextView tvMoreMission;
    @BindView(R.id.tv_gold_got_yuan)
    LTMediumTextView tvGoldGotYuan;
    /**
     * Rolling digit view that animates to the reward's coin value.
     */
    @BindView(R.id.tv_gold_got)
    ScrollingDigitalAnimation tvGoldGot;
    @BindView(R.id.tv_gold_got_jia)
    TextView tvGoldGotJia;
    /**
     * Close button; its visibility also decides whether the back key is swallowed.
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_anima)
    ImageView ivAnima;
    /**
     * Countdown digits shown while the close button is hidden.
     */
    @BindView(R.id.tv_dialog)
    TextView tvDialog;

    /**
     * Set true only by the default branch of newInstance and cleared in onPause; onResume treats
     * false as no pending reward and leaves the dialog.
     */
    public static boolean GOLD_UPDATE = false;

    /**
     * Read in onResume and reset to 0 in onPause.
     */
    public static int MODE = 0;//0=无金币 1=翻倍 2=看广告翻倍 3= 有金币，无法翻倍 4-仅显示头部

    public static int TYPE = 0;//是否需要倒计时才显示关闭0：不需要显示关闭，1=显示关闭 2-显示拉取任务
    public static final int TYPE_NOCOUNT = 0;//不倒计时
    public static final int TYPE_COUNT_CLOSE = 1;//倒计时显示关闭,
    public static final int TYPE_COUNT_TXT = 2;//倒计时显示拉取任务

    public static final int MODE_NO_GOLD = 0;//没有金币
    public static final int MODE_GOT_GOLD = 1;//得到金币
    public static final int MODE_DOUBLE_GOLD = 2;//双倍状态
    public static final int MODE_GOT_GOLD_NO_DOUBLE = 3;//已经得到金币无法翻倍
    public static final int MODE_PULL_MISSION = 4;//拉取任务

    /**
     * Reward handed from newInstance to onResume; nulled in onPause.
     */
    public static LTGoldGot GOLDGOT = null;


    /**
     * Instance copy of the reward, kept after onPause clears GOLDGOT, so the doubling click can
     * still read exid and coinex.
     */
    private LTGoldGot mGoldGot;
    private RequestManager mRequestManager;
    /**
     * Created in setAd before the request is posted to loadInteractionAd.
     */
    private TTAdNative mTTAdNative;
    private ObjectAnimator mDoubleAnimator;
    /**
     * True from the start of a native ad request until either listener callback runs.
     */
    private boolean mIsLoading = false;
    /**
     * Can differ from the requested mode, because setMode downgrades an undoublable reward.
     */
    private int mMode;
    private int mType;
    private static final String ARGUMENT_KEY_MODE = "argument_key_mode";
    private static final String ARGUMENT_KEY_GOLD_GET = "argument_key_gold_get";
    /**
     * Static, so it is shared by all instances; captured once in onCreate, it picks the ad code
     * and whether the continue button calls moreMission.
     */
    private static int mPageSource;


    /**
     * ButterKnife.bind must run before setAd, which posts work to nativeInsertAdImg and fills
     * other bound views once the ad arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_got);
        ButterKnife.bind(this);
        // Taps outside the window do not finish the activity, so it closes only through its own
        // controls or the back key.
        setFinishOnTouchOutside(false);
        // The page source is read once here and kept in the static mPageSource.
        mPageSource = HPPageSource.getPageSource();
        setAd(mPageSource);
        setNavigationBarColorHW();
    }

    //系统栏颜色
    protected void setNavigationBarColorHW() {

        // Window.setNavigationBarColor exists only from API 21, so older devices keep their
        // default bar color.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(HPContextUtils.getResColor(this, R.color.black_8f000000));
        }
    }

    /**
     * Redirects when no reward was prepared. Otherwise it starts the rotation first, then setMode
     * fills the fields and calls updateView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!GOLD_UPDATE) {
            // A zero count from LTBaseActivity sends the user to the launch activity, otherwise to
            // the main activity.
            if (LTBaseActivity.getActivityNums() == 0) {
                startActivity(LTLaunchActivity.newInstance(LTGoldGotActivity.this));
            } else {
                startActivity(LTMainActivity.newInstance(LTGoldGotActivity.this));
            }
            // The return keeps initView and setMode from running with empty static data on an
            // activity that is already finishing.
            finish();
            return;
        }
        initView();
        // Each qualifying resume reruns setMode, restarting countdowns and animations.
        setMode(MODE, TYPE, GOLDGOT);
    }


    /**
     * Clearing the statics here means a resume of this same instance, for example after an ad
     * opens another screen, finds GOLD_UPDATE false and leaves the dialog.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MODE = 0;
        GOLDGOT = null;
        GOLD_UPDATE = false;
        TYPE = 0;
        HPObjectAnimator.stopAnimator(tvGoldDoubleAnim);
        HPObjectAnimator.stopAnimator(ivAnima);
    }


    /**
     * Canceling the timer stops onTick and onFinish from touching views after destroy;
     * super.onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        ivBg.clearAnimation();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the close button is GONE, for example during the TYPE_COUNT_CLOSE countdown, the
        // back key is consumed, so back and close unlock together.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ivClose.getVisibility() == View.GONE) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a linear, endlessly repeating rotation of ivBg about its own center, one full turn
     * every 3000 ms.
     */
    private void initView() {
        //背景旋转动画
        RotateAnimation mTurnAnimation = new RotateAnimation(0, +360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        //设置动画执行的效果
        mTurnAnimation.setInterpolator(new LinearInterpolator());
        //设置旋转时间
        mTurnAnimation.setDuration(3000);
        //重复执行的次数
        mTurnAnimation.setRepeatCount(Animation.INFINITE);
        //保持动画停止后的状态
        mTurnAnimation.setFillAfter(true);
        //设置开始动画时间
        mTurnAnimation.setStartOffset(10);
        // 动画效果和imageView进行绑定
        ivBg.setAnimation(mTurnAnimation);
        // setAnimation attaches the animation and startAnimation begins it 10 ms later because of
        // the start offset.
        ivBg.startAnimation(mTurnAnimation);

    }

    //更新界面
    public void updateView() {
        // Type 2 starts with the digit 3 to match its 3000 ms countdown before the first tick
        // replaces it.
        if (mType == 1) {
            tvMoreMission.setText("更多任务");
        } else if (mType == 2) {
            tvMoreMission.setText("3");
        } else {
            tvMoreMission.setText("继续赚钱");
        }

        // A 3000 ms timer ticking every 1000 ms hides the close button until it reaches zero, then
        // onFinish shows it.
        if (mType == TYPE_COUNT_CLOSE) {
            mCountDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks arrive a little late, so a raw value such as 1990 ms would give 1 and
                    // skip 2; adding 100 gives 2090 / 1000 = 2, so the display reads 3, 2, 1.
                    int second = (int) ((millisUntilFinished + 100) / 1000);//修复倒计时卡顿
                    if (second == 0) {
                        ivClose.setVisibility(View.VISIBLE);
                        tvDialog.setVisibility(View.GONE);
                    } else {
                        ivClose.setVisibility(View.GONE);
                        tvDialog.setVisibility(View.VISIBLE);
                        tvDialog.setText(second + "");
                    }
                }

                @Override
                public void onFinish() {
                    ivClose.setVisibility(View.VISIBLE);
                    tvDialog.setVisibility(View.GONE);
                }
            };
            mCountDownTimer.start();
        }

        //拉取任务
        if (mType == TYPE_COUNT_TXT) {
            // Same 3000 ms countdown, shown on the continue button itself, which is not clickable
            // until it ends.
            mCountDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Same rounding as above: 2990 ms becomes 3090 / 1000 = 3.
                    int second = (int) ((millisUntilFinished + 100) / 1000);//修复倒计时卡顿
                    if (second == 0) {
                        tvMoreMission.setText("继续赚钱");
                        tvMoreMission.setClickable(true);
                    } else {
                        tvMoreMission.setText(second + "");
                        tvMoreMission.setClickable(false);
                    }
                }

                @Override
                public void onFinish() {
                    tvMoreMission.setText("继续赚钱");
                    tvMoreMission.setClickable(true);
                }
            };
            mCountDownTimer.start();
        }


        //显示模式
        if (mMode == MODE_NO_GOLD) {
            layGoldTop.setVisibility(View.GONE);
            layGoldDouble.setVisibility(View.GONE);
            tvGoldGotYuan.setText(R.string.gold_more_money_keep_input);
        } else if (mMode == MODE_GOT_GOLD) {
            layGoldTop.setVisibility(View.VISIBLE);
            layGoldDouble.setVisibility(View.VISIBLE);
            // coinex is the extra multiple, so the label is coinex + 1: coinex 1 reads "x2". No
            // multiplier animates when coinex is 0 or less.
            if (mGoldGot.coinex > 0) {
                tvGoldDoubleAnim.setText("x" + (mGoldGot.coinex+1));
                HPObjectAnimator.startPulseAnimator(tvGoldDoubleAnim, 0.9f, 1.1f, 800, 1, -1);
            }
        } else if (mMode == MODE_GOT_GOLD_NO_DOUBLE) {
            layGoldTop.setVisibility(View.VISIBLE);
            layGoldDouble.setVisibility(View.GONE);
        } else if (mMode == MODE_DOUBLE_GOLD) {
            layGoldTop.setVisibility(View.VISIBLE);
            layGoldDouble.setVisibility(View.GONE);
        } else if (mMode == MODE_PULL_MISSION) {
            layGoldTop.setVisibility(View.VISIBLE);
            layGoldDouble.setVisibility(View.GONE);
        }

        //显示金币
        if (mGoldGot != null) {
            tvGoldGot.setDuration(1000);
            tvGoldGot.setNumberString(String.valueOf(mGoldGot.coin));
            HPObjectAnimator.startTakingOffAnimator(ivAnima, 1200, 1, -1);//金币动画
        }

        //背景动画
        startBgAnim();
    }

    /**
     * Stores mode, type and reward, then refreshes the view and the cached coin totals, in that
     * order.
     */
    public void setMode(int mode, int type, LTGoldGot goldGot) {
        if (tvGoldGot != null) {
            // Blanks the previous number so updateView starts the roll from an empty view.
            tvGoldGot.setText("");
        }
        mMode = mode;
        mType = type;
        mGoldGot = goldGot;
        // A reward with exid 0 or less has nothing to double: mode 1 with exid 0 becomes mode 3,
        // which hides the doubling section.
        if (mGoldGot != null && mGoldGot.exid <= 0 && mMode == MODE_GOT_GOLD) {
            mMode = MODE_GOT_GOLD_NO_DOUBLE;
        }
        //更新广告
        AdMannager.getInstance().initWelfareAdList();
        updateView();
        updateGold();
    }

    //更新首页领取信息
    private void updateGold() {
        if (mGoldGot != null) {
            LTCoinUserInfoModel infoModel = LTCoinUserInfoModel.getPrefer(LTGoldGotActivity.this);
            if (infoModel != null) {
                infoModel.setToday_coin(mGoldGot.today_coin);
                infoModel.setTotal_coin(mGoldGot.total_coin);
                LTCoinUserInfoModel.putPrefer(LTGoldGotActivity.this, infoModel);
            }
        }
    }

    /**
     * Reads the link from img_pop when isImgPop is true, otherwise from more_pop. An empty url
     * forces type 0, so the default branch hands off to LTGoldManage.moreMission.
     */
    public void openLink(LTGoldGot goldGot, boolean isImgPop) {
        int type = 0;
        String url = "";
        String title = "";
        LTMoneyMenu ltNoviceItemModel = null;
        if (goldGot != null) {
            if (isImgPop) {
                if (goldGot.img_pop != null) {
                    type = goldGot.img_pop.link_type;
                    url = goldGot.img_pop.link_url;
                    title = goldGot.img_pop.keyword;
                    ltNoviceItemModel = goldGot.img_pop;
                }
            } else {
                if (goldGot.more_pop != null) {
                    type = goldGot.more_pop.link_type;
                    url = goldGot.more_pop.link_url;
                    title = goldGot.more_pop.keyword;
                    ltNoviceItemModel = goldGot.more_pop;
                }
            }
        }

        //url为空，未处理的交给金币模块
        if (TextUtils.isEmpty(url)) {
            type = 0;
        }

        switch (type) {
            //网页内跳转
            case 1: {
                // Type 1 goes to HPMainNavigatorUtils, which handles the url inside the app.
                HPMainNavigatorUtils.navigatorWithUrl(LTGoldGotActivity.this, url);
                break;
            }
            //网页跳转
            case 2: {
                // Type 2 opens urls on the fixed base host in LTMenuH5Activity and any other url
                // in LTWebViewActivity with sharing turned off.
                if (isMenuH5Url(url)) {
                    // Appends the user id, device identifiers, app version code and name, and
                    // channel as query parameters after a "?".
                    Intent intent = LTMenuH5Activity.newInstance(LTGoldGotActivity.this, url + "?user_id=" + LTUserManage.getInstance().getLtId() + "&imei=" + UtilsHelper.getImei(LTGoldGotActivity.this) + "&android_id=" + UtilsHelper.getAndroidid(LTGoldGotActivity.this) + "&mac=" + UtilsHelper.getMacAddress(LTGoldGotActivity.this) + "&version_code=" + String.valueOf(UtilsHelper.getVersionCode(LTGoldGotActivity.this)) + "&version_name=" + UtilsHelper.getVersionName(LTGoldGotActivity.this) + "&channel_id=" + PhoneInfoUtils.getChannel(LTGoldGotActivity.this));
                    startActivity(intent);
                } else {
                    LTWebModel ltWebModel = new LTWebModel("", url);
                    ltWebModel.isshare = false;
                    Intent intent = LTWebViewActivity.newInstance(LTGoldGotActivity.this, ltWebModel);
                    startActivity(intent);
                }
                break;
            }
            //应用内跳转到应用市场
            case 3:
            // Types 3 and 4 open the url through an ACTION_VIEW intent, handled by whatever app on
            // the device claims it.
            case 4: {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                // NEW_TASK lets the target start in its own task. If no app handles the uri, the
                // exception is printed and the dialog stays open.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                LTGoldManage.moreMission();
                break;
            }
        }
    }

    /**
     * Matches only the scheme and host against the fixed base address; path, port and query are
     * ignored. A scheme-less url has a null scheme and gives false.
     */
    private static boolean isMenuH5Url(String url) {
        Uri base = Uri.parse("https://api.host.example");
        Uri target = Uri.parse(url);
        return base.getScheme().equals(target.getScheme()) && base.getHost().equals(target.getHost());
    }

    /**
     * Page sources 1 to 8 each map to their own ad code id, and any other value uses the default
     * code.
     */
    public void setAd(int pageSource) {
        String adId = "";
        switch (pageSource) {
            case 1:
                adId = "AD_CODE_ID_1";
                break;
            case 2:
                adId = "AD_CODE_ID_2";
                break;
            case 3:
                adId = "AD_CODE_ID_3";
                break;
            case 4:
                adId = "AD_CODE_ID_4";
                break;
            case 5:
                adId = "AD_CODE_ID_5";
                break;
            case 6:
                adId = "AD_CODE_ID_6";
                break;
            case 7:
                adId = "AD_CODE_ID_7";
                break;
            case 8:
                adId = "AD_CODE_ID_8";
                break;
            default:
                adId = "AD_CODE_ID_DEFAULT";
                break;
        }
        LogUtils.d(TAG + "index:" + pageSource + "...adId:" + adId);
        // The Glide manager and ad native object are created here because both are needed once the
        // posted load runs.
        mRequestManager = Glide.with(this);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        final String finalAdid = adId;
        // Posting defers the request until the main thread runs the queued Runnable, after
        // onCreate returns; finalAdid exists because the anonymous class needs an effectively
        // final copy.
        nativeInsertAdImg.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG + finalAdid);
                loadInteractionAd(finalAdid);
            }
        });
    }

    /**
     * Holds the countdown started by updateView so onDestroy can cancel it.
     */
    private CountDownTimer mCountDownTimer;

    @OnClick({R.id.iv_close})
    public void onIvCloseClicked() {
        finish();
    }

    @OnClick({R.id.tv_more_mission})
    public void onTvMoreMissionClicked() {
        // Records an analytics event. moreMission is called only when the page source is 2, and
        // the dialog finishes either way.
        HPUmengUtils.recordEvent(LTGoldGotActivity.this, "le_ime_gold_dialog_button");
        if (mPageSource == 2) {
            LTGoldManage.moreMission();
        }
        finish();
    }

    @OnClick({R.id.tv_gold_double})
    public void onTvGoldDoubleClicked() {
        // Passes the reward's exid and coinex to LTGoldManage.goldDouble, then finishes even when
        // there is no reward.
        HPUmengUtils.recordEvent(LTGoldGotActivity.this, "le_ime_click_gold_double");
        if (mGoldGot != null) {
            LTGoldManage.goldDouble(mGoldGot.exid, mGoldGot.coinex);
        }
        finish();
    }

    /**
     * Binding a listener makes this layer clickable, so its taps are consumed and do nothing.
     */
    @OnClick(R.id.lay_click_to_dismiss_close)
    public void onLayClickToDismissCloseClicked() {

    }

    /**
     * Scales the image's 720-by-1152 proportion to screen width: on a 1080-wide screen bgHeight is
     * 1152 × 1080 / 720 = 1728. The view slides from fully above the screen to the screen height
     * over 1000 ms.
     */
    private void startBgAnim() {
        LTSizeF ltSizeF = HPContextUtils.getScreenSize(this);
        float bgHeight = 1152.0f * ltSizeF.width / 720.0f;
        Keyframe keyframe0 = Keyframe.ofFloat(0.0f, -bgHeight);
        Keyframe keyframe2 = Keyframe.ofFloat(1.0f, ltSizeF.height);
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, keyframe0, keyframe2);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(ivBgAnim, holder);
        objectAnimator.setDuration(1000);
        objectAnimator.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                // The sweep view is visible only while the animation runs; end and cancel both
                // hide it again.
                ivBgAnim.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                ivBgAnim.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                ivBgAnim.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {

            }
        });
        objectAnimator.start();
    }

    //广点通广告
    private NativeExpressADView mNativeExpressADView;

    /**
     * 获取广告id
     */
    private String getAdId(int i) {
        // Delegates to LtUtils.getAdid with 0 as the second argument.
        return LtUtils.getAdid(i, 0);
    }

    /**
     * 加载插屏广告
     */
    private void loadInteractionAd(String codeId) {
        // Requests an interaction-type native ad with deep links allowed and an accepted image
        // size of 200 × 140 dp converted to pixels.
        mIsLoading = true;
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(HPContextUtils.dip2px(LTGoldGotActivity.this, 200), HPContextUtils.dip2px(LTGoldGotActivity.this, 140))
                .setNativeAdType(AdSlot.TYPE_INTERACTION_AD)
                .build();
        //开始广告请求流程
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors only clear the flag, so the ad views keep their layout defaults.
                mIsLoading = false;
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                mIsLoading = false;
                // Only the first ad in the list is shown; an empty list or a null first entry
                // shows nothing.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }
                showAd(ads.get(0));

            }
        });
    }

    private void showAd(TTNativeAd ad) {
        // Fills the ad's description and title. For one channel string the button text is fixed
        // instead of taken from the ad.
        nativeInsertAdText.setText(ad.getDescription());
        nativeInsertAdTitle.setText(ad.getTitle());
        if (UtilsHelper.getChannel(LTGoldGotActivity.this).equals("ime_lt_huawei")) {
            nativeInsertAdButton.setText("查看详情");
        } else {
            nativeInsertAdButton.setText(ad.getButtonText());
        }

        // The icon is loaded only when the ad provides one.
        if (ad.getIcon() != null) {
            HPGlideUtils.loadBitmap(ad.getIcon().getImageUrl(), nativeInsertAdIcon);
        }
        // Binds dislike and interaction handlers before loading the image, so clicks are handled
        // once the creative appears.
        bindCloseAction();
        bindDislikeAction(ad);
        bindViewInteraction(ad);
        loadAdImage(ad);
    }

    private void bindCloseAction() {

    }

    private void bindDislikeAction(TTNativeAd ad) {
        // Picking any dislike reason finishes the dialog and canceling does nothing; an ad without
        // a dislike dialog gets no handler.
        TTAdDislike ttAdDislike = ad.getDislikeDialog(LTGoldGotActivity.this);
        if (ttAdDislike != null) {
            ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    private void bindViewInteraction(TTNativeAd ad) {
        // The creative image serves as both click view and creative view, under nativeInsertAdRoot
        // as the root and nativeInsertDislikeText as the dislike view.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(nativeInsertAdImg);
        List<View> creativeViews = new ArrayList<View>();
        creativeViews.add(nativeInsertAdImg);
        ad.registerViewForInteraction(nativeInsertAdRoot, clickViews, creativeViews, nativeInsertDislikeText, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                // A click on a download-type ad shows a short toast with the ad title.
                if (ad != null && ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    Toast.makeText(LTGoldGotActivity.this, "正在下载" + ad.getTitle(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
            }
        });
    }

    /**
     * 加载插屏图片
     *
     * @param ad
     */
    private void loadAdImage(TTNativeAd ad) {
        //加载显示图片
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            // When the first image is valid, Glide loads its url straight into the ad image view.
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                mRequestManager.load(image.getImageUrl()).into(nativeInsertAdImg);
            }
        }
        // Stops when there is no first image. Otherwise the same url is loaded a second time
        // through a SimpleTarget that sets the drawable by hand.
        if (ad.getImageList() == null || ad.getImageList().isEmpty() || ad.getImageList().get(0) == null) {
            return;
        }
        TTImage image = ad.getImageList().get(0);
        image.getWidth();
        String imageUrl = image.getImageUrl();
        mRequestManager.load(imageUrl).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // Guards the drawable assignment in case the view is gone when Glide delivers.
                if (nativeInsertAdImg != null) {
                    nativeInsertAdImg.setImageDrawable(resource);
                }
            }
        });
    }

    /**
     * 通知服务端弹窗广告
     */
    private void startAdDialog(LTGoldGot goldGot, int type) {
        // Returns without a request when there is no reward, no img_pop, or an img_pop id of 0.
        if (goldGot == null) {
            return;
        }
        if (goldGot.img_pop == null || goldGot.img_pop.id == 0) {
            return;
        }
        // Sends the img_pop id and type to the server on the io scheduler and observes on the main
        // thread; the response is ignored and errors are only printed.
        LTAdApi.startAdDialog(goldGot.img_pop.id, type).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LTResponseDataBase>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull LTResponseDataBase ltResponseDataBase) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static Intent newInstance(Context context, int mode, LTGoldGot goldGot) {
        // Special presentations take priority. The first-time reward, then showType 1 (newbie) and
        // 2 (sign-in), each use their own activity. A null goldGot takes the default branch.
        if (goldGot != null && goldGot.isShowFirst()) {
            return LTGoldGotFirstActivity.newInstance(context, goldGot);
        }
        // Example: showType 3 falls to the default branch. A later call overwrites the statics, so
        // the returned Intent should be started before the next newInstance.
        switch (goldGot == null ? 0 : goldGot.showType) {
            case 1: {
                return LTGoldGotNewbieActivity.newInstance(context, goldGot);
            }
            case 2: {
                return LTGoldGotSigninActivity.newInstance(context, goldGot);
            }
            default: {
                Intent intent = new Intent(context, LTGoldGotActivity.class);
                MODE = mode;
                GOLDGOT = goldGot;
                // This overload always uses TYPE_NOCOUNT, so neither countdown runs.
                TYPE = TYPE_NOCOUNT;
                GOLD_UPDATE = true;
                return intent;
            }
        }
    }
    /**
     * Same routing as above, but the caller chooses the countdown type stored in TYPE.
     */
    public static Intent newInstance(Context context, int mode, int type, LTGoldGot goldGot) {
        if (goldGot != null && goldGot.isShowFirst()) {
            return LTGoldGotFirstActivity.newInstance(context, goldGot);
        }
        switch (goldGot == null ? 0 : goldGot.showType) {
            case 1: {
                return LTGoldGotNewbieActivity.newInstance(context, goldGot);
            }
            case 2: {
                return LTGoldGotSigninActivity.newInstance(context, goldGot);
            }
            default: {
                Intent intent = new Intent(context, LTGoldGotActivity.class);
                MODE = mode;
                TYPE = type;
                GOLDGOT = goldGot;
                GOLD_UPDATE = true;
                return intent;
            }
        }
    }
}
