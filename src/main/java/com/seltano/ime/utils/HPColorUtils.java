package com.seltano.ime.utils;

public class HPColorUtils {
    public static int setAlpha(int color, float factor) {
        int alpha = Math.min(255, Math.max(0, (int) (factor * 255)));
        color = (color & 0x00FFFFFF) + (alpha << 24);
        return color;
    }
    public static  boolean hasTransparency(int color) {
        return (color & 0xFF000000) != 0xFF000000;
    }

}
