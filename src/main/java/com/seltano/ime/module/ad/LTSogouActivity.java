/*
 * Runs a reading-task screen: it loads task progress and a grid of keywords, shows reward boxes
 * placed along a progress bar, and lets the user claim a box or open a keyword's mission. Every
 * onResume shows the loading indicator and starts both requests, so returning from a mission
 * refreshes progress and keywords. The info response fills mSogouInfo, which setInfo turns into
 * text, progress, static settings on LTSogouMissionActivity and box views. mBoxViews is kept
 * index-aligned with mSogouInfo.box_list, so box clicks, claims and updates map to views by list
 * position. Scrolling the content fades the navigation bar and status bar in.
 */
package com.seltano.ime.module.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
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
import com.seltano.ime.utils.StatusBarUtil;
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

public class LTSogouActivity extends LTBaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsv_data)
    LTNestedScrollView nsvData;
    @BindView(R.id.rv_sogou_kwd)
    RecyclerView rvSogouKwd;
    @BindView(R.id.tv_sogou_tip3)
    TextView tvSogouTip3;
    @BindView(R.id.tv_sogou_tip4)
    TextView tvSogouTip4;
    @BindView(R.id.tv_sogou_reward)
    TextView tvSogouReward;
    @BindView(R.id.pb_sogou_reward)
    ProgressBar pbSogouReward;
    @BindView(R.id.lay_box_container)
    FrameLayout layBoxContainer;
    /**
     * Box views in the same order as mSogouInfo.box_list; it is rebuilt together with the
     * container's children so position i in one always matches position i in the other.
     */
    private List<LTSogouBoxView> mBoxViews = new ArrayList<>();
    private LTSogouAdapter mSogouAdapter;
    /**
     * Set after an empty keyword fetch has triggered its single retry, and cleared again by any
     * non-empty result so a later empty fetch gets its own retry.
     */
    private boolean mKwdRetried;
    private LTSogouInfo mSogouInfo;
    /**
     * Scroll distance in pixels over which the bar fades in; it stays 0 until bindData sets it to
     * 50dp.
     */
    private int mTitleHeight = 0;

    /**
     * Builds a plain launch intent with no extras.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, LTSogouActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sogou);
        HPUmengUtils.recordEvent(this, "le_ime_click_sogou_task");
        ButterKnife.bind(this);
    }

    @Override
    protected void setTranslucentStatus() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.clearPadding(this, getContentView());
    }

    @Override
    protected void setNavigationBarColor() {
        // Window.setNavigationBarColor exists only from API 21, so older devices keep the default
        // color.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(getResColor(R.color.blue_1A6FD3));
        }
    }

    @Override
    protected void bindView() {
        super.bindView();
        ButterKnife.bind(this);
        viNavigationBar.setNavigationTitle("");
        viNavigationBar.setNavigationDividerVisibility(false);
        viNavigationBar.setBackgroundResource(R.color.blue_2237AE);
        viNavigationBar.setNavigationLeftResId(R.drawable.ic_navigation_left_white);
        // The bar starts fully transparent over the content; the scroll listener raises the alpha.
        viNavigationBar.setBackgroundAlpha(0);
        viNavigationBar.setMarginTopStatusBar();
        // Load-more is turned off, so only pull-to-refresh and the change button trigger keyword
        // fetches here.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void bindData() {
        super.bindData();
        mTitleHeight = dip2px(50);
        // Two columns; sortKwd relies on this layout because it swaps items within rows.
        rvSogouKwd.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        rvSogouKwd.addItemDecoration(new SpacesItemDecoration(dip2px(13), dip2px(10)));
        mSogouAdapter = LTSogouAdapter.newInstance();
        mSogouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked keyword is looked up from the adapter's current data by position and
                // handed to the mission screen.
                startMission(mSogouAdapter.getData().get(position));
            }
        });
        rvSogouKwd.setAdapter(mSogouAdapter);
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        refreshLayout.setOnRefreshListener(this);
        nsvData.setOnScrollListener(new LTNestedScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Negative scrollY (an overscroll while pulling to refresh) resets the bar and
                // status bar to transparent.
                if (scrollY >= 0) {
                    if (scrollY > mTitleHeight) {
                        viNavigationBar.setBackgroundAlpha(255);
                        StatusBarUtil.immersive(LTSogouActivity.this, getResColor(R.color.blue_2237AE), 1.0f);
                    } else {
                        // Alpha grows in proportion to the scroll offset; with mTitleHeight 100px
                        // and scrollY 50 this is 255*50/100 = 127.5, cast to 127, and the status
                        // bar gets the same 0.5 fraction.
                        viNavigationBar.setBackgroundAlpha((int) (255 * ((float) scrollY) / mTitleHeight));
                        StatusBarUtil.immersive(LTSogouActivity.this, getResColor(R.color.blue_2237AE), 1.0f * ((float) scrollY) / mTitleHeight);
                    }
                } else {
                    viNavigationBar.setBackgroundAlpha(0);
                    StatusBarUtil.immersive(LTSogouActivity.this);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each loading request dismisses this indicator itself when it completes or fails.
        showLoading();
        loadInfo();
        loadKwd(true);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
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
                    public void onNext(@NonNull LTResponseDataBase<LTSogouInfo> responseDataBase) {
                        // Only code 200 updates the screen; any other code goes to
                        // checkResponseState and the previous info stays shown.
                        if (responseDataBase.code == 200) {
                            mSogouInfo = responseDataBase.data.dict;
                            setInfo();
                        } else {
                            checkResponseState(responseDataBase);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        dismiss();
                        // Passing false tells the refresh layout the refresh failed, so its header
                        // ends in the failed state.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private void loadKwd(boolean isRefresh) {
        LTSogouApi.getSogouKwds()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@android.support.annotation.NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LTSogouKwd>>() {
                    @Override
                    public void onSubscribe(@android.support.annotation.NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@android.support.annotation.NonNull List<LTSogouKwd> list) {
                        // An empty or null result makes setKwd call loadKwd(true) again once, so an
                        // empty fetch is followed by one more fetch, not an endless loop.
                        setKwd(isRefresh, list);
                    }

                    @Override
                    public void onError(@android.support.annotation.NonNull Throwable e) {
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
     * 获取搜狗阅读金币领取
     */
    private void getSooguBoxGoldGot(final LTSogouInfo.BoxInfo box) {
        showLoading();
        LTGoldApi.getSogouGold("", "", box.box_id)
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
                    public void onNext(@NonNull LTResponseDataBase<LTGoldGot> responseDataBase) {
                        if (responseDataBase.code == 200) {
                            updateBoxInfo(box);
                            handleGoldGot(responseDataBase.data.dict);
                        } else {
                            checkResponseState(responseDataBase);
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

    private void startMission(LTSogouKwd kwd) {
        Intent intent = LTSogouMissionActivity.newInstance(this, kwd);
        pushToActivity(intent);
    }


    private void setInfo() {
        if (mSogouInfo != null) {
            // These static fields hand task settings to the mission screen before startMission
            // launches it; isMaxNum is true only when current_num equals total_num.
            LTSogouMissionActivity.isMaxNum = mSogouInfo.current_num == mSogouInfo.total_num;
            LTSogouMissionActivity.isHard = mSogouInfo.is_hard;
            LTSogouMissionActivity.ruleTime = mSogouInfo.rule_time;
            tvSogouTip3.setText(Html.fromHtml("3.仔细阅读<font color='#FFE500'>" + mSogouInfo.rule_time + "</font>秒以上"));
            // The total shown is total_num times task_coin, e.g. 10 tasks at 20 coins gives +200.
            tvSogouTip4.setText(Html.fromHtml("单次奖励<font color='#FFE500'>" + mSogouInfo.task_coin + "</font>金币，" +
                    "全部完成<font color='#FFE500'>+" + mSogouInfo.total_num * mSogouInfo.task_coin + "</font>金币。"));
            tvSogouReward.setText("已奖励（" + mSogouInfo.current_num + "/" + mSogouInfo.total_num + "）");
            // Percent done with integer division, e.g. 3 of 8 gives 300/8 = 37; a total of 0 gives
            // 0 instead of dividing by zero.
            int progress = mSogouInfo.total_num != 0 ? mSogouInfo.current_num * 100 / mSogouInfo.total_num : 0;
            // The animated setProgress overload exists only from API 24 (N).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pbSogouReward.setProgress(progress, true);
            } else {
                pbSogouReward.setProgress(progress);
            }
            setBoxInfo();
        }
    }

    /**
     * Requires mSogouInfo to be non-null, which setInfo checks before calling. Views are rebuilt
     * only when the box count changes; otherwise the existing views are reused and just given new
     * data.
     */
    private void setBoxInfo() {
        if (HPListUtils.isEmpty(mSogouInfo.box_list)) {
            resetBoxContainer();
        } else {
            // 数量不一致，重置box
            if (mSogouInfo.box_list.size() != mBoxViews.size()) {
                resetBoxContainer();
                setBoxContainer();
            }
            // After a rebuild setBoxContainer has added one view per box, so mBoxViews.get(i) has
            // a view for each index.
            for (int i = 0; i < mSogouInfo.box_list.size(); i ++) {
                LTSogouBoxView view = mBoxViews.get(i);
                LTSogouInfo.BoxInfo box = mSogouInfo.box_list.get(i);
                // Any running animation is stopped before the new box data is applied.
                view.stopAnima();
                view.setBoxInfo(box);
            }
        }
    }

    private void updateBoxInfo(LTSogouInfo.BoxInfo boxInfo) {
        // indexOf matches with BoxInfo.equals against the current list; if the info has been
        // reloaded since the click and no entry matches, nothing is updated.
        int index = mSogouInfo.box_list.indexOf(boxInfo);
        if (index >= 0) {
            LTSogouBoxView view = mBoxViews.get(index);
            // Status 2 is the value the click handler treats as already claimed.
            boxInfo.status = 2;
            view.setBoxInfo(boxInfo);
        }
    }

    private void setBoxContainer() {
        // Each box is 36dp wide, and that width is taken off the container width so a box placed
        // at the full total still ends inside the container.
        int WIDTH = dip2px(62 - 26);
        // getWidth returns the laid-out width, so placement depends on the container having been
        // measured by the time info arrives.
        int containerWidth = layBoxContainer.getWidth() - WIDTH;
        int box_left;
        for (final LTSogouInfo.BoxInfo boxInfo : mSogouInfo.box_list) {
            LTSogouBoxView boxView = new LTSogouBoxView(this);
            if (boxInfo.num > 0 && mSogouInfo.total_num != 0) {
                // Left margin is proportional to the box's task count, e.g. containerWidth 600
                // with num 5 of total_num 10 gives 300; num 0 or total 0 puts the box at the left
                // edge.
                box_left = containerWidth * boxInfo.num / mSogouInfo.total_num;
            } else {
                box_left = 0;
            }
            FrameLayout.LayoutParams boxParam = new FrameLayout.LayoutParams(WIDTH, RecyclerView.LayoutParams.WRAP_CONTENT);
            boxParam.gravity = Gravity.CENTER_VERTICAL;
            boxParam.leftMargin = box_left;
            boxView.setCallBack(new LTSogouBoxView.BoxCallBack() {
                @Override
                public void onBoxClick(LTSogouInfo.BoxInfo info) {
                    // Status 0 shows a not-yet-available tip, 1 claims the box, 2 shows an
                    // already-claimed tip; any other value does nothing.
                    switch (info.status) {
                        case 0:
                            toast(R.string.sogou_box_disable_tips);
                            break;
                        case 1:
                            getSooguBoxGoldGot(info);
                            break;
                        case 2:
                            toast(R.string.sogou_box_done_tips);
                            break;
                    }
                }
            });
            layBoxContainer.addView(boxView, boxParam);
            mBoxViews.add(boxView);
        }
    }

    /**
     * Removes the container's children and empties mBoxViews together so the two stay in step,
     * stopping each view's animation first.
     */
    private void resetBoxContainer() {
        layBoxContainer.removeAllViews();
        if (!HPListUtils.isEmpty(mBoxViews)) {
            for (LTSogouBoxView view : mBoxViews) {
                view.stopAnima();
            }
        }
        mBoxViews.clear();
    }

    private void handleGoldGot(LTGoldGot gold) {
        // Opens the reward screen with type 3 and the returned gold data.
        Intent intent = LTGoldGotActivity.newInstance(this, 3, gold);
        startActivity(intent);
    }

    /**
     * 排序
     */
    private void sortKwd(List<LTSogouKwd> list) {
        if (!HPListUtils.isEmpty(list)) {
            int start_index = 0;
            for (int i = 0; i < list.size(); i++) {
                if (start_index == i) {
                    if (list.size() > start_index + 1) {
                        Collections.swap(list, start_index, start_index + 1);
                        start_index += 4;
                    }
                }
            }
        }
    }

    private void setKwd(boolean isRefresh, List<LTSogouKwd> list) {
        // Sorting happens before the emptiness check, so both replaced and appended data arrive
        // already reordered.
        sortKwd(list);
        if (!HPListUtils.isEmpty(list)) {
            mKwdRetried = false;
            if (isRefresh) {
                // A refresh replaces the whole grid; a non-refresh fetch appends to it.
                mSogouAdapter.replaceData(list);
            } else {
                mSogouAdapter.addData(list);
            }
        } else if (!mKwdRetried) {
            mKwdRetried = true;
            loadKwd(true);
        }
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @OnClick(R.id.lay_sogou_change)
    public void onLaySogouChangeClicked() {
        // The change button fetches a fresh batch that replaces the current keywords, showing the
        // loading indicator while it runs.
        showLoading();
        loadKwd(true);
    }


    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only the keywords, not the task info or boxes.
        loadKwd(true);
    }

    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        // Appends a fetched batch; reached only when load-more is enabled on the refresh layout,
        // which bindView switches off.
        loadKwd(false);
    }
}
