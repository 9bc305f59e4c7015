/*
 * Keeps the keyboard's gold state as static fields and persists it to preferences as JSON. Config
 * goes under "gold_config", local counters under "gold_local", and the config version under
 * "coin_version". init loads config and counters into the statics. addGoldWithMode and openGoldBox
 * change the gold and box counts and repaint through PinyinIME. loadGoldConfig reports the key and
 * word counts to the server and stores the returned config. updateGoldLocalParams copies the
 * stored object into the statics, and saveGoldLocal copies them back and writes, so a change
 * survives only after a save. The remaining methods start related activities with
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.seltano.ime.module.gold.manage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.seltano.ime.LTApplication;
import com.seltano.ime.module.ad.LTPullMissionNewActivity;
import com.seltano.ime.module.ad.LTVideoPlayActivity;
import com.seltano.ime.module.app.LTMainActivity;
import com.seltano.ime.module.gold.model.LTGoldConfig;
import com.seltano.ime.module.gold.model.LTGoldLocal;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.ime.view.LTGoldContainer;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.utils.HPPageSource;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LTGoldManage {
    /* 一日时间 */
    public static final long CHECK_TIME = 24 * 3600 * 1000;

    /**
     * When null, getContext falls back to the LTApplication instance.
     */
    public static Context mContext;
    public static LTGoldConfig mGoldConfig;
    public static LTGoldLocal mGoldLocal;

    /**
     * mKeyboardGold counts up toward mTypeFullValue, and mKeyboardGoldBox is held to at most 3 by
     * addGoldWithMode.
     */
    public static int mKeyboardGold;
    public static int mKeyboardGoldBox;
    /**
     * Both are copied from the current config by updateGoldConfigParams.
     */
    public static int mTypeMode;
    public static int mTypeFullValue;
    public static int mKeyCount;
    public static int mWordCount;

    /**
     * Blocks overlapping config requests. It is cleared in onComplete or onError.
     */
    public static boolean isLoadConfig = false;
    public static String mConfigVersion;

    private LTGoldManage() {
    }

    public static Context getContext() {
        return mContext == null ? LTApplication.getInstance() : mContext;
    }

    /**
     * Config must load first: getGoldLocal does not depend on it, but saveGoldLocal calls
     * updateGoldConfigParams, which reads mGoldConfig.
     */
    public static void init(Context context) {
        mContext = context;
        getGoldConfig();
        getGoldLocal();
    }

    /**
     * 添加金币
     *
     * @param mode 金币类型
     */
    public static void addGoldWithMode(int mode) {
        // When LTGoldContainer.isFirstGold is set, gold is topped up to the full value and one box
        // is added up to 3. This path ignores the mode and key count and does not save.
        if(LTGoldContainer.isFirstGold) {
            if (mKeyboardGold < mTypeFullValue) {
                mKeyboardGold = mTypeFullValue;
            }

            if (mKeyboardGoldBox < 3)
                mKeyboardGoldBox++;

            updateGoldView();
            return;
        }
        // mode is tested as a bit mask: with mTypeMode 3, mode 4 gives 4 & 3 = 0 and is ignored.
        // Keys that pass are counted before the box check, so they still count when the boxes are
        // full.
        if ((mode & mTypeMode) == 0) return;
        mKeyCount++;

        if (mKeyboardGoldBox == 3) return; // 金币宝箱，已最大

        // 判断普通金币，是否达到宝箱标准
        if (mKeyboardGold >= mTypeFullValue) {
            mKeyboardGoldBox++;
            if (mKeyboardGoldBox != 3) mKeyboardGold = 0;
            saveGoldLocal();
            updateGoldView();
            return;
        }
        mKeyboardGold++;
        updateGoldView();
    }

    /**
     * 开启金币宝箱
     */
    public static void openGoldBox() {
        // Needs at least one box.
        if (mKeyboardGoldBox < 1) return;
        HPPageSource.setPageSource(2);//设置金币打开来源
        // 判断普通金币，是否达到宝箱标准
        if (mKeyboardGold >= mTypeFullValue && mKeyboardGoldBox == 3) {
            mKeyboardGold = 0;
        }
        mKeyboardGoldBox--;
        saveGoldLocal();
        updateGoldView(); // 更新 金币视图
    }

    /**
     * 更新金币View
     */
    public static void updateGoldView() {
        PinyinIME.getInstance().updateGoldView();
    }

    /**
     * 获取当前金币配置信息
     */
    public static LTGoldConfig getGoldConfig() {
        // The config is read from preferences once, and a new LTGoldConfig is used when nothing is
        // stored. A luckdraw_ad_percent of 0 is treated as unset and becomes 100. Every call also
        // recopies the mode and full value into the statics.
        if (mGoldConfig == null) {
            String goldConfig_json = HPPreferencesUtils.getString(getContext(), "gold_config");
            if (!TextUtils.isEmpty(goldConfig_json)) {
                mGoldConfig = new Gson().fromJson(goldConfig_json, LTGoldConfig.class);
            }
        }

        if (mGoldConfig == null) {
            mGoldConfig = new LTGoldConfig();
        }
        if(mGoldConfig.luckdraw_ad_percent == 0){
            mGoldConfig.luckdraw_ad_percent = 100;
        }
        updateGoldConfigParams();
        return mGoldConfig;
    }

    /**
     * Picks uniformly at random among gotolist entries whose active_type matches. With three
     * matches, nextInt(3) picks index 0 to 2. Returns null when nothing matches.
     */
    public static LTGoldConfig.GotoList getGotoList(int active_type){
        getGoldConfig();
        if(HPListUtils.isEmpty(mGoldConfig.gotolist))
            return null;

        List<LTGoldConfig.GotoList> list = new ArrayList<>();
        for (LTGoldConfig.GotoList item: mGoldConfig.gotolist) {
            if(item.active_type == active_type)
                list.add(item);
        }

        if(HPListUtils.isEmpty(list)) return null;

        int x = list.size();
        return list.get(new Random().nextInt(x));
    }


    /**
     * 加载金币配置
     */
    public static void loadGoldConfig() {
        if (isLoadConfig) return;

        isLoadConfig = true;
        // The counts are captured before the request, so keys typed while it runs are kept: if 120
        // were sent and mKeyCount is 135 on reply, 15 remain.
        final int sentKeyCount = getKeyCount();
        final int sentWordCount = getWordCount();
        LTGoldApi.getGoldConfig(sentKeyCount, sentWordCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase<LTGoldConfig>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase<LTGoldConfig> result) {
                        if (result.code == 200) {
                            // The reported counts are subtracted only after the server accepted
                            // them. This runs while the previous config is still set, so the save
                            // can read it.
                            mKeyCount = Math.max(0, mKeyCount - sentKeyCount);
                            mWordCount = Math.max(0, mWordCount - sentWordCount);
                            saveGoldLocal();
                            // If the reply has no dict, mGoldConfig becomes null and nothing is
                            // written, so the next getGoldConfig reloads the stored config.
                            setGoldConfig(result.data.dict);
                            setConfigVersion(result.data.coinversion);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Clearing the flag here lets a later call retry.
                        isLoadConfig = false;
                    }

                    @Override
                    public void onComplete() {
                        isLoadConfig = false;
                    }
                });
    }

    public static boolean isCheckVersion() {
        // Returns true unconditionally.
        return true;
    }

    public static String getConfigVersion() {
        // Read from preferences on first use, defaulting to "".
        if (mConfigVersion == null) {
            mConfigVersion = HPPreferencesUtils.getString(getContext(), "coin_version", "");
        }
        return mConfigVersion;
    }

    public static void setConfigVersion(String configVersion) {
        LTGoldManage.mConfigVersion = configVersion;
        HPPreferencesUtils.putString(getContext(), "coin_version", mConfigVersion);
    }

    public static void setGoldConfig(LTGoldConfig goldConfig) {
        LTGoldManage.mGoldConfig = goldConfig;
        // A null config is kept in memory but not persisted. A non-null one refreshes the mode and
        // full value first, then is written.
        if (mGoldConfig != null) {
            updateGoldConfigParams();
            HPPreferencesUtils.putString(getContext(), "gold_config", new Gson().toJson(mGoldConfig));
        }
    }

    // 刷新金币 参数
    public static void updateGoldConfigParams() {
        // Needs mGoldConfig to be non-null. getGoldConfig ensures that before calling.
        mTypeMode = mGoldConfig.gold_type_mode;
        mTypeFullValue = mGoldConfig.gold_full_value;
    }

    /**
     * 获取本地数据 （金币、宝箱、次数）
     */
    public static LTGoldLocal getGoldLocal() {
        // A new record starts with 50 gold and 2 boxes. A stored record gets the same values while
        // the "ime_teaching_status" preference is 0 (its default), so stored gold and boxes are
        // replaced until that flag changes. Key and word counts always come from storage.
        if (mGoldLocal == null) {
            String json = HPPreferencesUtils.getString(getContext(), "gold_local");
            if (!TextUtils.isEmpty(json)) {
                mGoldLocal = new Gson().fromJson(json, LTGoldLocal.class);
            }
        }
        if (mGoldLocal == null) {
            mGoldLocal = new LTGoldLocal();
            mGoldLocal.keyboardGold = 50;
            mGoldLocal.keyboardGoldBox = 2;
        }else {
            if (HPPreferencesUtils.getInt(getContext(), "ime_teaching_status", 0) == 0) {
                mGoldLocal.keyboardGold = 50;
                mGoldLocal.keyboardGoldBox = 2;
            }
        }
        updateGoldLocalParams();
        return mGoldLocal;
    }


    public static void saveGoldLocal() {
        // Does nothing until getGoldLocal has run. It writes the statics into the stored object,
        // then serializes the whole object.
        if (mGoldLocal != null) {
            mGoldLocal.keyboardGold = mKeyboardGold;
            mGoldLocal.keyboardGoldBox = mKeyboardGoldBox;

            mGoldLocal.keyCount = mKeyCount;
            mGoldLocal.wordCount = mWordCount;

            updateGoldConfigParams();
            HPPreferencesUtils.putString(getContext(), "gold_local", new Gson().toJson(mGoldLocal));
        }
    }

    /**
     * 更新本地
     */
    public static void updateGoldLocalParams() {
        // Requires mGoldLocal to be loaded. getGoldLocal guarantees that before calling.
        mKeyboardGold = mGoldLocal.keyboardGold;
        mKeyboardGoldBox = mGoldLocal.keyboardGoldBox;

        mKeyCount = mGoldLocal.keyCount;
        mWordCount = mGoldLocal.wordCount;
    }

    // 更新金币箱子
    public static void updateGoldBox() {

    }

    /**
     * 获取金币兑换现金比例
     * @param gold
     */
    public static float getCashConversion(int gold) {
        // getGoldConfig ensures a config exists. The division is done in float: 1000 gold at a
        // rate of 10000 gives 0.1, and a rate of 0 gives Infinity, or NaN for 0 gold.
        getGoldConfig();
        return (float) gold / mGoldConfig.rate;
    }

    public static int getKeyCount() {
        return mKeyCount;
    }

    public static int getWordCount() {
        return mWordCount;
    }

    public static void resetCount() {
        // Clears both counters and saves immediately, so the zero values persist.
        mKeyCount = 0;
        mWordCount = 0;
        saveGoldLocal();
    }

    /**
     * 更多任务
     */
    public static void moreMission() {
        // Posts "cmd_119" on the "tag_start_main" RxBus tag, then opens LTMainActivity.
        // FLAG_ACTIVITY_NEW_TASK is needed because getContext may be the application context
        // rather than an activity.
        RxBus.get().post("tag_start_main", "cmd_119");
        Intent intent = new Intent();
        intent.setClass(getContext(), LTMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
    public static void morePullMission() {
        Intent intent = new Intent();
        intent.setClass(getContext(), LTPullMissionNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 金币 双倍
     */
    public static void goldDouble(int type, int goldnum) {
        // The intent comes from LTVideoPlayActivity.newInstance with the type and gold amount. The
        // new-task flag is set for the same non-activity context reason as above.
        Intent intent = LTVideoPlayActivity.newInstance(getContext(), 2, type, goldnum);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
