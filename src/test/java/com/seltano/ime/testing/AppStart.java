package com.seltano.ime.testing;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.IOException;

/**
 * Start for the app, with Robolectric as its host: runs AppStartRun, which builds LTApplication from
 * the manifest, launches LTLaunchActivity, lets it run on, prints the screen it reached and saves a PNG
 * of it. -Dime.enabled=true starts it with the keyboard enabled and picked. The backend stand-in is
 * started first and the app's requests are pointed at it.
 */
public class AppStart {
    public static void main(String[] args) throws IOException {
        StandInBackend.start();
        Result result = new JUnitCore().run(AppStartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
