package com.seltano.ime.testing;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.seltano.ime.module.app.LTLaunchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/** The host's part of a start: what the system and the user give the app, then the launcher. */
public class AppStarter {

    /** Launches LTLaunchActivity, lets it run on, and brings up the screen it moves to. */
    public static Activity start(boolean keyboardEnabled) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        if (keyboardEnabled) {
            InputMethodInfo ime = new InputMethodInfo(app.getPackageName(), "com.seltano.ime.module.ime.PinyinIME", "ime", null);
            InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
            shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(ime));
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                    new ComponentName(app.getPackageName(), "com.seltano.ime.module.ime.PinyinIME").flattenToShortString());
        }
        Activity launch = Robolectric.buildActivity(LTLaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            return launch;
        }
        Class<? extends Activity> target;
        try {
            target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Activity screen = Robolectric.buildActivity(target, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }
}
