package com.seltano.ime.testing;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.IOException;

/**
 * Start for the keyboard (hosted code): runs ImeStartRun under Robolectric, which binds PinyinIME to
 * an EditText in an activity, presses the keys given in -Dime.keys, prints the committed text and
 * saves a PNG of the keyboard. See ImeStartRun for the key names. The backend stand-in is started first
 * and the keyboard's requests are pointed at it.
 */
public class ImeStart {
    public static void main(String[] args) throws IOException {
        StandInBackend.start();
        Result result = new JUnitCore().run(ImeStartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
