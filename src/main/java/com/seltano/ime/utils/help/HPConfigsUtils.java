/*
 * Holds String constants for several external services, an app id plus a secret or key per
 * service, grouped under the headings above each pair, plus one app key for the feedback service.
 */
package com.seltano.ime.utils.help;

public class HPConfigsUtils extends HPUtilsBase {

    //微信
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    //微博
    public static final String WB_APP_ID = "YOUR_WB_APP_ID";
    public static final String WB_APP_SECRET = "YOUR_WB_APP_SECRET";

    //QQ
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";

    //小米
    public static final String XM_APP_ID = "YOUR_XM_APP_ID";
    public static final String XM_APP_KEY = "YOUR_XM_APP_KEY";

    //建议反馈
    public static final String ONE_FEEDBACK_APPKEY = "YOUR_FEEDBACK_APPKEY";
}
