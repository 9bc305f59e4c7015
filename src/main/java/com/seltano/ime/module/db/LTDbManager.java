package com.seltano.ime.module.db;

import android.content.Context;

import com.seltano.ime.greendao.DaoMaster;
import com.seltano.ime.greendao.DaoSession;

/**
 * 数据库管理：输入法服务和App共用一个DaoSession
 */
public class LTDbManager {

    private static final String DB_NAME = "lt_ime.db";

    private static LTDbManager mInstance;

    private final Context mContext;
    private final DaoSession mDaoSession;

    private LTDbManager(Context context) {
        mContext = context;
        LTOpenHelper helper = new LTOpenHelper(context, DB_NAME, null);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized LTDbManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (mInstance == null || mInstance.mContext != appContext) {
            mInstance = new LTDbManager(appContext);
        }
        return mInstance;
    }

    public static DaoSession getDaoSession(Context context) {
        return getInstance(context).mDaoSession;
    }
}
