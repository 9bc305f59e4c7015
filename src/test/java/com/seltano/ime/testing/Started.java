package com.seltano.ime.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

/**
 * What the app started so far (activities and services, from any of its contexts): finds one by
 * its class or action, consuming those before it.
 */
public final class Started {

    private Started() {
    }

    /** The next started activity whose class name or action is the given one, or null. */
    public static Intent activity(String classNameOrAction) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (classNameOrAction.equals(i.getAction())
                    || (i.getComponent() != null && classNameOrAction.equals(i.getComponent().getClassName()))) {
                return i;
            }
        }
        return null;
    }

    public static Intent activity(Class<?> cls) {
        return activity(cls.getName());
    }

    /** The next started service of that class; fails when there is none. */
    public static Intent service(Class<?> cls) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("not started: " + cls.getSimpleName());
    }
}
