package com.seltano.ime.module.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.cmcm.cmgame.GameView;
import com.seltano.ime.LTApplication;
import com.seltano.ime.R;
import com.seltano.ime.module.ad.LTBaiduActivity;
import com.seltano.ime.module.ad.LTBaiduDetailActivity;
import com.seltano.ime.module.ad.LTGiftAdActivity;
import com.seltano.ime.module.ad.LTLbMiniGameActivity;
import com.seltano.ime.module.ad.LTSdwGameActivity;
import com.seltano.ime.module.ad.LTSlyderAdventuresActivity;
import com.seltano.ime.module.ad.LTSlyderAdventuresMeizuActivity;
import com.seltano.ime.module.ad.LTTurnTableActivity;
import com.seltano.ime.module.ad.LTVideoPlayActivity;
import com.seltano.ime.module.ad.model.LTTaskInfo;
import com.seltano.ime.module.ad.utils.HPSynTimeUtils;
import com.seltano.ime.module.app.LTMainActivity;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.testing.StandInBackend;
import com.seltano.ime.testing.Started;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPTimeUtils;
import com.seltano.ime.web.JSCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The H5 activity pages with their JS bridge, the news feed, mini games and H5 games with the play
 * time they sync, each from its screen against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LTPagesAndGamesTest {

    private final LTApplication mApp = LTApplication.getInstance();
    private String mBase;

    @Before
    public void setUp() throws Exception {
        mBase = "http://127.0.0.1:" + StandInBackend.start();
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void h5PagesLoadFromTheStandInWithTheBridge() {
        String tasks = "https://api.tasks.example/wap/task?user_id=0";
        Object[][] pages = {
                {Robolectric.buildActivity(LTOnlineTaskActivity.class), "/wap/activity/online?user_id="},
                {Robolectric.buildActivity(LTMenuH5Activity.class, LTMenuH5Activity.newInstance(mApp, tasks)), "/wap/task?user_id=0"},
                {Robolectric.buildActivity(LTSlyderAdventuresActivity.class), "/wap/activity/turntable?user_id="},
                {Robolectric.buildActivity(LTSlyderAdventuresMeizuActivity.class), "/wap/activity/turntable?user_id="},
        };
        HPPreferencesUtils.putBoolean(mApp, "luck_draw_auto", false);
        for (Object[] page : pages) {
            Activity activity = ((ActivityController<?>) page[0]).setup().get();
            WebView web = webView(activity.findViewById(R.id.webview));
            assertTrue(web.getUrl(), web.getUrl().startsWith(mBase + page[1]));
            assertTrue(shadowOf(web).getJavascriptInterface("giftopen") instanceof JSCallBack);
            assertOnlyItsOwnSiteStays(web, mBase + "/wap/next");
        }

        // ticking "auto" on the lucky wheel page keeps it and spins the wheel
        LTSlyderAdventuresActivity wheel = Robolectric.buildActivity(LTSlyderAdventuresActivity.class).setup().get();
        wheel.findViewById(R.id.cb_auto).performClick();
        assertTrue(HPPreferencesUtils.getBoolean(mApp, "luck_draw_auto", false));
        assertEquals("javascript:app.play()", webView(wheel.findViewById(R.id.webview)).getUrl());
    }

    @Test
    public void bridgeOpensWhatThePageAsksFor() {
        LTOnlineTaskActivity page = Robolectric.buildActivity(LTOnlineTaskActivity.class).setup().get();
        JSCallBack js = (JSCallBack) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("giftopen");

        js.showAd("1");
        assertNotNull(Started.activity(LTTurnTableActivity.class));
        js.showAd("2");
        assertEquals(1, Started.activity(LTVideoPlayActivity.class).getIntExtra("type", -1));
        js.showAd("4");
        assertEquals(0, Started.activity(LTVideoPlayActivity.class).getIntExtra("type", -1));
        js.showAd("0");
        assertNotNull(Started.activity(LTMainActivity.class));
        js.show();
        js.show("4");
        js.show("3");                                   // only tab 4 shows the gift ad
        assertNotNull(Started.activity(LTGiftAdActivity.class));
        assertNotNull(Started.activity(LTGiftAdActivity.class));
        assertNull(Started.activity(LTGiftAdActivity.class));

        // a game page asking for a video: the config decides between video (type 3) and native ad
        int viral = LTGoldManage.getGoldConfig().getViral_play_video();
        js.show(2, "sign", "web");
        assertEquals(3, Started.activity(LTVideoPlayActivity.class).getIntExtra("type", -1));
        LTGoldManage.getGoldConfig().setViral_play_video(2);
        js.show(2, "sign", "web");
        LTGoldManage.getGoldConfig().setViral_play_video(viral);
        assertNotNull(Started.activity(LTGiftAdActivity.class));
        assertNull(Started.activity(LTVideoPlayActivity.class));
    }

    @Test
    public void bridgeShowsTheGoldDialogDoubleOrNot() {
        HPPreferencesUtils.putBoolean(mApp, "is_first_gold_got", false);
        LTOnlineTaskActivity page = Robolectric.buildActivity(LTOnlineTaskActivity.class).setup().get();
        JSCallBack js = (JSCallBack) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("giftopen");

        js.showGold("{\"coin\":50,\"coinex\":50,\"exid\":7}");
        assertNotNull(Started.activity(LTGoldGotActivity.class));
        assertEquals(1, LTGoldGotActivity.MODE);
        assertEquals(50, LTGoldGotActivity.GOLDGOT.coin);
        js.showGold("{\"coin\":50}");
        assertNotNull(Started.activity(LTGoldGotActivity.class));
        assertEquals(3, LTGoldGotActivity.MODE);
        js.showGold("");
        assertNull(Started.activity(LTGoldGotActivity.class));

        // the no-coin dialog needs no reward
        LTGoldGotActivity noGold = Robolectric.buildActivity(LTGoldGotActivity.class,
                LTGoldGotActivity.newInstance(mApp, LTGoldGotActivity.MODE_NO_GOLD, null)).setup().get();
        assertFalse(noGold.isFinishing());
    }

    @Test
    public void newsPagesComeFromTheStandInAndReadingTimeIsSynced() {
        LTBaiduActivity news = Robolectric.buildActivity(LTBaiduActivity.class).setup().get();
        ViewPager pager = news.findViewById(R.id.vp_baidu_sliding);
        assertEquals(22, pager.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment first = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        WebView channel = first.getView().findViewById(R.id.webview);
        assertTrue(channel.getUrl(), channel.getUrl().startsWith(mBase + "/1022/eee87da4?scid=34712&im="));

        // a channel link stays in the page, an article link opens the detail screen
        String other = mBase + "/1001/eee87da4?scid=34023";
        shadowOf(channel).getWebViewClient().shouldOverrideUrlLoading(channel, other);
        assertEquals(other, channel.getUrl());
        assertNull(Started.activity(LTBaiduDetailActivity.class));
        String article = mBase + "/1022/eee87da4/detail/1";
        shadowOf(channel).getWebViewClient().shouldOverrideUrlLoading(channel, article);
        Intent detail = Started.activity(LTBaiduDetailActivity.class);
        assertEquals(article, detail.getStringExtra(LTBaiduDetailActivity.INTENT_EXTRA_BAIDU_URL));

        ActivityController<LTBaiduDetailActivity> reading = Robolectric.buildActivity(LTBaiduDetailActivity.class, detail).setup();
        playedFor(reading.get(), 65);
        reading.pause().stop().destroy();
        StandInBackend.waitUntil(() -> HPPreferencesUtils.getInt(mApp, "baidu_time", -1) == 0);
        assertEquals(LTTaskInfo.TASK_STATUS_ENABLE, moreTask("baidu").is_get);
    }

    @Test
    public void miniGamePlayTimeReachesTheStandIn() {
        LTLbMiniGameActivity games = Robolectric.buildActivity(LTLbMiniGameActivity.class).setup().get();
        GameView list = games.findViewById(R.id.gameView);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        ShadowDialog.getLatestDialog().dismiss();
        StandInBackend.waitUntil(() -> HPPreferencesUtils.getInt(mApp, "lb_minigame_time", -1) == 0);
        LTTaskInfo task = moreTask("lb_minigame");
        assertEquals(LTTaskInfo.TASK_STATUS_ENABLE, task.is_get);
        assertTrue(LTGoldApi.getTaskGold(task.id).blockingFirst().data.dict.coin > 0);
    }

    @Test
    public void gamesTabEmbedsMiniGamesAndOpensTheH5GameCentre() {
        LTMainActivity main = Robolectric.buildActivity(LTMainActivity.class).setup().get();
        assertNotNull(main.findViewById(R.id.gameView));
        LinearLayout tabs = main.findViewById(R.id.lay_tab);
        tabs.getChildAt(1).performClick();
        assertNotNull(Started.activity(LTSdwGameActivity.class));
    }

    @Test
    public void h5GameCentreComesFromTheStandInAndPlayTimeIsSynced() {
        ActivityController<LTSdwGameActivity> controller = Robolectric.buildActivity(LTSdwGameActivity.class).setup();
        WebView web = controller.get().findViewById(R.id.webview);
        StandInBackend.waitUntil(() -> web.getUrl() != null);
        assertTrue(web.getUrl(), web.getUrl().startsWith(mBase + "/auth/?channel="));

        // pay links go to the payment app, not into the page
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
        assertEquals("weixin://wap/pay?prepayid=1", Started.activity(Intent.ACTION_VIEW).getDataString());

        playedFor(controller.get().getSupportFragmentManager().getFragments().get(0), 61);
        controller.pause().stop().destroy();
        StandInBackend.waitUntil(() -> HPPreferencesUtils.getInt(mApp, "sdw_game_time", -1) == 0);
        assertEquals(LTTaskInfo.TASK_STATUS_ENABLE, moreTask("sdw_game").is_get);
    }

    @Test
    public void playTimeUnderTenSecondsWaitsAndANewDayStartsAgain() {
        String today = HPTimeUtils.getData(System.currentTimeMillis());
        HPPreferencesUtils.putString(mApp, "syn_date", today);
        HPPreferencesUtils.putInt(mApp, "baidu_time", 12);
        HPSynTimeUtils.synMiniGame(9, true);
        HPSynTimeUtils.init();                          // same day: what is saved is sent
        StandInBackend.waitUntil(() -> HPPreferencesUtils.getInt(mApp, "baidu_time", -1) == 0);
        assertEquals(9, HPPreferencesUtils.getInt(mApp, "lb_minigame_time", -1));
        assertEquals(12, moreTask("baidu").current_times);
        assertEquals(0, moreTask("lb_minigame").current_times);

        HPPreferencesUtils.putString(mApp, "syn_date", "2000-01-01");
        HPSynTimeUtils.init();                          // a new day: yesterday's unsent time is dropped
        assertEquals(0, HPPreferencesUtils.getInt(mApp, "lb_minigame_time", -1));
        assertEquals(today, HPPreferencesUtils.getString(mApp, "syn_date"));
    }

    /** Shown since that many seconds ago (the screens time themselves by the wall clock). */
    private static void playedFor(Object screen, int seconds) {
        try {
            java.lang.reflect.Field shown = screen.getClass().getDeclaredField("mShowTime");
            shown.setAccessible(true);
            shown.set(screen, System.currentTimeMillis() - seconds * 1000L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A link to another site opens in the system's browser, away from the bridge; one on the page's own site stays. */
    public static void assertOnlyItsOwnSiteStays(WebView web, String ownLink) {
        String page = web.getUrl();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/");
        assertEquals(page, web.getUrl());
        assertEquals("https://elsewhere.example/", Started.activity(Intent.ACTION_VIEW).getDataString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ownLink);
        assertNull(Started.activity(Intent.ACTION_VIEW));
    }

    /** The X5 view of the page, or the page's own WebView. */
    private static WebView webView(View view) {
        return view instanceof WebView ? (WebView) view : (WebView) ((com.tencent.smtt.sdk.WebView) view).getView();
    }

    private static LTTaskInfo moreTask(String link) {
        for (LTTaskInfo task : LTGoldApi.getTaskList().blockingFirst().data.dict.more_task) {
            if (task.link_url.endsWith("/" + link)) {
                return task;
            }
        }
        throw new AssertionError(link);
    }
}
