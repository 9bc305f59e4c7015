package com.seltano.ime.module.gold;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.seltano.ime.R;
import com.seltano.ime.module.ad.LTSogouActivity;
import com.seltano.ime.module.ad.LTSogouMissionActivity;
import com.seltano.ime.module.ad.model.LTTaskInfo;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.testing.StandInBackend;
import com.seltano.ime.testing.TaskRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * Browse-to-earn articles and search tasks, each from its screen against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LTWebTasksTest {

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

        LTWebMissionActivity reading = Robolectric.buildActivity(LTWebMissionActivity.class, TaskRun.started(LTWebMissionActivity.class.getName())).setup().get();
        WebView page = reading.findViewById(R.id.webview);
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        for (int article = 1; article <= 2; article++) {
            // an article from the list page, half loaded: its countdown runs, then it counts as read
            shadowOf(page).getWebViewClient().onPageStarted(page, "https://news.example/" + article, null);
            shadowOf(page).getWebChromeClient().onProgressChanged(page, 60);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        }
        TaskRun.started(TaskRun.GOLD_GOT);
        assertEquals(1, find(LTGoldApi.getTaskList().blockingFirst().data.dict.daliy_task, "see_web").current_times);
    }

    @Test
    public void searchPaysAfterTheResultsWereBrowsedForTheirTime() {
        LTSogouActivity list = Robolectric.buildActivity(LTSogouActivity.class).setup().get();
        RecyclerView words = list.findViewById(R.id.rv_sogou_kwd);
        TaskRun.advanceUntil(() -> words.getAdapter().getItemCount() > 0);
        words.findViewHolderForAdapterPosition(0).itemView.performClick();

        LTSogouMissionActivity search = Robolectric.buildActivity(LTSogouMissionActivity.class, TaskRun.started(LTSogouMissionActivity.class.getName())).setup().get();
        WebView page = search.findViewById(R.id.webview);
        page.scrollTo(0, 200);                                    // browsing starts the countdown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LTSogouMissionActivity.ruleTime + 1));
        TaskRun.started(TaskRun.GOLD_GOT);
        assertEquals(1, find(LTGoldApi.getTaskList().blockingFirst().data.dict.advanced_task, "sogou_task").current_times);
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
