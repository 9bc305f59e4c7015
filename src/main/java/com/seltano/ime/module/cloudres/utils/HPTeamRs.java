/*
 * Keeps one list of team resources, newest first, in a static field and saves it as Gson JSON in
 * preferences under a fixed key with no user id, so every user shares it. The getter loads from
 * preferences when the cache is null or empty, and the add method relies on it to fill the cache.
 */
package com.seltano.ime.module.cloudres.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltano.ime.module.cloudres.model.LTCloudResInfo;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @TODO:热门云资源工具类
 */

public class HPTeamRs {
    private static List<LTCloudResInfo> mHotTeamRess;

    public static List<LTCloudResInfo> getHotTeamRess(Context context) {
        if (!HPListUtils.isEmpty(mHotTeamRess)) {
            return mHotTeamRess;
        }

        String lastHotTeamResInfo = HPPreferencesUtils.getString(context, "hot_team_res_list_", null);
        if (!TextUtils.isEmpty(lastHotTeamResInfo)) {
            mHotTeamRess = new Gson().fromJson(lastHotTeamResInfo, new TypeToken<List<LTCloudResInfo>>() {
            }.getType());
        }

        return mHotTeamRess;
    }

    /**
     * teamRes goes to index 0, entries with its id are removed, and the list is saved.
     */
    public static void addHotTeamRes(Context context, LTCloudResInfo teamRes) {
        // Called only to fill mHotTeamRess from preferences before the field is checked, so the
        // return value is not needed.
        getHotTeamRess(context);
        if (HPListUtils.isEmpty(mHotTeamRess)) {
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

        // Saved under the same fixed key that the getter reads.
        HPPreferencesUtils.putString(context, "hot_team_res_list_", new Gson().toJson(mHotTeamRess));
    }
}
