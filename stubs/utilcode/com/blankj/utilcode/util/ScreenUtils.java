// Stand-in for com.blankj:utilcode (ScreenUtils).
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {

    public static int getScreenWidth() {
        return realSize().x;
    }

    public static int getScreenHeight() {
        return realSize().y;
    }

    private static Point realSize() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point;
    }
}
