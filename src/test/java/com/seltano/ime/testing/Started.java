package com.seltano.ime.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app started so far (activities and services, from any of its contexts), in the order
 * they were started: finds one by its class or action and takes it off the list.
 */
public final class Started {

    private static Application sApp;
    private static final List<Intent> sActivities = new ArrayList<>();

    private Started() {
    }

    /** The earliest started activity not taken yet whose class name or action is the given one, or null. */
    public static Intent activity(String classNameOrAction) {
        Application app = RuntimeEnvironment.getApplication();
        if (app != sApp) {
            sApp = app;
            sActivities.clear();
        }
        // Robolectric hands out the latest first
        List<Intent> latest = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            latest.add(0, i);
        }
        sActivities.addAll(latest);
        for (Intent i : sActivities) {
            if (classNameOrAction.equals(i.getAction())
                    || (i.getComponent() != null && classNameOrAction.equals(i.getComponent().getClassName()))) {
                sActivities.remove(i);
                return i;
            }
        }
        return null;
    }

    public static Intent activity(Class<?> cls) {
        return activity(cls.getName());
    }

    /** A started service of that class; fails when there is none. */
    public static Intent service(Class<?> cls) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("not started: " + cls.getSimpleName());
    }
}
