/*
 * Keeps an integer time for each download task, keyed by the task id as a string. The map is
 * loaded lazily from the "download_tasks" preference as JSON and cached in a static field. Each
 * public method first calls the loader so the cache exists, then reads or updates it. setTaskTime
 * writes the whole map back as JSON after each put.
 */
package com.seltano.ime.module.ad.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.seltano.ime.LTApplication;
import com.seltano.ime.module.ad.model.LTDownloadTask;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.lang.reflect.Type;

public class HPDownloadTaskUtils {

    private static LinkedTreeMap<String, Integer> mTaskTimeMaps;

    /**
     * Parses the stored JSON only while the cache is null. An empty preference, or a parse that
     * yields null, leaves a new empty map, so this never returns null.
     */
    private static LinkedTreeMap<String, Integer> getTaskTimeMaps() {
        if (mTaskTimeMaps == null) {
            String sTaskMaps = HPPreferencesUtils.getString(LTApplication.getInstance(), "download_tasks");
            if (!TextUtils.isEmpty(sTaskMaps)) {
                Type type = new TypeToken<LinkedTreeMap<String, Integer>>() {}.getType();
                Gson gson = new Gson();
                mTaskTimeMaps = gson.fromJson(sTaskMaps, type);
            }
        }

        if (mTaskTimeMaps == null) {
            mTaskTimeMaps = new LinkedTreeMap<>();
        }

        return mTaskTimeMaps;
    }

    public static void setTaskTime(LTDownloadTask pDownloadTask, int time) {
        getTaskTimeMaps();
        String skey = String.valueOf(pDownloadTask.id);
        mTaskTimeMaps.put(skey, time);
        HPPreferencesUtils.putString(LTApplication.getInstance(), "download_tasks", new Gson().toJson(mTaskTimeMaps));
    }

    /**
     * Returns 0 when no time is stored, so a stored zero looks the same as a missing entry;
     * isExistTime tells the two apart.
     */
    public static int getTaskTime(LTDownloadTask pDownloadTask) {
        getTaskTimeMaps();
        String skey = String.valueOf(pDownloadTask.id);
        Integer time = mTaskTimeMaps.get(skey);
        if (time == null) {
            return 0;
        }
        return time;
    }

    public static boolean isExistTime(LTDownloadTask pDownloadTask) {
        getTaskTimeMaps();
        String skey = String.valueOf(pDownloadTask.id);
        Integer time = mTaskTimeMaps.get(skey);
        return time != null;
    }
}
