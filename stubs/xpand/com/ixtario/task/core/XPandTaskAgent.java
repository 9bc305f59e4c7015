// Stand-in for the XPand task SDK (com.ixtario.task): the SDK's settings and login. The login (token
// and SDK user id from the host's sdkuserlogin call) is kept in the "XPAND_TASK" prefs that
// BaseTaskAdapter reads. The task server is at getServerUrl(): the host points it at the backend
// stand-in with setServerUrl.
package com.ixtario.task.core;

import android.content.Context;

import com.ixtario.task.util.PrefsHelper;

public class XPandTaskAgent {
    private static Context sAppContext;
    private static String sServerUrl = "http://sdk.adwep.com/sdk/";

    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static boolean isDebug() {
        return false;
    }

    /** Tasks of apps that are not installed stay in the list. */
    public static boolean isFilterNotInstalled() {
        return false;
    }

    /** Base URL of the task server, ending with '/'. */
    public static void setServerUrl(String url) {
        sServerUrl = url;
    }

    public static String getServerUrl() {
        return sServerUrl;
    }

    /** Stores the login; ("", 0) clears it. */
    public static void login(String token, long sdkUserId) {
        PrefsHelper.getPrefs("XPAND_TASK").put(sAppContext, "SP_USER_TOKEN", token);
        PrefsHelper.getPrefs("XPAND_TASK").put(sAppContext, "SP_USER_SDK_USR_IID", sdkUserId);
    }

    public static boolean isLogin() {
        return !"".equals(PrefsHelper.getPrefs("XPAND_TASK").get(sAppContext, "SP_USER_TOKEN", ""));
    }

    public static int getXpand_item_normal_task() {
        return layout("xpand_item_normal_task");
    }

    public static int getXpand_item_normal_task_no_des() {
        return layout("xpand_item_normal_task_no_des");
    }

    private static int layout(String name) {
        return sAppContext.getResources().getIdentifier(name, "layout", sAppContext.getPackageName());
    }
}
