package com.seltano.ime.utils.help;

import java.io.Closeable;
import java.io.IOException;

/**
 * IO工具类
 */
public class HPIOUtils extends HPUtilsBase {

    /**
     * 关闭流，忽略null和关闭时的异常
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
