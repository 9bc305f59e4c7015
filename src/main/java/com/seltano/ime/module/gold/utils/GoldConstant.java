/*
 * Holds the string keys type, coinex and exid; the latter two match LTGoldGot field names.
 */
package com.seltano.ime.module.gold.utils;

public class GoldConstant {

    //params
    //用来区分是那种类型
    public static String TYPE = "type";
    //键盘金币奖励
    public static String COINEX = "coinex";
    //可赚更多金币的广告位id
    public static String EXID = "exid";

}
