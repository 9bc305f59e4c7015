package com.lt.ad.library.util;

import android.content.Context;

public class MyTools {

    /**
     * px 转 dp
     */
    public static int px2dp(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
