/*
 * Lists web-browsing missions in two two-column grids, one for unfinished and one for finished
 * missions. loadData fetches the missions from LTMissionApi on every resume and on
 * pull-to-refresh; handleData splits them by isDone, and setData shows or hides each section.
 * Tapping an item calls startMission, which asks the server to start that mission, copies the
 * returned taskid into the tapped item and opens LTWebMissionActivity. isMissioning blocks further
 * taps until that request ends, and scrolling fades in the navigation bar and status bar colour
 * over the first 50 dp.
 */
package com.seltano.ime.module.gold;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.gold.adapter.LTSeeWebAdapter;
import com.seltano.ime.module.gold.model.LTWebMission;
import com.seltano.ime.module.network.serverapi.LTMissionApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.parts.decoration.SpacesItemDecoration;
import com.seltano.ime.utils.HPPageSource;
import com.seltano.ime.utils.StatusBarUtil;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPUmengUtils;
import com.seltano.ime.widget.LTNestedScrollView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LTSeeWebActivity extends LTBaseActivity implements OnRefreshListener {

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.refreshLayout_see_web)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsv_data)
    LTNestedScrollView nsvData;
    @BindView(R.id.lay_mission_completed)
    RelativeLayout layMissionCompleted;
    @BindView(R.id.lay_mission_uncompleted)
    RelativeLayout layMissionUncompleted;
    @BindView(R.id.rv_mission_completed)
    RecyclerView rvMissionCompleted;
    @BindView(R.id.rv_mission_uncompleted)
    RecyclerView rvMissionUncompleted;

    private LTSeeWebAdapter mUncompletedAdapter;
    private LTSeeWebAdapter mCompletedAdapter;

    /**
     * These lists back the two grids, and item-click positions index into them, so they must match
     * the order of the adapters' data.
     */
    private List<LTWebMission> mUncompletedInfos = new ArrayList<>();
    private List<LTWebMission> mCompletedInfos = new ArrayList<>();
    /**
     * Mission being started; its taskid is filled from the start response before it is passed on.
     */
    private LTWebMission mWebMission;
    /**
     * Set when a start request goes out and cleared when it errors or completes, so taps during a
     * pending request are ignored.
     */
    private boolean isMissioning = false;

    /**
     * Scroll distance in pixels over which the bar goes from transparent to opaque; bindData sets
     * it to 50 dp.
     */
    private int mTitleHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_web);
        HPUmengUtils.recordEvent(this, "le_ime_click_see_web");
        ButterKnife.bind(this);
        HPPageSource.setPageSource(4);
    }

    @Override
    protected void setTranslucentStatus() {
        // Content draws under the status bar with no padding, and setMarginTopStatusBar in
        // bindView keeps the navigation bar below the status bar.
        StatusBarUtil.immersive(this);
        StatusBarUtil.clearPadding(this, getContentView());
    }

    @Override
    protected void setNavigationBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResColor(R.color.blue_7A2EFA));
        }
    }

    @Override
    protected void bindView() {
        super.bindView();
        ButterKnife.bind(this);
        viNavigationBar.setNavigationTitle("");
        viNavigationBar.setNavigationDividerVisibility(false);
        viNavigationBar.setBackgroundResource(R.color.blue_4D35CC);
        viNavigationBar.setNavigationLeftResId(R.drawable.ic_navigation_left_white);
        // The bar starts fully transparent over the top of the content, and the scroll listener
        // fades it in.
        viNavigationBar.setBackgroundAlpha(0);
        viNavigationBar.setMarginTopStatusBar();
        // Only pull-to-refresh is used, because all missions arrive in one response.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void bindData() {
        super.bindData();
        mTitleHeight = dip2px(50);
        GridLayoutManager uncompletedGridLayout = new GridLayoutManager(this, 2, OrientationHelper.VERTICAL, false);
        rvMissionUncompleted.setLayoutManager(uncompletedGridLayout);
        rvMissionUncompleted.addItemDecoration(new SpacesItemDecoration(dip2px(16), dip2px(16)));
        mUncompletedAdapter = LTSeeWebAdapter.newInstance();
        mUncompletedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LTWebMission info = mUncompletedInfos.get(position);
                startMission(info);
            }
        });
        rvMissionUncompleted.setAdapter(mUncompletedAdapter);

        GridLayoutManager completedGridLayout = new GridLayoutManager(this, 2, OrientationHelper.VERTICAL, false);
        rvMissionCompleted.setLayoutManager(completedGridLayout);
        rvMissionCompleted.addItemDecoration(new SpacesItemDecoration(dip2px(16), dip2px(16)));
        mCompletedAdapter = LTSeeWebAdapter.newInstance();
        mCompletedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LTWebMission info = mCompletedInfos.get(position);
                startMission(info);
            }
        });
        rvMissionCompleted.setAdapter(mCompletedAdapter);
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        refreshLayout.setOnRefreshListener(this);
        nsvData.setOnScrollListener(new LTNestedScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Example with mTitleHeight at 150 px: scrollY 75 gives bar alpha 127 and
                // status-bar factor 0.5, and scrollY 200 gives 255 and 1. A negative scrollY
                // resets the bar to transparent with the default immersive status bar.
                if (scrollY >= 0) {
                    if (scrollY > mTitleHeight) {
                        viNavigationBar.setBackgroundAlpha(255);
                        StatusBarUtil.immersive(LTSeeWebActivity.this, getResColor(R.color.blue_4D35CC), 1);
                    } else {
                        viNavigationBar.setBackgroundAlpha((int) ((255f * scrollY) / mTitleHeight));
                        StatusBarUtil.immersive(LTSeeWebActivity.this, getResColor(R.color.blue_4D35CC), (float) ((1f * scrollY) / mTitleHeight));
                    }
                } else {
                    viNavigationBar.setBackgroundAlpha(0);
                    StatusBarUtil.immersive(LTSeeWebActivity.this);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so missions finished in LTWebMissionActivity have moved to the
        // completed grid when the user returns.
        showLoading();
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadData() {
        LTMissionApi.getWebMissions()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTWebMission>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // The subscription is handed to addDisposable in the base activity.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTWebMission> webMissionResponseBase) {
                        // Code 200 rebuilds both lists, 404 is passed over without a message and
                        // leaves the lists as they are, and any other code goes to
                        // checkResponseState.
                        if (webMissionResponseBase.code == 200) {
                            handleData(webMissionResponseBase.data.list);
                        } else if (webMissionResponseBase.code != 404) {
                            checkResponseState(webMissionResponseBase);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // On failure the loader is hidden and the refresh is marked as failed; the
                        // grids keep their previous contents.
                        dismiss();
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {
                        // Loader and refresh end in onComplete rather than onNext, so they stop
                        // only after the response has been handled.
                        dismiss();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private void startMission(LTWebMission webInfo) {
        // The flag is checked first and set before the request is sent, so only one start request
        // is in flight at a time.
        if (!isMissioning) {
            mWebMission = webInfo;
            showLoading();
            isMissioning = true;
            LTMissionApi.startWebMission(mWebMission.id)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LTResponseDataBase<LTWebMission>>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {
                            addDisposable(disposable);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull LTResponseDataBase<LTWebMission> webMissionResponseBase) {
                            if (webMissionResponseBase.code == 200) {
                                LTWebMission webInfo = webMissionResponseBase.data.dict;
                                // A null dict opens nothing, but onComplete still clears
                                // isMissioning.
                                if (null != webInfo) {
                                    // This writes into the same object held in the mission list,
                                    // so the tapped item keeps the new taskid.
                                    mWebMission.taskid = webInfo.taskid;
                                    pushToActivity(LTWebMissionActivity.newInstance(LTSeeWebActivity.this, mWebMission));
                                }
                            } else {
                                // Any non-200 code opens no activity and is handled by
                                // checkResponseState.
                                checkResponseState(webMissionResponseBase);
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            e.printStackTrace();
                            // Both terminal callbacks clear the flag and hide the loader, so the
                            // user can tap again after either outcome.
                            isMissioning = false;
                            dismiss();
                            toast(R.string.error_network_abnormal);
                        }

                        @Override
                        public void onComplete() {
                            isMissioning = false;
                            dismiss();
                        }
                    });
        }
    }

    private void handleData(List<LTWebMission> newInfos) {
        // Both lists are cleared before partitioning, so a null or empty response hides both
        // sections.
        mUncompletedInfos.clear();
        mCompletedInfos.clear();
        if (!HPListUtils.isEmpty(newInfos)) {
            for (LTWebMission info : newInfos) {
                // isDone decides the section, and items keep the response order within each
                // section.
                if (info.isDone()) {
                    mCompletedInfos.add(info);
                } else {
                    mUncompletedInfos.add(info);
                }
            }
        }

        setData();
    }

    private void setData() {
        // An empty list hides its whole section layout, and its adapter is only refreshed when
        // there is data to show.
        if (HPListUtils.isEmpty(mUncompletedInfos)) {
            layMissionUncompleted.setVisibility(View.GONE);
        } else {
            layMissionUncompleted.setVisibility(View.VISIBLE);
            mUncompletedAdapter.replaceData(mUncompletedInfos);
        }

        if (HPListUtils.isEmpty(mCompletedInfos)) {
            layMissionCompleted.setVisibility(View.GONE);
        } else {
            layMissionCompleted.setVisibility(View.VISIBLE);
            mCompletedAdapter.replaceData(mCompletedInfos);
        }
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reuses loadData without showLoading, and loadData's callbacks end the
        // refresh.
        loadData();
    }

    /**
     * Intent factory with no extras; the missions are fetched after the activity opens.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, LTSeeWebActivity.class);
    }
}
