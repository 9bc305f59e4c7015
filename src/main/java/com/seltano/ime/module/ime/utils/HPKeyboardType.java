/*
 * Holds the current keyboard layout type as an int code, cached in a static field and saved in
 * preferences under KEY_KEYBOARD_TYPE. Readers go through getCurrentType, which loads the saved
 * value on first use, and each is... check compares that value with one constant.
 */
package com.seltano.ime.module.ime.utils;

import android.content.Context;

import com.seltano.ime.utils.help.HPPreferencesUtils;

/**
 * 键盘布局 type 类型
 */

public class HPKeyboardType {

    public static final int TYPE_NULL = 0;
    public static final int TYPE_9KEY = 1;
    public static final int TYPE_26KEY = 2;
    public static final int TYPE_STROKE = 3;//笔画键位
    public static final int TYPE_HW = 4;//手写
    public static final int TYPE_EN = 5;//英文

    /**
     * 当前键盘 type
     */
    public static final String KEY_KEYBOARD_TYPE = "key_keyboard_type_duowen";

    /**
     * Cache of the type; TYPE_NULL (0) means it has not been read yet.
     */
    public static int mCurrentType;

    /**
     * 获取当前type
     *
     * @param context
     * @return
     */
    public static final int getCurrentType(Context context) {
        if (mCurrentType == TYPE_NULL) {
            // With nothing saved, the nine-key layout is the default. A stored 0 leaves the cache
            // at TYPE_NULL, so preferences are read again on every call.
            mCurrentType = HPPreferencesUtils.getInt(context, KEY_KEYBOARD_TYPE, TYPE_9KEY);
        }
        return mCurrentType;
    }

    /**
     * 设置键盘type
     */
    public static final void setCurrentType(Context context, int type) {
        // Preferences and cache are both updated, so later reads agree without reloading.
        HPPreferencesUtils.putInt(context, KEY_KEYBOARD_TYPE, type);
        mCurrentType = type;
    }


    /**
     * 是否是 9宫
     *
     * @param context
     * @return
     */
    public static final boolean is9key(Context context) {
        return getCurrentType(context) == TYPE_9KEY;
    }

    /**
     * 是否是笔画
     *
     * @param context
     * @return
     */
    public static final boolean isStroke(Context context) {
        return getCurrentType(context) == TYPE_STROKE;
    }


    /**
     * 是否是26键
     *
     * @param context
     * @return
     */
    public static final boolean is26key(Context context) {
        return getCurrentType(context) == TYPE_26KEY;
    }


    /**
     * 是否是手写
     *
     * @param context
     * @return
     */
    public static final boolean isHW(Context context) {
        return getCurrentType(context) == TYPE_HW;
    }

}
