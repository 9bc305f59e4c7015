package com.seltano.ime.utils.help;

/**
 * Object工具类
 */
public class HPObjectUtils extends HPUtilsBase {

    /**
     * 可比较null：两个都为null时相等
     */
    public static boolean isEquals(Object actual, Object expected) {
        return actual == expected || (actual != null && actual.equals(expected));
    }
}
