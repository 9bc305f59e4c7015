package com.seltano.ime.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lt.ad.library.util.LtUtils;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * For jobs that mix timers (ad stand-ins, countdowns, animations) with backend answers: moves the
 * main looper's clock on in 100 ms steps, giving the OkHttp threads real time in between, until the
 * condition holds. Gives up after 60 s of looper time.
 */
public final class TaskRun {

    /** LTGoldGotActivity or the variant it picks (first, newbie, sign-in): a paid task's screen. */
    public static final String GOLD_GOT = "com.seltano.ime.module.gold.LTGoldGot";

    private TaskRun() {
    }

    public static void advanceUntil(BooleanSupplier condition) {
        run(condition, 20);
    }

    /**
     * Like advanceUntil, but the looper's clock keeps pace with the wall clock, which the app's own
     * timing checks read (a rewarded video counts only after 10 s of play, the ad library loads a
     * source at most every 15 s).
     */
    public static void advanceInRealTimeUntil(BooleanSupplier condition) {
        run(condition, 100);
    }

    private static void run(BooleanSupplier condition, long sleepMs) {
        boolean reached = condition.getAsBoolean();
        for (int i = 0; i < 600 && !reached; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(sleepMs);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached in time", reached);
    }

    /**
     * Fetches the ad config from the backend stand-in as the app's start does (the test's
     * application starts before the stand-in is up), until the ad slots have their ids. Asked
     * again while the start's failed fetch is still being answered (the library lets one run).
     */
    public static void loadAdConfig() {
        advanceUntil(() -> {
            LtUtils.getInstance().getAdUtils(RuntimeEnvironment.getApplication());
            return LtUtils.getAdType(25, 0) > 0;
        });
    }

    /**
     * Waits for the next activity started whose class name starts with prefix (so
     * "...gold.LTGoldGot" takes the reward dialog in any of its forms), or whose action is prefix;
     * others started meanwhile are passed over.
     */
    public static Intent started(String prefix) {
        return started(prefix, false);
    }

    public static Intent started(String prefix, boolean realTime) {
        Intent[] found = new Intent[1];
        BooleanSupplier isStarted = () -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (prefix.equals(i.getAction())
                        || (i.getComponent() != null && i.getComponent().getClassName().startsWith(prefix))) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        };
        run(isStarted, realTime ? 100 : 5);
        return found[0];
    }
}
