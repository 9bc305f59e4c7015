package com.seltano.ime.module.app.fragment;

import com.seltano.ime.testing.Clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.webkit.WebView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.lt.ad.library.utils.LTVideoAdUtils;
import com.seltano.ime.R;
import com.seltano.ime.module.ad.LTRedPacketActivity;
import com.seltano.ime.module.ad.LTVideoPlayActivity;
import com.seltano.ime.module.ad.LTXiangWanActivity;
import com.seltano.ime.module.ad.fragment.LTRedPacketFragment;
import com.seltano.ime.module.ad.model.LTTaskInfo;
import com.seltano.ime.module.ad.model.LTTaskList;
import com.seltano.ime.module.app.LTMainActivity;
import com.seltano.ime.module.app.LTQuestionnaireActivity;
import com.seltano.ime.module.gold.LTGoldGotActivity;
import com.seltano.ime.module.gold.LTPagesAndGamesTest;
import com.seltano.ime.module.gold.LTSigninActivity;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.gold.model.LTGoldRecordModel;
import com.seltano.ime.module.network.LTOkGoConfig;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.testing.StandInBackend;
import com.seltano.ime.testing.TaskRun;
import com.seltano.ime.utils.help.HPDefineUtils;
import com.seltano.ime.web.JSCallBack;
import com.seltano.ime.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/**
 * The task centre (money tab of the main screen), rewarded videos and the reward dialogs, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LTTaskCentreTest {

    private static final String VIDEO = LTVideoPlayActivity.class.getName();

    @Before
    public void setUp() throws Exception {
        Clicks.enable();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        StandInBackend.start();
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void signsInThenClaimsADoneTaskAndTheDailyBox() {
        LTGoldApi.getShareGoldGot().blockingFirst();    // today's share is done already
        ActivityController<LTMainActivity> controller = Robolectric.buildActivity(LTMainActivity.class).setup();
        LTMainActivity main = controller.get();

        // the list comes in and signs in by itself: a reward dialog
        TaskRun.started(TaskRun.GOLD_GOT);

        // back from the dialog the list is fetched again: sign-in and share are reached, and so is
        // the first daily box (two daily tasks)
        controller.pause().resume();
        RecyclerView daily = main.findViewById(R.id.rv_daliy_task);
        TaskRun.advanceUntil(() -> daily.getAdapter().getItemCount() > 0 && taskRow(daily, "sign_in") >= 0
                && ((LTTaskInfo) item(daily, taskRow(daily, "sign_in"))).is_get == LTTaskInfo.TASK_STATUS_ENABLE);
        daily.findViewHolderForAdapterPosition(taskRow(daily, "sign_in")).itemView.performClick();
        TaskRun.started(TaskRun.GOLD_GOT);

        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout boxes = main.findViewById(R.id.lay_box_container);
        boxes.getChildAt(0).findViewById(R.id.ic_box).performClick();
        TaskRun.started(TaskRun.GOLD_GOT);

        LTTaskList list = LTGoldApi.getTaskList().blockingFirst().data.dict;
        assertEquals(LTTaskInfo.TASK_STATUS_DONE, find(list.daliy_task, "sign_in").is_get);
        assertEquals(LTTaskInfo.TASK_STATUS_DONE, list.daily_box.get(0).is_get);
        assertEquals(LTTaskInfo.TASK_STATUS_ENABLE, find(list.daliy_task, "share").is_get);
        assertTrue(list.signin_info.isCheck());
    }

    @Test
    public void videoTaskPaysThenCoolsDownAndADialogDoublesItsCoins() {
        TaskRun.loadAdConfig();
        LTMainActivity main = Robolectric.buildActivity(LTMainActivity.class).setup().get();
        TaskRun.started(TaskRun.GOLD_GOT);                              // the day's sign-in reward
        RecyclerView daily = main.findViewById(R.id.rv_daliy_task);
        TaskRun.advanceUntil(() -> LTVideoAdUtils.isReady() && taskRow(daily, "see_video") >= 0);
        shadowOf(Looper.getMainLooper()).idle();

        daily.findViewHolderForAdapterPosition(taskRow(daily, "see_video")).itemView.performClick();
        LTVideoPlayActivity video = Robolectric.buildActivity(LTVideoPlayActivity.class, TaskRun.started(VIDEO)).setup().get();
        // the video plays to its end, then its coins are paid
        TaskRun.started(TaskRun.GOLD_GOT, true);
        assertTrue(video.isFinishing());
        assertEquals(1, find(LTGoldApi.getTaskList().blockingFirst().data.dict.daliy_task, "see_video").current_times);

        // until the cool-down is over the task only says when to come back
        daily.findViewHolderForAdapterPosition(taskRow(daily, "see_video")).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(((TextView) popup.getContentView().findViewById(R.id.tv_time)).getText().toString().contains("分钟"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a reward dialog doubles its coins through the next video
        LTGoldGot got = LTGoldApi.getTurntableCoin(1).blockingFirst().data.dict;
        LTGoldGotActivity dialog = Robolectric.buildActivity(LTGoldGotActivity.class,
                LTGoldGotActivity.newInstance(main, LTGoldGotActivity.MODE_GOT_GOLD, got)).setup().get();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lay_gold_double).getVisibility());
        dialog.findViewById(R.id.tv_gold_double).performClick();
        assertTrue(dialog.isFinishing());
        TaskRun.advanceInRealTimeUntil(LTVideoAdUtils::isReady);
        Robolectric.buildActivity(LTVideoPlayActivity.class, TaskRun.started(VIDEO)).setup();
        TaskRun.started(TaskRun.GOLD_GOT, true);
        assertEquals(got.total_coin + got.coin, LTGoldGotActivity.GOLDGOT.total_coin);
    }

    @Test
    public void signinScreenSignsInOnceAndPaysForSharingTheApp() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        LTSigninActivity activity = Robolectric.buildActivity(LTSigninActivity.class).setup().get();
        TextView next = activity.findViewById(R.id.tv_signin_next);
        TaskRun.advanceUntil(() -> next.getText().toString().startsWith("明日签到"));

        activity.findViewById(R.id.iv_signin_state).performClick();
        TaskRun.started(TaskRun.GOLD_GOT);
        TextView state = activity.findViewById(R.id.tv_signin_state);
        TaskRun.advanceUntil(() -> state.getText().toString().equals("本次连续签到 1 天"));
        activity.findViewById(R.id.iv_signin_state).performClick();     // signed in: nothing more today
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // share to WeChat (the panel, then WeChat's answer comes back through WXEntryActivity)
        TextView share = activity.findViewById(R.id.tv_share);
        share.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Robolectric.buildActivity(WXEntryActivity.class, TaskRun.started(WXEntryActivity.class.getName())).setup();
        assertEquals(activity.getString(R.string.mission_receive_award), share.getText().toString());
        share.performClick();
        TaskRun.started(TaskRun.GOLD_GOT);
        assertEquals(1, find(LTGoldApi.getTaskList().blockingFirst().data.dict.daliy_task, "share").current_times);
    }

    @Test
    public void redPacketFarmIsAnH5PageThatClosesWhenThePageExits() {
        LTRedPacketActivity activity = Robolectric.buildActivity(LTRedPacketActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = activity.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/wap/activity/red_packet?user_id="));
        assertTrue(shadowOf(page).getJavascriptInterface("giftopen") instanceof JSCallBack);
        LTPagesAndGamesTest.assertOnlyItsOwnSiteStays(page, page.getUrl() + "&farm=2");

        ((LTRedPacketFragment) shadowOf(page).getJavascriptInterface("redpacket")).back();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void xiangWanGamePlayedIsPaidInTheUserCentre() {
        LTXiangWanActivity games = Robolectric.buildActivity(LTXiangWanActivity.class).setup().get();
        WebView page = games.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/wap/activity/xiangwan?user_id="));
        ((LTXiangWanActivity) shadowOf(page).getJavascriptInterface("xiangwan")).playGame("g1");

        LTMainActivity main = Robolectric.buildActivity(LTMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((CommonTabLayout) main.findViewById(R.id.ctl_sliding_tab)).setCurrentTab(3);
        TaskRun.advanceUntil(() -> {
            for (LTGoldRecordModel record : LTGoldApi.getGoldList(1, 20).blockingFirst().data.list) {
                if (record.getName().equals("享玩奖励")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void questionnaireOpensItsPageAndGoesBack() {
        LTQuestionnaireActivity activity = Robolectric.buildActivity(LTQuestionnaireActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.webview);
        assertEquals(LTOkGoConfig.redirect(HPDefineUtils.WEB_URL_QUESTIONNAIRE), shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://127.0.0.1:"));
        activity.findViewById(R.id.btn_navigation_left).performClick();
        assertTrue(activity.isFinishing());
    }

    private static Object item(RecyclerView list, int position) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position);
    }

    private static int taskRow(RecyclerView list, String link) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((LTTaskInfo) item(list, i)).link_url.endsWith("/" + link)) {
                return i;
            }
        }
        return -1;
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
