/*
 * Converts Chinese text between simplified and traditional forms through the shared
 * JChineseConvertor instance, and returns the input string unchanged whenever the converter throws
 * an IOException.
 */
package com.seltano.ime.module.ime.utils;

import android.text.TextUtils;

import java.io.IOException;

import taobe.tec.jcc.JChineseConvertor;

public class HPChineseConvertor {
    /**
     * 简转繁
     *
     * @param zh
     * @return
     */
    public static String zh2tw(String zh) {
        // 简体到繁体
        if (TextUtils.isEmpty(zh)) return zh;
        String trad = zh;
        try {
            trad = JChineseConvertor.getInstance().s2t(zh);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return trad;
    }

    /**
     * 繁转简
     *
     * @param zh
     * @return
     */
    public static String tw2zh(String zh) {
        String trad = zh;
        try {
            trad = JChineseConvertor.getInstance().t2s(zh);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return trad;
    }
}
