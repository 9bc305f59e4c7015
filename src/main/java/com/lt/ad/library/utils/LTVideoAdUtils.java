/*
 * Chooses and plays rewarded video ads from up to five SDK sources, tagged BAIDU, MTGR,
 * MTGR_BACKUP, VUNGLE and CSJ, with all state held in static fields. initAdSdk walks the
 * configured ad ids and initializes each SDK by its stype. It also appends a VideoBean to
 * mVideoBeans, and the order of that list becomes the play priority. Each SDK listener sets
 * per-source ready, loading and playing flags; isReady reports whether any source is ready, and
 * show(index) plays the first ready source from index on, then asks the others to refill. The
 * refill helpers allow one request per source per 15 s, loadAgin retries every unready source, and
 * ondestroy drops the held ad objects.
 */
package com.lt.ad.library.utils;

import android.app.Activity;
import android.app.Application;

import com.baidu.mobad.video.XAdManager;
import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lt.ad.library.bean.AdConfigBean;
import com.lt.ad.library.bean.VideoBean;
import com.lt.ad.library.callback.VideoCallBack;
import com.lt.ad.library.config.TTAdManagerHolder;
import com.lt.ad.library.util.LogUtils;
import com.lt.ad.library.util.PhoneInfoUtils;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LTVideoAdUtils {
    /**
     * Prefix added to most log lines so output from this class can be filtered.
     */
    private static String TAG = LTVideoAdUtils.class.getSimpleName() + ":";

    /**
     * Single listener told about show, close, failure and no-video events by every source; it may
     * be null, and every call site checks for that before calling it.
     */
    private static VideoCallBack mVideoCallBack;
    /**
     * Ad id entries saved by initAdSdk, one per source, and read later by show, loadAgin and the
     * load helpers; each stays null when no entry of that stype was configured.
     */
    private static AdConfigBean.AdidsEntity mBaiduAdid;
    private static AdConfigBean.AdidsEntity mMTGRAdid;
    /**
     * Receives a stype 5 entry seen while mMTGRAdid is already set.
     */
    private static AdConfigBean.AdidsEntity mMTGRAdidBackup;
    private static AdConfigBean.AdidsEntity mVungleAdid;
    private static AdConfigBean.AdidsEntity mCsjAdid;
    /**
     * Assigned only when a stype 7 entry is configured; VUNGLE play and load calls and loadAgin
     * pass it on.
     */
    private static Application mApplication;

    /**
     * 播放时从该位置开始查找可播放的广告源
     */
    private static int mCurrentIndex;
    /**
     * One VideoBean per initialized source, in configuration order; show scans it from
     * mCurrentIndex, so an earlier entry wins when several sources are ready.
     */
    private static List<VideoBean> mVideoBeans = new ArrayList<>();
    /**
     * Type tags stored in each VideoBean and compared with equals in show to pick the matching
     * branch.
     */
    private static String BAIDU = "BAIDU";
    private static String MTGR = "MTGR";
    private static String MTGR_BACKUP = "MTGR_BACKUP";
    private static String VUNGLE = "VUNGLE";
    private static String CSJ = "CSJ";

    /**
     * Ready flags: set when a source reports a fully loaded ad and cleared when it is shown,
     * closed or fails; show only plays a source whose flag is true, and isReady ORs all five.
     */
    private static boolean isBaiduReady;
    private static boolean isVungleReady;
    private static boolean isMGTRReady;
    private static boolean isMGTRReadyBackup;
    public static boolean csjIsReady;

    /**
     * Playing flags: set by show just before a source starts, so a failure callback can tell a
     * failed show (which falls through to the next source) from a failed background load (which
     * must not trigger a new show).
     */
    private static boolean isBaiduPlaying;
    private static boolean isVunglePlaying;
    private static boolean isMGTRPlaying;
    private static boolean isMGTRPlayingBackup;
    public static boolean csjIsPlaying;

    /**
     * 下载回调只弹出一次
     */
    private static boolean mHasShowDownloadActive = false;
    /**
     * Created once by initBaiduSdk and reused for every later load and show.
     */
    public static RewardVideoAd mRewardVideoAd;
    private static List<AdConfigBean.AdidsEntity> mAdids = new ArrayList<>();
    private static MTGRewardVideoHandler mMTGRewardVideoHandler;
    private static MTGRewardVideoHandler mMTGRewardVideoHandlerBackup;
    private static TTRewardVideoAd mttRewardVideoAd;
    private static TTAdNative mTTAdNative;
    /**
     * Assigned only by initCsjSdk and cleared by ondestroy; the CSJ branch of show and the re-init
     * paths in loadAgin read it.
     */
    public static Activity mActivity;


    /**
     * Loading flags: true while a refill request issued by a load helper is outstanding, so the
     * helper does not request the same source twice; SDK callbacks clear them.
     */
    private static boolean isLoadBaidu, isLoadCsj, isLoadMGTR, isLoadMGTRBackup, isLoadVungle;
    /**
     * Time in milliseconds of the last refill request per source; they start at 0, so the first
     * request always passes the 15 s gate.
     */
    private static long loadBaiduTime, loadCsjTime, loadMGTRTime, loadMGTRTimeBackup, loadVungleTime;
    /**
     * Minimum gap between refill requests for one source: 15 * 1000 = 15000 ms. Example: a request
     * at t=100000 blocks the next one until t=115000.
     */
    private static int basisTime = 15 * 1000;

    public static VideoCallBack getmVideoCallBack() {
        return mVideoCallBack;
    }

    public static void setVideoCallBack(VideoCallBack videoCallBack) {
        mVideoCallBack = videoCallBack;
    }

    /**
     * Sorts each entry by stype: 1 goes to BAIDU, 5 to MTGR or MTGR_BACKUP, 7 to VUNGLE and 10 to
     * CSJ, and any other stype is ignored. Each match stores the entry, adds its VideoBean and
     * starts that SDK, so the bean order follows the input order.
     */
    public static void initAdSdk(List<AdConfigBean.AdidsEntity> adids, Application application, Activity activity) {
        mAdids = adids;
        // The bean list is rebuilt on every call so the priority order always follows the latest
        // configuration; the adids list itself is kept by reference.
        mVideoBeans = new ArrayList<>();
        for (int i = 0; i < adids.size(); i++) {
            AdConfigBean.AdidsEntity adidsEntity = adids.get(i);
            if (adidsEntity.getStype() == 1) {//百度初始化
                mBaiduAdid = adidsEntity;
                mVideoBeans.add(new VideoBean(BAIDU));
                initBaiduSdk(activity, adidsEntity);
            } else if (adidsEntity.getStype() == 5) {//汇量初始化
                // The first stype 5 entry becomes MTGR, and a later one becomes MTGR_BACKUP with
                // its own handler. Example: entries A then B with stype 5 give beans [MTGR,
                // MTGR_BACKUP], playing A first.
                if (mMTGRAdid == null) {
                    mMTGRAdid = adidsEntity;
                    LogUtils.d("汇量代码位：" + mMTGRAdid.getAdid());
                    mVideoBeans.add(new VideoBean(MTGR));
                    initMTGRSdk(activity, mMTGRAdid);
                } else {
                    mMTGRAdidBackup = adidsEntity;
                    LogUtils.d("汇量备用代码位：" + mMTGRAdidBackup.getAdid());
                    mVideoBeans.add(new VideoBean(MTGR_BACKUP));
                    initMTGRSdkBackup(activity, mMTGRAdidBackup);
                }
            } else if (adidsEntity.getStype() == 7) {//vungle初始化
                mApplication = application;
                mVungleAdid = adidsEntity;
                mVideoBeans.add(new VideoBean(VUNGLE));
                isVungleInit(mApplication, mVungleAdid);
            } else if (adidsEntity.getStype() == 10) {//穿山甲初始化
                mCsjAdid = adidsEntity;
                mVideoBeans.add(new VideoBean(CSJ));
                initCsjSdk(application, activity, mCsjAdid);
            }
        }
    }

    /**
     * 百度联盟激励视频，只创建一次
     *
     * @param activity
     */
    private static void initBaiduSdk(Activity activity, AdConfigBean.AdidsEntity adidsEntity) {
        // The outer null test skips the lock once the ad exists, and the inner test, under a lock
        // on RewardVideoAd.class, keeps two racing callers from both creating one; load is only
        // reached when the outer test saw no ad.
        if (adidsEntity != null && mRewardVideoAd == null) {
            LogUtils.d(TAG + "BD初始化加载:" + adidsEntity.getAppid() + "..." + adidsEntity.getAdid());
            synchronized (RewardVideoAd.class) {
                if (mRewardVideoAd == null) {
                    // The app id is set on XAdManager before the RewardVideoAd is built, so the ad
                    // requests carry it.
                    XAdManager.getInstance(activity).setAppSid(adidsEntity.getAppid());
                    mRewardVideoAd = new RewardVideoAd(activity, adidsEntity.getAdid(), new RewardVideoAd.RewardVideoAdListener() {
                        @Override
                        public void onAdShow() {
                            LogUtils.d(TAG + "BD:onAdShow");
                            if (mVideoCallBack != null) {
                                mVideoCallBack.showAdId(adidsEntity.getStype() + "", adidsEntity.getAdid());
                            }
                            isLoadBaidu = false;
                            isBaiduReady = false;
                        }

                        @Override
                        public void onAdClick() {
                            LogUtils.d(TAG + "BD:onAdClick");
                        }

                        @Override
                        public void onAdClose(float v) {
                            LogUtils.d(TAG + "BD：onAdClose");
                            if (mVideoCallBack != null) {
                                mVideoCallBack.videoClose();
                            }
                            isLoadBaidu = false;
                            isBaiduReady = false;
                            isBaiduPlaying = false;
                            // Starts loading the next ad right after close, so a fresh one can be
                            // ready for the next show.
                            mRewardVideoAd.load();
                        }

                        @Override
                        public void onAdFailed(String s) {
                            LogUtils.d(TAG + "BD:onAdFailed:" + s);
                            // Falls through only when this failure came during a show started by
                            // show(); a failed background load just clears the flags. Example:
                            // beans [BAIDU, MTGR], mCurrentIndex 0 and MTGR ready leads to
                            // show(1), which plays MTGR.
                            if (isBaiduPlaying) {
                                if (isMGTRReady || isMGTRReadyBackup || isVungleReady) {
                                    show(mCurrentIndex + 1);
                                } else {
                                    if (mVideoCallBack != null) {
                                        mVideoCallBack.showFail();
                                    }
                                }
                            }
                            isLoadBaidu = false;
                            isBaiduReady = false;
                        }

                        @Override
                        public void onVideoDownloadSuccess() {
                            LogUtils.d(TAG + "BD:onVideoDownloadSuccess");
                            isLoadBaidu = false;
                            isBaiduReady = true;
                        }

                        @Override
                        public void onVideoDownloadFailed() {
                            LogUtils.d(TAG + "BD:onVideoDownloadFailed");
                            isLoadBaidu = false;
                            isBaiduReady = false;
                        }

                        @Override
                        public void playCompletion() {
                            //视频播放完成回调
                            LogUtils.d(TAG + "BD:playCompletion");
                            isLoadBaidu = false;
                            isBaiduReady = false;
                        }
                    });
                }
            }
            mRewardVideoAd.load();
        }
    }

    /**
     * 初始化汇量SDK并加载激励视频
     *
     * @param activity
     */
    private static void initMTGRSdk(Activity activity, AdConfigBean.AdidsEntity adidsEntity) {
        // The MIntegral SDK is initialized on every call, but the handler is created and its
        // listener attached only while mMTGRewardVideoHandler is null; on later calls only the SDK
        // init runs again.
        if (adidsEntity != null) {
            initGMTSdk(activity, adidsEntity);
            LogUtils.d(TAG + "汇量初始化" + adidsEntity.getAppid() + "..." + adidsEntity.getAdid());
            // Same double-checked creation as initBaiduSdk, this time locking on
            // MTGRewardVideoHandler.class.
            if (mMTGRewardVideoHandler == null) {
                synchronized (MTGRewardVideoHandler.class) {
                    if (mMTGRewardVideoHandler == null) {
                        mMTGRewardVideoHandler = new MTGRewardVideoHandler(adidsEntity.getAdid());//奖励视频id
                    }
                }
                mMTGRewardVideoHandler.load();
                mMTGRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
                    @Override
                    public void onVideoLoadSuccess(String placementId) {
                        LogUtils.d(TAG + "MTGR:onVideoLoadSuccess:" + placementId);
                        isLoadMGTR = false;
                        isMGTRReady = true;
                    }

                    @Override
                    public void onLoadSuccess(String placementId) {
                        LogUtils.d(TAG + "MTGR:onLoadSuccess:" + placementId);

                    }

                    @Override
                    public void onVideoLoadFail(String placementId) {
                        LogUtils.d(TAG + "MTGR:onVideoLoadFail:" + placementId);
                        isLoadMGTR = false;
                        isMGTRReady = false;
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.d(TAG + "MTGR:onAdShow:");
                        if (mVideoCallBack != null) {
                            mVideoCallBack.showAdId(adidsEntity.getStype() + "", adidsEntity.getAdid());
                        }
                        isLoadMGTR = false;
                        isMGTRReady = false;
                    }

                    @Override
                    public void onAdClose(boolean b, String s, float v) {
                        LogUtils.d(TAG + "MTGR:onAdClose:" + b + "...:" + s + "..." + v);
                        if (mVideoCallBack != null) {
                            mVideoCallBack.videoClose();
                        }
                        //清了广告就得重新加载
                        isLoadMGTR = false;
                        isMGTRReady = false;
                        isMGTRPlaying = false;
                        // The closed ad can't be shown again, so a new load starts at once to
                        // refill this source.
                        mMTGRewardVideoHandler.load();
                    }

                    @Override
                    public void onShowFail(String s) {
                        LogUtils.d(TAG + "MTGR:onShowFail:" + s);
                        // Same fall-through rule as BAIDU: only a failure during a show moves on
                        // to show(mCurrentIndex + 1), and only if some other checked source is
                        // ready; otherwise the listener gets showFail.
                        if (isMGTRPlaying) {
                            if (isBaiduReady || isMGTRReadyBackup || isVungleReady) {
                                show(mCurrentIndex + 1);
                            } else {
                                if (mVideoCallBack != null) {
                                    mVideoCallBack.showFail();
                                }
                            }
                        }
                        isLoadMGTR = false;
                        isMGTRReady = false;
                    }

                    @Override
                    public void onVideoAdClicked(String placementId) {
                        LogUtils.d(TAG + "MTGR:onVideoAdClicked:" + placementId);
                    }
                });
            }
        }
    }

    /**
     * 初始化汇量SDK并加载备用激励视频
     *
     * @param activity
     */
    private static void initMTGRSdkBackup(Activity activity, AdConfigBean.AdidsEntity adidsEntity) {
        // Mirror of initMTGRSdk for the second stype 5 entry, with its own handler and flags so
        // the two placements load and play on their own. It shares the lock class with the first
        // handler.
        if (adidsEntity != null) {
            initGMTSdk(activity, adidsEntity);
            LogUtils.d(TAG + "汇量初始化" + adidsEntity.getAppid() + "..." + adidsEntity.getAdid());
            if (mMTGRewardVideoHandlerBackup == null) {
                synchronized (MTGRewardVideoHandler.class) {
                    if (mMTGRewardVideoHandlerBackup == null) {
                        mMTGRewardVideoHandlerBackup = new MTGRewardVideoHandler(adidsEntity.getAdid());//奖励视频id
                    }
                }
                mMTGRewardVideoHandlerBackup.load();
                mMTGRewardVideoHandlerBackup.setRewardVideoListener(new RewardVideoListener() {
                    @Override
                    public void onVideoLoadSuccess(String placementId) {
                        LogUtils.d(TAG + "MTGR:onVideoLoadSuccess:" + placementId);
                        isLoadMGTRBackup = false;
                        isMGTRReadyBackup = true;
                    }

                    @Override
                    public void onLoadSuccess(String placementId) {
                        LogUtils.d(TAG + "MTGR:onLoadSuccess:" + placementId);
                    }

                    @Override
                    public void onVideoLoadFail(String placementId) {
                        LogUtils.d(TAG + "MTGR:onVideoLoadFail:" + placementId);
                        isLoadMGTRBackup = false;
                        isMGTRReadyBackup = false;
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.d(TAG + "MTGR:onAdShow:");
                        if (mVideoCallBack != null) {
                            mVideoCallBack.showAdId(adidsEntity.getStype() + "", adidsEntity.getAdid());
                        }
                        isLoadMGTRBackup = false;
                        isMGTRReadyBackup = false;
                    }

                    @Override
                    public void onAdClose(boolean b, String s, float v) {
                        LogUtils.d(TAG + "MTGR:onAdClose:" + b + "...:" + s + "..." + v);
                        if (mVideoCallBack != null) {
                            mVideoCallBack.videoClose();
                        }
                        //清了广告就得重新加载
                        isLoadMGTRBackup = false;
                        isMGTRReadyBackup = false;
                        isMGTRPlayingBackup = false;
                        mMTGRewardVideoHandlerBackup.load();
                    }

                    @Override
                    public void onShowFail(String s) {
                        LogUtils.d(TAG + "MTGR:onShowFail:" + s);
                        // Fall-through for the backup placement, checking BAIDU, the first MTGR
                        // placement and VUNGLE instead of itself.
                        if (isMGTRPlayingBackup) {
                            if (isBaiduReady || isMGTRReady || isVungleReady) {
                                show(mCurrentIndex + 1);
                            } else {
                                if (mVideoCallBack != null) {
                                    mVideoCallBack.showFail();
                                }
                            }
                        }
                        isLoadMGTRBackup = false;
                        isMGTRReadyBackup = false;
                    }

                    @Override
                    public void onVideoAdClicked(String placementId) {
                        LogUtils.d(TAG + "MTGR:onVideoAdClicked:" + placementId);
                    }
                });
            }
        }
    }

    /**
     * Builds the MIntegral configuration map from the entry's app id and a fixed key string, then
     * initializes the SDK with the activity; both MTGR placements call this before creating their
     * handlers.
     */
    private static void initGMTSdk(Activity activity, AdConfigBean.AdidsEntity adidsEntity) {
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        Map<String, String> preferenceMap = sdk.getMTGConfigurationMap(adidsEntity.getAppid(), "YOUR_MINTEGRAL_APP_KEY");
        sdk.init(preferenceMap, activity);
    }

    /**
     * Requests a preload with layout_type 0, the entry's ad id as unit_id and ad_num 3.
     */
    private static void initGMTNative(AdConfigBean.AdidsEntity adidsEntity) {
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        Map<String, Object> map = new HashMap<>();
        map.put("layout_type", 0);
        map.put("unit_id", adidsEntity.getAdid());
        map.put("ad_num", 3);
        sdk.preload(map);
    }


    /**
     * 检查是否已经初始化完成
     *
     * @param application
     * @param adidsEntity
     */
    private static void isVungleInit(Application application, AdConfigBean.AdidsEntity adidsEntity) {
        // If Vungle is already initialized, it checks for a cached ad for this placement: a cached
        // ad marks VUNGLE ready at once, and with none it starts a load. Otherwise it calls
        // initVungleSdk, whose success callback issues the load.
        LogUtils.d(TAG + "loadVungleVideoAd:" + adidsEntity.getAppid() + "..." + adidsEntity.getAdid());
        boolean isInitialized = Vungle.isInitialized();
        if (isInitialized) {//初始化是异步的
            LogUtils.d(TAG + "loadVungleVideoAd:初始化完毕");
            boolean canPlayAd = Vungle.canPlayAd(adidsEntity.getAdid());
            if (canPlayAd) {
                LogUtils.d(TAG + "Vungle:canPlayAd");
                isVungleReady = true;
            } else {
                isVungleReady = false;
                loadVungleAd(application, adidsEntity);
            }
        } else {
            initVungleSdk(application, adidsEntity);
        }
    }

    /**
     * 开始播放vungle视频
     *
     * @param adidsEntity
     */
    private static void playVungleVideoAd(Application application, final AdConfigBean.AdidsEntity adidsEntity) {
        // Sets the IMEI read by PhoneInfoUtils on Vungle and plays the placement with the settings
        // from getVungleAdConfig; with a null entry it only clears the ready flag.
        if (adidsEntity != null) {
            String userId = PhoneInfoUtils.getImei(application);
            Vungle.setUserIMEI(userId);
            Vungle.playAd(adidsEntity.getAdid(), getVungleAdConfig(), new PlayAdCallback() {
                @Override
                public void onAdStart(String placementReferenceId) {
                    isVunglePlaying = true;
                    LogUtils.d(TAG + "loadVungleVideoAd:onAdStart:" + placementReferenceId);
                    if (mVideoCallBack != null) {
                        mVideoCallBack.showAdId(String.valueOf(adidsEntity.getStype()), adidsEntity.getAdid());
                    }
                }

                @Override
                public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                    // End of playback clears every VUNGLE flag and asks loadVungle for a new ad;
                    // that request is still subject to the 15 s gate.
                    isVunglePlaying = false;
                    isVungleReady = false;
                    isLoadVungle = false;
                    LogUtils.d(TAG + "loadVungleVideoAd:onAdEnd:" + placementReferenceId + "。。。" + wasSuccessfulView + "..." + wasCallToActionClicked);
                    if (mVideoCallBack != null) {
                        mVideoCallBack.videoClose();
                    }
                    loadVungle();
                }

                @Override
                public void onError(String placementReferenceId, Throwable throwable) {
                    isVunglePlaying = false;
                    // On a play error checkInitStatus may re-initialize the SDK. No playing-flag
                    // test is made, because this callback only follows a play request. It then
                    // falls through to the next index when another checked source is ready, or
                    // reports showFail.
                    checkInitStatus(application, adidsEntity, throwable);
                    LogUtils.d(TAG + "loadVungleVideoAd:onError:" + placementReferenceId + "..." + throwable.getLocalizedMessage());
                    if (isBaiduReady || isMGTRReady || isMGTRReadyBackup) {
                        show(mCurrentIndex + 1);
                    } else {
                        if (mVideoCallBack != null) {
                            mVideoCallBack.showFail();
                        }
                    }
                }
            });
        } else {
            isVungleReady = false;
        }
    }

    /**
     * Only VungleException carries an error code: any other Throwable makes the cast throw
     * ClassCastException, which is caught and logged. Code 9 leads to a fresh initVungleSdk call
     * for the same entry.
     */
    private static void checkInitStatus(Application application, AdConfigBean.AdidsEntity adidsEntity, Throwable throwable) {
        try {
            VungleException exception = (VungleException) throwable;
            LogUtils.d(TAG + "VungleVideo" + exception.getExceptionCode() + "..." + exception.getLocalizedMessage());
            if (exception.getExceptionCode() == 9) {
                initVungleSdk(application, adidsEntity);
            }
        } catch (ClassCastException e) {
            LogUtils.d(TAG + "VungleVideo" + e.getMessage());
        }
    }

    /**
     * @param application
     */
    private static void initVungleSdk(Application application, AdConfigBean.AdidsEntity adidsEntity) {
        // Initialization is asynchronous: success loads the placement's ad, and an error goes
        // through checkInitStatus, which may call this method again.
        Vungle.init(adidsEntity.getAppid(), application, new InitCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d(TAG + "loadVungleVideoAd:onSuccess:");
                loadVungleAd(application, adidsEntity);
            }

            @Override
            public void onError(Throwable throwable) {
                checkInitStatus(application, adidsEntity, throwable);
                LogUtils.d(TAG + "loadVungleVideoAd:onError:" + throwable.getLocalizedMessage() + ".." + throwable.getMessage());
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
                LogUtils.d(TAG + "loadVungleVideoAd:onAutoCacheAdAvailable:" + placementId);
            }
        });
    }

    /**
     * 加载广告
     *
     * @param application
     * @param adidsEntity
     */
    private static void loadVungleAd(Application application, AdConfigBean.AdidsEntity adidsEntity) {
        // Load results set the VUNGLE flags; a load error also goes through checkInitStatus. A
        // null entry only clears the ready flag.
        if (adidsEntity != null) {
            Vungle.loadAd(adidsEntity.getAdid(), new LoadAdCallback() {
                @Override
                public void onAdLoad(String placementReferenceId) {
                    isLoadVungle = false;
                    isVungleReady = true;
                }

                @Override
                public void onError(String placementReferenceId, Throwable throwable) {
                    isLoadVungle = false;
                    isVungleReady = false;
                    checkInitStatus(application, adidsEntity, throwable);
                }
            });
        } else {
            isVungleReady = false;
        }
    }

    /**
     * 初始化穿山甲sdk
     *
     * @param context
     * @param activity
     */
    private static void initCsjSdk(Application context, Activity activity, AdConfigBean.AdidsEntity adidsEntity) {
        // Order matters: the holder is initialized with the app id before TTAdManagerHolder.get()
        // is used, and the ad native must exist before loadCSJAd runs. loadCSJAd reads mCsjAdid,
        // which initAdSdk sets before calling this method.
        TTAdManagerHolder.init(context, adidsEntity.getAppid());
        // The activity is kept because showRewardVideoAd in show needs one.
        mActivity = activity;
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //step2:创建TTAdNative对象
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
        mTTAdNative = ttAdManager.createAdNative(context);
        loadCSJAd(mCsjAdid.getAdid(), 1);
    }

    /**
     * 加载穿山甲的视频广告
     */
    private static void loadCSJAd(String adId, int orientation) {
        //step4:创建广告请求参数AdSlot
        if (System.currentTimeMillis() - loadCsjTime < basisTime) {
            LogUtils.d("csj由于等待时间不够，暂不加载");
            return;
        }
        loadCsjTime = System.currentTimeMillis();
        isLoadCsj = true;

        // The slot asks for the full screen size and passes an empty user id and extra; the
        // orientation comes from the caller, and every call in this class passes 1.
        final AdSlot adSlotVertical = new AdSlot.Builder()
                .setCodeId(adId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .setUserID("") //用户id,必传参数
                .setMediaExtra("") //附加参数，可选
                .setOrientation(orientation) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //step5:请求广告
        mTTAdNative.loadRewardVideoAd(adSlotVertical, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                isLoadCsj = false;
                LogUtils.d("onError:" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.d("onRewardVideoAdLoad:");
                isLoadCsj = false;
                csjIsReady = true;
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        isLoadCsj = false;
                        LogUtils.d("onAdShow:");
                        if (mVideoCallBack != null) {
                            // Reads mCsjAdid rather than a captured entry, so the report uses
                            // whatever entry is stored at show time.
                            mVideoCallBack.showAdId(String.valueOf(mCsjAdid.getStype()), mCsjAdid.getAdid());
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.d("onAdVideoBarClick:");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.d("onAdClose:");
                        isLoadCsj = false;
                        if (mVideoCallBack != null) {
                            mVideoCallBack.videoClose();
                        }
                        loadCSJAd(mCsjAdid.getAdid(), 1);
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.d("onVideoComplete:");
                        isLoadCsj = false;
                        csjIsReady = false;
                        csjIsPlaying = false;
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.d("onVideoError:");
                        isLoadCsj = false;
                        csjIsReady = false;
                        csjIsPlaying = false;
                        if (mVideoCallBack != null) {
                            mVideoCallBack.showFail();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        //视频播放完成后，奖励一个奖励的发放结果回调
                        LogUtils.d("onRewardVerify:" + rewardVerify + "..." + rewardAmount + "..." + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Idle state resets the one-shot flag, so the next active download is
                        // logged once again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // The download progress callback can fire many times, and only its first
                        // call after an idle state is logged.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            //下载中，点击下载区域暂停
                            LogUtils.d("下载中，点击下载区域暂停onDownloadActive:" + totalBytes + "..." + currBytes + "..." + fileName + "..." + appName);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        //下载暂停，点击下载区域继续
                        LogUtils.d("下载暂停，点击下载区域继续onDownloadPaused:" + totalBytes + "..." + currBytes + "..." + fileName + "..." + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        //下载失败，点击下载区域重新下载
                        LogUtils.d("下载失败，点击下载区域重新下载onDownloadFailed:" + totalBytes + "..." + currBytes + "..." + fileName + "..." + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.d("下载失败，点击下载区域重新下载onDownloadFinished:" + totalBytes + "..." + fileName + "..." + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.d("安装完成，点击下载区域打开onInstalled:" + fileName + "..." + appName);
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                isLoadCsj = false;
                LogUtils.d("onRewardVideoCached:");
            }
        });
    }

    /**
     * vungle播放配置
     *
     * @return
     */
    private static AdConfig getVungleAdConfig() {
        // Vungle play settings: direct_download is passed as an extra setting, the back button is
        // not enabled at once, auto-rotation is off and sound is on.
        AdConfig adConfig = new AdConfig();
        Map<String, Object> extraSettings = new HashMap<>();
        extraSettings.put("direct_download", true);
        adConfig.setExtraSettings(extraSettings);
        adConfig.setBackButtonImmediatelyEnabled(false);
        adConfig.setAutoRotate(false);
        adConfig.setMuted(false);
        return adConfig;
    }

    /**
     * 是否有视频
     *
     * @return
     */
    public static boolean isReady() {
        // Logs every ready flag, then returns true when at least one of the five sources has an ad
        // loaded.
        LogUtils.d("百度：" + isBaiduReady + "/汇量：" + isMGTRReady + "/汇量备用：" + isMGTRReadyBackup + "/vungle：" + isVungleReady + "/csj:" + csjIsReady);
        if (isBaiduReady || isMGTRReady || isMGTRReadyBackup || isVungleReady || csjIsReady) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 播放视频(保证假如有一个视频源能播放，则能够调用播放方法成功)
     */
    public static void show(int index) {
        // The start index is stored so failure callbacks can resume the scan at mCurrentIndex + 1.
        // An empty list, or an index at or past its size, goes straight to noVideoShow.
        mCurrentIndex = index;
        LogUtils.d("百度：" + isBaiduReady + "汇量：" + isMGTRReady + "汇量备用：" + isMGTRReadyBackup + "vungle：" + isVungleReady + "穿山甲：" + csjIsReady);
        LogUtils.d(TAG + mVideoBeans.size() + mVideoBeans.toString());
        //从指定位置开始，播放第一个已就绪的广告源
        for (int i = mCurrentIndex; i < mVideoBeans.size(); i++) {
            VideoBean videoBean = mVideoBeans.get(i);
            if (videoBean.getType().equals(BAIDU) && isBaiduReady) {
                LogUtils.d(TAG + "播放百度视频:" + mBaiduAdid.getAdid());
                isBaiduPlaying = true;
                mRewardVideoAd.show();
                loadMGTR();
                loadVungle();
                loadMGTRBackup();
                loadCsj();
                return;
            } else if (videoBean.getType().equals(VUNGLE) && isVungleReady) {
                // The VUNGLE branch plays with mApplication, which initAdSdk stores only for a
                // stype 7 entry, and that is the only case that adds a VUNGLE bean.
                LogUtils.d(TAG + "播放VUNGLE视频:" + mVungleAdid.getAdid());
                isVunglePlaying = true;
                playVungleVideoAd(mApplication, mVungleAdid);
                loadBaidu();
                loadMGTR();
                loadMGTRBackup();
                loadCsj();
                return;
            } else if (videoBean.getType().equals(MTGR) && isMGTRReady) {
                LogUtils.d(TAG + "播放汇量视频:" + mMTGRAdid.getAdid());
                isMGTRPlaying = true;
                mMTGRewardVideoHandler.show("");
                loadBaidu();
                loadVungle();
                loadMGTRBackup();
                loadCsj();
                return;
            } else if (videoBean.getType().equals(MTGR_BACKUP) && isMGTRReadyBackup) {
                LogUtils.d(TAG + "播放汇量视频备用:" + mMTGRAdidBackup.getAdid());
                isMGTRPlayingBackup = true;
                mMTGRewardVideoHandlerBackup.show("");
                loadBaidu();
                loadVungle();
                loadMGTR();
                loadCsj();
                return;
            } else if (videoBean.getType().equals(CSJ) && csjIsReady) {
                LogUtils.d(TAG + "播放穿山甲视频");
                if (mttRewardVideoAd != null) {
                    csjIsPlaying = true;
                    mttRewardVideoAd.showRewardVideoAd(mActivity);
                }
                loadBaidu();
                loadVungle();
                loadMGTR();
                loadMGTRBackup();
                return;
            }
        }
        // 假如未播放
        if (mVideoCallBack != null) {
            LogUtils.d(TAG + "播放本地视频");
            mVideoCallBack.noVideoShow();
        }
    }

    /**
     * Refills BAIDU only when it has no ready ad, its RewardVideoAd exists and no refill is
     * outstanding, and only if at least 15 s have passed since the last one. Example:
     * loadBaiduTime 0 always passes; at t=20000 after a request at t=10000 it is skipped.
     */
    private static void loadBaidu() {
        if (!isBaiduReady && mRewardVideoAd != null && !isLoadBaidu) {
            if (System.currentTimeMillis() - loadBaiduTime < basisTime) {
                LogUtils.d("百度由于等待时间不够，暂不加载");
                return;
            }
            loadBaiduTime = System.currentTimeMillis();
            isLoadBaidu = true;
            mRewardVideoAd.load();
        }
    }

    /**
     * Same rule for the backup MTGR handler, using its own timestamp and loading flag.
     */
    private static void loadMGTRBackup() {
        if (!isMGTRReadyBackup && mMTGRewardVideoHandlerBackup != null && !isLoadMGTRBackup) {
            if (System.currentTimeMillis() - loadMGTRTimeBackup < basisTime) {
                LogUtils.d("汇量备份由于等待时间不够，暂不加载");
                return;
            }
            loadMGTRTimeBackup = System.currentTimeMillis();
            isLoadMGTRBackup = true;
            mMTGRewardVideoHandlerBackup.load();
        }
    }

    /**
     * Unlike the other helpers there is no null check here; loadVungleAd handles a null entry by
     * only clearing the ready flag.
     */
    private static void loadVungle() {
        if (!isVungleReady && !isLoadVungle) {
            if (System.currentTimeMillis() - loadVungleTime < basisTime) {
                LogUtils.d("vungle由于等待时间不够，暂不加载");
                return;
            }
            loadVungleTime = System.currentTimeMillis();
            isLoadVungle = true;
            loadVungleAd(mApplication, mVungleAdid);
        }
    }

    /**
     * Same rule for the first MTGR handler.
     */
    private static void loadMGTR() {
        if (!isMGTRReady && mMTGRewardVideoHandler != null && !isLoadMGTR) {
            if (System.currentTimeMillis() - loadMGTRTime < basisTime) {
                LogUtils.d("汇量由于等待时间不够，暂不加载");
                return;
            }
            loadMGTRTime = System.currentTimeMillis();
            isLoadMGTR = true;
            mMTGRewardVideoHandler.load();
        }
    }

    /**
     * Runs only after at least one CSJ ad object has been received, since mttRewardVideoAd stays
     * null until then and is not cleared by playback.
     */
    private static void loadCsj() {
        if (!csjIsReady && mttRewardVideoAd != null && !isLoadCsj) {
            if (System.currentTimeMillis() - loadCsjTime < basisTime) {
                LogUtils.d("穿山甲由于等待时间不够，暂不加载");
                return;
            }
            loadCsjTime = System.currentTimeMillis();
            isLoadCsj = true;
            if (mCsjAdid != null) {
                loadCSJAd(mCsjAdid.getAdid(), 1);
            }
        }
    }

    /**
     * 循环加载
     */
    public static void loadAgin() {
        // For each unready source it reuses the existing ad object and asks it to load again, or
        // runs the matching init when none exists. Unlike the load helpers it ignores the 15 s
        // gate and the loading flags, and it clears the playing flag when it reuses an object.
        if (!isBaiduReady) {
            if (mRewardVideoAd != null) {
                isBaiduPlaying = false;
                mRewardVideoAd.load();
            } else {
                // With no BAIDU entry configured, mBaiduAdid is null and initBaiduSdk does
                // nothing.
                initBaiduSdk(mActivity, mBaiduAdid);
            }
        }
        if (!isMGTRReady) {
            if (mMTGRewardVideoHandler != null) {
                isMGTRPlaying = false;
                mMTGRewardVideoHandler.load();
            } else {
                initMTGRSdk(mActivity, mMTGRAdid);
            }
        }
        if (!isMGTRReadyBackup) {
            if (mMTGRewardVideoHandlerBackup != null) {
                isMGTRPlayingBackup = false;
                mMTGRewardVideoHandlerBackup.load();
            } else {
                initMTGRSdkBackup(mActivity, mMTGRAdidBackup);
            }
        }
        if (!isVungleReady) {
            // VUNGLE is re-checked only when an entry is configured and the SDK has no cached ad
            // for it; isVungleInit then either loads or initializes.
            if (mVungleAdid != null && !Vungle.canPlayAd(mVungleAdid.getAdid())) {
                isVunglePlaying = false;
                isVungleInit(mApplication, mVungleAdid);
            }
        }
        if (!csjIsReady) {
            if (mCsjAdid != null) {
                // A null mttRewardVideoAd means no CSJ ad was ever received or ondestroy ran, so
                // the whole SDK setup runs again; otherwise only a new ad is requested, subject to
                // the 15 s gate.
                if (mttRewardVideoAd == null) {
                    initCsjSdk(mApplication, mActivity, mCsjAdid);
                } else {
                    loadCSJAd(mCsjAdid.getAdid(), 1);
                }
            }
        }
    }

    /**
     * Drops the held ad objects and the activity so they are not kept past the host's lifetime.
     * Ready, playing and loading flags keep their values, and a later loadAgin or initAdSdk builds
     * new objects.
     */
    public static void ondestroy() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd = null;
        }
        if (mMTGRewardVideoHandler != null) {
            mMTGRewardVideoHandler = null;
        }
        if (mMTGRewardVideoHandlerBackup != null) {
            mMTGRewardVideoHandlerBackup = null;
        }
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
        mActivity = null;
    }
}
