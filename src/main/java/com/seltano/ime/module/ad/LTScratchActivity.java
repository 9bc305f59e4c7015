/*
 * Runs a scratch-card reward screen. On bind it fetches scratch info from the server, builds the
 * reward strip, and builds a shuffled six-tile grid from the winning reward. It also wires the
 * ScratchView so that finishing an erase, by hand or automatically, claims coins from the server.
 * A successful claim decrements the stored auto-scratch counter when the erase was automatic,
 * advances current_times and opens the gold-got screen; each onResume then rebuilds the grid for a
 * fresh card and requests a native ad drawn into the embedded ad views. Auto mode follows the
 * checkbox and depends on the counter stored in preferences under scratch_auto_num, while two
 * one-time teaching overlays are gated by preference flags.
 */
package com.seltano.ime.module.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.ad.adapter.LTScratchImgAdapter;
import com.seltano.ime.module.ad.adapter.LTScratchRewardAdapter;
import com.seltano.ime.module.ad.model.LTScratchImg;
import com.seltano.ime.module.ad.model.LTScratchInfo;
import com.seltano.ime.module.ad.model.LTScratchReward;
import com.seltano.ime.module.ad.widget.LTScratchRulePopWindow;
import com.seltano.ime.module.ad.widget.ScratchView;
import com.seltano.ime.module.gold.LTGoldGotActivity;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.network.serverapi.LTAdApi;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.publics.model.parts.LTSizeF;
import com.seltano.ime.parts.decoration.SpacesItemDecoration;
import com.seltano.ime.utils.HPPageSource;
import com.seltano.ime.utils.StatusBarUtil;
import com.seltano.ime.utils.UtilsHelper;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPUmengUtils;
import com.seltano.ime.widget.guideview.GuideBuilder;
import com.seltano.ime.widget.guideview.component.LTScratchTeachComponent1;
import com.seltano.ime.widget.guideview.component.LTScratchTeachComponent2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen state lives in fields shared by the async callbacks below; every Rx observer switches to
 * the main thread before it touches them or the views.
 */
public class LTScratchActivity extends LTBaseActivity {
    @BindView(R.id.scratch_view)
    ScratchView scratchView;
    @BindView(R.id.tv_scratch_num)
    TextView tvScratchNum;
    @BindView(R.id.tv_scratch_auto_num)
    ScrollingDigitalAnimation tvScratchAutoNum;
    @BindView(R.id.rv_scratch_reword)
    RecyclerView rvScratchReword;
    @BindView(R.id.rv_scratch_img)
    RecyclerView rvScratchImg;
    @BindView(R.id.lay_scratch_container)
    RelativeLayout layScratchContainer;
    @BindView(R.id.cb_auto)
    CheckBox cbAuto;
    @BindView(R.id.tv_navigation_title)
    TextView tvNavigationTitle;
    private LTScratchRewardAdapter mRewardAdapter;
    /**
     * Backing list for the reward strip, rebuilt by setReward with a leading placeholder entry
     * ahead of the server config.
     */
    private List<LTScratchReward> mRewards = new ArrayList<>();
    /**
     * Backing list for the tile grid; after setImg runs with a win reward it holds exactly six
     * tiles.
     */
    private List<LTScratchImg> mImgs = new ArrayList<>();
    private LTScratchImgAdapter mImgAdapter;
    private LTScratchInfo mScratchInfo;
    /**
     * Picked by LTScratchReward.getWinReward from the config; while null, getScratchGold returns
     * at once and setImg leaves the grid untouched.
     */
    private LTScratchReward mWinReward;
    /**
     * Static, so it keeps the last loaded scratch_auto_limit across instances and can be read
     * without an activity; it stays 10 until setData overwrites it.
     */
    public static int mAutoLimit = 10;
    /**
     * Mirrors the checkbox; setImg reads it to restart auto erase on each new card.
     */
    private boolean isAuto = false;
    private LTScratchRulePopWindow mRulePopWindow;

    /// 广告代码
    private TTAdNative mTTAdNative;
    @BindView(R.id.native_insert_ad_img)
    ImageView nativeInsertAdImg;
    @BindView(R.id.native_insert_ad_title)
    TextView nativeInsertAdTitle;
    @BindView(R.id.native_insert_ad_text)
    TextView nativeInsertAdText;
    @BindView(R.id.native_insert_dislike_text)
    TextView nativeInsertDislikeText;
    @BindView(R.id.native_insert_ad_icon)
    ImageView nativeInsertAdIcon;
    @BindView(R.id.native_insert_ad_logo)
    ImageView nativeInsertAdLogo;
    @BindView(R.id.native_insert_ad_button)
    TextView nativeInsertAdButton;
    @BindView(R.id.native_insert_ad_root)
    FrameLayout nativeInsertAdRoot;

    /**
     * One-shot static flag consumed in setImg: when true the counter animates to its stored value,
     * the checkbox is ticked and the flag is cleared.
     */
    public static boolean isAddAuto = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);
        // Tags the page source and records an analytics event each time the screen is created.
        HPPageSource.setPageSource(8);
        HPUmengUtils.recordEvent(this, "le_ime_click_scratch_task");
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
        // Three columns, so the six tiles built in setImg form two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvScratchImg.setLayoutManager(manager);
        rvScratchImg.addItemDecoration(new SpacesItemDecoration(0, dip2px(6.0F)));
        mImgAdapter = LTScratchImgAdapter.newInstance();
        rvScratchImg.setAdapter(mImgAdapter);
        // Seven columns; with the placeholder that setReward puts first, a config of six rewards
        // fills exactly one row (1 + 6 = 7).
        GridLayoutManager manager1 = new GridLayoutManager(this, 7, GridLayoutManager.VERTICAL, false);
        rvScratchReword.setLayoutManager(manager1);
        mRewardAdapter = LTScratchRewardAdapter.newInstance();
        rvScratchReword.setAdapter(mRewardAdapter);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The loading state shown here is dismissed in loadData's onError or onComplete.
        showLoading();
        loadData();
    }

    @Override
    protected void bindListener() {
        super.bindListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setImg();
        setAd();
    }

    private boolean mIsLoading = false;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (scratchView != null) {
            scratchView.onDestroy();
        }
        super.onDestroy();
    }

    private void loadData() {
        // Only code 200 stores the info and calls setData; any other code goes to
        // checkResponseState. Loading is dismissed on both error and completion, so it never stays
        // up after the request ends.
        LTAdApi.getScratchInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTScratchInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Hands the subscription to the base activity's disposable collection.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTScratchInfo> o) {
                        if (o.code == 200) {
                            mScratchInfo = o.data.dict;
                            setData();
                        } else {
                            checkResponseState(o);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // 关闭loading
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // 关闭loading
                        dismiss();
                    }
                });
    }

    /**
     * The isAuto parameter shadows the field and carries the flag from the erase listener, so it
     * reflects how this particular card was erased. Nothing is requested when no win reward is
     * selected.
     */
    private void getScratchGold(final boolean isAuto) {
        if (mWinReward == null) {
            return;
        }
        LTGoldApi.getScratchCoin(mWinReward.id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // 显示loading
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTGoldGot>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTGoldGot> o) {
                        if (o.code == 200) {
                            if (isAuto) {
                                // Example: a stored counter of 3 becomes 2 and the label shows 2;
                                // going from 1 to 0 unticks the checkbox, which runs
                                // onCbAutoChecked and stops auto erase.
                                int autoNum = HPPreferencesUtils.getInt(LTScratchActivity.this, "scratch_auto_num", 0);
                                autoNum--;
                                HPPreferencesUtils.putInt(LTScratchActivity.this, "scratch_auto_num", autoNum);
                                tvScratchAutoNum.setText("" + autoNum);
                                if (autoNum == 0) {
                                    cbAuto.setChecked(false);
                                }
                            }
                            // current_times advances only while surplus is positive, and the label
                            // is then refreshed from getSurplus.
                            if (mScratchInfo != null && mScratchInfo.getSurplus() > 0) {
                                mScratchInfo.current_times++;
                                tvScratchNum.setText("" + mScratchInfo.getSurplus());
                            }
                            // Opening the gold screen pauses this one; on return, onResume
                            // rebuilds the card for the next scratch.
                            handleGoldGot(o.data.dict);
                        } else {
                            checkResponseState(o);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // 关闭loading
                        dismiss();
                        // Errors show a toast in addition to dismissing loading; non-200 codes
                        // instead go to checkResponseState without a toast.
                        toast("请求失败");
                    }

                    @Override
                    public void onComplete() {
                        // 关闭loading
                        dismiss();
                    }
                });
    }

    /**
     * Runs after each successful load and sets up the ScratchView before the reward strip and grid
     * are filled.
     */
    private void setData() {
        // 显示刮刮卡引导
        showScratchGuideView1();
        scratchView.setWatermark(R.drawable.ic_scratch_watermark);
        scratchView.setEraserSize(120.0F);
        scratchView.setFingerResId(R.drawable.ic_scratch_finger);
        // onCompleted forwards the ScratchView's own auto flag straight into the coin claim;
        // progress updates are ignored.
        scratchView.setEraseStatusListener(new ScratchView.EraseStatusListener() {
            @Override
            public void onCompleted(View view, boolean isAuto) {
                getScratchGold(isAuto);
            }

            @Override
            public void onProgress(int percent) {

            }
        });
        // The limit and remaining-count label update only when info was parsed.
        if (mScratchInfo != null) {
            mAutoLimit = mScratchInfo.scratch_auto_limit;
            tvScratchNum.setText("" + mScratchInfo.getSurplus());
        }
        setReward();
        // setImg also runs from onResume, possibly before data arrives; then mScratchInfo is null,
        // so the view is made non-touchable and the grid is skipped.
        setImg();
    }

    /**
     * The placeholder built with true always sits at index 0, followed by the config rewards in
     * server order; nothing changes when no info is loaded.
     */
    private void setReward() {
        if (mScratchInfo != null) {
            mRewards.clear();
            LTScratchReward first = new LTScratchReward(true);
            mRewards.add(first);
            for (LTScratchReward reward : mScratchInfo.config) {
                mRewards.add(reward);
            }
            mRewardAdapter.replaceData(mRewards);
        }
    }

    /**
     * Touch is allowed only while surplus is above zero, and reset clears the previous erase so
     * every call starts a fresh card.
     */
    private void setImg() {
        if (mScratchInfo != null) {
            scratchView.setTouchable(mScratchInfo.getSurplus() > 0);
        } else {
            scratchView.setTouchable(false);
        }
        scratchView.reset();
        setWinReward();
        if (mWinReward != null) {
            mImgs.clear();
            // The first mWinReward.num tiles are winners before the shuffle. Example: num 3 gives
            // three true and three false tiles in random positions; num of 6 or more makes all six
            // winners, and 0 or less makes none.
            for (int i = 0; i < 6; i++) {
                if (i < mWinReward.num) {
                    LTScratchImg img = new LTScratchImg(true);
                    mImgs.add(img);
                } else {
                    LTScratchImg img = new LTScratchImg(false);
                    mImgs.add(img);
                }
            }
            Collections.shuffle(mImgs);
            mImgAdapter.replaceData(mImgs);
            // Ticking the checkbox here fires onCbAutoChecked; if the stored counter is 0, that
            // handler unticks it again and shows the no-more-auto toast.
            int autoNum = HPPreferencesUtils.getInt(this, "scratch_auto_num", 0);
            if (isAddAuto) {
                tvScratchAutoNum.setDuration(1000L);
                tvScratchAutoNum.setNumberString(autoNum + "");
                isAddAuto = false;
                cbAuto.setChecked(true);
            } else {
                tvScratchAutoNum.setText(autoNum + "");
            }
            // Keeps auto mode running across cards: after a claim and return, the new card starts
            // erasing on its own.
            if (isAuto) {
                scratchView.startAutoErase();
            }
        }
        // Checked on every call but shown only once, and only after the first successful claim.
        showScratchGuideView2();
    }

    /**
     * Runs on every resume, so each return to the screen requests a new ad and creates a fresh
     * request manager for the ad image.
     */
    private void setAd() {
        mRequestManager = Glide.with(this);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        loadInteractionAd("YOUR_AD_CODE_ID");
    }

    /**
     * Asks for an image as wide as the screen minus 24dp and 166dp high. Example: a 1080px screen
     * at density 3 gives 1080 − 72 = 1008px by 498px.
     */
    private void loadInteractionAd(String codeId) {

        //step4:创建广告请求参数AdSlot

        LTSizeF screenSize = HPContextUtils.getScreenSize(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize((int) (screenSize.width - HPContextUtils.dip2px(this, 24.0F))
                        , HPContextUtils.dip2px(this, 166.0F))
                .setNativeAdType(1)
                .build();
        //step5:请求广告，加载到广告后，拿到广告素材自定义渲染
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {

            @Override
            public void onError(int code, String message) {
                mIsLoading = false;
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // The loading flag is cleared on both success and error; only the first ad in a
                // non-empty list is shown.
                mIsLoading = false;
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }
                showAd(ads.get(0));
            }
        });
    }

    /**
     * Assigned in setAd before any ad request, so loadAdImage can use it when the ad arrives.
     */
    private RequestManager mRequestManager;

    /**
     * Title and description come from the ad. One distribution channel gets a fixed button label,
     * and every other channel gets the ad's own button text.
     */
    private void showAd(TTNativeAd ad) {
        nativeInsertAdText.setText(ad.getDescription());
        nativeInsertAdTitle.setText(ad.getTitle());
        if (UtilsHelper.getChannel(this).equals("ime_lt_huawei")) {
            nativeInsertAdButton.setText("查看详情");
        } else {
            nativeInsertAdButton.setText(ad.getButtonText());
        }
        // 加载icon
        if (ad.getIcon() != null) {
            // The icon is loaded only when the ad supplies one; otherwise the icon view keeps its
            // previous content.
            HPGlideUtils.loadBitmap(ad.getIcon().getImageUrl(), nativeInsertAdIcon);
        }
        bindCloseAction();
        bindDislikeAction(ad);
        bindViewInteraction(ad);
        loadAdImage(ad);
    }

    private void bindCloseAction() {
        // 关闭按钮不单独处理
    }

    /**
     * Choosing a dislike reason finishes the whole activity, not just the ad; when the SDK returns
     * no dialog, no callback is bound.
     */
    private void bindDislikeAction(TTNativeAd ad) {
        //使用默认dislike弹出样式
        TTAdDislike ttAdDislike = ad.getDislikeDialog(this);
        if (ttAdDislike != null) {
            ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    // 从广告关闭
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * The ad image is both the click area and the creative area inside the root container, and the
     * dislike text view is registered as the dislike trigger.
     */
    private void bindViewInteraction(TTNativeAd ad) {
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(nativeInsertAdImg);

        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(nativeInsertAdImg);

        // 注册广告的点击区域
        ad.registerViewForInteraction(nativeInsertAdRoot, clickViewList, creativeViewList, nativeInsertDislikeText, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                //用户点击了广告, 4 为下载类广告
                if (ad != null && ad.getInteractionType() == 4) {
                    Toast.makeText(LTScratchActivity.this, "正在下载" + ad.getTitle(), Toast.LENGTH_SHORT).show();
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
     * Only the first image of the list is used; a null or empty list leaves the image view as it
     * was.
     */
    private void loadAdImage(TTNativeAd ad) {
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                mRequestManager.load(image.getImageUrl()).into(nativeInsertAdImg);
            }
        }
        if (ad.getImageList() == null || ad.getImageList().isEmpty()) {
            return;
        }
        TTImage image = ad.getImageList().get(0);
        if (image == null) {
            return;
        }
        image.getWidth();
        mRequestManager.load(image.getImageUrl()).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // The target receives the drawable asynchronously, so the view is checked before
                // use.
                if (nativeInsertAdImg != null) {
                    nativeInsertAdImg.setImageDrawable(resource);
                }
            }
        });
    }

    @SuppressLint("ResourceType")
    public void showScratchGuideView1() {
        if (HPPreferencesUtils.getBoolean(this, "scratch_is_show_teach1", false)) {
            return;
        }
        GuideBuilder mGuideBuilder = new GuideBuilder();
        mGuideBuilder.setTargetView(scratchView)
                .setAlpha(180)
                .setHighTargetCorner(0)
                .setHighTargetPadding(0);
        mGuideBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                HPPreferencesUtils.putBoolean(LTScratchActivity.this, "scratch_is_show_teach1", true);
            }

            @Override
            public void onDismiss() {

            }
        });
        mGuideBuilder.addComponent(new LTScratchTeachComponent1());
        mGuideBuilder.createGuide().show(this);
    }

    @SuppressLint("ResourceType")
    public void showScratchGuideView2() {
        if (HPPreferencesUtils.getBoolean(this, "scratch_is_show_teach2", false)) {
            return;
        }
        if (!HPPreferencesUtils.getBoolean(this, "scratch_is_got", false)) {
            return;
        }
        GuideBuilder mGuideBuilder = new GuideBuilder();
        mGuideBuilder.setTargetView(tvScratchAutoNum)
                .setAlpha(180)
                .setHighTargetCorner(dip2px(22.0F))
                .setHighTargetPaddingTop(dip2px(10.0F))
                .setHighTargetPaddingBottom(dip2px(5.0F))
                .setHighTargetPaddingLeft(dip2px(16.0F))
                .setHighTargetPaddingRight(dip2px(10.0F));
        mGuideBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                HPPreferencesUtils.putBoolean(LTScratchActivity.this, "scratch_is_show_teach2", true);
            }

            @Override
            public void onDismiss() {

            }
        });
        mGuideBuilder.addComponent(new LTScratchTeachComponent2());
        mGuideBuilder.createGuide().show(this);
    }

    /**
     * When no info is loaded, the previous win reward is kept rather than cleared.
     */
    private void setWinReward() {
        if (mScratchInfo != null) {
            mWinReward = LTScratchReward.getWinReward(mScratchInfo.config);
        }
    }

    private void handleGoldGot(LTGoldGot gold) {
        // This flag lets the second teaching overlay appear on the next setImg.
        HPPreferencesUtils.putBoolean(this, "scratch_is_got", true);
        startActivity(LTGoldGotActivity.newInstance(this, 1, 2, gold));
    }

    /**
     * Builds a launch intent with no extras; all data is fetched in bindData.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, LTScratchActivity.class);
        return intent;
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @OnClick(R.id.tv_scratch_auto_num)
    public void onTvScratchAutoNumClicked() {
        // Tapping the auto counter opens the video play screen.
        startActivity(LTVideoPlayActivity.newInstance(this, 4, 0));
    }

    @OnClick(R.id.iv_scratch_notice)
    public void onIvScratchNoticeClicked() {
        // Created lazily on the first tap and reused afterwards.
        if (mRulePopWindow == null) {
            mRulePopWindow = new LTScratchRulePopWindow(this);
        }
        mRulePopWindow.showPopupWindow();
    }

    @OnCheckedChanged(R.id.cb_auto)
    public void onCbAutoChecked(boolean isChecked) {
        int autoNum = HPPreferencesUtils.getInt(this, "scratch_auto_num", 0);
        if (autoNum == 0 && isChecked) {
            toast("已经没有自动刮奖次数了, 看视频获取更多");
            cbAuto.setChecked(false);
            return;
        }
        isAuto = isChecked;
        scratchView.setIsAuto(isAuto);
        if (isAuto) {
            tvNavigationTitle.setText("自动刮奖中...");
            scratchView.startAutoErase();
        } else {
            tvNavigationTitle.setText("");
            scratchView.stopAutoErase(false);
            scratchView.reset();
        }
    }
}
