/*
 * Drives a paged list of reward tasks: it loads pages from TaskApi, builds and binds list holders,
 * launches a task on click, and then uses app usage stats and a wall-clock timer to check that the
 * user stayed in the target app long enough before reporting completion. A click makes the task
 * current and resets taskState. onPause starts the timer and schedules delayRunnable and, below
 * API 24, checkRunnable. onResume stops the timer and then reports, shows a failure, or schedules
 * a re-check. report() starts an upload only from STATE_NONE, so a second upload cannot start
 * while one is running or after one has succeeded.
 */
package com.ixtario.task.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixtario.task.core.ImageLoader;
import com.ixtario.task.core.NodesTaskHolder;
import com.ixtario.task.core.NormalTaskHolder;
import com.ixtario.task.core.TaskError;
import com.ixtario.task.core.TaskInterface;
import com.ixtario.task.core.XPandTaskAgent;
import com.ixtario.task.ui.ColorFullToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BaseTaskAdapter implements TaskInterface {

    /**
     * Page size used when getLimit() is not positive.
     */
    public static final int pageCount = 10;

    private TaskItem currentTask;
    private int pageNum;
    private long beginTime;
    private Handler handler = new Handler();
    private Handler reportHandler = new Handler();
    private ReentrantLock reportLock = new ReentrantLock();
    /**
     * Shared by the UI thread, handler callbacks and report threads; most transitions are made
     * while holding the adapter's monitor.
     */
    private AtomicInteger taskState = new AtomicInteger(0);
    private String errDes = "";
    private final int STATE_NONE = 0;
    private final int STATE_DONE = 1;
    private final int STATE_INTERRUPTED = 2;
    private final int STATE_LEAVE_EARLIER = 3;
    private final int STATE_REPORTING = 4;  //已经开始异步上报，另一条上报线程不再执行

    /**
     * A failed upload is stored as this base plus the server's return code, e.g. ret 3 gives
     * 10003; onResume subtracts the base again to show the code.
     */
    private final int STATE_REPORT_FAILED = 10000;
    private ImageLoader imageLoader;
    private String userAgent;
    private boolean paused;
    private CheckRunnable checkRunnable = new CheckRunnable();
    /**
     * Fires useTime + 2 s after startTask and asks usage stats whether the target app was active
     * within the last useTime + 3 s; tasktype 1 checks a fixed package name instead of the task's
     * own package.
     */
    private Runnable delayRunnable = new Runnable() {
        @Override        public void run() {
            if (currentTask == null) return;
            TaskItem task = currentTask;
            String pkg = task.getTasktype() == 1 ? "com.tencent.mm" : task.getPackageName();
            checkIsDoingTask(pkg, task, 3 * 1000 + (long) task.getUseTime() * 1000);
        }
    };
    private BaseTaskAdapter delegate;

    /**
     * The user agent is read once here; if getContext() returns null at this point, userAgent
     * stays null and is passed to fetchTasks as null.
     */
    public BaseTaskAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        if (getContext() != null) {
            userAgent = Util.getUserAgent(getContext());
        }
    }

    /**
     * On success it reports without a toast, because the user is still away from the list; on
     * failure it only marks STATE_LEAVE_EARLIER and leaves the message to onResume.
     */
    private void checkIsDoingTask(final String pkg, final TaskItem task, final long ms) {
        if (UsageStatsHelper.isTaskRunning(XPandTaskAgent.getAppContext(), pkg, ms)) {
            AdxLog.log(task.getTaskname(), " is executing");
            report(task, false);
        } else {
            synchronized (this) {
                taskState.set(STATE_LEAVE_EARLIER);
                AdxLog.log(task.getTaskname() + ": 未达到指定的时长，任务失败！");
            }
        }
    }

    /**
     * The switch from STATE_NONE to STATE_REPORTING happens under the monitor, so two concurrent
     * callers cannot both start an upload.
     */
    private final void report(final TaskItem task, final boolean showToast) {
        AdxLog.log("report: ", task.getTaskname(), task.getUseTime());
        synchronized (this) {
            if (taskState.get() == STATE_NONE) {
                taskState.set(STATE_REPORTING);
                startReport(task, showToast);
            }
        }
    }

    /**
     * Checks the clicked task's status on a background thread. The code is parsed through Double
     * because it may arrive as text such as "6.0"; code 6 is treated as an expired identity and
     * raised through onError with kind 2.
     */
    private void reportClick(final TaskItem task) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Pair<TaskError, Map<String, Object>> pair = TaskApi.checkTaskStatus(task.getTaskiid(), getToken(), getSdkUId());
                if (pair.second != null && pair.second.containsKey("c")) {
                    Object code = pair.second.get("c");
                    if (code != null) {
                        int c = Double.valueOf(code.toString()).intValue();
                        if (c == 6) {
                            onError(2, c, "身份过期");
                        }
                    }
                }
            }
        }).start();
    }
    /**
     * Same code-6 handling as reportClick, but it queries user info, using the limited query when
     * getLimit() is positive.
     */
    private void reportPageLoaded() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Pair<TaskError, Map<String, Object>> pair;
                if (getLimit() <= 0) {
                    pair = TaskApi.queryUserInfo(getToken(), getSdkUId());
                } else {
                    pair = TaskApi.queryUserInfoWithLimit(getToken(), getSdkUId());
                }
                if (pair.second != null && pair.second.containsKey("c")) {
                    Object code = pair.second.get("c");
                    if (code != null) {
                        int c = Double.valueOf(code.toString()).intValue();
                        if (c == 6) {
                            onError(2, c, "身份过期");
                        }
                    }
                }
            }
        }).start();
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showPermissionDialog(final Context context) {
        // Asks the user to grant usage-access permission, which the task checks depend on; the
        // positive button opens the system usage-stats settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("权限申请！");
        SpannableStringBuilder message = new SpannableStringBuilder();
        String appName = context.getString(context.getApplicationInfo().labelRes);
        message.append("为确认任务完成情况，需要开启“查看应用使用情况”的权限！点击“");
        message.append("去设置");
        message.append("”，找到应用-" + appName + "，设置为开启");
        // highlight "去设置" and the app name at their fixed positions in the message
        message.setSpan(new ForegroundColorSpan(Color.parseColor("#f04649")), 31, 34, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        message.setSpan(new ForegroundColorSpan(Color.parseColor("#f04649")), 41, appName.length() + 41, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setMessage(message);
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(Build.VERSION.SDK_INT >= 21){
                    UsageStatsHelper.openUsageStatsSettings(XPandTaskAgent.getAppContext());
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * Runs the completion upload off the main thread. reportLock lets only one upload run at a
     * time, and tasks whose status is already non-zero are skipped.
     */
    private void startReport(final TaskItem task, final boolean showToast) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                String taskToken = getToken();
                Long uid = getSdkUId();
                reportLock.lock();  //上报需要加锁，只允许一条线程操作
                try {
                    if (task.getStatus() == 0.0F) {
                        Pair<Integer, String> pair = TaskApi.reportTaskComplete(task.getTaskiid(), taskToken, uid);
                        final int ret = pair.first;
                        final String msg = pair.second;
                        AdxLog.log("report ret: ", task.getTaskname(), ret);
                        if (ret == 0) {
                            // The local status becomes 1 at once, so later clicks see the task as
                            // done; the list update and STATE_DONE are applied through
                            // reportHandler.
                            task.setStatus(1);
                            reportHandler.post(new Runnable() {
                                public void run() {
                                    updateTaskStatus(task);
                                    synchronized (BaseTaskAdapter.this) {
                                        taskState.set(STATE_DONE);
                                        if (showToast) {
                                            showSucceedToast(task);
                                        }
                                    }
                                }
                            });
                        } else {
                            synchronized (BaseTaskAdapter.this) {
                                taskState.set(STATE_REPORT_FAILED + ret);
                                // errDes keeps the server message so onResume can pass it to
                                // onError if no toast is shown now.
                                errDes = msg;
                                AdxLog.log("上报失败：", ret);
                                // Without a toast the failure is only recorded; onResume later
                                // turns the stored state into onError and a failure toast.
                                if (showToast) {
                                    reportHandler.post(new Runnable() {
                                        public void run() {
                                            onError(2, ret, msg);
                                            Toast.makeText(XPandTaskAgent.getAppContext(), "[code: " + ret + "]任务失败！", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    AdxLog.logError(e);
                } finally {
                    reportLock.unlock();
                }
            }
        }).start();
    }
    public final void bindViewHolder(@NonNull NormalTaskHolder holder, @NonNull final TaskItem task) {
        holder.bind(task);
        // A new click listener is attached on every bind, so its debounce state is kept per bound
        // holder.
        holder.itemView.setOnClickListener(new TaskClickListener(task));
    }
    @NonNull
    public final NormalTaskHolder createViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types are offsets from getBaseTypeIdentify(): base + 1 (a task with a description
        // and layout type 0) gets the normal holder, and every other value gets a NodesTaskHolder
        // with the other layout.
        if (viewType == (getBaseTypeIdentify() + 1)) {
            View view = LayoutInflater.from(parent.getContext()).inflate(getLayout(viewType), parent, false);
            return new NormalTaskHolder(view, imageLoader);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(getLayout(viewType), parent, false);
            return new NodesTaskHolder(view, imageLoader);
        }
    }
    public Object doSomeThing(String funcName, Object... args) {
        return null;
    }
    /**
     * Keeps the input order and drops only items whose package is not in the installed-package
     * list.
     */
    public final List<TaskItem> filteredNotInstalledTasks(List<TaskItem> data) {
        List<String> packages = Util.getInstalledPackages(XPandTaskAgent.getAppContext());
        List<TaskItem> filtered = new ArrayList<>();
        for (TaskItem item : data) {
            if (item.getTasktype() == 1 || packages.contains(item.getPackageName())) {
                //keep wechat mini program tasks and tasks whose app is installed
                filtered.add(item);
            }
        }
        return filtered;
    }
    public BaseTaskAdapter getDelegate() {
        if (this.delegate == null) {
            return this;
        }
        return this.delegate;
    }
    /**
     * Must match the createViewHolder branch: base + 1 uses the normal item layout, and any other
     * view type uses the no-description layout.
     */
    public final int getLayout(int viewType) {
        if (viewType == getBaseTypeIdentify() + 1) {
            return XPandTaskAgent.getXpand_item_normal_task();
        } else {
            return XPandTaskAgent.getXpand_item_normal_task_no_des();
        }
    }
    public Long getSdkUId() {
        // Returns 0 for the id and an empty token when nothing has been stored under these keys
        // yet.
        return PrefsHelper.getPrefs("XPAND_TASK").get(XPandTaskAgent.getAppContext(), "SP_USER_SDK_USR_IID", 0L);
    }
    public String getToken() {
        return PrefsHelper.getPrefs("XPAND_TASK").get(XPandTaskAgent.getAppContext(), "SP_USER_TOKEN", "");
    }
    /**
     * Example with base 100 and layout type 0: a task with a description gets 101, and a task
     * without one gets 102.
     */
    public final int getType(@NonNull TaskItem task) {
        if (Util.isEmpty(task.getDes())) {
            return getBaseTypeIdentify() + task.getLayoutType() + 2;
        } else {
            return getBaseTypeIdentify() + task.getLayoutType() + 1;
        }
    }
    public boolean isPaused() {
        return paused;
    }
    /**
     * Requests the page after the one stored in pageNum and returns null instead of a pair when no
     * result list came back.
     */
    public final Pair<Integer, TaskListResult> loadMore() {
        Pair<Integer, TaskListResult> pair = null;
        int limit = getLimit() > 0 ? getLimit() : pageCount;
        pair = loadTasks(limit, pageNum + 1);
        return pair.second != null ? pair : null;
    }
    /**
     * Result codes: 0 for a full page (more may follow), 2 for a partial page, and 1 for an empty
     * page, an error, or no result. The adapter's monitor is held across the network call, so
     * state changes that synchronize on the adapter wait until it finishes.
     */
    public final Pair<Integer, TaskListResult> loadTasks(int pageCount, int index) {
        Pair<Integer, TaskListResult> result;
        synchronized (this) {
            Pair<TaskError, TaskListResult> pair = TaskApi.fetchTasks(PrefsHelper.getPrefs("XPAND_TASK").get(XPandTaskAgent.getAppContext(), "SP_USER_TOKEN", ""), PrefsHelper.getPrefs("XPAND_TASK").get(XPandTaskAgent.getAppContext(), "SP_USER_SDK_USR_IID", 0L),
                    userAgent, pageCount, index);
            TaskListResult taskListResult = pair.second;
            if (taskListResult != null && (pair.first.code != 0 || pair.second.getCode() != 0)) {
                // Error kind is 1 when paging and 0 when refreshing. The transport error code
                // takes priority over the result code, and a message is passed only in that case.
                onError(index != 0 ? 1 : 0, pair.first.code != 0 ? pair.first.code : pair.second.getCode(), pair.first.code != 0 ? pair.first.msg : "");
                result = new Pair<>(1, null);
            } else if (taskListResult != null) {
                int fetchResult = 1;
                if (taskListResult.getData() == null) {
                    // A null data list is replaced by an empty one, and pageNum is not advanced.
                    taskListResult.setData(new ArrayList<TaskItem>());
                } else {
                    pageNum = index;
                    // Example with pageCount 10: 10 items give 0, 4 give 2, 0 give 1. The count is
                    // taken before filtering, so a filtered page can be shorter without changing
                    // the code.
                    if (taskListResult.getData().size() < pageCount) {
                        fetchResult = taskListResult.getData().size() == 0 ? 1 : 2;
                    } else {
                        fetchResult = 0;
                    }
                    //一次性过滤掉，不会每次显示的时候都过滤
                    // filter been uninstalled tasks
                    if (XPandTaskAgent.isFilterNotInstalled()) {
                        taskListResult.setData(filteredNotInstalledTasks(taskListResult.getData()));
                    }

                }
                result = new Pair<>(fetchResult, taskListResult);
            } else {
                result = new Pair<>(1, null);
            }
        }
        return result;
    }
    public void onPause() {
        AdxLog.log("onPause");
        synchronized (this) {
            paused = true;
        }
        // Leaving the list for the target app starts the timer and, if there is a current task,
        // the delayed checks.
        startTask();
    }
    public void onResume() {
        reportPageLoaded();
        TaskItem task = currentTask;
        AdxLog.log("onResume");
        paused = false;
        if (task != null) {
            // A still-pending task with zero required time is reported right away, without timing.
            boolean zeroTime = task.getStatus() == 0.0F && task.getUseTime() == 0;
            if (zeroTime) {
                synchronized (this) {
                    // Clearing currentTask under the monitor means only one of onResume and
                    // DelayCheckRunnable handles the task.
                    if (currentTask == null) return;
                    currentTask = null;
                }
                AdxLog.log("onResume task: ", task.getTaskname(), " 0 time");
                report(task, true);
            } else {
                // stopTimer returns 0 if the timer was not running; for a non-negative useTime
                // that does not pass the check below, so such a resume goes to the delayed
                // re-check.
                long useTime = stopTimer();
                // useTime is in seconds and the timer in milliseconds: useTime 30 requires more
                // than 30000 ms away.
                if (useTime > task.getUseTime() * 1000) {
                    synchronized (this) {
                        if (currentTask == null) return;
                        currentTask = null;
                    }
                    AdxLog.log("onResume task: ", task.getTaskname(), task.getUseTime(), useTime, taskState.get());
                    handler.removeCallbacks(delayRunnable);
                    switch (taskState.get()) {
                        case STATE_DONE:
                            showSucceedToast(task);
                            return;
                        case STATE_INTERRUPTED:
                            Toast.makeText(XPandTaskAgent.getAppContext(), task.getTaskname() + "任务被中断，请重新开始！", Toast.LENGTH_LONG).show();
                            return;
                        case STATE_NONE:
                            // delayRunnable, cancelled above, has not made its usage check yet: it is made here
                            if (UsageStatsHelper.isTaskRunning(XPandTaskAgent.getAppContext(), task.getTasktype() == 1 ? "com.tencent.mm" : task.getPackageName(), 3 * 1000 + (long) task.getUseTime() * 1000)) {
                                report(task, true);
                                return;
                            }
                            // There is no break: after recording the early leave, control falls
                            // into the STATE_LEAVE_EARLIER handling.
                            taskState.set(STATE_LEAVE_EARLIER);
                        case STATE_LEAVE_EARLIER:
                            // Tasks shorter than 5 s are not failed; the state is reset to
                            // STATE_NONE so that report() accepts another attempt.
                            if (task.getUseTime() >= 5) {
                                Toast.makeText(XPandTaskAgent.getAppContext(), "未达到" + task.getTaskname() + "任务指定的时长，任务失败！", Toast.LENGTH_LONG).show();
                            } else {
                                errDes = "";
                                taskState.set(STATE_NONE);
                                report(task, true);
                            }
                            break;
                    }
                    // STATE_DONE and STATE_REPORTING return here, so an in-flight
                    // report finishes on its own.
                    if (taskState.get() <= STATE_REPORT_FAILED) return;
                    onError(2, taskState.get() - STATE_REPORT_FAILED, errDes);
                    Toast.makeText(XPandTaskAgent.getAppContext(), "[CODE:" + (taskState.get() - STATE_REPORT_FAILED) + "]任务失败！", Toast.LENGTH_LONG).show();
                } else {
                    AdxLog.log("onResume delay check failed: ", task.getTaskname(),
                            task.getUseTime(), useTime, taskState.get());
                    // A short absence is not failed at once: a check 2 s later fails the task only
                    // if it is still current and the screen has not been paused again.
                    handler.postDelayed(new DelayCheckRunnable(task), 2000);
                }
            }
        }
    }
    public void onStart() {
    }
    public void onStop() {
    }
    public final void onTaskClick(final View v, @NonNull TaskItem item) {
        // Only tasktypes 1 and 2 launch anything. A task becomes current only after its launch
        // path succeeds, and errDes and taskState are reset for the new attempt.
        switch (item.getTasktype()) {
            case 1: {
                if (Util.isAppInstalled(v.getContext(), "com.tencent.mm")) {
                    //open weixin
                    synchronized (this) {
                        currentTask = item;
                        errDes = "";
                        taskState.set(STATE_NONE);
                    }
                    Util.launchMiniProgram(v.getContext(), "" + item.getTaskiid(), item.getAppid(), item.getOrginid(), item.getJumppath());
                } else {
                    Toast.makeText(v.getContext(), "手机尚未安装微信，无法进行小程序任务，请安装后重试！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                //open others
                if (Util.openDeeplink(v.getContext(), item.getDeeplink())) {
                    synchronized (this) {
                        currentTask = item;
                        errDes = "";
                        taskState.set(STATE_NONE);
                    }
                } else {
                    Toast.makeText(v.getContext(), "抱歉未能打开对应的应用！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
    @NonNull
    public final Pair<Integer, TaskListResult> refresh() {
        // Reloads from page index 0 and, through loadTasks, resets pageNum to 0 when data comes
        // back.
        int limit = getLimit() > 0 ? getLimit() : pageCount;
        return loadTasks(limit, 0);
    }
    void showSucceedToast(TaskItem task) {
        ColorFullToast.showToast(getContext(), "恭喜完成" + task.getTaskname() + "任务: +" + task.getAward(), false, 0, 0);
    }
    public final void startTask() {
        // The timer always restarts, but checks are scheduled only for a current task with a
        // positive useTime.
        startTimer();
        synchronized (this) {
            if (currentTask == null || currentTask.getUseTime() <= 0) return;
            TaskItem task = currentTask;
            AdxLog.log("startTask: ", task.getTaskname());
            handler.removeCallbacks(delayRunnable);
            // delayRunnable runs 2 s after the required time (useTime 20 gives 22000 ms); any
            // earlier posting is removed first, so only one is pending.
            handler.postDelayed(delayRunnable, 2000 + (long) task.getUseTime() * 1000);
            //小于10秒的不开启轮询
            if (task.getUseTime() > 10) {
                // ratio lies between 0.4 and 0.9, so the mid-task check lands at a random point:
                // useTime 60 gives a delay between 27000 and 57000 ms.
                double ratio = 0.9 - Math.abs(0.5 - Math.random());
                handler.removeCallbacks(checkRunnable);
                long delay;
                try {
                    delay = 3000 + (long) (task.getUseTime() * 1000.0 * ratio);
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                checkRunnable.setDelayMs(delay);
                // The mid-task check is posted only below API 24, although the delay is stored in
                // checkRunnable either way.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    handler.postDelayed(checkRunnable, delay);
                }
            }
            if (XPandTaskAgent.isDebug()) {
                Toast.makeText(getContext(), "[DEBUG] " + "Task started", Toast.LENGTH_LONG).show();
            }
        }
    }
    public final void startTimer() {
        synchronized (this) {
            beginTime = System.currentTimeMillis();
        }
    }
    /**
     * Returns the elapsed milliseconds and disarms the timer, so a second call returns 0 until
     * startTimer runs again.
     */
    public final long stopTimer() {
        synchronized (this) {
            long duration = 0;
            if (beginTime > 0) {
                duration = System.currentTimeMillis() - beginTime;
                beginTime = 0;
            }
            return duration;
        }
    }
    /**
     * Mid-task probe: if usage stats show the target app was inactive within the last delayMs, the
     * task is marked interrupted and the final delayRunnable check is cancelled, so onResume shows
     * the interruption message.
     */
    private class CheckRunnable implements Runnable {
        public void setDelayMs(long ms) {
            // The extra millisecond widens the usage window slightly beyond the posting delay.
            delayMs = ms + 1;
        }
        @Override
        public void run() {
            if (currentTask == null) return;
            TaskItem task = currentTask;
            boolean ret;
            if (task.getTasktype() == 1) {
                ret = UsageStatsHelper.isTaskRunning(XPandTaskAgent.getAppContext(), "com.tencent.mm", delayMs);
            } else {
                ret = UsageStatsHelper.isTaskRunning(XPandTaskAgent.getAppContext(), task.getPackageName(), delayMs);
            }
            if (!ret) {
                handler.removeCallbacks(delayRunnable);
                handler.removeCallbacks(checkRunnable);
                synchronized (BaseTaskAdapter.this) {
                    taskState.set(STATE_INTERRUPTED);
                    AdxLog.log("任务被中断，请重新开始");
                }
                //中断loop
            }
        }
        private long delayMs = 0;
    }
    /**
     * Runs 2 s after a resume that came too early, and fails the task if the user has not gone
     * back to the target app in the meantime.
     */
    private class DelayCheckRunnable implements Runnable {
        public DelayCheckRunnable(TaskItem task) {
            this.task = task;
        }
        @Override
        public void run() {
            AdxLog.log("onResume delay check failed: ", task.getTaskname(),
                    task.getUseTime(), taskState.get(), paused);
            // Gives up if a different task has been started since, or if the user has left the
            // screen again.
            if (task != currentTask || paused) return;
            synchronized (this) {
                if (currentTask == null) return;
                currentTask = null;
            }
            Toast.makeText(XPandTaskAgent.getAppContext(), "未达到" + task.getTaskname() + "任务指定的时长，任务失败！", Toast.LENGTH_LONG).show();
            handler.removeCallbacks(delayRunnable);
            //程序被中断，任务失败
        }
        private TaskItem task = null;
    }
    /**
     * Handles a click in order: a completed task shows a toast; on API 24+ without usage
     * permission it shows the dialog; otherwise the click is debounced. The first click passes
     * because clickIntervalMs starts at 0, and later clicks must be more than 800 ms apart,
     * rechecked under the listener's monitor.
     */
    private class TaskClickListener implements View.OnClickListener {
        private TaskItem task;
        private long lastClickTime = System.currentTimeMillis();
        private int clickIntervalMs = 0;
        public TaskClickListener(TaskItem task) {
            this.task = task;
        }
        @Override
        public void onClick(View v) {
            if (task.getStatus() != 0.0F) {
                ColorFullToast.showToast(getContext(), task.getTaskname() + "任务已完成，可以试试其他任务！", false, 0, 0);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (!UsageStatsHelper.hasUsageStatsPermission(getContext()))) {
                showPermissionDialog(v.getContext());
            } else if (System.currentTimeMillis() - lastClickTime > clickIntervalMs) {
                synchronized (this) {
                    if (System.currentTimeMillis() - lastClickTime > clickIntervalMs) {
                        lastClickTime = System.currentTimeMillis();
                        clickIntervalMs = 800;
                        // The status check is sent before the launch so that an expired identity
                        // reaches onError.
                        reportClick(task);
                        onTaskClick(v, task);
                    }
                }
            }
        }
    }
}
