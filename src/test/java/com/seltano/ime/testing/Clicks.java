package com.seltano.ime.testing;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's click debounce is a static flag that a click turns off until the main looper runs a
 * posted task; Robolectric drops that task between tests, so each test turns clicks on again.
 */
public final class Clicks {

    private Clicks() {
    }

    public static void enable() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }
}
