package com.seltano.ime.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hwangjr.rxbus.RxBus;
import com.seltano.ime.module.app.LTEnableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * LTBaseActivity registers every activity on RxBus: LTEnableActivity's "tag_red_input_enable"
 * subscriber closes the screen, and nothing but the base registers it.
 */
@RunWith(RobolectricTestRunner.class)
public class LTBaseActivityTest {

    @Test
    public void busEventReachesTheSubscriberOfARegisteredActivity() {
        ActivityController<LTEnableActivity> controller = Robolectric.buildActivity(LTEnableActivity.class).setup();
        LTEnableActivity activity = controller.get();
        assertTrue(LTBaseActivity.stackActivity.contains(activity));
        assertFalse(activity.isFinishing());

        RxBus.get().post("tag_red_input_enable", "enabled");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // onDestroy takes it off the activity stack (getTopActivity serves toasts and resources)
        controller.destroy();
        assertFalse(LTBaseActivity.stackActivity.contains(activity));
    }
}
