/*
 * Shows a reward screen built from two server calls: a two-column keyword grid, and reward info
 * with rule texts, a progress bar and a row of claimable boxes. Each onResume reloads both. The
 * info fills the texts and progress, copies limits into static fields of LTSogouMissionActivity,
 * and rebuilds or rebinds box views kept index-aligned with box_list. Tapping a keyword opens the
 * mission screen, and tapping a claimable box requests gold, marks the box done locally and opens
 * the gold result screen.
 */
package com.seltano.ime.module.ad.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.module.ad.LTSogouMissionActivity;
import com.seltano.ime.module.ad.adapter.LTSogouAdapter;
import com.seltano.ime.module.ad.model.LTSogouInfo;
import com.seltano.ime.module.ad.model.LTSogouKwd;
import com.seltano.ime.module.ad.widget.LTSogouBoxView;
import com.seltano.ime.module.gold.LTGoldGotActivity;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.network.serverapi.LTSogouApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.parts.decoration.SpacesItemDecoration;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPUmengUtils;
import com.seltano.ime.widget.LTNestedScrollView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LTSogouFragment extends LTBaseFragmentWithV4 implements OnRefreshListener {
    @BindView(R.id.rv_sogou_kwd)
    RecyclerView rvSogouKwd;
    @BindView(R.id.lay_box_container)
    FrameLayout layBoxContainer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsv_data)
    LTNestedScrollView nsvData;

    @BindView(R.id.tv_sogou_reward)
    TextView tvSogouReward;
    @BindView(R.id.pb_sogou_reward)
    ProgressBar pbSogouReward;
    @BindView(R.id.tv_sogou_tip3)
    TextView tvSogouTip3;
    @BindView(R.id.tv_sogou_tip4)
    TextView tvSogouTip4;
    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;

    /**
     * The last successful reward info. It is null until the first code-200 response and is
     * replaced by each later one.
     */
    private LTSogouInfo mSogouInfo;
    /**
     * Box views in the same order as mSogouInfo.box_list, so index i of one matches index i of the
     * other; updateBoxInfo relies on this.
     */
    private List<LTSogouBoxView> mBoxViews = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_sogou, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindInject() {
        super.bindInject();
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    @Override
    protected void bindView() {
        super.bindView();
        viNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Two columns, so keywords fill rows of two; the decoration's spacing is converted from dp
        // to pixels.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        rvSogouKwd.setLayoutManager(manager);
        rvSogouKwd.addItemDecoration(new SpacesItemDecoration(dip2px(13), dip2px(10)));
        mSogouAdapter = LTSogouAdapter.newInstance();
        mSogouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data at the click position, so it
                // reflects the last replaceData.
                startMission(mSogouAdapter.getData().get(position));
            }
        });
        rvSogouKwd.setAdapter(mSogouAdapter);
        showLoading();
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        refreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Records an analytics event each time the fragment becomes visible, not when it is
        // hidden.
        if (!hidden)
            HPUmengUtils.recordEvent(getContext(), "le_ime_click_sogou_task_tab");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run in parallel. Whichever ends first calls dismiss and finishRefresh, so
        // the overlay can close before the other reply arrives.
        showLoading();
        loadInfo();
        loadKwd(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadInfo() {
        LTSogouApi.getSogouInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTSogouInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTSogouInfo> sogouInfo) {
                        // Only code 200 updates the screen. Other codes go to checkResponseState
                        // and leave the previous info in place.
                        if (sogouInfo.code == 200) {
                            mSogouInfo = sogouInfo.data.dict;
                            setInfo();
                        } else checkResponseState(sogouInfo);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        dismiss();
                        // Passing false ends the pull-to-refresh animation as failed.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private LTSogouAdapter mSogouAdapter;
    /**
     * Set when an empty keyword result triggers a reload, so a second empty result stops there.
     * Any non-empty result clears it again.
     */
    private boolean mKwdRetried;

    private void loadKwd(final boolean isRefresh) {
        LTSogouApi.getSogouKwds()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LTSogouKwd>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull List<LTSogouKwd> list) {
                        setKwd(isRefresh, list);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        dismiss();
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
     * 获取搜狗盒子金币
     */
    private void getSooguBoxGoldGot(final LTSogouInfo.BoxInfo boxInfo) {
        showLoading();
        LTGoldApi.getSogouGold("", "", boxInfo.box_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTGoldGot>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTGoldGot> got) {
                        // The box is marked done before the result screen opens, so it shows as
                        // claimed at once.
                        if (got.code == 200) {
                            // 更新底部
                            updateBoxInfo(boxInfo);
                            handleGoldGot(got.data.dict);
                        } else checkResponseState(got);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // A failed claim only closes the overlay; the box keeps its status and can
                        // be tapped again.
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
    }

    private void startMission(LTSogouKwd kwd) {
        pushToActivity(LTSogouMissionActivity.newInstance(getContext(), kwd));
    }

    private void setInfo() {
        if (mSogouInfo == null) return;
        // These static fields carry the limits to the mission screen. isMaxNum is true only when
        // current_num equals total_num exactly.
        LTSogouMissionActivity.isMaxNum = mSogouInfo.current_num == mSogouInfo.total_num;
        LTSogouMissionActivity.isHard = mSogouInfo.is_hard;
        LTSogouMissionActivity.ruleTime = mSogouInfo.rule_time;
        tvSogouTip3.setText(Html.fromHtml("3.仔细阅读<font color='#FFE500'>" + mSogouInfo.rule_time + "</font>秒以上"));
        // The full reward is total_num times task_coin: 10 tasks at 50 coins shows +500.
        tvSogouTip4.setText(Html.fromHtml("单次奖励<font color='#FFE500'>" + mSogouInfo.task_coin
                + "</font>金币，全部完成<font color='#FFE500'>+" + (mSogouInfo.total_num * mSogouInfo.task_coin) + "</font>金币。"));
        tvSogouReward.setText("已奖励（" + mSogouInfo.current_num + "/" + mSogouInfo.total_num + "）");
        int progress = mSogouInfo.total_num == 0 ? 0 : mSogouInfo.current_num * 100 / mSogouInfo.total_num;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // Integer percent: 3 of 10 gives 30. A total_num of zero shows no progress.
            pbSogouReward.setProgress(progress, true);
        } else pbSogouReward.setProgress(progress);
        setBoxInfo();
    }

    private void setBoxInfo() {
        // When HPListUtils.isEmpty reports the box list empty, all box views are removed.
        if (HPListUtils.isEmpty(mSogouInfo.box_list)) {
            resetBoxContainer();
        } else {
            // Views are rebuilt only when the box count changes. With the same count they are
            // reused and only rebound, so their margins from the earlier build are kept.
            if (mSogouInfo.box_list.size() != mBoxViews.size()) {
                resetBoxContainer();
                setBoxContainer();
            }
            for (int i = 0; i < mSogouInfo.box_list.size(); i++) {
                LTSogouBoxView view = mBoxViews.get(i);
                LTSogouInfo.BoxInfo box = mSogouInfo.box_list.get(i);
                // Any running animation is stopped before the new box data is bound.
                view.stopAnima();
                view.setBoxInfo(box);
            }
        }
    }

    /**
     * 更新盒子信息
     */
    private void updateBoxInfo(LTSogouInfo.BoxInfo box) {
        // When indexOf finds no match in the current list, nothing changes.
        int index = mSogouInfo.box_list.indexOf(box);
        if (index < 0) return;
        LTSogouBoxView view = mBoxViews.get(index);
        // Status 2 is the value the click handler treats as claimed, so another tap only shows a
        // tip until new info replaces the list.
        box.status = 2;
        view.setBoxInfo(box);
    }

    private void setBoxContainer() {
        int childW = dip2px(36);
        // The box width is taken off the container width, so a box whose num equals total_num ends
        // flush with the right edge: 336 px minus 36 px gives 300.
        int parentW = layBoxContainer.getWidth() - childW;
        for (final LTSogouInfo.BoxInfo box : mSogouInfo.box_list) {
            LTSogouBoxView view = new LTSogouBoxView(getContext());
            int leftMargin = 0;
            // Boxes with num <= 0, or with a total_num of zero, stay at the left edge.
            if (box.num > 0 && mSogouInfo.total_num != 0) {
                // Multiplying before dividing keeps integer precision: with parentW 300, num 4 and
                // total_num 10, the margin is 4 * 300 / 10 = 120.
                leftMargin = (box.num * parentW) / mSogouInfo.total_num;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(childW, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = leftMargin;
            view.setCallBack(new LTSogouBoxView.BoxCallBack() {
                @Override
                public void onBoxClick(LTSogouInfo.BoxInfo box) {
                    // Statuses 0 and 2 each show a tip string, 1 requests the gold, and other
                    // values are ignored.
                    switch (box.status) {
                        case 0:
                            toast(R.string.sogou_box_disable_tips);
                            break;
                        case 1:
                            getSooguBoxGoldGot(box);
                            break;
                        case 2:
                            toast(R.string.sogou_box_done_tips);
                            break;
                    }
                }
            });
            layBoxContainer.addView(view, params);
            mBoxViews.add(view);
        }
    }


    private void resetBoxContainer() {
        // Views leave the container first, then their animations are stopped and the list is
        // emptied so it matches the empty container.
        layBoxContainer.removeAllViews();
        if (!HPListUtils.isEmpty(mBoxViews)) {
            for (LTSogouBoxView view : mBoxViews) {
                view.stopAnima();
            }
        }
        mBoxViews.clear();
    }


    private void handleGoldGot(LTGoldGot gold) {
        // The claimed result goes to LTGoldGotActivity with a plain startActivity, not through
        // pushToActivity as the mission screen does.
        startActivity(LTGoldGotActivity.newInstance(getContext(), 3, gold));
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @OnClick(R.id.lay_sogou_change)
    public void onLaySogouChangeClicked() {
        showLoading();
        // Reloads only the keyword list, replacing the current items; reward info is not fetched
        // again.
        loadKwd(true);
    }

    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh also reloads only keywords, and that request's onComplete or onError
        // ends the indicator.
        loadKwd(true);
    }

    /**
     * Swaps the first two items of every group of four. At i equal to flag (0, 4, 8, ...), items
     * flag and flag+1 trade places and flag moves on by 4. So a,b,c,d,e,f becomes b,a,c,d,f,e,
     * while with five items the fifth has no partner and a,b,c,d,e becomes b,a,c,d,e.
     */
    private void sortKwd(List<LTSogouKwd> list) {
        if (!HPListUtils.isEmpty(list)) {
            int flag = 0;
            for (int i = 0; i < list.size(); i++) {
                if (flag == i && list.size() > flag + 1) {
                    Collections.swap(list, flag, flag + 1);
                    flag += 4;
                }
            }
        }
    }

    private void setKwd(boolean isRefresh, List<LTSogouKwd> list) {
        // The list is reordered in place before it reaches the adapter.
        sortKwd(list);
        if (!HPListUtils.isEmpty(list)) {
            mKwdRetried = false;
            if (isRefresh) mSogouAdapter.replaceData(list);
            else mSogouAdapter.addData(list);
        } else if (!mKwdRetried) {
            mKwdRetried = true;
            loadKwd(true);
        }
    }

    public static LTSogouFragment newInstance() {
        return new LTSogouFragment();
    }
}
