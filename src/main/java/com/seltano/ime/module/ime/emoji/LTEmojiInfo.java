/*
 * Wraps a list of emoji entries and keeps a most-recently-used list of at most MAX_COMMON emoji in
 * shared preferences as JSON under EMOJI_COMMON. updateCommon reads the stored list through
 * getCommon, puts the chosen emoji at the front, trims the list and writes the whole list back, so
 * each call is a full read-modify-write.
 */
package com.seltano.ime.module.ime.emoji;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class LTEmojiInfo {


    public static final String EMOJI_COMMON = "share_emoji_common";

    public static final int MAX_COMMON = 40;

    public List<LTEmojicon> mData;

    /**
     * Copies the array into a new ArrayList in the same order; an empty array skips the allocation
     * and leaves mData null.
     */
    public LTEmojiInfo(LTEmojicon[] ls) {
        if (ls != null && ls.length > 0) {
            mData = new ArrayList<>();
        }
        for (int i = 0; i < ls.length; i++) mData.add(ls[i]);
    }

    public LTEmojiInfo(List<LTEmojicon> list) {
        this.mData = list;
    }


    /**
     * Returns null when nothing is stored, otherwise the list that Gson rebuilds from the stored
     * JSON, with the newest entry first.
     */
    public static List<LTEmojicon> getCommon(Context context) {
        String sLast = HPPreferencesUtils.getString(context, EMOJI_COMMON);
        if (TextUtils.isEmpty(sLast))
            return null;
        List<LTEmojicon> list = new Gson().fromJson(sLast, new TypeToken<List<LTEmojicon>>() {
        }.getType());
        return list;
    }

    public static void updateCommon(Context context, LTEmojicon emojicon) {
        List<LTEmojicon> list = getCommon(context);
        if (HPListUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        if (list.size() == 0) {
            list.add(emojicon);
        } else {
            // List.contains and List.remove(Object) match by LTEmojicon.equals, so a repeated pick
            // moves the existing entry to the front instead of adding a second copy.
            if (list.contains(emojicon)) {
                list.remove(emojicon);
                list.add(0, emojicon);
            } else {
                // With 40 stored, index 39 (the oldest entry) is dropped before the insert at 0,
                // so the list stays at 40.
                if (list.size() >= MAX_COMMON) {
                    list.remove(MAX_COMMON - 1);
                }
                list.add(0, emojicon);
            }
        }
        HPPreferencesUtils.putString(context, EMOJI_COMMON, new Gson().toJson(list));
    }
}
