/*
 * Holds local gold tallies: key presses, characters typed, total gold, keyboard gold and keyboard
 * gold box counts.
 */
package com.seltano.ime.module.gold.model;

import java.io.Serializable;

public class LTGoldLocal implements Serializable {
    private static final long serialVersionUID = 8650840342229544328L;

    public int keyCount;//按键数
    public int wordCount;//文字数
    public int gold;//总金币
    public int keyboardGold;//键盘金币
    public int keyboardGoldBox;//键盘金币宝箱
}
