/*
 * Shows a reward-task page built from two server lists: a mission shell whose newcomer missions
 * fill the top grid, and a list of app tasks split into today, not-installed and done grids.
 * onResume and pull-to-refresh run both loads at once, and the results are rebuilt into the list
 * fields that back the adapters. Clicking a mission either starts it or, if a local record from an
 * earlier start exists, claims its gold and opens the reward screen. Starting means a server call,
 * then opening a mini program or link and recording the mission locally. The isMissioning flag
 * blocks overlapping start and claim requests, and app tasks report show, start and done actions
 * to the server as "tid|action" strings.
 */
package com.seltano.ime.module.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.ad.adapter.LTPullMissionNewAdapter;
import com.seltano.ime.module.ad.adapter.LTPullMissionTestAdapter;
import com.seltano.ime.module.ad.model.LTPullMissionInfo;
import com.seltano.ime.module.ad.model.LTPullMissionShell;
import com.seltano.ime.module.ad.model.LTPullMissionTest;
import com.seltano.ime.module.ad.utils.HPMissionTestUtils;
import com.seltano.ime.module.ad.utils.HPMissionUtils;
import com.seltano.ime.module.ad.widget.LTPullMissionRulePopWindow;
import com.seltano.ime.module.gold.LTGoldGotActivity;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.network.serverapi.LTMissionApi;
import com.seltano.ime.module.network.serverapi.LTTestApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.publics.model.network.LTResponseDataTest;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.parts.decoration.SpacesItemDecoration;
import com.seltano.ime.utils.StatusBarUtil;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPImeShareUtils;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.widget.LTNestedScrollView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LTPullMissionNewActivity extends LTBaseActivity implements OnRefreshListener {

    /**
     * Action codes appended after each tid in the strings built by updatePullMission. The response
     * handler switches on them: a successful SHOW sets isUpdateShow, a successful START opens the
     * task link, and DONE does nothing further.
     */
    private static final int ACTION_SHOW = 0;
    private static final int ACTION_START = 1;
    private static final int ACTION_DONE = 2;
    private static final int ACTION_DOWNLOAD = 3;

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsv_data)
    LTNestedScrollView nsvData;

    /**
     * Each section pairs a container layout, hidden when its list is empty, with the grid that
     * lists its missions.
     */
    @BindView(R.id.lay_mission_rare) RelativeLayout layMissionRare;
    @BindView(R.id.rv_mission_rare) RecyclerView rvMissionRare;
    @BindView(R.id.lay_mission_uninstall) RelativeLayout layMissionUninstall;
    @BindView(R.id.rv_mission_uninstall) RecyclerView rvMissionUninstall;
    @BindView(R.id.lay_mission_done) RelativeLayout layMissionDone;
    @BindView(R.id.rv_mission_done) RecyclerView rvMissionDone;

    /**
     * The today section shows either its grid or, when there are no today tasks, the tips block
     * with an optional icon and the next-step text chosen in setDataTest.
     */
    @BindView(R.id.lay_mission_today) RelativeLayout layMissionToday;
    @BindView(R.id.lay_mission_done_tips) RelativeLayout layMissionDoneTips;
    @BindView(R.id.rv_mission_today) RecyclerView rvMissionToday;
    @BindView(R.id.iv_mission_done_tips) ImageView ivMissionDoneTips;
    @BindView(R.id.tv_mission_done_tips) TextView tvMissionDoneTips;
    @BindView(R.id.tv_mission_next) TextView tvMissionNext;

    /**
     * Last shell from loadMiniProgram, or null before the first successful load; setDataTest reads
     * its active_update_text to choose the empty-today tip.
     */
    private LTPullMissionShell mPullMissionShell;
    private LTPullMissionNewAdapter mRareAdapter;
    /**
     * Newcomer missions with the unfinished ones first and the done ones appended from
     * mRareDoneInfos. Click positions index this list, so it must match what was last given to
     * mRareAdapter.
     */
    private List<LTPullMissionInfo> mRareInfos = new ArrayList<>();
    private List<LTPullMissionInfo> mRareDoneInfos = new ArrayList<>();
    private LTPullMissionTestAdapter mUninstallAdapter;
    /**
     * Rebuilt by handleDataTest on every app-task load. mShowInfos collects today and done tasks,
     * which are the ones reported with ACTION_SHOW.
     */
    private List<LTPullMissionTest> mTodayInfos = new ArrayList<>();
    private List<LTPullMissionTest> mUninstallInfos = new ArrayList<>();
    private LTPullMissionTestAdapter mDoneAdapter;
    private List<LTPullMissionTest> mDoneInfos = new ArrayList<>();
    private List<LTPullMissionTest> mShowInfos = new ArrayList<>();
    private LTPullMissionTestAdapter mTodayAdapter;

    private LTPullMissionRulePopWindow mRulePopWindow;

    /**
     * True while a start or gold-claim request is running. A second click during that time only
     * shows a toast, and the flag is cleared again on error or completion.
     */
    private boolean isMissioning = false;
    /**
     * The mission clicked last. The start and claim callbacks read these fields when the response
     * arrives rather than a captured copy, so a newer click changes which mission they update.
     */
    private LTPullMissionInfo mPullMissionInfo;
    private LTPullMissionTest mPullMissionTest;

    /**
     * Scroll distance in pixels over which the navigation bar fades in; bindData sets it to 50dp.
     */
    private int mTitleHeight = 0;

    /**
     * Starts false and becomes true after the first successful ACTION_SHOW report, so later
     * reloads in the same activity instance do not report shown tasks again.
     */
    private boolean isUpdateShow;

    /**
     * Builds a plain explicit intent for this screen with no extras.
     */
    public static Intent newInstance(Context context) {
        final Intent intent = new Intent(context, LTPullMissionNewActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_mission);
    }


    /**
     * Makes the status bar immersive and clears the content padding so the page draws beneath it;
     * the navigation bar adds its own status-bar margin in bindView.
     */
    @Override
    protected void setTranslucentStatus() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.clearPadding(this, getContentView());
    }

    @Override
    protected void setNavigationBarColor() {
        // Window.setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResColor(R.color.red_FFEEE6));
        }
    }

    @Override
    protected void bindView() {
        super.bindView();
        ButterKnife.bind(this);

        // The bar starts with a red background at alpha 0, so it is transparent over the page
        // header until the scroll listener raises the alpha.
        viNavigationBar.setNavigationTitle("");

        viNavigationBar.setNavigationRight(R.string.mission_rule);
        viNavigationBar.setNavigationRightColor(getResColor(R.color.white_ffffff));
        viNavigationBar.setNavigationDividerVisibility(false);
        viNavigationBar.setBackgroundResource(R.color.red_FD4342);
        viNavigationBar.setNavigationLeftResId(R.drawable.ic_navigation_left_white);
        viNavigationBar.setBackgroundAlpha(0);
        viNavigationBar.setMarginTopStatusBar();

        // Only pull-to-refresh is enabled, and it calls onRefresh.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The fade distance is 50dp converted to pixels for the current density.
        mTitleHeight = dip2px(50);
        isMissioning = false;
        // area rare
        final GridLayoutManager layoutManagerRare = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvMissionRare.setLayoutManager(layoutManagerRare);
        rvMissionRare.addItemDecoration(new SpacesItemDecoration(dip2px(16), dip2px(16)));
        mRareAdapter = LTPullMissionNewAdapter.newInstance();
        mRareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                handleMission(mRareInfos.get(position));
            }
        });
        rvMissionRare.setAdapter(mRareAdapter);
        // area today
        final GridLayoutManager layoutManagerToday = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvMissionToday.setLayoutManager(layoutManagerToday);
        rvMissionToday.addItemDecoration(new SpacesItemDecoration(dip2px(16), dip2px(16)));
        mTodayAdapter = LTPullMissionTestAdapter.newInstance();
        mTodayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                handleMission(mTodayInfos.get(position));
            }
        });
        rvMissionToday.setAdapter(mTodayAdapter);
        // area uninstall
        final GridLayoutManager layoutManagerUninstall = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvMissionUninstall.setLayoutManager(layoutManagerUninstall);
        rvMissionUninstall.addItemDecoration(new SpacesItemDecoration(dip2px(11), dip2px(16)));
        mUninstallAdapter = LTPullMissionTestAdapter.newInstance();
        mUninstallAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                handleMission(mUninstallInfos.get(position));
            }
        });
        rvMissionUninstall.setAdapter(mUninstallAdapter);
        // area done
        final GridLayoutManager layoutManagerDone = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvMissionDone.setLayoutManager(layoutManagerDone);
        rvMissionDone.addItemDecoration(new SpacesItemDecoration(dip2px(16), dip2px(16)));
        mDoneAdapter = LTPullMissionTestAdapter.newInstance();
        mDoneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                handleMission(mDoneInfos.get(position));
            }
        });
        // The done grid responds to whole-item clicks as well as child clicks; for a done app task
        // handleMission only dismisses the loading view.
        mDoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleMission(mDoneInfos.get(position));
            }
        });
        rvMissionDone.setAdapter(mDoneAdapter);
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        refreshLayout.setOnRefreshListener(this);
        // A negative offset keeps the bar transparent and restores the default immersive status
        // bar. From 0 up to mTitleHeight the alpha grows linearly, and beyond that it stays
        // opaque. For example, with mTitleHeight 150px and x 75, alpha is (int)(255*75/150) = 127
        // and the status bar fraction is 0.5.
        nsvData.setOnScrollListener(new LTNestedScrollView.OnScrollListener() {
            @Override
            public void onScroll(int x) {
                if (x >= 0) {
                    if (x > mTitleHeight) {
                        viNavigationBar.setBackgroundAlpha(255);
                        StatusBarUtil.immersive(LTPullMissionNewActivity.this, getResColor(R.color.red_FD4342), 1);
                    } else {
                        viNavigationBar.setBackgroundAlpha((int) (255f * x / mTitleHeight));
                        StatusBarUtil.immersive(LTPullMissionNewActivity.this, getResColor(R.color.red_FD4342), x * 1f / mTitleHeight);
                    }
                } else {
                    viNavigationBar.setBackgroundAlpha(0);
                    StatusBarUtil.immersive(LTPullMissionNewActivity.this);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so returning from a mini program, link or the reward screen
        // picks up new mission states.
        super.onResume();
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

    /**
     * Both requests run concurrently, and each one dismisses loading and finishes the refresh on
     * its own completion, so whichever ends first stops the spinner.
     */
    private void loadData() {
        loadMiniProgram();
        loadApp();
    }

    /**
     * On code 200 the shell is handed to handleData. On 404 nothing changes and the current lists
     * stay as they are. Any other code goes to checkResponseState in the base class.
     */
    private void loadMiniProgram() {
        LTMissionApi.getPullMissionShell()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTPullMissionShell>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Hands the subscription to the base class's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull LTResponseDataBase<LTPullMissionShell> data) {
                        if (data.code == 200) {
                            handleData(data.data.dict);
                        } else if (data.code == 404) {
                        } else {
                            checkResponseState(data);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        dismiss();
                        refreshLayout.finishRefresh(false);
                        isMissioning = false;
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                        refreshLayout.finishRefresh();
                        isMissioning = false;
                    }
                });
    }

    /**
     * On a failed response the message is toasted, and on either failure or error
     * handleDataTest(null) clears all app-task lists and hides their sections.
     */
    private void loadApp() {
        LTTestApi.getShowList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataTest<LTPullMissionTest>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull LTResponseDataTest<LTPullMissionTest> data) {
                        if (data.isSucc()) {
                            handleDataTest(data.data.items);
                        } else {
                            toast(data.msg);
                            handleDataTest(null);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        handleDataTest(null);
                        dismiss();
                        refreshLayout.finishRefresh(false);
                        isMissioning = false;
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                        refreshLayout.finishRefresh();
                        isMissioning = false;
                    }
                });
    }

    /**
     * A done newcomer mission opens its mini program again. An unfinished mission with a local
     * record from an earlier start goes to the gold claim, and one without a record is started.
     */
    private void handleMission(LTPullMissionInfo mission) {
        mPullMissionInfo = mission;
        if (mPullMissionInfo.isDone()) {
            // 新用户任务小程序打开
            if (mPullMissionInfo.isNewcomer()) {
                HPImeShareUtils.openMiniProgram(this, mPullMissionInfo.mini_appid, mPullMissionInfo.mini_username, mPullMissionInfo.mini_path);
            }
            dismiss();
        } else {
            // 本地是否存在
            if (HPMissionUtils.isExist(mPullMissionInfo)) {
                getPullMissionGoldGot();
            } else {
                startPullMission();
            }
        }
    }

    /**
     * For app tasks, a missing local record leads to an ACTION_START report, and only its
     * successful response opens the task link.
     */
    private void handleMission(LTPullMissionTest mission) {
        mPullMissionTest = mission;
        if (mPullMissionTest.isDone()) {
            dismiss();
        } else {
            // 本地是否存在
            if (HPMissionTestUtils.isExist(mPullMissionTest)) {
                getPullMissionGoldGotTest();
            } else {
                updatePullMission(mPullMissionTest, ACTION_START);
            }
        }
    }

    /**
     * Keeps only newcomer missions, tags each with type 1, and orders unfinished ones before done
     * ones. For example, input [A done, B, C not newcomer, D] gives mRareInfos [B, D, A].
     * setDataTest runs too so the empty-today tip can use the new active_update_text.
     */
    private void handleData(LTPullMissionShell data) {
        mPullMissionShell = data;
        mRareInfos.clear();
        mRareDoneInfos.clear();
        if (mPullMissionShell != null && !HPListUtils.isEmpty(mPullMissionShell.list)) {
            for (LTPullMissionInfo info : mPullMissionShell.list) {
                if (info.isNewcomer()) {
                    // new user
                    info.type = 1;
                    // has done
                    if (info.isDone()) {
                        mRareDoneInfos.add(info);
                    } else {
                        mRareInfos.add(info);
                    }
                }
            }
            if (!HPListUtils.isEmpty(mRareDoneInfos)) {
                mRareInfos.addAll(mRareDoneInfos);
            }
        }
        setData();
        setDataTest();
    }

    /**
     * A done task gets type 3 and goes to the done and show lists. An unfinished task whose apppkg
     * is not installed gets type 2 and goes only to the uninstall list. An unfinished task that is
     * installed gets type 0 and goes to the today and show lists. Null or empty input leaves every
     * list cleared.
     */
    private void handleDataTest(List<LTPullMissionTest> infos) {
        mTodayInfos.clear();
        mUninstallInfos.clear();
        mDoneInfos.clear();
        mShowInfos.clear();
        if (!HPListUtils.isEmpty(infos)) {
            for (LTPullMissionTest info : infos) {
                if (info.isDone()) {
                    info.type = 3;
                    // done
                    mDoneInfos.add(info);
                    mShowInfos.add(info);
                } else if (!HPContextUtils.checkPackage(this, info.apppkg)) {
                    info.type = 2;
                    // uninstall
                    mUninstallInfos.add(info);
                } else {
                    info.type = 0;
                    mTodayInfos.add(info);
                    mShowInfos.add(info);
                }
            }
        }

        setDataTest();

        // Shown tasks are reported on each load until one report succeeds; an empty show list
        // sends nothing.
        if (!isUpdateShow) {
            updatePullMission(mShowInfos, ACTION_SHOW);
        }
    }

    /**
     * An empty list only hides the section; the adapter keeps its old rows, which stay hidden.
     */
    private void setData() {
        if (HPListUtils.isEmpty(mRareInfos)) {
            layMissionRare.setVisibility(View.GONE);
        } else {
            layMissionRare.setVisibility(View.VISIBLE);
            mRareAdapter.replaceData(mRareInfos);
        }
    }

    private void setDataTest() {
        if (HPListUtils.isEmpty(mUninstallInfos)) {
            layMissionUninstall.setVisibility(View.GONE);
        } else {
            layMissionUninstall.setVisibility(View.VISIBLE);
            mUninstallAdapter.replaceData(mUninstallInfos);
        }

        if (HPListUtils.isEmpty(mDoneInfos)) {
            layMissionDone.setVisibility(View.GONE);
        } else {
            layMissionDone.setVisibility(View.VISIBLE);
            mDoneAdapter.replaceData(mDoneInfos);
        }

        // With no today tasks the tips replace the grid, with three cases. If some tasks are not
        // installed, the tip points to installing them. Otherwise, if the shell has an
        // active_update_text without "00:00", the next-refresh tip appears. In every other case
        // the icon is shown with the done-for-today tip.
        if (HPListUtils.isEmpty(mTodayInfos)) {
            layMissionDoneTips.setVisibility(View.VISIBLE);
            rvMissionToday.setVisibility(View.GONE);
            if (!HPListUtils.isEmpty(mUninstallInfos)) {
                // install tips
                ivMissionDoneTips.setVisibility(View.GONE);
                tvMissionDoneTips.setText(Html.fromHtml("去应用市场安装下方软件<br>获取<font color='#FE5147'>更多奖励</font>"));
            } else {
                if (mPullMissionShell != null && mPullMissionShell.active_update_text != null && !mPullMissionShell.active_update_text.contains("00:00")) {
                    // next update
                    ivMissionDoneTips.setVisibility(View.GONE);
                    tvMissionDoneTips.setText(Html.fromHtml("当前任务都已完成，等待下次<font color='#FE5147'>任务刷新</font><br>获取更多奖励"));
                } else {
                    // done tomorrow
                    ivMissionDoneTips.setVisibility(View.VISIBLE);
                    tvMissionDoneTips.setText(Html.fromHtml("太厉害了，您已完成今日所有任务<br>请等待<font color='#FE5147'>明日刷新</font>"));
                }
            }
        } else {
            layMissionDoneTips.setVisibility(View.GONE);
            rvMissionToday.setVisibility(View.VISIBLE);
            mTodayAdapter.replaceData(mTodayInfos);
        }
    }

    /**
     * Builds a single "tid|action" pair; for example, tid 42 with ACTION_START gives "42|1".
     */
    private void updatePullMission(LTPullMissionTest task, int action) {
        if (task != null) {
            final String ids = String.valueOf(task.tid + "|" + action);
            updatePullMission(ids, action);
        }
    }

    /**
     * Joins the pairs with commas and strips the trailing comma; for example, tids 5 and 9 with
     * ACTION_SHOW give "5|0,9|0". Empty input is skipped, so substring never runs on an empty
     * string.
     */
    private void updatePullMission(List<LTPullMissionTest> tasks, int action) {
        if (!HPListUtils.isEmpty(tasks)) {
            String ids = "";
            for (LTPullMissionTest task : tasks) {
                ids += task.tid + "|" + action + ",";
            }
            ids = ids.substring(0, ids.length() - 1);
            updatePullMission(ids, action);
        }
    }

    /**
     * Sends the action string and shows loading; the loading view is dismissed on completion or
     * error, and a failed response toasts its message.
     */
    private void updatePullMission(String tids, final int action) {
        showLoading(false);

        LTTestApi.submitActData(tids)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataTest>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull LTResponseDataTest data) {
                        if (data.isSucc()) {
                            switch (action) {
                                case ACTION_SHOW:
                                    isUpdateShow = true;
                                    break;

                                // Opens the link of mPullMissionTest as it stands when the
                                // response arrives.
                                case ACTION_START:
                                    doPullMissionTest();
                                    break;

                                case ACTION_DONE:

                                    break;
                            }
                        } else {
                            toast(data.msg);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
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
     * Only a mission whose update_time is 0 can start; any other value shows the not-update
     * message. The server reply supplies a taskid, which is copied onto mPullMissionInfo before
     * doPullMission records it locally, so a later claim can send it.
     */
    private void startPullMission() {
        if (mPullMissionInfo.update_time == 0) {
            if (isMissioning) {
                toast("您的操作太快了");
                return;
            }
            isMissioning = true;
            showLoading(false);
            LTMissionApi.startPullMission(mPullMissionInfo.id)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LTResponseDataBase<LTPullMissionInfo>>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull LTResponseDataBase<LTPullMissionInfo> data) {
                            if (data.code == 200) {
                                LTPullMissionInfo info = data.data.dict;
                                if (info != null) {
                                    mPullMissionInfo.taskid = info.taskid;
                                    doPullMission();
                                } else {
                                    dismiss();
                                }
                            } else {
                                dismiss();
                                checkResponseState(data);
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            e.printStackTrace();
                            dismiss();
                            isMissioning = false;
                        }

                        @Override
                        public void onComplete() {
                            // On success the loading view is dismissed only if the launch fails;
                            // otherwise it stays until a later dismiss, such as the one from the
                            // reload started in onResume.
                            isMissioning = false;
                        }
                    });
        } else {
            toast(R.string.mission_not_update);
        }
    }

    /**
     * A newcomer mission opens a mini program and any other mission opens its url. Only a
     * successful launch is recorded locally, and that record is what sends the next click down the
     * claim path in handleMission.
     */
    private void doPullMission() {
        if (!mPullMissionInfo.isDone()) {
            boolean ret = false;
            if (mPullMissionInfo.isNewcomer()) {
                ret = HPImeShareUtils.openMiniProgram(this, mPullMissionInfo.mini_appid, mPullMissionInfo.mini_username, mPullMissionInfo.mini_path);
            } else {
                ret = HPContextUtils.launchUrl(this, mPullMissionInfo.url);
            }
            if (ret) {
                // 将领取任务缓存
                HPMissionUtils.insertDonePullMission(mPullMissionInfo);
            } else {
                dismiss();
            }
        }
    }

    /**
     * Unlike doPullMission, the local record is written whatever launchUrl returns.
     */
    private void doPullMissionTest() {
        if (!mPullMissionTest.isDone()) {
            HPContextUtils.launchUrl(this, mPullMissionTest.applink);
            // 将领取任务缓存
            HPMissionTestUtils.insertDonePullMission(mPullMissionTest);
        }
    }

    /**
     * Looks up the local record saved at start time, which carries the server taskid, and returns
     * silently if there is none. The same fast-click guard as startPullMission applies.
     */
    private void getPullMissionGoldGot() {
        LTPullMissionInfo info = HPMissionUtils.getPullMissionInfo(mPullMissionInfo);
        if (info == null) {
            return;
        }
        if (isMissioning) {
            toast("您的操作太快了");
            return;
        }
        isMissioning = true;
        showLoading(false);
        LTGoldApi.getPullMissionGoldGot(info.taskid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTGoldGot>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull LTResponseDataBase<LTGoldGot> data) {
                        // Success deletes the local record, sets mission_state to 1, redraws the
                        // item in the rare grid for newcomer missions, and opens the reward
                        // screen. A failure also deletes the record, so the next click starts the
                        // mission over.
                        if (data.code == 200) {
                            //  任务完成删除本地记录
                            HPMissionUtils.deleteDonePullMission(mPullMissionInfo);
                            mPullMissionInfo.mission_state = 1;
                            // 新用户
                            if (mPullMissionInfo.isNewcomer()) {
                                mRareAdapter.notifyItemChanged(mPullMissionInfo);
                            }
                            handleGoldGot(data.data.dict);
                        } else {
                            dismiss();
                            isMissioning = false;
                            HPMissionUtils.deleteDonePullMission(mPullMissionInfo);
                            checkResponseState(data);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        dismiss();
                        isMissioning = false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Claims gold for an app task using the tid from its local record, with the same early return
     * and fast-click guard as the mission claim.
     */
    private void getPullMissionGoldGotTest() {
        LTPullMissionTest info = HPMissionTestUtils.getPullMissionInfo(mPullMissionTest);
        if (info == null) {
            return;
        }
        if (isMissioning) {
            toast("您的操作太快了");
            return;
        }
        isMissioning = true;
        showLoading(false);
        LTGoldApi.getPullMissionGoldGotTest(info.tid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTGoldGot>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull LTResponseDataBase<LTGoldGot> data) {
                        // Success sets ustatus to 1 and type to 3, moves the task from the today
                        // adapter to the done adapter without a reload, opens the reward screen,
                        // and then reports ACTION_DONE. A failure deletes the local record, as in
                        // the mission claim.
                        if (data.code == 200) {
                            //  任务完成删除本地记录
                            HPMissionTestUtils.deleteDonePullMission(mPullMissionTest);
                            // remove today
                            mPullMissionTest.ustatus = 1;
                            mPullMissionTest.type = 3;
                            mTodayAdapter.removeData(mPullMissionTest);
                            mTodayAdapter.notifyDataSetChanged();
                            // add done
                            mDoneAdapter.addData(mPullMissionTest);
                            handleGoldGot(data.data.dict);
                            // update done
                            updatePullMission(mPullMissionTest, ACTION_DONE);
                        } else {
                            dismiss();
                            isMissioning = false;
                            HPMissionTestUtils.deleteDonePullMission(mPullMissionTest);
                            checkResponseState(data);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        dismiss();
                        isMissioning = false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens the reward screen with the gold result and the fixed value 4.
     */
    private void handleGoldGot(LTGoldGot info) {
        startActivity(LTGoldGotActivity.newInstance(this, 4, info));
    }

    @OnClick(R.id.iv_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    /**
     * The rule popup is created and filled on first use, then reused on later clicks.
     */
    @OnClick(R.id.tv_navigation_right)
    public void onBtnNavigationRightClicked() {
        if (mRulePopWindow == null) {
            mRulePopWindow = new LTPullMissionRulePopWindow(this);
            mRulePopWindow.setData(R.string.mission_rule, R.string.mission_rule_detail);
        }
        mRulePopWindow.showPopupWindow();
    }

    /**
     * Pull-to-refresh reloads both lists without showLoading; the callbacks end the spinner
     * through finishRefresh.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }
}
