/*
 * One T9 candidate pairing a digit key string with its pinyin and a frequency. compareTo sorts
 * candidates whose first pinyin is longer ahead of shorter ones, then by higher frequency.
 * toString prints all three fields.
 */
package com.seltano.ime.module.ime.model;

import android.support.annotation.NonNull;

public class LTT9 implements Comparable<LTT9> {
    public long frequency;
    public String pinyin;
    public String t9;

    public LTT9() {
    }

    public LTT9(String t9, String pinyin, long frequency) {
        this.t9 = t9;
        this.pinyin = pinyin;
        this.frequency = frequency;
    }

    /**
     * 首个拼音越长越靠前，长度相同时按频率降序
     */
    @Override
    public int compareTo(@NonNull LTT9 ltt9) {
        // Only the part before the first comma counts: "zhong,guo" gives 5.
        int len0 = this.pinyin.split(",")[0].length();
        int len1 = ltt9.pinyin.split(",")[0].length();
        // Longer sorts first: 5 here and 2 there give -3, so this one comes before.
        int v = len1 - len0;
        if (v == 0) {
            // Equal lengths put higher frequency first: 10 here and 30 there give a positive
            // result, so this sorts after.
            return Long.compare(ltt9.frequency, frequency);
        }
        return v;
    }

    @Override
    public String toString() {
        return "LTT9{" +
                "frequency=" + frequency +
                ", pinyin='" + pinyin + '\'' +
                ", t9='" + t9 + '\'' +
                '}';
    }
}
