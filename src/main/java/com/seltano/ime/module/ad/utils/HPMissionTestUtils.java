/*
 * Records finished LTPullMissionTest entries in a map keyed by each entry's tid as a string. The
 * map is loaded lazily from the "done_pull_missions_test" preference as JSON and cached in a
 * static field. Each public method calls the loader first. Insert and delete change the cached map
 * and then rewrite the whole JSON string, so after a write the preference matches the cache.
 * Inserting the same tid twice replaces the earlier entry.
 */
package com.seltano.ime.module.ad.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.seltano.ime.LTApplication;
import com.seltano.ime.module.ad.model.LTPullMissionTest;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.lang.reflect.Type;

public class HPMissionTestUtils {

    private static LinkedTreeMap<String, LTPullMissionTest> mDonePullMissionTestMaps;

    /**
     * Parses the JSON only while the cache is null. An empty preference, or a parse that yields
     * null, leaves a new empty map, so later null checks on the field always pass.
     */
    private static LinkedTreeMap<String, LTPullMissionTest> getDonePullMissionMaps() {
        if (mDonePullMissionTestMaps == null) {
            String sMapss = HPPreferencesUtils.getString(LTApplication.getInstance(), "done_pull_missions_test");
            if (!TextUtils.isEmpty(sMapss)) {
                Type type = new TypeToken<LinkedTreeMap<String, LTPullMissionTest>>() {}.getType();
                Gson gson = new Gson();
                mDonePullMissionTestMaps = gson.fromJson(sMapss, type);
            }
        }

        if (mDonePullMissionTestMaps == null) {
            mDonePullMissionTestMaps = new LinkedTreeMap<>();
        }

        return mDonePullMissionTestMaps;
    }

    /**
     * Matches on tid alone, so a different object with the same tid counts as present.
     */
    public static boolean isExist(LTPullMissionTest pPullMissionTest) {
        getDonePullMissionMaps();
        if (mDonePullMissionTestMaps != null) {
            String skey = String.valueOf(pPullMissionTest.tid);
            LTPullMissionTest ltPullMissionTest = mDonePullMissionTestMaps.get(skey);
            if (ltPullMissionTest != null) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns the stored entry for the argument's tid, or null when there is none. The stored
     * entry may differ from the argument in every field except tid.
     */
    public static LTPullMissionTest getPullMissionInfo(LTPullMissionTest pPullMissionTest) {
        getDonePullMissionMaps();
        if (mDonePullMissionTestMaps != null) {
            String skey = String.valueOf(pPullMissionTest.tid);
            LTPullMissionTest ltPullMissionInfo = mDonePullMissionTestMaps.get(skey);
            if (ltPullMissionInfo != null) {
                return ltPullMissionInfo;
            }
        }
        return null;
    }

    /**
     * Needs a non-null argument, since its tid is read without a check. Returns true after every
     * write.
     */
    public static boolean insertDonePullMission(LTPullMissionTest pPullMissionTest) {
        getDonePullMissionMaps();
        if (mDonePullMissionTestMaps == null) {
            mDonePullMissionTestMaps = new LinkedTreeMap<>();
        }

        String skey = String.valueOf(pPullMissionTest.tid);
        mDonePullMissionTestMaps.put(skey, pPullMissionTest);
        HPPreferencesUtils.putString(LTApplication.getInstance(), "done_pull_missions_test",
                                     new Gson().toJson(mDonePullMissionTestMaps));
        return true;
    }

    /**
     * Returns false only for a null argument. Removing a tid that is not stored still rewrites the
     * preference and returns true.
     */
    public static boolean deleteDonePullMission(LTPullMissionTest pPullMissionTest) {
        if (pPullMissionTest == null) {
            return false;
        }

        getDonePullMissionMaps();
        if (mDonePullMissionTestMaps == null) {
            return false;
        }

        String skey = String.valueOf(pPullMissionTest.tid);
        mDonePullMissionTestMaps.remove(skey);

        HPPreferencesUtils.putString(LTApplication.getInstance(), "done_pull_missions_test",
                                     new Gson().toJson(mDonePullMissionTestMaps));

        return true;
    }
}
