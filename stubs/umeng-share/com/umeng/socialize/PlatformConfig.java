// Stand-in for Umeng share (com.umeng.socialize.PlatformConfig): keeps the WeChat app keys.
package com.umeng.socialize;

public class PlatformConfig {

    static String sWeixinId;
    static String sWeixinSecret;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
        sWeixinSecret = appSecret;
    }
}
