/*
 * Describes one keyboard settings menu entry: a TYPE_ constant saying which action it stands for,
 * an int title and an icon from LTCustomFont. Each icon request builds a new IconicsDrawable at
 * iconSize dp. It is tinted with iconColor normally and iconSelectColor when selected. getColor
 * and getSelectColor return the same two colors as resolved ints, so text or other views can match
 * the icon tint.
 */
package com.seltano.ime.module.ime.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mikepenz.iconics.IconicsDrawable;
import com.seltano.ime.LTCustomFont;
import com.seltano.ime.R;
import com.seltano.ime.utils.help.HPContextUtils;

/**
 * 键盘设置菜单类
 */

public class LTSettingMenu {

    /**
     * 分享
     */
    public static final int TYPE_SHARE = 0;
    /**
     * 切换键盘设置
     */
    public static final int TYPE_SWITCH = 1;
    /**
     * 九键键盘开关
     */
    public static final int TYPE_9KEY = 2;
    /**
     * 键盘26键开关
     */
    public static final int TYPE_26KEY = 3;

    /**
     * 笔画开关
     */
    public static final int TYPE_STROKE = 4;

    /**
     * 手写开关
     */
    public static final int TYPE_HW = 5;
    /**
     * 高度设置
     */
    public static final int TYPE_SET_HEIGHT = 6;

    /**
     * 备份还原
     */
    public static final int TYPE_BACKUP = 7;
    /**
     * 设置
     */
    public static final int TYPE_SETTING = 8;
    /**
     * 反馈
     */
    public static final int TYPE_FEEDBACK = 9;
    /**
     * 单手模式
     */
    public static final int TYPE_SINGEL_HAND = 10;
    /**
     * 词库更新
     */
    public static final int TYPE_CIKU_UPDATE = 11;
    /**
     * 皮肤
     */
    public static final int TYPE_SKIN = 12;
    /**
     * 签到
     */
    public static final int TYPE_QIANDAO = 13;

    /**
     * 视频
     */
    public static final int TYPE_SHIPIN = 14;

    /**
     * 应用
     */
    public static final int TYPE_YINGYONG = 15;

    /**
     * 在线
     */
    public static final int TYPE_ZAIXIAN = 16;
    /**
     * 转盘
     */
    public static final int TYPE_ZHUANPAN = 17;
    /**
     * 分享App
     */
    public static final int TYPE_FENXIANGAPP = 18;
    /**
     * 常见问题
     */
    public static final int TYPE_PROBLEM = 19;
    /**
     * 夜间模式
     */
    public static final int TYPE_NIGHT_MODE = 20;

    /**
     * 斗图
     */
    public static final int TYPE_DOUTU = 21;

    public int title;
    public int type;
    /**
     * These are color resource ids, not color values, and are resolved only when a drawable or
     * color is asked for. A caller can therefore change them on the instance before drawing.
     */
    public int iconColor = R.color.gray_9E9E9E;
    public int iconSelectColor = R.color.yellow_FF6329;
    /**
     * Icon size in dp, passed to sizeDp; 25 gives a 25dp icon.
     */
    public int iconSize = 25;
    public LTCustomFont.Icon icon;

    /**
     * Colors and size keep their field defaults unless assigned afterwards.
     */
    public LTSettingMenu(int type, int title, LTCustomFont.Icon icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
    }

    public Drawable getIconDrawable(Context context) {
        // getResources().getColor turns the resource id into an ARGB value each time this is
        // called.
        return new IconicsDrawable(context).icon(icon).color(context.getResources().getColor(iconColor)).sizeDp(iconSize);
    }

    public Drawable getIconSelectDrawable(Context context) {
        return new IconicsDrawable(context).icon(icon).color(context.getResources().getColor(iconSelectColor)).sizeDp(iconSize);
    }

    public int getColor(Context context) {
        // Resolves the same iconColor resource through HPContextUtils, so the value matches the
        // unselected icon tint.
        return HPContextUtils.getResColor(context, iconColor);
    }

    public int getSelectColor(Context context) {
        return HPContextUtils.getResColor(context, iconSelectColor);
    }
}
