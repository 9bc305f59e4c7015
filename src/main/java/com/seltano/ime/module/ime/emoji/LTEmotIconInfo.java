/*
 * Wraps a list of text emoticons and keeps a most-recently-used list of at most MAX_COMMON
 * emoticon strings in shared preferences as JSON under EMOTICON_COMMON. updateCommon reads the
 * stored list through getCommon, puts the chosen string at the front, trims the list and saves it
 * again, so each call rewrites the stored value.
 */
package com.seltano.ime.module.ime.emoji;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LTEmotIconInfo {

    public static final String EMOTICON_COMMON = "share_emoticon_common";

    public static final int MAX_COMMON = 20;

    public List<String> mData;

    /**
     * Splits on commas, so "a,b" gives [a, b]; Arrays.asList returns a fixed-size list, so add or
     * remove on it throws UnsupportedOperationException. A null or empty string leaves mData null.
     */
    public LTEmotIconInfo(String variables) {
        if (!TextUtils.isEmpty(variables)) {
            this.mData = Arrays.asList(variables.split(","));
        }
    }

    public LTEmotIconInfo(List<String> list) {
        this.mData = list;
    }


    public static List<String> getCommon(Context context) {
        String sLast = HPPreferencesUtils.getString(context, EMOTICON_COMMON);
        if (TextUtils.isEmpty(sLast))
            return null;
        List<String> list = new Gson().fromJson(sLast, new TypeToken<List<String>>() {
        }.getType());
        return list;
    }

    public static void updateCommon(Context context, String emoticon) {
        List<String> list = getCommon(context);
        if (HPListUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        if (list.size() == 0) {
            list.add(emoticon);
        } else {
            // Strings match by equals, so picking the same emoticon again moves it to the front
            // and never stores it twice.
            if (list.contains(emoticon)) {
                list.remove(emoticon);
                list.add(0, emoticon);
            } else {
                // With 20 stored, index 19 (the oldest) is removed and the new string goes in at
                // index 0, so the size stays at 20.
                if (list.size() >= MAX_COMMON) {
                    list.remove(MAX_COMMON - 1);
                }
                list.add(0, emoticon);
            }
        }
        HPPreferencesUtils.putString(context, EMOTICON_COMMON, new Gson().toJson(list));
    }
}
