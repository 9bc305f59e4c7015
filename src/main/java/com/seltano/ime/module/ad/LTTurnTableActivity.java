/*
 * Runs a six-segment prize wheel screen. bindData loads the wheel state from the server, and
 * setData renders the remaining spins, a progress bar and a row of milestone boxes. When auto mode
 * is stored as on, a spin starts by itself. When the wheel stops, the parity of the segment picks
 * the reward request. A successful request advances the local spin count, unlocks boxes whose
 * threshold is reached, and opens either the coin result screen or the gift ad screen. Each resume
 * also loads a native ad into a fixed card. mTurntableInfo.config and mBoxViews are kept aligned
 * by index.
 */
package com.seltano.ime.module.ad;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.lt.ad.library.config.TTAdManagerHolder;
import com.lt.ad.library.util.LogUtils;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.ad.model.LTTurntableBox;
import com.seltano.ime.module.ad.model.LTTurntableInfo;
import com.seltano.ime.module.ad.widget.LTTurntableBoxView;
import com.seltano.ime.module.ad.widget.LTTurntableRulePopWindow;
import com.seltano.ime.module.ad.widget.LuckyPlateView;
import com.seltano.ime.module.gold.LTGoldGotActivity;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.network.serverapi.LTAdApi;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.publics.model.parts.LTSizeF;
import com.seltano.ime.utils.HPPageSource;
import com.seltano.ime.utils.StatusBarUtil;
import com.seltano.ime.utils.UtilsHelper;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPUmengUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 转盘
 */
public class LTTurnTableActivity extends LTBaseActivity {

    /**
     * Native ad loader used by loadInteractionAd; it is created in bindView and created again by
     * setAd on every resume.
     */
    private TTAdNative mTTAdNative;

    //转盘是否正在转动
    private boolean isRotating = false;
    //是否自动转动
    private boolean isAuto = false;
    /**
     * Rule popup, created on the first click of the notice icon and reused for later clicks.
     */
    private LTTurntableRulePopWindow mRulePopWindow;
    @BindView(R.id.luck_plate_view)
    LuckyPlateView luckPlateView;
    @BindView(R.id.cb_auto)
    CheckBox cbAuto;
    @BindView(R.id.lay_box_container)
    FrameLayout layBoxContainer;
    @BindView(R.id.native_insert_ad_root)
    FrameLayout nativeInsertAdRoot;
    @BindView(R.id.native_insert_ad_icon)
    ImageView nativeInsertAdIcon;
    @BindView(R.id.native_insert_ad_logo)
    ImageView nativeInsertAdLogo;
    @BindView(R.id.native_insert_ad_title)
    TextView nativeInsertAdTitle;
    @BindView(R.id.native_insert_ad_text)
    TextView nativeInsertAdText;
    @BindView(R.id.native_insert_ad_img)
    ImageView nativeInsertAdImg;
    @BindView(R.id.native_insert_ad_button)
    TextView nativeInsertAdButton;
    @BindView(R.id.native_insert_dislike_text)
    TextView nativeInsertDislikeText;
    @BindView(R.id.pb_turntable_reward)
    ProgressBar pbTurntableReward;
    @BindView(R.id.tv_turntable_num)
    TextView tvTurntableNum;

    /**
     * Wheel state from the server; it stays null until loadData gets a code 200 response, and
     * startRotating refuses to spin while it is null.
     */
    private LTTurntableInfo mTurntableInfo;

    /**
     * Glide manager bound to this activity; setAd assigns it before loadAdImage uses it.
     */
    private RequestManager mRequestManager;

    /**
     * Cleared by both callbacks of the native ad load.
     */
    private boolean mIsLoading = false;
    /**
     * Holds one view per entry of mTurntableInfo.config in the same order, so config index i maps
     * to mBoxViews.get(i); setBoxInfo rebuilds it when the two sizes differ.
     */
    private List<LTTurntableBoxView> mBoxViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turntable);
        ButterKnife.bind(this);
        HPUmengUtils.recordEvent(this,"le_ime_click_luck_draw");
        HPPageSource.setPageSource(1);
    }

    @Override
    protected void setTranslucentStatus() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.clearPadding(this, getContentView());

    }

    @Override
    protected void bindView() {
        super.bindView();
        ButterKnife.bind(this);
        //扇形的文字内容
        luckPlateView.setItemTextStrList(getStrList(6));
        //扇形的图片
        luckPlateView.setItemBitmapList(getBitmapList(6));
        //设置转盘的转动方向
        luckPlateView.setRotatingMode(-1);
        // setAd creates another loader on each resume, so the ad code always uses a loader from
        // the latest resume.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The loading indicator shown here is dismissed by onError or onComplete in loadData,
        // which is why loadData's doOnSubscribe does nothing.
        showLoading();
        loadData();
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        // The wheel's center button goes through the same guarded startRotating as auto mode, so a
        // click during a spin is ignored.
        luckPlateView.setOnBtnClickListener(new LuckyPlateView.OnBtnClickListener() {
            @Override
            public void onClick() {
                startRotating();
            }
        });
        // The wheel reports the segment index it stopped on, and stopRotating turns that index
        // into a reward type.
        luckPlateView.setOnRotatingStopListener(new LuckyPlateView.OnRotatingStopListener() {
            @Override
            public void onStop(int position) {
                stopRotating(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //加载广告
        setAd();
        // Reads the auto preference again on every resume. Before the first load finishes,
        // mTurntableInfo is null and startRotating returns early; loadData calls checkAuto again
        // once data arrives.
        checkAuto();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the wheel's rotation before the activity is torn down.
        if (luckPlateView!=null) {
            luckPlateView.stopRotating();
        }
        super.onDestroy();
    }

    private void loadData() {
        // Fetches the wheel state on the io scheduler and delivers the result on the main thread.
        LTAdApi.getTurntableInfo().subscribeOn(Schedulers.io()).doOnSubscribe(
            new Consumer<Disposable>() {
                @Override
                public void accept(@NonNull Disposable disposable) throws Exception {

                }
            }
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            new Observer<LTResponseDataBase<LTTurntableInfo>>() {
                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    // Hands the subscription to addDisposable.
                    addDisposable(disposable);
                }

                @Override
                public void onNext(@NonNull LTResponseDataBase<LTTurntableInfo> data) {
                    // Only code 200 replaces the wheel state; other codes go to checkResponseState
                    // and the previous state stays, which on the first load leaves spins blocked.
                    if (data.code == 200) {
                        mTurntableInfo = data.data.dict;
                        // Passes true so that a fresh load also runs the auto-spin check.
                        setData(true);
                    } else {
                        checkResponseState(data);
                    }
                }

                @Override
                public void onError(@NonNull Throwable throwable) {
                    throwable.printStackTrace();
                    dismiss();
                }

                @Override
                public void onComplete() {
                    dismiss();
                }
            }
        );
    }

    /**
     * type is 0 for a gift segment and 1 for a coin segment, as chosen by stopRotating; the
     * loading indicator appears when the request is subscribed.
     */
    private void getTurntableGold(final int type) {
        LTGoldApi.getTurntableCoin(type).subscribeOn(Schedulers.io()).doOnSubscribe(
            new Consumer<Disposable>() {
                @Override
                public void accept(@NonNull Disposable disposable) throws Exception {
                    showLoading();
                }
            }
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            new Observer<LTResponseDataBase<LTGoldGot>>() {
                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onNext(@NonNull LTResponseDataBase<LTGoldGot> data) {
                    if (data.code == 200) {
                        //手动更新一下转盘的数据
                        if (mTurntableInfo != null) {
                            // Mirrors locally the spin the server just used instead of reloading:
                            // current_times goes up by one only while getSurplus reports spins
                            // left.
                            if (mTurntableInfo.getSurplus() > 0) {
                                mTurntableInfo.current_times += 1;
                            }
                            // Unlocks milestone boxes: a box with is_get 0 whose minCount is now
                            // reached becomes 1, which means claimable. Boxes already at 1 or 2
                            // stay as they are. For example, at current_times 5 the locked boxes
                            // with minCount up to 5 unlock.
                            if (!HPListUtils.isEmpty(mTurntableInfo.config)) {
                                for (LTTurntableBox box : mTurntableInfo.config) {
                                    if (mTurntableInfo.current_times >= box.minCount
                                        && box.is_get == 0) {
                                        box.is_get = 1;
                                    }
                                }
                            }
                            // Passes false, so no auto spin starts here; auto mode continues
                            // through onResume when the launched reward screen returns.
                            setData(false);
                        }
                        // A type of 1 shows the coin result; any other type opens the gift ad
                        // screen.
                        if (type == 1) {
                            handleGoldGot(data.data.dict);
                        }else {
                            //没轮抽到金币就是广告
                            HPUmengUtils.recordEvent(LTTurnTableActivity.this, "le_ime_fly_cutter_game_ad");
                            LogUtils.d("原生广告");
                            LTGiftAdActivity.launch(LTTurnTableActivity.this);
                        }
                    } else {
                        checkResponseState(data);
                    }
                }

                @Override
                public void onError(@NonNull Throwable throwable) {
                    throwable.printStackTrace();
                    dismiss();
                    toast("请求失败");
                }

                @Override
                public void onComplete() {
                    dismiss();
                }
            }
        );
    }

    /**
     * Claims one milestone box by its box id; box clicks reach it only while is_get is 1.
     */
    private void getTurntableBoxGoldGot(final LTTurntableBox box) {
        LTGoldApi.getTurntableBoxCoin(box.box).subscribeOn(Schedulers.io()).doOnSubscribe(
            new Consumer<Disposable>() {
                @Override
                public void accept(@NonNull Disposable disposable) throws Exception {
                    showLoading();
                }
            }
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            new Observer<LTResponseDataBase<LTGoldGot>>() {
                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onNext(@NonNull LTResponseDataBase<LTGoldGot> data) {
                    if (data.code == 200) {
                        // Marks the box claimed before the coin screen opens, so a later click
                        // shows the done tip instead of sending another request.
                        updateBoxInfo(box);
                        handleGoldGot(data.data.dict);
                    } else {
                        checkResponseState(data);
                    }
                }

                @Override
                public void onError(@NonNull Throwable throwable) {
                    throwable.printStackTrace();
                    dismiss();
                    toast("请求失败");
                }

                @Override
                public void onComplete() {
                    dismiss();
                }
            }
        );
    }

    /**
     * Progress is current_times * 100 / num in integer division; for example, 7 spins out of 20
     * gives 35.
     */
    private void setData(boolean needCheckAuto) {
        if (mTurntableInfo != null) {
            tvTurntableNum.setText(mTurntableInfo.getSurplus() + "");
        }
        // The animated setProgress(int, boolean) overload exists only from API 24, so older
        // platforms use the plain call.
        if (Build.VERSION.SDK_INT >= 24) {
            pbTurntableReward.setProgress(mTurntableInfo.current_times * 100 / mTurntableInfo.num,
                true);
        } else {
            pbTurntableReward.setProgress(mTurntableInfo.current_times * 100 / mTurntableInfo.num);
        }
        setBoxInfo();
        if (needCheckAuto) {
            checkAuto();
        }
    }

    /**
     * 宝箱设置
     */
    private void setBoxInfo() {
        // With no box config, the container is emptied and nothing else is drawn.
        if (HPListUtils.isEmpty(mTurntableInfo.config)) {
            resetBoxContainer();
            return;
        }
        // The views are rebuilt only when the count changes; otherwise the existing views are
        // rebound, and the positions computed in setBoxContainer are kept.
        if (mTurntableInfo.config.size() != mBoxViews.size()) {
            resetBoxContainer();
            setBoxContainer();
        }
        for (int i = 0; i < mTurntableInfo.config.size(); i++) {
            LTTurntableBoxView boxView = mBoxViews.get(i);
            LTTurntableBox box = mTurntableInfo.config.get(i);
            // Each view's animation is stopped before it is rebound to its box.
            boxView.stopAnima();
            boxView.setBoxInfo(box);
        }
    }

    /**
     * 更新宝箱信息
     */
    private void updateBoxInfo(LTTurntableBox turntableBox) {
        // Finds the view through the box's index in config, which equals its index in mBoxViews; a
        // box that is not in the list gives -1 and nothing changes.
        int index = mTurntableInfo.config.indexOf(turntableBox);
        if (index >= 0) {
            LTTurntableBoxView boxView = mBoxViews.get(index);
            turntableBox.is_get = 2;
            boxView.setBoxInfo(turntableBox);
        }
    }

    /**
     * 设置宝箱
     */
    private void setBoxContainer() {
        //要减去宝箱的实际宽度
        int width = dip2px(56);
        // The track for a box's left edge is the container width minus one box width, so a box at
        // minCount == num sits flush right. For example, a 1000px container with a 168px box gives
        // 832, and minCount 5 of num 10 gives leftMargin 416. It uses the container's measured
        // width, so layout must have run first.
        int margin = layBoxContainer.getWidth() - width;
        for (LTTurntableBox box : mTurntableInfo.config) {
            LTTurntableBoxView boxView = new LTTurntableBoxView(this);
            int leftMargin = 0;
            // A box with minCount 0 or less sits at the left edge.
            if (box.minCount > 0) {
                leftMargin = margin * box.minCount / mTurntableInfo.num;
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.leftMargin = leftMargin;
            // The action depends on is_get at click time: 0 shows the locked tip, 1 sends the
            // claim request, 2 shows the already-claimed tip, and any other value does nothing.
            boxView.setCallBack(new LTTurntableBoxView.BoxCallBack() {
                @Override
                public void onBoxClick(LTTurntableBox turntableBox) {
                    switch (turntableBox.is_get) {
                        case 0:
                            toast(R.string.turntable_box_disable_tips);
                            break;
                        case 1:
                            getTurntableBoxGoldGot(turntableBox);
                            break;
                        case 2:
                            toast(R.string.turntable_box_done_tips);
                            break;
                    }
                }
            });
            // Views are added to the container and to the list in config order, which keeps the
            // index alignment.
            layBoxContainer.addView(boxView, lp);
            mBoxViews.add(boxView);
        }
    }

    /**
     * 重设宝箱容器
     */
    private void resetBoxContainer() {
        // Removes the views and stops their animations, then empties the list so the size check in
        // setBoxInfo forces a rebuild.
        layBoxContainer.removeAllViews();
        if (!HPListUtils.isEmpty(mBoxViews)) {
            for (LTTurntableBoxView boxView : mBoxViews) {
                boxView.stopAnima();
            }
        }
        mBoxViews.clear();
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @OnCheckedChanged(R.id.cb_auto)
    public void onCbAutoChecked(boolean checked) {
        // The choice is saved either way; checking starts a spin, while unchecking only saves it
        // and lets a running spin finish.
        HPPreferencesUtils.putBoolean(this, "luck_draw_auto", checked);
        if (checked) {
            startRotating();
        }
    }

    private void checkAuto() {
        // Defaults to true when nothing is saved yet, so auto spinning is on for a first visit.
        boolean isAuto = HPPreferencesUtils.getBoolean(this, "luck_draw_auto", true);
        // If setChecked changes the state, onCbAutoChecked fires and starts a spin itself; the
        // isRotating guard then makes the call below do nothing.
        cbAuto.setChecked(isAuto);
        if (isAuto) {
            startRotating();
        }
    }

    @OnClick(R.id.iv_turntable_notice)
    public void onIvTurntableNoticeClicked() {
        if (mRulePopWindow == null) {
            mRulePopWindow = new LTTurntableRulePopWindow(this);
        }
        mRulePopWindow.showPopupWindow();
    }

    private void startRotating() {
        // Three guards block a spin: no wheel data, no spins left, or a spin already running.
        if (mTurntableInfo == null) {
            return;
        }
        if (mTurntableInfo.getSurplus() <= 0) {
            return;
        }
        if (isRotating) {
            return;
        }
        isRotating = true;
        Random rand = new Random();
        // The target segment 0 to 5 is picked uniformly on the client. Even indices show gift
        // images and odd ones coin images, per getBitmapList.
        int index = rand.nextInt(6);
        luckPlateView.startRotating(index);
    }

    private void stopRotating(int position) {
        // The flag is cleared first so that a later spin can start. Parity picks the type:
        // position 2 requests type 0 (gift), and position 3 requests type 1 (coin).
        isRotating = false;
        if (position % 2 == 0) {
            //礼物
            getTurntableGold(0);
        } else {
            getTurntableGold(1);
        }
    }

    private void setAd() {
        // Each resume recreates the Glide manager and ad loader before a new native ad is
        // requested.
        mRequestManager = Glide.with(this);

        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        loadInteractionAd("YOUR_TT_AD_CODE_ID");
    }

    private void loadInteractionAd(String mCodeId) {
        LTSizeF size = HPContextUtils.getScreenSize(this);
        // Asks for an image as wide as the screen minus 24dp and 166dp high.
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(mCodeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize((int) (size.width - HPContextUtils.dip2px(this, 24)),
                HPContextUtils.dip2px(this, 166)).setNativeAdType(1)
            .build();
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                mIsLoading = false;

            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                mIsLoading = false;
                // Only the first returned ad is shown; a null or empty list leaves the card as it
                // was.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                TTNativeAd mTTNativeAd = ads.get(0);
                if (mTTNativeAd == null) {
                    return;
                }
                showAd(mTTNativeAd);
            }
        });
    }

    private void showAd(final TTNativeAd mTTNativeAd) {

        nativeInsertAdText.setText(mTTNativeAd.getDescription());
        nativeInsertAdTitle.setText(mTTNativeAd.getTitle());

        // For one specific channel value the button shows fixed text; for every other channel it
        // shows the ad's own button text.
        if(UtilsHelper.getChannel(this).equals("ime_lt_huawei")){
            nativeInsertAdButton.setText("查看详情");
        }else {
            nativeInsertAdButton.setText(mTTNativeAd.getButtonText());
        }
        // The icon is optional, so it is loaded only when the ad provides one.
        if (mTTNativeAd.getIcon() != null) {
            HPGlideUtils.loadBitmap(mTTNativeAd.getIcon().getImageUrl(), nativeInsertAdIcon);
        }

        bindCloseAction();
        bindDislikeAction(mTTNativeAd);
        bindViewInteraction(mTTNativeAd);

        loadAdImage(mTTNativeAd);
    }

    private void bindCloseAction() {
    }

    private void bindDislikeAction(TTNativeAd ad) {
        // When the SDK supplies a dislike dialog, choosing any reason closes this activity;
        // cancelling does nothing.
        final TTAdDislike ttAdDislike = ad.getDislikeDialog(this);
        if (ttAdDislike != null) {
            ttAdDislike.setDislikeInteractionCallback(
                new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        //用户选择不喜欢原因后，关闭页面
                        finish();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        }
    }

    private void bindViewInteraction(TTNativeAd ad) {
        // The ad image acts as both the creative view and the click view; the root is the
        // container, and nativeInsertDislikeText is passed as the dislike view.
        List<View> mCreativeViewList = new ArrayList<>();
        //可以被点击的view, 也可以把convertView放进来意味item可被点击
        mCreativeViewList.add(nativeInsertAdImg);

        List<View> mClickViewList = new ArrayList<>();
        mClickViewList.add(nativeInsertAdImg);

        //触发创意广告的view（点击就可以触发广告跳转）
        ad.registerViewForInteraction(nativeInsertAdRoot, mCreativeViewList, mClickViewList,
            nativeInsertDislikeText, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    // Only this interaction type gets a toast naming the ad title; other clicks
                    // are left entirely to the SDK.
                    if (ad != null) {
                        //下载类广告
                        if (ad.getInteractionType() == 4) {
                            Toast.makeText(LTTurnTableActivity.this,
                                "正在下载" + ad.getTitle(),
                                Toast.LENGTH_SHORT).show();
                        }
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
     * The first image is loaded straight into the image view when it is valid, and then loaded
     * again through a SimpleTarget below.
     */
    private void loadAdImage(final TTNativeAd ad) {
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            final TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                mRequestManager.load(image.getImageUrl()).into(nativeInsertAdImg);
            }
        }

        //没有图片的广告不再加载
        if (ad.getImageList() == null || ad.getImageList().isEmpty()) {
            return;
        }
        TTImage image = ad.getImageList().get(0);
        image.getWidth();
        String imageUrl = image.getImageUrl();

        // The target sets the drawable only if the bound image view is still non-null.
        mRequestManager.load(imageUrl).into(new SimpleTarget<GlideDrawable>() {

            @Override
            public void onResourceReady(GlideDrawable resource,
                GlideAnimation<? super GlideDrawable> glideAnimation) {
                if (nativeInsertAdImg != null) {
                    nativeInsertAdImg.setImageDrawable(resource);
                }
            }
        });

    }

    /**
     * Labels are "POSITION" plus the index; size 6 gives POSITION0 through POSITION5.
     */
    private List<String> getStrList(int size) {

        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add("POSITION" + i);
        }
        return list;
    }

    /**
     * A new bitmap is decoded for each segment; size 6 gives three gift bitmaps and three coin
     * bitmaps.
     */
    private List<Bitmap> getBitmapList(int size) {

        List<Bitmap> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            //图片的顺序对应转盘的顺序
            //偶数位是礼物图片，奇数位是金币图片
            if (i % 2 == 0) {
                list.add(BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_turntable_gift));
            }
            else {

                list.add(BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_turntable_gold));
            }

        }
        return list;
    }

    private void handleGoldGot(LTGoldGot data) {
        // Opens the coin result screen with the reward object the server returned.
        startActivity(LTGoldGotActivity.newInstance(this, 1, 0, data));
    }

    /**
     * Builds a plain intent for this screen with no extras.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, LTTurnTableActivity.class);
    }
}
