package com.seltano.ime.module.ad;

import com.seltano.ime.testing.Clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.DownloadManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtario.task.core.XPandTaskAgent;
import com.ixtario.task.util.PrefsHelper;
import com.seltano.ime.R;
import com.seltano.ime.ad.LTXpandUtils;
import com.seltano.ime.module.ad.model.LTDownloadTask;
import com.seltano.ime.module.ad.model.LTTaskInfo;
import com.seltano.ime.module.ad.utils.HPDownloadTaskUtils;
import com.seltano.ime.module.network.serverapi.LTAdApi;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.testing.FileDownloaderHost;
import com.seltano.ime.testing.StandInBackend;
import com.seltano.ime.testing.TaskRun;
import com.seltano.ime.utils.help.HPContextUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.io.File;
import java.util.List;

/**
 * Try-an-app, mini programs, download-and-play and the XPand task wall, each from its screen against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LTAppTasksTest {

    private static final String APK = "application/vnd.android.package-archive";

    private final Context mApp = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Clicks.enable();
        clearFileProviderRoots();
        XPandTaskAgent.init(mApp);          // the SDK keeps the first test's app in a static: each test logs in anew
        StandInBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        StandInBackend.stop();
        clearFileProviderRoots();
    }

    /** FileProvider keeps the folders of the first test's app in a static cache: each test's app starts without them. */
    private static void clearFileProviderRoots() throws Exception {
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void triedAppIsStartedThenPaid() throws Exception {
        IntentFilter link = new IntentFilter(Intent.ACTION_VIEW);
        link.addDataScheme("com.example.weather");
        installWithActivity(new ComponentName("com.example.weather", "com.example.weather.Main"), link, Intent.CATEGORY_DEFAULT);
        ActivityController<LTPullMissionNewActivity> controller = Robolectric.buildActivity(LTPullMissionNewActivity.class).setup();
        LTPullMissionNewActivity activity = controller.get();
        // the rules
        activity.findViewById(R.id.btn_navigation_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow rules = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(activity.getString(R.string.mission_rule),
                ((TextView) rules.getContentView().findViewById(R.id.tv_rule_title)).getText().toString());
        rules.getContentView().findViewById(R.id.tv_confirm).performClick();

        // the installed app's task: start it (the app opens), then back in the list claim it
        RecyclerView today = activity.findViewById(R.id.rv_mission_today);
        TaskRun.advanceUntil(() -> today.getAdapter().getItemCount() > 0);
        today.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_mission_now).performClick();
        Intent open = TaskRun.started(Intent.ACTION_VIEW);
        assertEquals("com.example.weather", mApp.getPackageManager().resolveActivity(open, 0).activityInfo.packageName);
        controller.pause().resume();
        TaskRun.advanceUntil(() -> activity.getString(R.string.mission_receive_award).equals(
                ((TextView) today.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_mission_now)).getText().toString()));
        today.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_mission_now).performClick();
        TaskRun.started(TaskRun.GOLD_GOT);
        assertEquals(1, find(LTGoldApi.getTaskList().blockingFirst().data.dict.advanced_task, "pull_mission").current_times);
    }

    @Test
    public void downloadTaskDownloadsTheAppAndHandsItToTheInstaller() {
        allowUsageAccess();
        FileDownloaderHost.bindService();
        try {
            firstDownloadTask().getContentView().findViewById(R.id.tv_task_action).performClick();

            // downloaded from the stand-in, then the system installer is asked to install it
            Intent installer = TaskRun.started(Intent.ACTION_VIEW);
            assertEquals(APK, installer.getType());
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
        } finally {
            FileDownloaderHost.unbindService();
        }
    }

    @Test
    public void pageDownloadOfAnAppGoesToTheInstallerWhenComplete() throws Exception {
        // as on a device, the public Download folder lies in the external storage
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // a web page's download goes to the system download manager
        assertTrue(HPContextUtils.downloadUrlBySystem(mApp, "https://apps.example/game.apk", null, APK));
        DownloadManager downloads = (DownloadManager) mApp.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        long id = shadowOf(downloads).getRequest(0) != null ? 0 : 1;
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        File apk = new File(shadowOf(request).getDestination().getPath());
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        mApp.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(APK, TaskRun.started(Intent.ACTION_VIEW).getType());
    }

    @Test
    public void playedTimeIsSyncedThenPaid() {
        allowUsageAccess();
        LTDownloadTask task = LTAdApi.getDownloadTasks().blockingFirst().data.list.get(0);
        install(task.appid);
        HPDownloadTaskUtils.setTaskTime(task, task.playtime - 1);     // played in earlier sessions
        inFront(task.appid, UsageStatsManager.INTERVAL_DAILY);

        PopupWindow popup = firstDownloadTask();
        popup.getContentView().findViewById(R.id.tv_task_action).performClick();      // play

        // the play time counts up while the app is in front, reaches the task's time and is synced
        TextView reward = popup.getContentView().findViewById(R.id.tv_task_reword);
        TaskRun.advanceInRealTimeUntil(reward::isClickable);
        reward.performClick();
        TaskRun.started(TaskRun.GOLD_GOT);
        assertEquals(1, find(LTGoldApi.getTaskList().blockingFirst().data.dict.advanced_task, "download_task").current_times);
    }

    @Test
    public void miniProgramMissionOpensWeChatThenPays() throws Exception {
        installWithActivity(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"),
                new IntentFilter(Intent.ACTION_MAIN), Intent.CATEGORY_LAUNCHER);
        ActivityController<LTPullMissionNewActivity> controller = Robolectric.buildActivity(LTPullMissionNewActivity.class).setup();
        RecyclerView rare = controller.get().findViewById(R.id.rv_mission_rare);
        TaskRun.advanceUntil(() -> rare.getAdapter().getItemCount() > 0);

        // started on the backend, then WeChat opens the mission's mini program
        rare.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_mission_now).performClick();
        Intent wechat = TaskRun.started("com.tencent.mm.ui.LauncherUI");
        assertEquals("gh_mission1", wechat.getStringExtra("userName"));
        controller.pause().resume();
        TaskRun.advanceUntil(() -> rare.getAdapter().getItemCount() > 0);
        rare.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_mission_now).performClick();
        TaskRun.started(TaskRun.GOLD_GOT);
    }

    @Test
    public void xpandWallTaskKeptLongEnoughIsReportedAndPaid() throws Exception {
        allowUsageAccess();
        // the wall's first task opens this app by its deep link and asks for 15 s in it
        IntentFilter deepLink = new IntentFilter(Intent.ACTION_VIEW);
        deepLink.addDataScheme("standintask1");
        installWithActivity(new ComponentName("com.example.task1", "com.example.task1.Main"), deepLink, Intent.CATEGORY_DEFAULT);
        inFront("com.example.task1", UsageStatsManager.INTERVAL_BEST);

        ActivityController<LTXpandTaskActivity> controller = Robolectric.buildActivity(LTXpandTaskActivity.class).setup();
        LTXpandTaskActivity activity = controller.get();
        TaskRun.advanceUntil(() -> wall(activity) != null && wall(activity).getAdapter().getItemCount() > 0);
        assertEquals(10, wall(activity).getAdapter().getItemCount());            // the first page
        wall(activity).scrollToPosition(9);                                       // at its end, the rest
        TaskRun.advanceUntil(() -> wall(activity).getAdapter().getItemCount() == 12);
        wall(activity).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        wall(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("standintask1://open", TaskRun.started(Intent.ACTION_VIEW).getDataString());

        // the app stays in front past the task's time: reported to the task server, then paid
        controller.pause();
        TaskRun.started(TaskRun.GOLD_GOT);
    }

    @Test
    public void xpandWallLogsInAgainWhenTheTaskServerRefusesTheLogin() {
        LTXpandUtils.loginByToken("expired", 1);
        Robolectric.buildActivity(LTXpandTaskActivity.class).setup();
        // the expired login is cleared first (""), then the new one stored
        TaskRun.advanceUntil(() -> LTXpandUtils.hasLoginHistory() && !"expired".equals(
                PrefsHelper.getPrefs("XPAND_TASK").get(XPandTaskAgent.getAppContext(), "SP_USER_TOKEN", "expired")));
    }

    /** Opens the download tasks' screen and the popup of its first task. */
    private static PopupWindow firstDownloadTask() {
        LTDownloadTaskActivity activity = Robolectric.buildActivity(LTDownloadTaskActivity.class).setup().get();
        RecyclerView tasks = activity.findViewById(R.id.rv_data);
        TaskRun.advanceUntil(() -> tasks.getAdapter().getItemCount() > 0);
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lay_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static RecyclerView wall(LTXpandTaskActivity activity) {
        android.support.v4.app.Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return f == null ? null : (RecyclerView) f.getView();
    }

    private void installWithActivity(ComponentName activity, IntentFilter filter, String category) throws Exception {
        install(activity.getPackageName());
        filter.addCategory(category);
        shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(mApp.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(mApp.getPackageManager()).installPackage(info);
    }

    /** The system's usage stats show the app moved to the foreground just now. */
    private void inFront(String packageName, int interval) {
        UsageStats inFront = ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                .setFirstTimeStamp(System.currentTimeMillis() - 1000).setLastTimeStamp(System.currentTimeMillis() + 60_000)
                .setLastTimeUsed(System.currentTimeMillis()).build();
        inFront.mLastEvent = 1;                                          // moved to the foreground
        shadowOf((UsageStatsManager) mApp.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(interval, inFront);
    }

    private void allowUsageAccess() {
        shadowOf((AppOpsManager) mApp.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), mApp.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static LTTaskInfo find(List<LTTaskInfo> tasks, String link) {
        for (LTTaskInfo t : tasks) {
            if (t.link_url.endsWith("/" + link)) {
                return t;
            }
        }
        throw new AssertionError(link);
    }
}
