package com.seltano.ime.ad;

import android.app.Activity;

import com.ixtario.task.core.XPandTaskAgent;
import com.seltano.ime.LTApplication;
import com.seltano.ime.module.network.LTOkGoConfig;
import com.seltano.ime.utils.help.HPPermissionUtils;

/**
 * XPand 任务墙 SDK 的封装：初始化、登录、任务回调
 */
public class LTXpandUtils {

    /**
     * apd分配的appiid
     */
    private static final long XPAND_APPID = 1L;

    public static XpandTaskCallback mTaskCallback;

    /**
     * SDK 需要应用 context；后台替身设置打开时任务服务器也指向它
     */
    private static void init() {
        if (XPandTaskAgent.getAppContext() == null) {
            XPandTaskAgent.init(LTApplication.getInstance());
        }
        XPandTaskAgent.setServerUrl(LTOkGoConfig.redirect(XPandTaskAgent.getServerUrl()));
    }

    /**
     * 设备信息和存储权限
     */
    public static void requestPermissions(Activity activity) {
        init();
        HPPermissionUtils.getPermission(activity, HPPermissionUtils.APP_PERMISSIONS);
    }

    public static void setXpandTaskCallback(XpandTaskCallback callback) {
        mTaskCallback = callback;
    }

    /**
     * 保存 SDK 登录信息，("", 0) 为退出登录
     */
    public static void loginByToken(String token, long sdkUserId) {
        init();
        XPandTaskAgent.login(token, sdkUserId);
    }

    public static boolean hasLoginHistory() {
        init();
        return XPandTaskAgent.isLogin();
    }

    public static long getXpandAppid() {
        return XPAND_APPID;
    }

    public interface XpandTaskCallback {
        void onTaskFinished(long finishId, String title, String msg);

        void onLoginSuccess();

        void onLoginFail();

        void onLoginExpired();

        void onRefreshed(int refreshState);

        void onError(int errorMode, int errorCode, String errorMessage);
    }
}
