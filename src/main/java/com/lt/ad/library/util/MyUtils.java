/*
 * Builds a random 32-character hex identifier from a UUID with its hyphens removed.
 */
package com.lt.ad.library.util;

import java.util.UUID;

public class MyUtils {
    /**
     * 生成GUID
     */
    public static String GetGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
