package com.seltano.ime.utils;

public class HPPageSource {
    private static int mPageSource = 0;

    public static int getPageSource() {
        return mPageSource;
    }

    public static void setPageSource(int pageSource) {
        mPageSource = pageSource;
    }
}
