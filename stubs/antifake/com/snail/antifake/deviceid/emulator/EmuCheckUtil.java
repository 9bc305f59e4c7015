// Stand-in for AntiFake (com.snail.antifake.deviceid.emulator.EmuCheckUtil): a plain emulator
// check on the build properties of the stock Android emulators.
package com.snail.antifake.deviceid.emulator;

import android.content.Context;
import android.os.Build;

public class EmuCheckUtil {

    public static boolean mayOnEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.startsWith("sdk")
                || "goldfish".equals(Build.HARDWARE)
                || "ranchu".equals(Build.HARDWARE);
    }
}
