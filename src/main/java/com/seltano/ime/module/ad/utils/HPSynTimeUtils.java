/*
 * Tracks three play-time counters in preferences, for the mini game, the SDW game and Baidu, and
 * reports them to the server. When isSaved is true, each syn method adds a delta to its counter.
 * When false, it uploads the current value if it is at least 10; on a 200 reply it subtracts the
 * uploaded amount and posts a task-list refresh on RxBus. init compares today's date string with
 * the saved one: on a new date it zeroes all counters and records the date, otherwise it tries to
 * upload all three.
 */
package com.seltano.ime.module.ad.utils;

import com.hwangjr.rxbus.RxBus;
import com.seltano.ime.LTApplication;
import com.seltano.ime.module.network.serverapi.LTAdApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPTimeUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HPSynTimeUtils {

    /**
     * On a date change the counters are zeroed without uploading, so time counted on the previous
     * day and not yet synced is discarded.
     */
    public static void init() {
        long systemTime = System.currentTimeMillis();
        String sTime = HPTimeUtils.getData(systemTime);
        String savedTime = HPPreferencesUtils.getString(LTApplication.getInstance(), "syn_date", "");

        if (!sTime.equals(savedTime)) {
            // 新的一天
            HPPreferencesUtils.putInt(LTApplication.getInstance(), "lb_minigame_time", 0);
            HPPreferencesUtils.putInt(LTApplication.getInstance(), "sdw_game_time", 0);
            HPPreferencesUtils.putInt(LTApplication.getInstance(), "baidu_time", 0);

            HPPreferencesUtils.putString(LTApplication.getInstance(), "syn_date", sTime);
        } else {
            synMiniGame(0, false);
            synSdwGame(0, false);
            synBaidu(0, false);
        }
    }

    // 同步小游戏
    public static void synMiniGame(int delta, boolean isSaved) {
        // Captured as final so the response handler subtracts exactly the amount that was sent,
        // not whatever is stored by then.
        final int miniGameTime = HPPreferencesUtils.getInt(LTApplication.getInstance(), "lb_minigame_time", 0);
        if (isSaved) {
            HPPreferencesUtils.putInt(LTApplication.getInstance(), "lb_minigame_time", miniGameTime + delta);
        } else {
            // Below 10 nothing is sent. For example, 7 stays stored and keeps growing with later
            // deltas until it reaches 10.
            if (miniGameTime < 10) {
                return;
            }
            // The request runs on the io scheduler and its result arrives on the main thread. Both
            // subscribe hooks are empty and the Disposable is not kept, so nothing here cancels
            // the request.
            LTAdApi.synMiniGame(miniGameTime).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {

                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LTResponseDataBase>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull LTResponseDataBase pResponseDataBase) {
                    if (pResponseDataBase.code == 200) {
                        // Rereads the counter because deltas may have been added while the request
                        // was in flight. For example, if 12 was sent and 15 is now stored, 3 is
                        // left. Math.max keeps the counter at 0 if a reset happened in the
                        // meantime.
                        int current = HPPreferencesUtils.getInt(LTApplication.getInstance(), "lb_minigame_time", 0);
                        HPPreferencesUtils.putInt(LTApplication.getInstance(), "lb_minigame_time", Math.max(0, current - miniGameTime));

                        RxBus.get().post("tag_task_list_refresh", "task_list_refresh");
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // On error the counter is left as it was, so the same time is offered again on
                    // the next unsaved call.
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    // 同步SDW游戏
    public static void synSdwGame(int delta, boolean isSaved) {
        // Same flow as synMiniGame, using the sdw_game_time counter and LTAdApi.synSdwGame.
        final int sdwGameTime = HPPreferencesUtils.getInt(LTApplication.getInstance(), "sdw_game_time", 0);
        if (isSaved) {
            HPPreferencesUtils.putInt(LTApplication.getInstance(), "sdw_game_time", sdwGameTime + delta);
        } else {
            if (sdwGameTime < 10) {
                return;
            }
            LTAdApi.synSdwGame(sdwGameTime).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {

                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LTResponseDataBase>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull LTResponseDataBase pResponseDataBase) {
                    if (pResponseDataBase.code == 200) {
                        // For example, if 20 was sent and 20 is still stored, the counter ends at
                        // 0.
                        int current = HPPreferencesUtils.getInt(LTApplication.getInstance(), "sdw_game_time", 0);
                        HPPreferencesUtils.putInt(LTApplication.getInstance(), "sdw_game_time", Math.max(0, current - sdwGameTime));

                        RxBus.get().post("tag_task_list_refresh", "task_list_refresh");
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    // 同步百度时长
    public static void synBaidu(int delta, boolean isSaved) {
        // Same flow again, for the baidu_time counter via LTAdApi.synBaidu.
        final int baiduTime = HPPreferencesUtils.getInt(LTApplication.getInstance(), "baidu_time", 0);
        if (isSaved) {
            HPPreferencesUtils.putInt(LTApplication.getInstance(), "baidu_time", baiduTime + delta);
        } else {
            if (baiduTime < 10) {
                return;
            }
            LTAdApi.synBaidu(baiduTime).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {

                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LTResponseDataBase>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull LTResponseDataBase pResponseDataBase) {
                    if (pResponseDataBase.code == 200) {
                        int current = HPPreferencesUtils.getInt(LTApplication.getInstance(), "baidu_time", 0);
                        HPPreferencesUtils.putInt(LTApplication.getInstance(), "baidu_time", Math.max(0, current - baiduTime));

                        // The refresh event is posted only after a successful reply, using the
                        // same tag and payload as the other two counters.
                        RxBus.get().post("tag_task_list_refresh", "task_list_refresh");
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
}
