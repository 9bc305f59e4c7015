package com.seltano.ime.module.app.manage;

import android.content.Context;

import com.seltano.ime.module.ime.model.LTPYConfigure;
import com.seltano.ime.module.network.model.LTVersionConfig;
import com.seltano.ime.module.network.serverapi.LTAppApi;
import com.seltano.ime.utils.UtilsHelper;
import com.seltano.ime.utils.help.HPDefineUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 版本检查
 */
public class LTVersionManager {

    // 两次检查的最小间隔（1小时）
    private static final long CHECK_VERSION_INTERVAL = 60 * 60 * 1000L;

    /**
     * 有强制更新的新版本
     */
    public static boolean isShowForce = false;

    private static LTVersionManager mInstance;

    private final Context mContext;

    private LTVersionManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static LTVersionManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LTVersionManager(context);
        }
        return mInstance;
    }

    public boolean isCheckVersion() {
        long lastTime = HPPreferencesUtils.getLong(mContext, HPDefineUtils.DATA_KEY_LAST_CHECK_VERSION_TIME);
        return System.currentTimeMillis() - lastTime > CHECK_VERSION_INTERVAL;
    }

    public void checkVersion(final CheckVersionCallback callback) {
        LTAppApi.getVersionConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.code != 200 || response.data == null || response.data.dict == null
                            || response.data.dict.Android == null) {
                        return;
                    }
                    HPPreferencesUtils.putLong(mContext, HPDefineUtils.DATA_KEY_LAST_CHECK_VERSION_TIME, System.currentTimeMillis());
                    LTVersionConfig config = response.data.dict;
                    if (compareVersion(config.Android.version, UtilsHelper.getVersionName(mContext)) > 0) {
                        isShowForce = config.Android.isforce == 1;
                        callback.onShowVersion(config);
                    } else {
                        isShowForce = false;
                    }
                    if (config.Android.thesaurus != null) {
                        callback.onShowPYUpdate(config.Android.thesaurus);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 按"."分段逐段比较数字，如 1.10.0 > 1.9.2
     */
    private static int compareVersion(String v1, String v2) {
        if (v1 == null || v2 == null) return 0;
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public interface CheckVersionCallback {
        void onShowVersion(LTVersionConfig versionConfig);

        void onShowPYUpdate(LTPYConfigure pyConfigure);
    }
}
