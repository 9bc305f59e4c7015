package com.seltano.ime.module.app;

import com.seltano.ime.testing.Clicks;

import static com.seltano.ime.testing.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.seltano.ime.testing.Clicks.click;
import static com.seltano.ime.testing.Toasts.lastMessage;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBasePopupWindow;
import com.seltano.ime.testing.StandInBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import ltserver.StandInServer;

/**
 * Feedback: type, text and contact are required; a picked screenshot is compressed, uploaded, and
 * its URL goes with the feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class LTFeedbackActivityTest {

    @Before
    public void setUp() throws Exception {
        Clicks.enable();
        StandInBackend.start();
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void sendsFeedbackWithScreenshotAndRefusesEmptyText() throws Exception {
        LTFeedbackActivity activity = Robolectric.buildActivity(LTFeedbackActivity.class).setup().get();
        idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);

        click(activity, R.id.tv_submit);
        assertEquals("请填写反馈内容", lastMessage());

        ((TextView) activity.findViewById(R.id.et_modify_text)).setText("候选词太少");
        ((TextView) activity.findViewById(R.id.et_contact_number)).setText("13800001111");
        click(activity, R.id.iv_contact_down);
        RecyclerView types = ((LTBasePopupWindow) field(fragment, "mFeedbackTypePopWindow")).getPopupWindowView()
                .findViewById(R.id.rv_data);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        // the picker's answer: one screenshot
        File shot = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> photos = new ArrayList<>();
        photos.add(shot.getPath());
        fragment.onActivityResult(233, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        waitUntil(() -> (int) field(fragment, "mPendingCompressions") == 0);

        assertNull(StandInServer.lastFeedback());
        click(activity, R.id.tv_submit);
        waitUntil(activity::isFinishing);
        String feedback = StandInServer.lastFeedback();
        assertTrue(feedback, feedback.contains("[1 13800001111] 候选词太少 http://127.0.0.1:"));
        assertTrue(feedback, feedback.contains("/files/feedback/"));
    }

    private static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
