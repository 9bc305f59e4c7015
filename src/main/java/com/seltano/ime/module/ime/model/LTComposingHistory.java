/*
 * Snapshot of text being composed: Chinese characters, pinyin and letters, each starting as an
 * empty string, plus an action string. The three ACTION constants give the values used for it, and
 * toString prints all four fields.
 */
package com.seltano.ime.module.ime.model;

/**
 * 正在打字的历史记录
 */
public class LTComposingHistory {
    public static final String ACTION_HANZI = "wenzi";
    public static final String ACTION_PINYIN = "pinyin";
    public static final String ACTION_ZIMU = "zimu";

    public String hanzi = "";
    public String pinyin = "";
    public String zimu = "";

    public String action;

    @Override
    public String toString() {
        return "LTComposingHistory{" +
                "hanzi='" + hanzi + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", zimu='" + zimu + '\'' +
                ", action='" + action + '\'' +
                '}';
    }
}
