package com.seltano.ime.utils.help;

import java.util.List;

/**
 * List工具类
 */
public class HPListUtils extends HPUtilsBase {

    /**
     * null 或 没有元素
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * null 返回 0
     */
    public static int getSize(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
