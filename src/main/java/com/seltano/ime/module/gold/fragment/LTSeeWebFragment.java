/*
 * Shows web-browsing missions in two two-column grids, one for unfinished and one for finished
 * missions, and starts a mission when a card is tapped. Each onResume and each pull-to-refresh
 * calls loadData. Its result goes to handleData, which splits the missions by isDone into the two
 * lists that setData pushes into the adapters, hiding any empty section. A tap calls startMission,
 * which asks the server to start the mission, copies the returned taskid onto it and opens
 * LTWebMissionActivity. isMissioning is set before that request and cleared when it ends, so a
 * second tap meanwhile sends nothing.
 */
package com.seltano.ime.module.gold.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.module.gold.LTWebMissionActivity;
import com.seltano.ime.module.gold.adapter.LTSeeWebAdapter;
import com.seltano.ime.module.gold.model.LTWebMission;
import com.seltano.ime.module.network.serverapi.LTMissionApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.parts.decoration.SpacesItemDecoration;
import com.seltano.ime.utils.HPPageSource;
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

public class LTSeeWebFragment extends LTBaseFragmentWithV4 implements OnRefreshListener {

    @BindView(R.id.nsv_data)
    LTNestedScrollView nsvData;
    @BindView(R.id.rv_mission_uncompleted)
    RecyclerView rvMissionUncompleted;
    @BindView(R.id.rv_mission_completed)
    RecyclerView rvMissionCompleted;
    @BindView(R.id.lay_mission_uncompleted)
    RelativeLayout layMissionUncompleted;
    @BindView(R.id.lay_mission_completed)
    RelativeLayout layMissionCompleted;
    @BindView(R.id.refreshLayout_see_web)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;


    /**
     * Positions in this adapter index into mUncompletedInfos, so the adapter must be filled from
     * that list in the same order.
     */
    private LTSeeWebAdapter mUncompletedAdapter;

    private LTSeeWebAdapter mCompletedAdapter;

    /**
     * Rebuilt from scratch on every successful load, and read by position in the click listener.
     */
    private List<LTWebMission> mUncompletedInfos = new ArrayList<>();

    private List<LTWebMission> mCompletedInfos = new ArrayList<>();

    /**
     * True while a start request is in flight; startMission reads it, and both onError and
     * onComplete reset it.
     */
    private boolean isMissioning = false;

    public static LTSeeWebFragment newInstance() {
        return new LTSeeWebFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_see_web, container, false);
        ButterKnife.bind(this, root);
        HPPageSource.setPageSource(4);
        return root;
    }

    @Override
    protected void bindInject() {
        super.bindInject();
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    private int mTitleHeight = 0;

    @Override
    protected void bindView() {
        super.bindView();
        viNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void bindData() {
        super.bindData();
        GridLayoutManager uncompletedManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        rvMissionUncompleted.setLayoutManager(uncompletedManager);
        rvMissionUncompleted.addItemDecoration(new SpacesItemDecoration(dip2px(16), dip2px(16)));
        mUncompletedAdapter = LTSeeWebAdapter.newInstance();
        mUncompletedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position maps straight into mUncompletedInfos, which matches the
                // adapter because setData passes this same list to replaceData.
                startMission(mUncompletedInfos.get(position));
            }
        });

        rvMissionUncompleted.setAdapter(mUncompletedAdapter);


        GridLayoutManager completedManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        rvMissionCompleted.setLayoutManager(completedManager);
        rvMissionCompleted.addItemDecoration(new SpacesItemDecoration(dip2px(16), dip2px(16)));
        mCompletedAdapter = LTSeeWebAdapter.newInstance();
        mCompletedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Finished missions stay tappable and go through the same start request as
                // unfinished ones.
                startMission(mCompletedInfos.get(position));
            }
        });
        rvMissionCompleted.setAdapter(mCompletedAdapter);

        // The loading indicator shown here is dismissed when loadData's request completes or
        // fails.
        showLoading();
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The missions are fetched again each time the fragment returns to the foreground, for
        // example after leaving the mission activity.
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs the tab-view analytics event only when the fragment becomes visible, not when it is
        // hidden.
        if (!hidden) {
            HPUmengUtils.recordEvent(getContext(), "le_ime_click_see_web_tab");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadData() {
        LTMissionApi.getWebMissions().subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTWebMission>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTWebMission> responseDataBase) {
                        // Code 200 replaces both lists. 404 is ignored, so the current grids stay
                        // as they are. Any other code goes to checkResponseState.
                        if (responseDataBase.code == 200) {
                            List<LTWebMission> missions = responseDataBase.data.list;
                            handleData(missions);
                        } else if (responseDataBase.code != 404) {
                            checkResponseState(responseDataBase);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        dismiss();
                        // Passing false marks the pull-to-refresh as failed, while onComplete
                        // below ends it as a success; both paths also dismiss the loading
                        // indicator.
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
     * The mission whose start request is pending; onNext writes the server's taskid onto it before
     * opening the activity.
     */
    private LTWebMission mWebMission;

    private void startMission(LTWebMission info) {
        // Drops taps while a start request is running, for example a quick second tap on another
        // card, so only one start request is sent at a time.
        if (isMissioning) {
            return;
        }
        this.mWebMission = info;
        showLoading();

        isMissioning = true;
        LTMissionApi.startWebMission(info.id).subscribeOn(Schedulers.io())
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
                    public void onNext(@io.reactivex.annotations.NonNull LTResponseDataBase<LTWebMission> responseDataBase) {
                        if (responseDataBase.code == 200) {
                            LTWebMission mission = responseDataBase.data.dict;
                            // A 200 reply without a mission opens nothing; onComplete still
                            // dismisses the loading indicator.
                            if (mission != null) {
                                // The tapped object is the same instance held in the list, so its
                                // taskid is updated there too.
                                mWebMission.taskid = mission.taskid;
                                pushToActivity(LTWebMissionActivity.newInstance(getContext(), mWebMission));
                            }
                        } else {
                            checkResponseState(responseDataBase);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        // Clearing the flag on error as well as on completion lets the user retry
                        // after a network failure.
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

    private void handleData(List<LTWebMission> infos) {
        // Both lists are cleared first, so a null or empty reply leaves them empty and setData
        // hides both sections.
        mUncompletedInfos.clear();
        mCompletedInfos.clear();

        if (!HPListUtils.isEmpty(infos)) {
            // Example: missions A (done), B and C (not done) give finished [A] and unfinished [B,
            // C].
            for (LTWebMission info : infos) {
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
        // An empty list only hides its section; replaceData runs only when there is something to
        // show.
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

    /**
     * Bound through the view binding to clicks on the left navigation button.
     */
    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Completion of this reload ends the refresh animation through finishRefresh in loadData's
        // observer.
        loadData();
    }
}
