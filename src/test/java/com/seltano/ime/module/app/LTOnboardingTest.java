package com.seltano.ime.module.app;

import com.seltano.ime.testing.Clicks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.seltano.ime.testing.StandInBackend.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.seltano.ime.R;
import com.seltano.ime.module.app.service.LTEnableService;
import com.seltano.ime.module.app.utils.HPInputUtils;
import com.seltano.ime.testing.StandInBackend;
import com.seltano.ime.testing.Started;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Collections;


/**
 * First use: enabling and picking the keyboard with the teaching overlays, the task teaching
 * overlay, and the permission screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LTOnboardingTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Clicks.enable();
        StandInBackend.start();
        shadowOf(mApp).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void enablingTheKeyboardIsNoticedAndClosesTheEnableScreen() {
        LTEnableActivity enable = Robolectric.buildActivity(LTEnableActivity.class).setup().get();
        enable.findViewById(R.id.tv_enable).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent watch = Started.service(LTEnableService.class);
        assertNotNull(Started.activity(Settings.ACTION_INPUT_METHOD_SETTINGS));
        Intent overlay = Started.activity(LTInputEnableTeachingActivity.class);
        LTInputEnableTeachingActivity teaching = Robolectric.buildActivity(LTInputEnableTeachingActivity.class, overlay).setup().get();
        assertFalse(teaching.isFinishing());
        ImageView picture = teaching.findViewById(R.id.iv_anima);   // its animation, from the app's assets
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return picture.getDrawable() != null;
        });

        ServiceController<LTEnableService> service = Robolectric.buildService(LTEnableService.class, watch).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(enable.isFinishing());        // not enabled yet: still watching

        InputMethodInfo ime = new InputMethodInfo(mApp.getPackageName(), "com.seltano.ime.module.ime.PinyinIME", "ime", null);
        shadowOf((InputMethodManager) mApp.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(ime));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(enable.isFinishing());
        assertNotNull(Started.activity(LTMainActivity.class));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void pickOverlayShowsOnceAfterThePicker() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HPInputUtils.toPickInput(host);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent overlay = shadowOf(host).getNextStartedActivity();
        assertEquals(LTInputPickTeachingActivity.class.getName(), overlay.getComponent().getClassName());
        ActivityController<LTInputPickTeachingActivity> pick = Robolectric.buildActivity(LTInputPickTeachingActivity.class, overlay).setup();
        pick.get().findViewById(R.id.lay_click_to_dismiss).performClick();
        assertTrue(pick.get().isFinishing());
        pick.pause().stop().destroy();

        // opened again without the picker (e.g. from recents): it hands over to the launcher
        LTInputPickTeachingActivity again = Robolectric.buildActivity(LTInputPickTeachingActivity.class, overlay).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(LTLaunchActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    private String mTaskTeaching;

    @Subscribe(tags = {@Tag("tag_red_task_teaching")}, thread = EventThread.MAIN_THREAD)
    public void onTaskTeaching(String msg) {
        mTaskTeaching = msg;
    }

    @Test
    public void taskTeachingTakesTwoTaps() {
        RxBus.get().register(this);
        LTTaskTeachingActivity teaching = Robolectric.buildActivity(LTTaskTeachingActivity.class).setup().get();
        View layer = teaching.findViewById(R.id.lay_click_to_dismiss);
        layer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("task_teaching", mTaskTeaching);
        assertEquals(View.VISIBLE, teaching.findViewById(R.id.iv_task_teaching2).getVisibility());
        assertFalse(teaching.isFinishing());
        layer.performClick();
        assertTrue(teaching.isFinishing());
        RxBus.get().unregister(this);
    }

    @Test
    public void permissionScreenAsksForTheMicrophoneInAudioMode() {
        LTPermissionActivity screen = Robolectric.buildActivity(LTPermissionActivity.class,
                LTPermissionActivity.newInstance(mApp, LTPermissionActivity.MODE_AUDIO)).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertFalse(screen.isFinishing());

        shadowOf(mApp).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen.onRequestPermissionsResult(10000, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.isFinishing());
    }
}
