/*
 * Holds, as static constants for the network module, the base addresses of the remote services and
 * the name of the request parameter key; it has no state or methods.
 */
package com.seltano.ime.module.network;

/**
 * @description: 全局网络配置信息
 */

public final class LTNetworkConfig {

    /**
     * 网络请求前缀
     */
    public static final String NETWORK_PREFIX_BASIS = "";


    /**
     * Port 443 is the https default, so this address reaches the same host as one written without
     * the port.
     */
    public static final String ENDPOINT_USER_CENTER = "https://account.example:443";

    public static final String ENDPOINT_KEYBOARD = "https://ime.example";

    public static final String ENDPOINT_SKIN_RESOURCE = "https://skins.example";

    public static final String ENDPOINT_TEAM = "http://team.example";
    /**
     * 请求参数前缀
     */
    public static final String PARAMS_KEY = "data";
    /**
     * 乐赚域名
     */
    public static final String DOMAIN_LE_NORMAL = "https://rewards.example";

    /**
     * 拉取新任务域名
     */
    public static final String DOMAIN_PULL_MISSION = "http://missions.example";

    /**
     * 云同步服务器
     */
    public static final String ENDPOINT_CLOUD_RES = "https://ime.example:443";
}
