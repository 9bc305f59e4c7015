package com.seltano.ime.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seltano.ime.module.network.LTOkGoConfig;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import ltserver.StandInServer;

/**
 * Starts the backend stand-in (stubs/server) in this process and points the app's requests at it
 * through LTOkGoConfig's setting.
 */
public final class StandInBackend {

    private static String sPrevious;

    private StandInBackend() {
    }

    public static int start() throws IOException {
        int port = StandInServer.start(0);
        sPrevious = System.getProperty(LTOkGoConfig.KEY_SERVER);
        System.setProperty(LTOkGoConfig.KEY_SERVER, "http://127.0.0.1:" + port);
        return port;
    }

    public static void stop() {
        if (sPrevious == null) {
            System.clearProperty(LTOkGoConfig.KEY_SERVER);
        } else {
            System.setProperty(LTOkGoConfig.KEY_SERVER, sPrevious);
        }
        StandInServer.stop();
    }

    /**
     * Runs the main looper until the condition holds: answers come from OkHttp threads and are posted
     * to the paused main looper. Gives up after about 30 s.
     */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
