/*
 * Defines constants for the gold system: single-bit type mode flags and the default values that
 * LTGoldConfig fields start from. DEFAULT_TYPE_MODE is 1, the same value as TYPE_MODE_NORMAL_KEY.
 */
package com.seltano.ime.module.gold.utils;

/**
 * 金币系统 - 工具类
 */
public class HPGoldUtils {

    /**
     * Each flag is a distinct power of two (1, 2, 4, 8, 16), so flags can be combined with | and
     * tested with &; NORMAL_KEY is written with fewer digits but still equals 1.
     */
    public static final int TYPE_MODE_NORMAL_KEY = 0b000001 ;
    public static final int TYPE_MODE_FUNCTION_KEY = 0b00000010 ;
    public static final int TYPE_MODE_CANDIDATE = 0b00000100 ;
    public static final int TYPE_MODE_SYMBOL = 0b00001000 ;
    public static final int TYPE_MODE_ASR = 0b00010000 ;

    /**
     * 默认金币比例
     */
    public static final int DEFAULT_COIN_RATE = 10000 ;

    /**
     * 默认转盘次数限制
     */
    public static final int DEFAULT_WHEEL_COUNT_LIMIT = 100 ;

    /**
     * 默认视频次数限制
     */
    public static final int DEFAULT_VIDEO_COUNT_LIMIT = 100 ;

    /**
     * 默认视频时间限制
     */
    public static final int DEFAULT_VIDEO_RULE_TIME = 300 ;

    /**
     * 默认金币模式
     */
    public static final int DEFAULT_TYPE_MODE = 1 ;

    /**
     * 默认最大随机数
     */
    public static final int DEFAULT_MAX_RANDOM = 150 ;

    /**
     * 默认最小随机数
     */
    public static final int DEFAULT_MIN_RANDOM = 50 ;


    /**
     * 默认填充值
     */
    public static final int DEFAULT_FULL_VALUE = 100 ;

    /**
     * 金币宝箱值
     */
    public static final int GOLD_BOX_VALUE = 3 ;

    /**
     * 默认抽奖广告概率
     */
    public static final int DEFAULT_LUCKDRAW_AD_PERCENT = 100 ;

    /**
     * 默认抽奖广告可返回
     */
    public static final int DEFAULT_LUCKDRAW_AD_CAN_BACK = 0 ;

}
