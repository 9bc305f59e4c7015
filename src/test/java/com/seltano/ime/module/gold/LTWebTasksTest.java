package com.seltano.ime.module.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.seltano.ime.R;
import com.seltano.ime.module.ad.LTBaiduDetailActivity;
import com.seltano.ime.module.ad.LTLbMiniGameActivity;
import com.seltano.ime.module.ad.LTSdwGameActivity;
import com.seltano.ime.module.ad.LTSogouActivity;
import com.seltano.ime.module.ad.LTSogouMissionActivity;
import com.seltano.ime.module.ad.LTTurnTableActivity;
import com.seltano.ime.module.ad.LTVideoPlayActivity;
import com.seltano.ime.module.ad.model.LTTaskInfo;
import com.seltano.ime.module.gold.utils.GoldConstant;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.testing.StandInBackend;
import com.seltano.ime.testing.TaskRun;
import com.seltano.ime.web.JSCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Web tasks (articles, searches), the H5 pages' JS bridge, and news and games whose play time is synced,
 * each from its screen against the backend stand-in. The ad screens are instrumented so that the play
 * time they measure runs on the looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.seltano.ime.module.ad")
public class LTWebTasksTest {

    private static final String GOLD_GOT = "com.seltano.ime.module.gold.LTGoldGot";

    @Before
    public void setUp() throws Exception {
        StandInBackend.start();
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void articlesPayOnceTwoHaveBeenReadToTheEndOfTheirCountdown() {
        LTSeeWebActivity list = Robolectric.buildActivity(LTSeeWebActivity.class).setup().get();
        RecyclerView missions = list.findViewById(R.id.rv_mission_uncompleted);
        TaskRun.advanceUntil(() -> missions.getAdapter().getItemCount() > 0);
        missions.findViewHolderForAdapterPosition(0).itemView.performClick();

        LTWebMissionActivity reading = Robolectric.buildActivity(LTWebMissionActivity.class, started(LTWebMissionActivity.class.getName())).setup().get();
        WebView page = reading.findViewById(R.id.webview);
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        for (int article = 1; article <= 2; article++) {
            // an article from the list page, half loaded: its countdown runs, then it counts as read
            shadowOf(page).getWebViewClient().onPageStarted(page, "https://news.example/" + article, null);
            shadowOf(page).getWebChromeClient().onProgressChanged(page, 60);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        }
        started(GOLD_GOT);
        assertEquals(1, find(LTGoldApi.getTaskList().blockingFirst().data.dict.daliy_task, "see_web").current_times);
    }

    @Test
    public void searchPaysAfterTheResultsWereBrowsedForTheirTime() {
        LTSogouActivity list = Robolectric.buildActivity(LTSogouActivity.class).setup().get();
        RecyclerView words = list.findViewById(R.id.rv_sogou_kwd);
        TaskRun.advanceUntil(() -> words.getAdapter().getItemCount() > 0);
        words.findViewHolderForAdapterPosition(0).itemView.performClick();

        LTSogouMissionActivity search = Robolectric.buildActivity(LTSogouMissionActivity.class, started(LTSogouMissionActivity.class.getName())).setup().get();
        WebView page = search.findViewById(R.id.webview);
        page.scrollTo(0, 200);                                    // browsing starts the countdown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LTSogouMissionActivity.ruleTime + 1));
        started(GOLD_GOT);
        assertEquals(1, find(LTGoldApi.getTaskList().blockingFirst().data.dict.advanced_task, "sogou_task").current_times);
    }

    @Test
    public void onlinePageCallsTheAppThroughItsJsBridge() {
        LTOnlineTaskActivity online = Robolectric.buildActivity(LTOnlineTaskActivity.class).setup().get();
        WebView page = online.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/wap/activity/online?user_id="));
        JSCallBack js = (JSCallBack) shadowOf(page).getJavascriptInterface("giftopen");

        js.showGold(new Gson().toJson(LTGoldApi.getTurntableCoin(1).blockingFirst().data.dict));
        started(GOLD_GOT);
        js.showAd("1");
        started(LTTurnTableActivity.class.getName());
        js.showAd("2");
        assertEquals(1, started(LTVideoPlayActivity.class.getName()).getIntExtra(GoldConstant.TYPE, -1));
        js.show(2, "sign", "page");                              // a game asks for a video to double
        assertEquals(3, started(LTVideoPlayActivity.class.getName()).getIntExtra(GoldConstant.TYPE, -1));
    }

    @Test
    public void newsAndGamesSyncTheirPlayTime() {
        // an article of the news feed read for 30 s, then closed
        ActivityController<LTBaiduDetailActivity> news = Robolectric.buildActivity(LTBaiduDetailActivity.class,
                LTBaiduDetailActivity.newInstance(RuntimeEnvironment.getApplication(), "https://cpu.baidu.com/article/1")).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        news.pause().stop().destroy();
        // the H5 game centre played for 20 s
        ActivityController<LTSdwGameActivity> h5 = Robolectric.buildActivity(LTSdwGameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        h5.pause().stop().destroy();
        // a mini game played for 40 s
        LTLbMiniGameActivity games = Robolectric.buildActivity(LTLbMiniGameActivity.class).setup().get();
        ((ViewGroup) games.findViewById(R.id.gameView)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        ShadowDialog.getLatestDialog().dismiss();

        TaskRun.advanceUntil(() -> {
            List<LTTaskInfo> more = LTGoldApi.getTaskList().blockingFirst().data.dict.more_task;
            return find(more, "baidu").current_times == 30 && find(more, "sdw_game").current_times == 20
                    && find(more, "lb_minigame").current_times == 40;
        });
    }

    /**
     * The next activity started whose class name starts with prefix; others started meanwhile are
     * passed over.
     */
    private static Intent started(String prefix) {
        Intent[] found = new Intent[1];
        TaskRun.advanceUntil(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().startsWith(prefix)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static LTTaskInfo find(List<LTTaskInfo> tasks, String link) {
        for (LTTaskInfo task : tasks) {
            if (task.link_url.endsWith("/" + link)) {
                return task;
            }
        }
        throw new AssertionError(link);
    }
}
