/*
 * Runs the daily sign-in page: a grid of sign-in days, the current streak, the next day's coin
 * reward, and a share button whose label and action depend on a stored share_stats flag. bindView
 * sets up the navigation bar and grid, bindData shows a loading indicator and fetches the sign-in
 * info through loadData, and setData renders it. Pull-to-refresh and each successful sign-in or
 * share claim fetch again through loadData, and a successful sign-in or claim also opens
 * LTGoldGotActivity with the reward. Scrolling fades the navigation bar and status bar from
 * transparent to blue over the first 50 dp.
 */
package com.seltano.ime.module.gold;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.ad.widget.LTPullMissionRulePopWindow;
import com.seltano.ime.module.gold.adapter.LTSigninAdapter;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.gold.model.LTSigninListInfo;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.StatusBarUtil;
import com.seltano.ime.utils.help.HPImeShareUtils;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPermissionUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPUmengUtils;
import com.seltano.ime.widget.LTNestedScrollView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 签到页面
 */
public class LTSigninActivity extends LTBaseActivity implements OnRefreshListener {

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsv_data)
    LTNestedScrollView nsvData;
    @BindView(R.id.iv_signin_state)
    ImageView ivSigninState;
    @BindView(R.id.tv_signin_state)
    TextView tvSigninState;
    @BindView(R.id.tv_signin_next)
    TextView tvSigninNext;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * Created on the first tap of the right navigation button and reused for later taps.
     */
    private LTPullMissionRulePopWindow mRulePopWindow;
    private LTSigninAdapter mAdapter;

    /**
     * Scroll distance in pixels over which the bar fades in; it is zero until bindData sets it to
     * 50 dp.
     */
    private int mTitleHeight = 0;
    /**
     * Latest sign-in info from the server; it stays null until the first successful load, and the
     * click handlers return early while it is null.
     */
    private LTSigninListInfo mSigninListInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);
    }

    @Override
    protected void setTranslucentStatus() {
        StatusBarUtil.immersive(this);
        // Lays the page out under an immersive status bar and removes the content padding;
        // setMarginTopStatusBar in bindView keeps the navigation bar below the status bar.
        StatusBarUtil.clearPadding(this, getContentView());
    }


    @Override
    protected void setNavigationBarColor() {
        // Window.setNavigationBarColor exists only from API 21, so older devices keep their
        // default navigation bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResColor(R.color.white_ffffff));
        }
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    @Override
    protected void bindView() {
        super.bindView();
        ButterKnife.bind(this);
        // The bar starts at alpha 0 over a blue background, so only its white back icon and rule
        // label show until the page is scrolled.
        viNavigationBar.setNavigationTitle("");
        viNavigationBar.setNavigationRight(R.string.gold_signin_rule);
        viNavigationBar.setNavigationRightColor(getResColor(R.color.white_ffffff));
        viNavigationBar.setBackgroundResource(R.color.blue_35A3F1);
        viNavigationBar.setNavigationLeftResId(R.drawable.ic_navigation_left_white);
        viNavigationBar.setBackgroundAlpha(0);
        viNavigationBar.setMarginTopStatusBar();
        viNavigationBar.setNavigationDividerVisibility(false);

        // Seven columns per row, so the adapter's items wrap after every seventh entry.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        rvData.setLayoutManager(gridLayoutManager);
        mAdapter = LTSigninAdapter.newInstance();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rvData.setAdapter(mAdapter);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Converted to pixels here. For example, on a density-2 screen this is 100, which the
        // scroll listener uses as the fade distance.
        mTitleHeight = dip2px(50);
        // loadData's onComplete or onError dismisses this indicator; refreshes show none, because
        // loadData's own doOnSubscribe does nothing.
        showLoading();
        loadData();
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        refreshLayout.setOnRefreshListener(this);
        nsvData.setOnScrollListener(new LTNestedScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Alpha grows linearly with scroll. With mTitleHeight 100, scrollY 50 gives alpha
                // (int)(255*0.5)=127 and a status bar tint of 0.5. Past 100 both are fully opaque,
                // and a negative scroll resets both to transparent.
                if (scrollY >= 0) {
                    if (scrollY > mTitleHeight) {
                        viNavigationBar.setBackgroundAlpha(255);
                        StatusBarUtil.immersive(LTSigninActivity.this, getResColor(R.color.blue_35A3F1), 1.0f);
                    } else {
                        viNavigationBar.setBackgroundAlpha((int) (255 * (float) scrollY / mTitleHeight));
                        StatusBarUtil.immersive(LTSigninActivity.this, getResColor(R.color.blue_35A3F1), ((float) scrollY) * 1f / mTitleHeight);
                    }
                } else {
                    viNavigationBar.setBackgroundAlpha(0);
                    StatusBarUtil.immersive(LTSigninActivity.this);
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // observer can update views directly.
        LTGoldApi.getSigninListInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTSigninListInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTSigninListInfo> response) {
                        // Only code 200 updates the page; any other code goes to
                        // checkResponseState, and the previous data stays on screen.
                        if (response.code == 200) {
                            mSigninListInfo = response.data.dict;
                            setData();
                        } else {
                            checkResponseState(response);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        dismiss();
                        // finishRefresh(false) ends a pull-to-refresh as failed, while onComplete
                        // ends it normally; both paths also dismiss the loading indicator.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // An empty list, as judged by HPListUtils.isEmpty, leaves the grid's previous items in
        // place instead of clearing them.
        if (mSigninListInfo != null) {
            if (!HPListUtils.isEmpty(mSigninListInfo.list)) {
                mAdapter.replaceData(mSigninListInfo.list);
            }
            // is_check 1 shows the disabled icon, and onIvSigninStateClicked uses the same test to
            // block a second sign-in.
            if (mSigninListInfo.is_check == 1) {
                ivSigninState.setImageResource(R.drawable.ic_signin_disable);
            } else ivSigninState.setImageResource(R.drawable.ic_signin_enable);
            // For example, check_count 3 renders 本次连续签到 3 天, with the 3 in #FFC800.
            tvSigninState.setText(Html.fromHtml("本次连续签到 <font color='#FFC800'>" + mSigninListInfo.check_count + "</font> 天"));
            tvSigninNext.setText("明日签到可领取 " + mSigninListInfo.next_coin + " 金币");
            updateShare();
        }
    }

    /**
     * 更新分享点击
     */
    private void updateShare() {
        // Chooses one of three labels. A pending reward (share_stats true) shows the receive-award
        // text. Otherwise a share_count above zero shows the coins to earn (share_coin 20 gives
        // +20金币), and a share_count of zero shows the plain share label. The caller must ensure
        // mSigninListInfo is non-null.
        if (HPPreferencesUtils.getBoolean(LTSigninActivity.this, "share_stats")) {
            tvShare.setText(R.string.mission_receive_award);
        } else {
            if (mSigninListInfo.share_count > 0) {
                tvShare.setText("+" + mSigninListInfo.share_coin + "金币");
            } else {
                tvShare.setText(R.string.common_share);
            }
        }
    }

    /**
     * 点击签到
     */
    private void toSignin() {
        // Unlike loadData, this request shows the loading indicator on subscribe, because the
        // user's tap started it.
        LTGoldApi.getSigninGot()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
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
                    public void onNext(@NonNull LTResponseDataBase<LTGoldGot> response) {
                        if (response.code == 200) {
                            // Reloads so the icon switches to the signed-in state and the streak
                            // updates, and opens the reward page at once without waiting for the
                            // reload.
                            loadData();
                            handleGoldGot(response.data.dict);
                        } else {
                            checkResponseState(response);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
    }

    /**
     * 点击分享领取
     */
    private void getShareGoldGot() {
        LTGoldApi.getShareGoldGot()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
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
                    public void onNext(@NonNull LTResponseDataBase<LTGoldGot> response) {
                        if (response.code == 200) {
                            // Clears the pending flag before reloading, so updateShare, run again
                            // from setData, no longer offers a claim.
                            HPPreferencesUtils.putBoolean(LTSigninActivity.this, "share_stats", false);
                            loadData();
                            handleGoldGot(response.data.dict);
                        } else {
                            checkResponseState(response);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
    }


    private void handleGoldGot(LTGoldGot goldGot) {
        // Passes 3 and the reward to LTGoldGotActivity's intent factory; sign-in and share claims
        // both use this same value.
        startActivity(LTGoldGotActivity.newInstance(this, 3, goldGot));
    }

    /**
     * 设置权限错误
     */
    private void setPermissionError() {
        toastWithTop(R.string.pp_permission_phone_sd_error);
    }

    /**
     * 校验权限
     *
     * @return true-权限满足
     */
    private boolean checkPermission() {
        // Only state 1 lets the caller proceed. State 0 also shows the permission toast, and any
        // other state returns false without a message.
        int enableState = HPPermissionUtils.getPermission(this, HPPermissionUtils.APP_PERMISSIONS);
        if (enableState == 0) {
            setPermissionError();
            return false;
        } else if (enableState == 1) {
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        // Reuses loadData, whose onComplete or onError ends the refresh animation.
        loadData();
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @OnClick(R.id.btn_navigation_right)
    public void onBtnNavigationRightClicked() {
        if (mRulePopWindow == null) {
            mRulePopWindow = new LTPullMissionRulePopWindow(this);
            mRulePopWindow.setData(R.string.gold_signin_rule, R.string.gold_signin_rule_detail);
        }
        mRulePopWindow.showPopupWindow();
    }

    @OnClick(R.id.iv_signin_state)
    public void onIvSigninStateClicked() {
        // Ignored until the data has loaded, and after today's sign-in (is_check 1).
        if (mSigninListInfo == null) return;
        if (mSigninListInfo.is_check == 1) return;
        toSignin();
    }

    @OnClick(R.id.tv_share)
    public void onTvShareClicked() {
        // The checks run in a fixed order: permission first, then loaded data, then a pending
        // reward, which is claimed instead of sharing again. Only when no reward is pending does
        // it check HPImeShareUtils.checkWX, record the click event and open the share.
        if (!checkPermission()) {
            return;
        }

        if (mSigninListInfo == null) return;
        if (HPPreferencesUtils.getBoolean(LTSigninActivity.this, "share_stats")) {
            getShareGoldGot();
            return;
        }

        if (!HPImeShareUtils.checkWX(this)) {
            toast(R.string.lt_usercenter_not_installedwx);
            return;
        }
        HPUmengUtils.recordEvent(this, "le_ime_click_app_share");
        HPUmengUtils.shareAction(LTSigninActivity.this,
                getResString(R.string.app_share_text),
                getResString(R.string.app_name),
                "https://a.app.qq.com/o/simple.jsp?pkgname=com.seltano.ime&ckey=YOUR_CKEY",
                new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        toast(R.string.user_share_complete);
                        // A finished share arms the claim only when share_count is above zero. The
                        // flag is stored in preferences, so a pending claim survives leaving the
                        // page, and updateShare switches the label at once.
                        if (mSigninListInfo.share_count > 0) {
                            HPPreferencesUtils.putBoolean(LTSigninActivity.this, "share_stats", true);
                            updateShare();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        toast(R.string.user_share_fail);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        toast(R.string.user_share_cancel);
                    }
                });
    }

    /**
     * 创建页面实例
     *
     * @param packageContext 包下文
     * @return 页面实例
     */
    public static Intent newInstance(Context packageContext) {
        // Plain explicit intent with no extras; the page loads all its data itself in bindData.
        return new Intent(packageContext, LTSigninActivity.class);
    }
}
