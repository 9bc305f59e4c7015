/*
 * Shows a refreshable list of download tasks and takes each one through install, timed play and
 * reward claim. Tapping an item first requires usage-access permission, then either claims the
 * reward or opens a popup. The popup's install, play and reward callbacks set mCurTask, the task
 * every later step acts on. Installing registers a package receiver that starts play once the
 * matching package appears; play launches that app and starts a once-per-second timer that counts
 * ticks while it is in the foreground. Returning to this screen stops the timer, which stores the
 * count and, once it reaches the task's playtime, reports it to the server so the reward can be
 * claimed.
 */
package com.seltano.ime.module.ad;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.ad.adapter.LTDownloadTaskAdapter;
import com.seltano.ime.module.ad.model.LTDownloadTask;
import com.seltano.ime.module.ad.utils.HPDownloadTaskUtils;
import com.seltano.ime.module.ad.utils.HPUsageStatsUtils;
import com.seltano.ime.module.ad.widget.LTDownloadTaskPopWindow;
import com.seltano.ime.module.gold.LTGoldGotActivity;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.network.serverapi.LTAdApi;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.HPPageSource;
import com.seltano.ime.utils.help.HPAlertDialogUtils;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPListUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 下载任务
 */
public class LTDownloadTaskActivity extends LTBaseActivity implements OnRefreshListener {
    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private LTDownloadTaskAdapter mAdapter;
    private LTDownloadTaskPopWindow mPopWindow;

    /**
     * Runs checkUsageStats on its own thread; non-null only while a play session is being counted.
     */
    private Timer mTaskTimer;
    /**
     * Task that the install, play, timing and reward steps act on, set by an item tap or a popup
     * callback.
     */
    private LTDownloadTask mCurTask;
    /**
     * Ticks counted for mCurTask, seeded from the stored time by startTaskTimer.
     */
    private int mTaskTime;

    /**
     * Ensures the receiver is registered at most once, and unregistered in onDestroy only if it
     * was registered.
     */
    private boolean isRegister = false;
    /**
     * True while a sync request is in flight, so repeated recordTime calls send no duplicate;
     * cleared on completion or error.
     */
    private boolean isSync = false;
    private BroadcastReceiver mInstallAppBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent data) {
            if (data == null) {
                return;
            }

            // The filter also delivers replaced and removed broadcasts, but only package-added
            // ones go on to handleInstall.
            if (!TextUtils.equals(Intent.ACTION_PACKAGE_ADDED, data.getAction())) {
                return;
            }

            if (data.getData() == null) {
                return;
            }
            // The data is a package URI, so "package:com.example.game" yields "com.example.game".
            String pkgName = data.getData().getSchemeSpecificPart();
            handleInstall(pkgName);
            Log.e("TEST", "安装的app的包名是-------->" + pkgName);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_task);
        HPPageSource.setPageSource(5);
    }

    @Override
    protected void bindView() {
        super.bindView();
        ButterKnife.bind(this);
        viNavigationBar.setNavigationTitle(R.string.download_task_title);
    }

    @Override
    protected void bindData() {
        super.bindData();

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvData.setLayoutManager(manager);
        mAdapter = LTDownloadTaskAdapter.newInstance();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Play timing depends on usage stats to tell whether the task's app is in the
                // foreground, so without access the tap only shows the settings dialog.
                if (!checkUsageStatsPermission()) {
                    return;
                }
                mCurTask = mAdapter.getData().get(position);
                // is_get becomes 1 after recordTime's sync succeeds, meaning enough play time was
                // reported, so the tap goes straight to claiming.
                if (mCurTask.is_get == 1) {
                    toReword();
                } else {
                    showPopWindow(mAdapter.getData().get(position));
                }
            }
        });
        rvData.setAdapter(mAdapter);

        // The loading indicator is dismissed in loadData's onComplete or onError.
        showLoading();
        loadData();
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user coming back from the launched app ends the play session; stopTaskTimer then
        // saves the counted time and may sync it, and does nothing if no timer runs.
        stopTaskTimer();

        // Refreshes the open popup so it reflects an install or play time that changed while the
        // user was away.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.updateStatus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (isRegister) {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // hence the isRegister check.
            unregisterReceiver(mInstallAppBroadcastReceiver);
        }
        stopTaskTimer();
        super.onDestroy();
    }

    // 加载数据
    private void loadData() {
        // Fetches on an IO thread and delivers on the main thread; the subscription goes to
        // addDisposable, and the list changes only on code 200.
        LTAdApi.getDownloadTasks().subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTDownloadTask>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTDownloadTask> data) {
                        if (data.code == 200) {
                            filterData(data.data.list);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        dismiss();
                        // Passing false ends the pull-to-refresh animation as failed; a non-200
                        // reply still ends it normally in onComplete with the list unchanged.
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
     * Drops tasks whose app is already installed but has no stored play time, then shows the rest.
     */
    private void filterData(List<LTDownloadTask> tasks) {
        if (!HPListUtils.isEmpty(tasks)) {
            LTDownloadTask task;
            boolean isInstall;
            boolean hasTime;
            // Walks backwards so removing index i never shifts entries not yet visited.
            for (int i = tasks.size() - 1; i >= 0; i--) {
                task = tasks.get(i);
                isInstall = HPContextUtils.checkPackage(this, task.appid);
                hasTime = HPDownloadTaskUtils.isExistTime(task);
                // For [A, B, C] where B's app is installed and B has no stored time, B is removed
                // and [A, C] is shown.
                if (isInstall && !hasTime) {
                    tasks.remove(i);
                    continue;
                }
            }
        }
        setData(tasks);
    }

    private void setData(List<LTDownloadTask> data) {
        // A null or empty list clears the adapter and shows the empty-task message.
        if (HPListUtils.isEmpty(data)) {
            mAdapter.removeAll();
            mAdapter.setEmptyView(this, getResString(R.string.empty_download_task), R.drawable.ic_empty_icon);
        } else {
            mAdapter.replaceData(data);
        }
    }

    private void showPopWindow(LTDownloadTask task) {
        // The popup is built once and reused; later calls only swap its task and show it again.
        if (mPopWindow == null) {
            mPopWindow = new LTDownloadTaskPopWindow(this);
            mPopWindow.setListener(new LTDownloadTaskPopWindow.DownloadTaskListener() {
                @Override
                public void onTaskInstall(LTDownloadTask item) {
                    Log.e("TEST", "onTaskInstall");
                    // 安装
                    mCurTask = item;
                    boolean isInstall = HPContextUtils.installPackage(
                            LTDownloadTaskActivity.this,
                            new File(item.getDownloadPath()));
                    // The receiver is registered only when starting the installer reports success,
                    // and stays registered until onDestroy.
                    if (isInstall) {
                        // 注册安装广播
                        registerInstallAppBroadcastReceiver();
                    }
                }

                @Override
                public void onTaskPlay(LTDownloadTask item) {
                    // 试玩
                    mCurTask = item;
                    toPlay();
                }

                @Override
                public void onTaskReword(LTDownloadTask item) {
                    mCurTask = item;
                    toReword();
                }
            });
        }
        mPopWindow.setData(task);
        mPopWindow.showPopupWindow();
    }

    private boolean checkUsageStatsPermission() {
        boolean enabled = HPUsageStatsUtils.isUsageStatsEnabled(this);
        if (!enabled) {
            showPermissionErrorDialog();
        }
        return enabled;
    }

    private void showPermissionErrorDialog() {
        alert(R.string.pp_permission_usage_stats_error, R.string.common_go_settings, new HPAlertDialogUtils.DialogClickListener() {
            @Override
            public void onConfirmClick(AlertDialog dialog) {
                Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                startActivityForResult(intent, 1);
            }

            @Override
            public void onCancelClick(AlertDialog dialog) {
            }
        });
    }

    // 动态注册安装广播
    private void registerInstallAppBroadcastReceiver() {
        if (isRegister) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so the filter needs this scheme to match them.
        intentFilter.addDataScheme("package");
        registerReceiver(mInstallAppBroadcastReceiver, intentFilter);
        isRegister = true;
    }

    private void handleInstall(String packageName) {
        Log.e("TEST", "handleInstall");
        if (mCurTask == null) {
            return;
        }
        // Broadcasts for other packages are ignored. A matching install resets the stored time to
        // 0, so counting starts fresh before the app is launched.
        if (packageName.equals(mCurTask.appid)) {
            HPDownloadTaskUtils.setTaskTime(mCurTask, 0);
            toPlay();
        }
    }

    private void toPlay() {
        Log.e("TEST", "toPlay");
        if (mCurTask == null) {
            return;
        }

        HPContextUtils.launchPackage(this, mCurTask.appid);
        startTaskTimer();
    }

    private void startTaskTimer() {
        Log.e("TEST", "startTaskTimer");
        // Starts from the stored time so separate sessions add up: a stored 40 with playtime 60
        // needs 20 more foreground ticks.
        mTaskTime = HPDownloadTaskUtils.getTaskTime(mCurTask);

        // Cancels any earlier timer so only one session counts at a time.
        if (mTaskTimer != null) {
            mTaskTimer.cancel();
        }
        mTaskTimer = new Timer();
        mTaskTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                checkUsageStats();
            }
        }, 1000, 1000);
    }

    /**
     * Synchronized because it is called from the main thread (onResume, onDestroy) and from the
     * timer thread (checkUsageStats).
     */
    private synchronized void stopTaskTimer() {
        Log.e("TEST", "stopTaskTimer");
        if (mTaskTimer != null) {
            mTaskTimer.cancel();
            // Clearing the field makes later calls no-ops, so each session's time is recorded
            // once.
            mTaskTimer = null;
            recordTime();
        }
    }

    /**
     * Saves the count for mCurTask and, once it reaches playtime, reports it to the server.
     */
    private void recordTime() {
        if (mCurTask != null) {
            HPDownloadTaskUtils.setTaskTime(mCurTask, mTaskTime);
        }
        if (mTaskTime >= mCurTask.playtime) {
            if (isSync) {
                return;
            }
            isSync = true;
            LTAdApi.syncDownloadTask(mCurTask.id, mTaskTime).subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LTResponseDataBase>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull LTResponseDataBase data) {
                            if (data.code == 200) {
                                // Marks the task claimable so the next tap goes to toReword, and
                                // refreshes both its list row and the popup.
                                mCurTask.is_get = 1;
                                mAdapter.notifyItemChanged(mCurTask);
                                mPopWindow.setData(mCurTask);
                            } else {
                                checkResponseState(data);
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            isSync = false;
                            e.printStackTrace();
                            dismiss();
                            toast(R.string.error_network_abnormal);
                        }

                        @Override
                        public void onComplete() {
                            isSync = false;
                            dismiss();
                        }
                    });
        }
    }

    private void toReword() {
        Log.e("TEST", "toReword");
        // Reads the stored time rather than mTaskTime, so it relies on recordTime having saved the
        // session.
        int time = HPDownloadTaskUtils.getTaskTime(mCurTask);
        if (time >= mCurTask.playtime) {
            // 领取奖励
            showLoading();
            LTGoldApi.getDownloadTask(mCurTask.id).subscribeOn(Schedulers.io())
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
                            // On success the task leaves the list, the popup closes and the gold
                            // screen opens with the returned reward.
                            if (data.code == 200) {
                                if (mAdapter != null) {
                                    mAdapter.removeData(mCurTask);
                                }
                                if (mPopWindow != null) {
                                    mPopWindow.dismiss();
                                }
                                handleGoldGot(data.data.dict);
                            } else {
                                checkResponseState(data);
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
        } else {
            // Below playtime nothing is requested; the toast tells the user the play time is still
            // too short.
            toast("您的试玩时间还不够~");
        }
    }

    /**
     * Runs on the timer thread and stops counting at playtime. Otherwise a tick counts only while
     * the task's app is in the foreground: with playtime 30, thirty foreground ticks are needed,
     * and background ticks add nothing.
     */
    private void checkUsageStats() {
        Log.e("TEST", "checkUsageStats " + mTaskTime);
        if (mTaskTime >= mCurTask.playtime) {
            stopTaskTimer();
            return;
        }

        boolean isForeground = HPUsageStatsUtils.isRunningForeground(this, mCurTask.appid);
        if (isForeground) {
            mTaskTime++;
        }
    }

    // 领取下载任务的奖励
    private void handleGoldGot(LTGoldGot gold) {
        startActivity(LTGoldGotActivity.newInstance(this, 3, gold));
    }

    /**
     * 左边的按钮
     */
    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the whole list, which runs through filterData again.
        loadData();
    }

    public static Intent newInstance(Context context) {
        return new Intent(context, LTDownloadTaskActivity.class);
    }
}
