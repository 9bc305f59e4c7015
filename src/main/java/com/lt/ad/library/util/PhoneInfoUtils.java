package com.lt.ad.library.util;

import android.content.Context;

import com.seltano.ime.utils.UtilsHelper;

/**
 * 设备信息：与 UtilsHelper 是同一套，交给它处理
 */
public class PhoneInfoUtils {

    public static boolean isNetWorkAvailable(Context context) {
        return UtilsHelper.isNetWorkAvailable(context);
    }

    /**
     * 无网络时为 "unknow"
     */
    public static String getNetWorkType(Context context) {
        return UtilsHelper.getNetWorkType(context);
    }

    public static String getChannel(Context context) {
        return UtilsHelper.getChannel(context);
    }

    public static String getImei(Context context) {
        return UtilsHelper.getImei(context);
    }

    public static String getMacAddress(Context context) {
        return UtilsHelper.getMacAddress(context);
    }

    public static String getAndroidid(Context context) {
        return UtilsHelper.getAndroidid(context);
    }

    public static String getOperatorName(Context context) {
        return UtilsHelper.getOperatorName(context);
    }

    public static boolean isRooted() {
        return UtilsHelper.isRooted();
    }

    public static String getSystemVersion() {
        return UtilsHelper.getSystemVersion();
    }

    public static String getDeviceBrand() {
        return UtilsHelper.getDeviceBrand();
    }

    public static boolean isEmulator(Context context) {
        return UtilsHelper.isEmulator(context);
    }

    public static String getVersionName(Context context) {
        return UtilsHelper.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return UtilsHelper.getVersionCode(context);
    }
}
