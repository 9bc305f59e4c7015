/*
 * Holds a user's coin account snapshot as parsed from JSON with Gson, whose field names follow the
 * JSON keys, and persists it in preferences. putPrefer stamps the save time, stores the model as
 * JSON under one preference key and then starts the gold service; getPrefer reads that key back
 * into a new instance. The time field records when the stored snapshot was saved.
 */
package com.seltano.ime.module.ad.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.seltano.ime.module.ime.service.LTImeResidentService;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.io.Serializable;
import java.util.List;

public class LTCoinUserInfoModel implements Serializable {

    private static final long serialVersionUID = -410956077438381165L;

    /**
     * Gson can create instances through this no-argument constructor.
     */
    public LTCoinUserInfoModel() {
    }

    /**
     * Gson maps these by field name, so renaming one without a serialized-name annotation breaks
     * parsing of server data and of snapshots already stored.
     */
    private int user_id;
    private int total_coin;
    private int avail_coin;
    private int used_coin;
    private int today_coin;
    private int wheel_count;
    private int video_count;
    private int today_word;
    private int coin_max;

    /**
     * Public and without accessors, unlike the fields above, yet serialized by Gson the same way.
     */
    public int share_count;
    public int share_coin;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getTotal_coin() {
        return total_coin;
    }

    public void setTotal_coin(int total_coin) {
        this.total_coin = total_coin;
    }

    public int getAvail_coin() {
        return avail_coin;
    }

    public void setAvail_coin(int avail_coin) {
        this.avail_coin = avail_coin;
    }

    public int getUsed_coin() {
        return used_coin;
    }

    public void setUsed_coin(int used_coin) {
        this.used_coin = used_coin;
    }

    public int getToday_coin() {
        return today_coin;
    }

    public void setToday_coin(int today_coin) {
        this.today_coin = today_coin;
    }

    public int getWheel_count() {
        return wheel_count;
    }

    public void setWheel_count(int wheel_count) {
        this.wheel_count = wheel_count;
    }

    public int getVideo_count() {
        return video_count;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }

    public int getToday_word() {
        return today_word;
    }

    public void setToday_word(int today_word) {
        this.today_word = today_word;
    }

    /**
     * can_rmb is declared further down with the other fields.
     */
    public double getCan_rmb() {
        return can_rmb;
    }

    public void setCan_rmb(double can_rmb) {
        this.can_rmb = can_rmb;
    }

    /**
     * Null when the JSON lacks the key, since Gson leaves absent fields at their default.
     */
    public List<LTMoneyMenu> menu_list;
    public List<LTMoneyMenu> banner_list;
    public int ischeck;
    public int first_gold;
    public String active_update;
    public String withdraw_tag;
    private double can_rmb;
    /**
     * Epoch milliseconds set by putPrefer just before saving; it is written into the stored JSON,
     * so getPrefer returns it too.
     */
    public long time;

    /**
     * A null model is ignored: nothing is stored and the service is not started.
     */
    public static void putPrefer(Context context, LTCoinUserInfoModel model) {
        if (model != null) {
            // Stamped on the caller's own object before serialization, so the caller sees the new
            // time as well.
            model.time = System.currentTimeMillis();
            HPPreferencesUtils.putString(context, "user_coin_info", new Gson().toJson(model));
            // Runs after the preference write, so every save of a non-null model starts the
            // service.
            LTImeResidentService.startGoldService(context);
        }
    }

    /**
     * Returns null when nothing has been stored; malformed stored JSON makes Gson throw.
     */
    public static LTCoinUserInfoModel getPrefer(Context context) {
        String json = HPPreferencesUtils.getString(context, "user_coin_info");
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, LTCoinUserInfoModel.class);
        }
        return null;
    }

}
