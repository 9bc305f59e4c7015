package com.lt.ad.library.util;

/**
 * 广告服务器请求参数名
 */
public class PhoneConstan {
    public static final String TSIGN = "tsign";
    public static final String PASSPORT = "passport";
    public static final String APKGNAME = "apkgname";
    public static final String SCHANNELID = "schannelid";
    public static final String AVERNAME = "avername";
    public static final String AVERCODE = "avercode";
    public static final String ACHANNELID = "achannelid";
    public static final String VERCODE = "vercode";
    public static final String VERNAME = "vername";
    public static final String IMEI = "imei";
    public static final String MAC = "mac";
    public static final String ANDROID_ID = "android_id";
    public static final String NET_NAME = "net_name";
    public static final String NET_STAT = "net_stat";
    public static final String IS_ROOT = "is_root";
    public static final String ANDROID_VER = "android_ver";
    public static final String BRAND = "brand";
    public static final String IS_EMULATOR = "is_emulator";
    public static final String ISINDEX = "isindex";
    public static final String ADATA = "adata";
}
