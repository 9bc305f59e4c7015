package com.seltano.ime.module.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lt.ad.library.util.LtUtils;
import com.lt.ad.library.utils.LTVideoAdUtils;
import com.seltano.ime.R;
import com.seltano.ime.module.ad.model.LTTurntableInfo;
import com.seltano.ime.module.ad.widget.ScratchView;
import com.seltano.ime.module.network.serverapi.LTAdApi;
import com.seltano.ime.testing.StandInBackend;
import com.seltano.ime.testing.TaskRun;
import com.seltano.ime.testing.Toasts;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Lucky wheel, scratch cards and the gift ad, each from its screen against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LTLuckyTasksTest {

    @Before
    public void setUp() throws Exception {
        StandInBackend.start();
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void turntableSpinsByItselfAndPaysTheSector() {
        LTTurnTableActivity activity = Robolectric.buildActivity(LTTurnTableActivity.class).setup().get();

        // auto mode is on by default: once the info is in, the wheel turns, stops on a sector and
        // that sector is paid out (coins, or a gift ad)
        TaskRun.advanceUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String target = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
        assertTrue(target, target.startsWith(TaskRun.GOLD_GOT) || target.equals(LTGiftAdActivity.class.getName()));
        LTTurntableInfo info = LTAdApi.getTurntableInfo().blockingFirst().data.dict;
        assertEquals(1, info.current_times);
        assertEquals(String.valueOf(info.getSurplus()), ((TextView) activity.findViewById(R.id.tv_turntable_num)).getText().toString());
    }

    @Test
    public void scratchingTheCardClaimsItsCoins() {
        LTScratchActivity activity = Robolectric.buildActivity(LTScratchActivity.class).setup().get();
        TextView num = activity.findViewById(R.id.tv_scratch_num);
        StandInBackend.waitUntil(() -> num.getText().toString().matches("\\d+"));
        int before = Integer.parseInt(num.getText().toString());
        ScratchView card = activity.findViewById(R.id.scratch_view);
        shadowOf(Looper.getMainLooper()).idle();

        // one finger sweep over the whole card, row by row
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int row = 0; row <= 10; row++) {
            float y = card.getHeight() * row / 10f;
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, row % 2 == 0 ? card.getWidth() : 0, y, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, card.getHeight(), 0));

        StandInBackend.waitUntil(() -> Integer.parseInt(num.getText().toString()) == before - 1);
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().startsWith(TaskRun.GOLD_GOT));
    }

    @Test
    public void scratchVideoOnlyAddsAutoScratches() {
        TaskRun.loadAdConfig();
        LTScratchActivity activity = Robolectric.buildActivity(LTScratchActivity.class).setup().get();
        LtUtils.getInstance().initVideoSdk(activity);                   // as the task list does
        TaskRun.advanceUntil(LTVideoAdUtils::isReady);
        int before = HPPreferencesUtils.getInt(activity, "scratch_auto_num", 0);
        activity.findViewById(R.id.tv_scratch_auto_num).performClick();
        LTVideoPlayActivity video = Robolectric.buildActivity(LTVideoPlayActivity.class, TaskRun.started(LTVideoPlayActivity.class.getName())).setup().get();
        TaskRun.advanceUntil(video::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + LTScratchActivity.mAutoLimit, HPPreferencesUtils.getInt(activity, "scratch_auto_num", 0));
        assertNull(Toasts.lastMessage());               // no coins asked for the video
    }

    @Test
    public void giftAdShowsANativeAd() {
        TaskRun.loadAdConfig();
        LTGiftAdActivity activity = Robolectric.buildActivity(LTGiftAdActivity.class).setup().get();
        LinearLayout ad = activity.findViewById(R.id.ll_ad);
        TaskRun.advanceUntil(() -> ad.getChildCount() > 0);
    }
}
