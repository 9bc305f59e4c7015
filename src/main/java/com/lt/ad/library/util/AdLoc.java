package com.lt.ad.library.util;

/**
 * 广告库常量：SP的key、默认配置、上报的事件和结果
 */
public class AdLoc {

    // SP key
    public static final String AD_CONFIG = "ad_config";
    public static final String CHECK_TIME = "ad_check_time";
    public static final String AD_ERR_CACHE_LOG = "ad_err_cache_log";
    public static final String PASS_PORT = "ad_pass_port";
    public static final String AD_MD5_BS = "ad_md5_bs";

    // 上报事件
    public static final int AD_REQUEST = 1;
    public static final int AD_SHOW = 2;
    public static final int AD_CLICK = 3;

    // 请求结果
    public static final int REQUEST_SUCCEED = 1;
    public static final int REQUEST_FAILED = 0;

    // 广告位数量（LtUtils 用到第27位）
    private static final int AD_LOC_NUM = 30;

    /**
     * 默认配置：服务器配置到达前使用，每个广告位都没有广告id
     */
    public static final String AD_DEFAULT_CONFIG = defaultConfig();

    private static String defaultConfig() {
        StringBuilder rules = new StringBuilder();
        for (int i = 0; i < AD_LOC_NUM; i++) {
            rules.append(i == 0 ? "" : ",").append("{\"bhour\":\"00:00\",\"ehour\":\"00:00\",\"fnum\":0,\"adids\":[]}");
        }
        return "{\"ret\":\"succ\",\"msg\":\"\",\"data\":{\"passport\":\"\",\"rules\":[" + rules + "]}}";
    }
}
