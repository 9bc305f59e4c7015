/*
 * Constant key strings, plus two arrays for speech input that pair each language label with a
 * numeric code by index, so both arrays must keep the same length and order.
 */
package com.seltano.ime.module.asr.utils;

public class HPAsrConfig {

    public static final String KEY_ASR_IS_LONG_INPUT = "key_asr_is_long_input";
    public static final String KEY_ASR_LANGUAGE_VALUE= "key_asr_language_value";

    public static final String[] LANGUAGE_NAME = new String[]{"普通话", "粤语", "四川话","英语"};
    // Values match LANGUAGE_NAME by index
    public static final int[] LANGUAGE_VALUE = new int[]{1536, 1637, 1837, 1737};






}
