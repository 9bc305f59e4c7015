/*
 * Keeps two lists of cloud resources, newest first, one for plain resources and one for team
 * resources. Each list is cached in a static field and persisted as Gson JSON in preferences,
 * under a key that ends with the current user's id. Each getter serves the cached list and loads
 * it from preferences on first use. Each add method goes through its getter, moves the item to the
 * front and writes the whole list back. reset drops both caches so the next read loads again, for
 * example after the user id changes.
 */
package com.seltano.ime.module.cloudres.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.cloudres.model.LTCloudResInfo;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @TODO:热门云资源工具类
 */

public class HPCloudResUtils {
    /**
     * Null until loaded, and an empty list counts as null, so the getter rereads preferences on
     * each call while the list is empty.
     */
    private static List<LTCloudResInfo> mHotCloudRess;
    private static List<LTCloudResInfo> mHotTeamRess;


    public static List<LTCloudResInfo> getHotCloudRess(Context context) {
        if (!HPListUtils.isEmpty(mHotCloudRess)) {
            return mHotCloudRess;
        }

        // Without stored JSON the field stays as it was, so the result can be null.
        String lastHotCloudResInfo = HPPreferencesUtils.getString(context, "hot_cloud_res_list_" + LTUserManage.getInstance().getLtId(), null);
        if (!TextUtils.isEmpty(lastHotCloudResInfo)) {
            mHotCloudRess = new Gson().fromJson(lastHotCloudResInfo, new TypeToken<List<LTCloudResInfo>>() {
            }.getType());
        }

        return mHotCloudRess;
    }

    /**
     * The stored list is loaded first; if nothing is stored for this user, a new one-item list is
     * created.
     */
    public static void addHotCloudRes(Context context, LTCloudResInfo cloudRes) {
        if (HPListUtils.isEmpty(getHotCloudRess(context))) {
            mHotCloudRess = new ArrayList<>();
            mHotCloudRess.add(cloudRes);
        } else {
            // Entries with the same id are dropped before the insert at index 0, so adding id 5 to
            // [3, 5] gives [5, 3].
            for (int i = 0; i < mHotCloudRess.size(); i++) {
                if (cloudRes.id == mHotCloudRess.get(i).id) {
                    mHotCloudRess.remove(i);
                }
            }

            mHotCloudRess.add(0, cloudRes);
        }

        // The full list is rewritten on every add.
        String json = new Gson().toJson(mHotCloudRess);
        HPPreferencesUtils.putString(context, "hot_cloud_res_list_" + LTUserManage.getInstance().getLtId(), json);
    }


    public static List<LTCloudResInfo> getHotTeamRess(Context context) {
        if (!HPListUtils.isEmpty(mHotTeamRess)) {
            return mHotTeamRess;
        }

        String lastHotTeamResInfo = HPPreferencesUtils.getString(context, "hot_team_res_list_" + LTUserManage.getInstance().getLtId(), null);
        if (!TextUtils.isEmpty(lastHotTeamResInfo)) {
            mHotTeamRess = new Gson().fromJson(lastHotTeamResInfo, new TypeToken<List<LTCloudResInfo>>() {
            }.getType());
        }

        return mHotTeamRess;
    }

    public static void addHotTeamRes(Context context, LTCloudResInfo teamRes) {
        if (HPListUtils.isEmpty(getHotTeamRess(context))) {
            mHotTeamRess = new ArrayList<>();
            mHotTeamRess.add(teamRes);
        } else {
            for (int i = 0; i < mHotTeamRess.size(); i++) {
                if (teamRes.id == mHotTeamRess.get(i).id) {
                    mHotTeamRess.remove(i);
                }
            }

            mHotTeamRess.add(0, teamRes);
        }

        String json = new Gson().toJson(mHotTeamRess);
        HPPreferencesUtils.putString(context, "hot_team_res_list_" + LTUserManage.getInstance().getLtId(), json);
    }

    public static void reset() {
        mHotCloudRess = null;
        mHotTeamRess = null;
    }
}
