package com.seltano.ime.manage;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.seltano.ime.module.account.model.LTUserInfo;
import com.seltano.ime.module.network.serverapi.LTLoginServerApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.utils.help.HPDefineUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 用户管理：登录用户信息保存在Preference（JSON），最后用户id单独保存
 */
public class LTUserManage {

    private static LTUserManage mInstance;

    private Context mContext;
    private LTUserInfo mUserInfo;
    private int mUserId;

    private LTUserManage() {
    }

    public static synchronized LTUserManage getInstance() {
        if (mInstance == null) {
            mInstance = new LTUserManage();
        }
        return mInstance;
    }

    /**
     * 读取本地保存的用户
     */
    public void initUserInfo(Context context) {
        mContext = context.getApplicationContext();
        mUserId = HPPreferencesUtils.getInt(mContext, HPDefineUtils.DATA_KEY_USER_ID, 0);
        String json = HPPreferencesUtils.getString(mContext, HPDefineUtils.DATA_KEY_USER_INFO);
        mUserInfo = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LTUserInfo.class);
    }

    /**
     * 登录成功，保存用户
     */
    public void setUserInfo(Context context, LTResponseDataBase<LTUserInfo> response) {
        mContext = context.getApplicationContext();
        mUserInfo = response.data.dict;
        HPPreferencesUtils.putString(mContext, HPDefineUtils.DATA_KEY_USER_INFO, new Gson().toJson(mUserInfo));
        setUserId(mUserInfo.user_id);
    }

    /**
     * 登录失效，清除登录用户（最后用户id保留）
     */
    public void clearUserInfo(Context context) {
        mUserInfo = null;
        HPPreferencesUtils.putString(context.getApplicationContext(), HPDefineUtils.DATA_KEY_USER_INFO, "");
    }

    private void setUserId(int userId) {
        mUserId = userId;
        HPPreferencesUtils.putInt(mContext, HPDefineUtils.DATA_KEY_USER_ID, userId);
    }

    public LTUserInfo getUserInfo() {
        return mUserInfo;
    }

    public boolean isLogin() {
        return mUserInfo != null;
    }

    public int getLtId() {
        return mUserId;
    }

    public String getPassport() {
        return mUserInfo == null ? null : mUserInfo.passport;
    }

    public String getPhone() {
        return mUserInfo == null || mUserInfo.phone == null ? "" : mUserInfo.phone;
    }

    /**
     * 已有用户id立即回调，否则先向服务器获取（游客id）并保存
     */
    public static void getUserId(final UserIdCallBack callBack) {
        final LTUserManage manage = getInstance();
        if (manage.mUserId > 0) {
            callBack.onUserIdGot(manage.mUserId);
            return;
        }
        LTLoginServerApi.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.code == 200 && response.data != null && response.data.dict != null) {
                        manage.setUserId(response.data.dict.user_id);
                        callBack.onUserIdGot(manage.mUserId);
                    }
                }, Throwable::printStackTrace);
    }

    public interface UserIdCallBack {
        void onUserIdGot(int userId);
    }
}
