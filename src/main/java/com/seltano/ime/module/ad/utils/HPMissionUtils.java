/*
 * Records finished LTPullMissionInfo entries in a map keyed by each entry's id as a string. The
 * map is loaded lazily from the "done_pull_missions" preference as JSON and cached in a static
 * field. Each public method calls the loader first. Insert and delete update the cache and then
 * write the whole map back as JSON, keeping storage in step. A second insert with the same id
 * overwrites the first.
 */
package com.seltano.ime.module.ad.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.seltano.ime.LTApplication;
import com.seltano.ime.module.ad.model.LTPullMissionInfo;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.lang.reflect.Type;

public class HPMissionUtils {

    private static LinkedTreeMap<String, LTPullMissionInfo> mDonePullMissionMaps;

    /**
     * Reads preferences only on first use, while the cache is null. An empty string or a null
     * parse result falls through to a fresh empty map, so callers always get a map.
     */
    private static LinkedTreeMap<String, LTPullMissionInfo> getDonePullMissionMaps() {
        if (mDonePullMissionMaps == null) {
            String sMapss = HPPreferencesUtils.getString(LTApplication.getInstance(), "done_pull_missions");
            if (!TextUtils.isEmpty(sMapss)) {
                Type type = new TypeToken<LinkedTreeMap<String, LTPullMissionInfo>>() {}.getType();
                Gson gson = new Gson();
                mDonePullMissionMaps = gson.fromJson(sMapss, type);
            }
        }

        if (mDonePullMissionMaps == null) {
            mDonePullMissionMaps = new LinkedTreeMap<>();
        }

        return mDonePullMissionMaps;
    }

    /**
     * Presence depends only on id, so any object carrying a stored id is reported as done.
     */
    public static boolean isExist(LTPullMissionInfo pPullMissionInfo) {
        getDonePullMissionMaps();
        if (mDonePullMissionMaps != null) {
            String skey = String.valueOf(pPullMissionInfo.id);
            LTPullMissionInfo ltPullMissionInfo = mDonePullMissionMaps.get(skey);
            if (ltPullMissionInfo != null) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Gives back the saved copy for the argument's id, or null if none was saved. Fields other
     * than id come from the saved copy, not the argument.
     */
    public static LTPullMissionInfo getPullMissionInfo(LTPullMissionInfo pPullMissionInfo) {
        getDonePullMissionMaps();
        if (mDonePullMissionMaps != null) {
            String skey = String.valueOf(pPullMissionInfo.id);
            LTPullMissionInfo ltPullMissionInfo = mDonePullMissionMaps.get(skey);
            if (ltPullMissionInfo != null) {
                return ltPullMissionInfo;
            }
        }
        return null;
    }

    /**
     * The argument must be non-null because its id is read unchecked. The result is true whenever
     * the write completes.
     */
    public static boolean insertDonePullMission(LTPullMissionInfo pPullMissionInfo) {
        getDonePullMissionMaps();
        if (mDonePullMissionMaps == null) {
            mDonePullMissionMaps = new LinkedTreeMap<>();
        }

        String skey = String.valueOf(pPullMissionInfo.id);
        mDonePullMissionMaps.put(skey, pPullMissionInfo);
        HPPreferencesUtils.putString(LTApplication.getInstance(), "done_pull_missions",
                                     new Gson().toJson(mDonePullMissionMaps));
        return true;
    }

    /**
     * A null argument is the only case that returns false. Deleting an id that was never stored
     * still rewrites the preference and returns true.
     */
    public static boolean deleteDonePullMission(LTPullMissionInfo pPullMissionInfo) {
        if (pPullMissionInfo == null) {
            return false;
        }

        getDonePullMissionMaps();
        if (mDonePullMissionMaps == null) {
            return false;
        }

        String skey = String.valueOf(pPullMissionInfo.id);
        mDonePullMissionMaps.remove(skey);

        HPPreferencesUtils.putString(LTApplication.getInstance(), "done_pull_missions",
                                     new Gson().toJson(mDonePullMissionMaps));

        return true;
    }
}
