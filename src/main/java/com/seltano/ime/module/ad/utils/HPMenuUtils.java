/*
 * Stores two LTMoneyMenu objects as JSON strings under the "ck_menu" and "game_menu" preferences,
 * and a game id string under "xiang_wan_game". The tab list is kept only in a static field and is
 * never written to preferences, so it lasts only as long as the process.
 */
package com.seltano.ime.module.ad.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.seltano.ime.LTApplication;
import com.seltano.ime.module.ad.model.LTMoneyMenu;
import com.seltano.ime.module.ad.model.LTTaskInfo;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.util.List;

public class HPMenuUtils {

    public static List<LTTaskInfo> mTabs; // tab menu

    // ck
    public static LTMoneyMenu getCkMenu() {
        String info = HPPreferencesUtils.getString(LTApplication.getInstance(), "ck_menu");
        if (!TextUtils.isEmpty(info)) {
            Gson gson = new Gson();
            LTMoneyMenu ltMoneyMenu = gson.fromJson(info, LTMoneyMenu.class);
            return ltMoneyMenu;
        }
        return null;
    }

    /**
     * Passing null stores an empty string, which getCkMenu then reports as null, so null works as
     * a clear.
     */
    public static void setCkMenu(LTMoneyMenu pTaskInfo) {
        String info = "";
        if (pTaskInfo != null) {
            Gson gson = new Gson();
            info = gson.toJson(pTaskInfo);
        }
        HPPreferencesUtils.putString(LTApplication.getInstance(), "ck_menu", info);
    }

    // game
    public static LTMoneyMenu getGameMenu() {
        String info = HPPreferencesUtils.getString(LTApplication.getInstance(), "game_menu");
        if (!TextUtils.isEmpty(info)) {
            Gson gson = new Gson();
            LTMoneyMenu ltMoneyMenu = gson.fromJson(info, LTMoneyMenu.class);
            return ltMoneyMenu;
        }
        return null;
    }

    /**
     * Follows the same rule as setCkMenu, so null clears the game_menu entry.
     */
    public static void setGameMenu(LTMoneyMenu pTaskInfo) {
        String info = "";
        if (pTaskInfo != null) {
            Gson gson = new Gson();
            info = gson.toJson(pTaskInfo);
        }
        HPPreferencesUtils.putString(LTApplication.getInstance(), "game_menu", info);
    }

    public static String getXiangWanGame() {
        String xiangWanGameID = HPPreferencesUtils.getString(LTApplication.getInstance(), "xiang_wan_game");
        return xiangWanGameID;
    }

    public static void setXiangWanGame(String pGameID) {
        HPPreferencesUtils.putString(LTApplication.getInstance(), "xiang_wan_game", pGameID);
    }

    public static void setTabs(List<LTTaskInfo> tabMenus) {
        HPMenuUtils.mTabs = tabMenus;
    }

    public static List<LTTaskInfo> getTabs() {
        return mTabs;
    }

}
