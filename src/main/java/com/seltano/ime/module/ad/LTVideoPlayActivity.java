/*
 * Plays a rewarded video ad on its own screen and, when the ad closes, settles the reward
 * according to the launch type. Launch extras are read into fields, a callback is registered with
 * the shared LTVideoAdUtils, and a loading animation is shown before the ad is asked to play half
 * a second later. The callback drives the rest: when the ad reports its id, the overlay hides and
 * the start is reported to the server. When the ad closes, postVideoPlayEnd finishes, notifies
 * other screens, grants scratch turns or requests coins, depending on mType. When no ad can be
 * shown, the activity posts a failure event and closes.
 */
package com.seltano.ime.module.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.lt.ad.library.callback.VideoCallBack;
import com.lt.ad.library.util.LogUtils;
import com.lt.ad.library.util.LtUtils;
import com.lt.ad.library.utils.LTVideoAdUtils;
import com.orhanobut.logger.Logger;
import com.seltano.ime.R;
import com.seltano.ime.ad.event.GameEvent;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.ad.event.VideoFailEvent;
import com.seltano.ime.module.ad.model.LTVideoStartModel;
import com.seltano.ime.module.gold.LTGoldGotActivity;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.gold.utils.GoldConstant;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPUmengUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class LTVideoPlayActivity extends LTBaseActivity {
    @BindView(R.id.iv_gold_loading)
    ImageView ivGoldLoading;
    @BindView(R.id.lay_gold_loading)
    LinearLayout layGoldLoading;

    private static String TAG = LTVideoPlayActivity.class.getSimpleName() + ":";
    private final int MSG_FAIL = 1;
    /**
     * Launch type from GoldConstant.TYPE. Type 0 finishes with no server call, and types 3 and 4
     * finish after their local effects. Any other type goes through the coin reward, and type 1
     * also stores a countdown.
     */
    private int mType = 0;
    private String mTid = "";
    private int mAdId = 0;
    /**
     * When mExid and mCoinex are both above zero, closing the ad requests doubled coins instead of
     * the plain video reward.
     */
    private int mExid = 0;
    private int mCoinex = 0;
    private String mUserId = "";

    /**
     * Set when the ad reports its start. postVideoPlayEnd stores the elapsed play time in
     * mEndTime, not a timestamp.
     */
    private long mStartTime;
    private long mEndTime;

    /**
     * Carries no COINEX extra, so mCoinex stays 0 and the double-coin branch is never taken.
     */
    public static Intent newInstance(Context context, int type, int exid) {
        Intent intent = new Intent(context, LTVideoPlayActivity.class);
        intent.putExtra(GoldConstant.TYPE, type);
        intent.putExtra(GoldConstant.EXID, exid);
        return intent;
    }

    /**
     * With both exid and coinex positive, the reward is requested through getDoubleCoin.
     */
    public static Intent newInstance(Context context, int type, int exid, int coinex) {
        Intent intent = new Intent(context, LTVideoPlayActivity.class);
        intent.putExtra(GoldConstant.TYPE, type);
        intent.putExtra(GoldConstant.EXID, exid);
        intent.putExtra(GoldConstant.COINEX, coinex);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static reference through which LTVideoAdUtils reaches the current screen. onDestroy
        // clears it only if it still points here.
        LTVideoAdUtils.mActivity = this;
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        HPUmengUtils.recordEvent(this, "le_ime_click_see_video");
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
        // A missing extra falls back to 0, and for mType 0 means the path without a reward.
        mType = getIntent().getIntExtra(GoldConstant.TYPE, 0);
        mExid = getIntent().getIntExtra(GoldConstant.EXID, 0);
        mCoinex = getIntent().getIntExtra(GoldConstant.COINEX, 0);
    }

    @Override
    protected void bindView() {
        super.bindView();
        ButterKnife.bind(this);
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        // Both failure callbacks queue a reload for later use, then leave through startLocVideo,
        // which closes this screen.
        LTVideoAdUtils.setVideoCallBack(new VideoCallBack() {
            @Override
            public void showFail() {
                LTVideoAdUtils.loadAgin();
                startLocVideo();
            }

            @Override
            public void noVideoShow() {
                LTVideoAdUtils.loadAgin();
                startLocVideo();
            }

            @Override
            public void videoClose() {
                // Closing the ad is the only route into postVideoPlayEnd, so rewards are settled
                // only after the viewer dismisses the ad.
                postVideoPlayEnd(mTid);
            }

            @Override
            public void showAdId(String action, String adid) {
                // The ad is on screen by now, so the loading overlay is hidden before the start is
                // reported.
                hideGoldLoadingPop();
                postVideoPlayStart(action, adid);
            }
        });
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The user id is fetched once and reused if requestData runs again.
        if (TextUtils.isEmpty(mUserId))
            mUserId = String.valueOf(LTUserManage.getInstance().getLtId());
        showGoldLoadingPop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed for five seconds after the overlay appears. For example, with the
        // overlay at 0 ms and back pressed at 3000 ms, 3000 < 5000, so the key is consumed and the
        // screen stays.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            if (!isOverTime()) return true;
        return super.onKeyDown(keyCode, event);
    }

    private long mPopupTime;

    /**
     * In milliseconds: 5 * 1000 = 5000.
     */
    public static final long OVERTIME = 5 * 1000;

    private boolean isOverTime() {
        return (System.currentTimeMillis() - mPopupTime) >= OVERTIME;
    }

    private void showGoldLoadingPop() {
        // Stamped here so isOverTime measures from the moment loading began.
        mPopupTime = System.currentTimeMillis();
        HPGlideUtils.loadBitmap("file:///android_asset/pic/gold_loading.gif", ivGoldLoading);
        // The ad request is delayed 500 ms on the main thread. The map step runs it for its side
        // effect and its result is ignored, and errors are only logged.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new Func1<Long, Object>() {
            @Override
            public Object call(Long aLong) {
                loadVideoAd(mUserId);
                return null;
            }
        }).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.getMessage());
            }
        });
    }

    private void hideGoldLoadingPop() {
        layGoldLoading.setVisibility(View.INVISIBLE);
    }

    private void loadVideoAd(String userId) {
        // A ready ad is shown at once. Otherwise a reload is queued and this screen exits through
        // the failure path.
        if (LTVideoAdUtils.isReady()) {
            LogUtils.d("播放线上视频");
            LTVideoAdUtils.show(0);
        } else {
            LTVideoAdUtils.loadAgin();
            LogUtils.d("直接播放本地视频");
            startLocVideo();
        }
    }

    /**
     * Becomes true when startLocVideo runs; adFail calls startLocVideo only while it is still
     * false.
     */
    private boolean isLoc;

    private void adFail() {
        // The playing flag is cleared first, so the check that follows depends only on isLoc.
        LtUtils.setIsPlaying(false);
        if (!LtUtils.isIsPlaying() && !isLoc) {
            startLocVideo();
        }
    }

    private void startLocVideo() {
        isLoc = true;// 如果出现本地视频处理
        LogUtils.d(TAG + "本地视频");
        hideGoldLoadingPop();
        adLocFail();
    }

    /**
     * Subscribers to "tag_video_fail" learn that no reward will come; the retry toast is shown and
     * the activity closes.
     */
    private void adLocFail() {
        toast(R.string.gold_video_retry);
        RxBus.get().post("tag_video_fail", new VideoFailEvent());
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void getDoubleCoin() {
        // Requests the doubled reward for mExid and mCoinex on the io scheduler and handles the
        // reply on the main thread. A loading dialog appears when the request is subscribed.
        LTGoldApi.getDoubleCoin(mExid, mCoinex).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
                showLoading();
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<LTResponseDataBase<LTGoldGot>>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(@NonNull LTResponseDataBase<LTGoldGot> ltVideoTidModelLTResponseDataBase) {
                // Only code 200 grants coins. Any other code goes to checkResponseState, and
                // onComplete then dismisses the dialog and finishes.
                if (ltVideoTidModelLTResponseDataBase.code == 200) {
                    showGold(ltVideoTidModelLTResponseDataBase);
                } else {
                    checkResponseState(ltVideoTidModelLTResponseDataBase);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // On a network error the user is told, the dialog is closed and the screen
                // finishes without a reward.
                throwable.printStackTrace();
                toast(getString(R.string.no_networ));
                dismiss();
                finish();
            }

            @Override
            public void onComplete() {
                dismiss();
                finish();
            }
        });
    }

    private void postVideoPlayEnd(String tid) {

        // Type 0 carries no reward, so closing the ad simply finishes.
        if (mType == 0) {
            finish();
            return;
        }
        if (mType == 3) {
            RxBus.get().post("bus_tag_video_over", new GameEvent());
            finish();
            return;
        }
        if (mType == 4) {
            // Adds LTScratchActivity.mAutoLimit to the stored count; for example, a stored 2 with
            // a limit of 3 becomes 5. isAddAuto marks that the count was raised.
            HPPreferencesUtils.putInt(this, "scratch_auto_num", HPPreferencesUtils.getInt(this, "scratch_auto_num", 0) + LTScratchActivity.mAutoLimit);
            LTScratchActivity.isAddAuto = true;
            finish();
            return;
        }
        // Elapsed play time, measured from the mStartTime set in postVideoPlayStart. Under 10000
        // ms the close counts as a failed view: a toast is shown, and the screen stays open with
        // no reward.
        mEndTime = System.currentTimeMillis() - mStartTime;
        if (mEndTime < 10 * 1000) {
            toast("视频播放失败");
            return;
        }
        // Doubling applies only when both values from the launch intent are positive.
        if (mExid > 0 && mCoinex > 0) {
            getDoubleCoin();
            return;
        }
        // Plain video reward, whose reply is handled the same way as in getDoubleCoin.
        LTGoldApi.getVideoCoin().subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
                showLoading();
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<LTResponseDataBase<LTGoldGot>>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(@NonNull LTResponseDataBase<LTGoldGot> ltVideoTidModelLTResponseDataBase) {
                if (ltVideoTidModelLTResponseDataBase.code == 200) {
                    showGold(ltVideoTidModelLTResponseDataBase);
                } else {
                    checkResponseState(ltVideoTidModelLTResponseDataBase);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                throwable.printStackTrace();
                LogUtils.d(throwable.toString());
                toast(getString(R.string.no_networ));
                dismiss();
                finish();
            }

            @Override
            public void onComplete() {
                dismiss();
                finish();
            }
        });

    }

    private void postVideoPlayStart(String action, String adid) {
        // Type 0 reports nothing and leaves mStartTime unset.
        if (mType == 0) {
            return;
        }
        mStartTime = System.currentTimeMillis();

        // Reports which ad started. Only a non-200 reply is acted on, and errors are printed and
        // otherwise ignored.
        LTGoldApi.getCoinrideoStart(mExid, action, adid).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<LTResponseDataBase<LTVideoStartModel>>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(@NonNull LTResponseDataBase<LTVideoStartModel> ltVideoStartModelLTResponseDataBase) {
                if (ltVideoStartModelLTResponseDataBase.code != 200) {
                    checkResponseState(ltVideoStartModelLTResponseDataBase);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onComplete() {
                dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        LogUtils.d("界面销毁");
        // The static reference and callback are released only while they still belong to this
        // instance, so a newer screen's registration survives.
        if (LTVideoAdUtils.mActivity == this) {
            LTVideoAdUtils.mActivity = null;
            LTVideoAdUtils.setVideoCallBack(null);
        }
        super.onDestroy();
    }

    private void showGold(LTResponseDataBase<LTGoldGot> ltVideoTidModelLTResponseDataBase) {
        // Code passed to LTGoldGotActivity: 3 for type 1, 2 for every other type.
        int j = 2;
        if (mType == 1) {
            // Type 1 stores an end time of now plus the configured rule time in seconds; for
            // example, a rule time of 60 gives now + 60000 ms.
            HPPreferencesUtils.putLong(this, "count_down", System.currentTimeMillis() + LTGoldManage.getGoldConfig().getVideo_rule_time() * 1000);
            j = 3;
        }
        // Shows the granted coins on the next screen and closes this one.
        startActivity(LTGoldGotActivity.newInstance(this, j, ltVideoTidModelLTResponseDataBase.data.dict));
        finish();
    }
}
