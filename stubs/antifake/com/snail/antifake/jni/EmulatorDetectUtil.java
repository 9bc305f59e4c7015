// Stand-in for AntiFake (com.snail.antifake.jni.EmulatorDetectUtil): the real one runs a native
// CPU-cache probe that is not rebuilt; this plain stand-in looks for the emulator's QEMU pipes.
package com.snail.antifake.jni;

import java.io.File;

public class EmulatorDetectUtil {

    public static boolean isEmulator() {
        return new File("/dev/qemu_pipe").exists() || new File("/dev/goldfish_pipe").exists();
    }
}
