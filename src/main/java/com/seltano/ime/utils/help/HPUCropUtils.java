/*
 * Builds a new UCrop.Options on each call with fixed colors for the status bar, toolbar, logo,
 * toolbar widgets and active widget.
 */
package com.seltano.ime.utils.help;

import android.graphics.Color;

import com.yalantis.ucrop.UCrop;

/**
 * UCrop工具
 */
public class HPUCropUtils {
    /**
     * 获取配置
     *
     * @return UCrop.Options
     */
    public static UCrop.Options getUCropOptions() {
        UCrop.Options options = new UCrop.Options();
//设置状态栏颜色
        options.setStatusBarColor(Color.BLACK);
//设置头部颜色
        options.setToolbarColor(Color.WHITE);
        options.setLogoColor(0xFFFD8227);//Logo文字

        options.setToolbarWidgetColor(0xFF323232);//标题栏文字

        options.setActiveWidgetColor(0xFFFD8227);//选择的点---底部的点
        return options;
    }
}
