/*
 * Keeps a clipboard history of strings in one static list that is cached in memory and saved as a
 * JSON array in preferences under the key "clip". getClip loads the saved list into the cache on
 * first use. addClip and deleteClip change the cache and rewrite the saved copy, while clearClip
 * and replaceClip reset both. Every method but replaceClip does nothing, or returns null, while
 * Settings.getClipboard() is false.
 */
package com.seltano.ime.module.ime.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltano.ime.module.ime.Settings;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 剪切板管理
 */

public class HPClipUtils {

    /**
     * Shared cache; null means it has not been loaded yet or nothing is saved.
     */
    public static List<String> mClips;

    /**
     * 添加一项剪切板数据
     *
     * @param clip
     */
    public static void addClip(Context context, String clip) {
        if (!Settings.getClipboard()) return;
        // the saved list is loaded first, so a copy in a new process adds to it
        if (getClip(context) == null) mClips = new ArrayList<>();
        for (String item : mClips) {
            // An exact duplicate is ignored and is not moved to the front.
            if (item.equals(clip)) return;
        }
        mClips.add(0, clip);//添加最新
        HPPreferencesUtils.putString(context, "clip", new Gson().toJson(mClips));
    }

    /**
     * 删除一项剪切板数据
     *
     * @param clip
     */
    public static void deleteClip(Context context, String clip) {
        if (!Settings.getClipboard()) return;
        if (mClips == null) return;
        for (String item : mClips) {
            // The loop breaks right after removing, so the iterator never advances over the
            // changed list, and only the first equal entry is removed.
            if (item.equals(clip)) {
                mClips.remove(item);
                break;
            }
        }
        if (HPListUtils.isEmpty(mClips)) {
            HPPreferencesUtils.putString(context, "clip", null);
        } else {
            HPPreferencesUtils.putString(context, "clip", new Gson().toJson(mClips));
        }
    }

    public static List<String> getClip(Context context) {
        if (!Settings.getClipboard()) return null;
        if (mClips == null) {
            String clip = HPPreferencesUtils.getString(context, "clip");
            if (TextUtils.isEmpty(clip)) return null;
            mClips = new Gson().fromJson(clip, new TypeToken<List<String>>() {
            }.getType());
        }
        return mClips;
    }

    public static void clearClip(Context context) {
        if (!Settings.getClipboard()) return;
        mClips = null;
        HPPreferencesUtils.putString(context, "clip", null);
    }

    /**
     * Expects the whole history as JSON text, which is saved as given and parsed into the cache,
     * even while the clipboard setting is off.
     */
    public static void replaceClip(Context context, String clip) {
        if (TextUtils.isEmpty(clip)) return;
        HPPreferencesUtils.putString(context, "clip", clip);
        mClips = new Gson().fromJson(clip, new TypeToken<List<String>>() {
        }.getType());
    }

}
