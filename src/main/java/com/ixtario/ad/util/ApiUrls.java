/*
 * Builds the gettime and getad endpoint URLs for a release host and a debug host, both over plain
 * HTTP under the same /adxhomeclient path, so the two sets differ only in host.
 */
package com.ixtario.ad.util;

/**
 * 返回SDK中使用的接口集
 */
@SuppressWarnings("WeakerAccess")
public class ApiUrls {
    private static final String HTTP_PREFIX = "http://";
    private static final String DEBUG_HOST = "debug.api.adsdk.example";
    private static final String DEBUG_BASE_URL = HTTP_PREFIX + DEBUG_HOST + "/adxhomeclient";
    private static final String API_HOST = "api.adsdk.example";
    private static final String BASE_URL = HTTP_PREFIX + API_HOST + "/adxhomeclient";

    /*返回接口的接口集*/
    protected static final String GET_TIME_URL = BASE_URL + "/gettime";
    protected static final String GET_AD_URL = BASE_URL + "/getad";
    protected static final String DEBUG_GET_TIME_URL = DEBUG_BASE_URL + "/gettime";
    protected static final String DEBUG_GET_AD_URL = DEBUG_BASE_URL + "/getad";
}
