/*
 * Keeps a time-stamped queue of preloaded native express ads for the turntable slot and hands out
 * the head entry while it is at most 40 minutes old. getInstance lazily builds a singleton bound
 * to the application instance. initTurnplateAdList asks the ad library for more ads whenever the
 * queue holds fewer than LIMIT_COUNT entries, and it enqueues each loaded view with the current
 * time. getNativeExpressADView drops stale entries and triggers that refill as it goes.
 */
package com.seltano.ime.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.lt.ad.library.callback.NativeCallBack;
import com.lt.ad.library.util.LogUtils;
import com.lt.ad.library.utils.NativeAdCacheUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.seltano.ime.LTApplication;
import com.seltano.ime.ad.bean.NativeAd;
import com.seltano.ime.ad.queue.TurnplateQueue;
import com.seltano.ime.ad.queue.WelfareQueue;

import java.util.List;

public class AdMannager {

    private static AdMannager mADManager;
    private static Context mContext;
    private static String TAG = AdMannager.class.getSimpleName() + ":";
    /**
     * Refill threshold: a queue with fewer than this many ads triggers another load.
     */
    private static int LIMIT_COUNT = 5;
    public TurnplateQueue mTurnplateQueue;
    public WelfareQueue mWelfareQueue;

    public static AdMannager getInstance() {
        if (mADManager == null) {
            synchronized (AdMannager.class) {
                if (mADManager == null) {
                    // Created on the first call, with the application instance as the context.
                    mADManager = new AdMannager(LTApplication.getInstance());
                }
            }
        }
        return mADManager;
    }


    private AdMannager() {

    }

    private AdMannager(Context context) {
        mContext = context;
    }


    public void initTurnplateAdList() {
        mTurnplateQueue = TurnplateQueue.getInstance();
        if (mTurnplateQueue.getLinkedListSize() < LIMIT_COUNT) {
            // Requests ad number 25 starting at id index 0; the container is null because the
            // views are only queued here, not shown.
            NativeAdCacheUtils.ltLoadNativeAd(mContext, 25, 0, null, new NativeCallBack() {
                @Override
                public void show() {
                    LogUtils.e(TAG + "show");
                }

                @Override
                public void click() {
                    LogUtils.e(TAG + "click");
                }

                @Override
                public void err() {
                }

                @Override
                public void onCsjAdLoad(List<TTNativeAd> list) {

                }

                @Override
                public void onAdLoad(List<NativeExpressADView> list) {
                    // An empty or null result adds nothing to the queue.
                    if (list != null && list.size() > 0) {
                        setTurnplateAdList(list);
                    }
                }
            });
        }
    }

    private void setTurnplateAdList(List<NativeExpressADView> list) {
        for (NativeExpressADView nativeExpressADView : list) {
            //加入队列
            mTurnplateQueue.put(new NativeAd(nativeExpressADView, System.currentTimeMillis()));
        }
    }

    public void initWelfareAdList() {
    }

    private void setWelfareAdList(List<NativeExpressADView> list) {
        for (NativeExpressADView nativeExpressADView : list) {
            //加入队列
            mWelfareQueue.put(new NativeAd(nativeExpressADView, System.currentTimeMillis()));
        }
    }


    /**
     * Type 4 reads the turntable queue and type 5 reads the welfare queue; any other type returns
     * null.
     */
    public NativeExpressADView getNativeExpressADView(int type) {
        // type 4转盘 5福利；超过40分钟的广告出队丢弃
        if (type == 4) {
            if (mTurnplateQueue != null) {
                if (!mTurnplateQueue.isEmpty()) {
                    while (!mTurnplateQueue.isEmpty()) {
                        long adTime = mTurnplateQueue.getTop().getTime();
                        long offtime = System.currentTimeMillis() - adTime;
                        // The refill check runs on each pass, before the age check, so dropping
                        // stale ads keeps the queue topped up.
                        if (mTurnplateQueue.getLinkedListSize() < LIMIT_COUNT) {
                            initTurnplateAdList();
                        }
                        // Age is counted in whole minutes. An ad loaded 41 minutes ago gives 41 >
                        // 40 and is dequeued; one loaded 40 min 59 s ago truncates to 40 and is
                        // still returned.
                        if (offtime / 1000 / 60 > 40) {
                            mTurnplateQueue.get();
                            // After this call returns, the while loop goes on to check the new
                            // head.
                            getNativeExpressADView(4);
                        } else {
                            // The head is returned without being removed, so the same view can be
                            // handed out again until it ages past 40 minutes.
                            return mTurnplateQueue.getTop().getNativeExpressADView();
                        }
                    }
                } else {
                    // For an empty or not yet created queue, a load is started and this call
                    // returns null; the ad becomes available on a later call.
                    initTurnplateAdList();
                }
            } else {
                initTurnplateAdList();
            }
        } else if (type == 5) {
            // Follows the same aging and refill rules as type 4, using the welfare queue and
            // initWelfareAdList.
            if (mWelfareQueue != null) {
                if (!mWelfareQueue.isEmpty()) {
                    while (!mWelfareQueue.isEmpty()) {
                        long adTime = mWelfareQueue.getTop().getTime();
                        long offtime = System.currentTimeMillis() - adTime;
                        if (mWelfareQueue.getLinkedListSize() < LIMIT_COUNT) {
                            initWelfareAdList();
                        }
                        if (offtime / 1000 / 60 > 40) {
                            mWelfareQueue.get();
                            getNativeExpressADView(5);
                        } else {
                            return mWelfareQueue.getTop().getNativeExpressADView();
                        }
                    }
                } else {
                    initWelfareAdList();
                }
            } else {
                initWelfareAdList();
            }
        }
        return null;
    }


}
