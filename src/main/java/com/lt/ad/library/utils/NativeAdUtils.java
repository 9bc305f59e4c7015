/*
 * Loads one native ad for a caller's LinearLayout from a per-slot list of ad ids, using the GDT
 * express SDK or the Baidu AdView SDK for each entry. ltLoadNativeAd checks its arguments and
 * starts loadNativeAd at sort index 0. loadNativeAd picks the SDK from LtUtils.getStype. On an
 * unknown type or a no-ad failure it steps to the next index, and when the list runs out it calls
 * err(). Requests, shows and clicks are reported through NetAddress, and events reach the caller
 * through NativeCallBack. GDT results go back to the caller as a de-duplicated list, while the
 * Baidu view is added to the container directly.
 */
package com.lt.ad.library.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.AppActivity;
import com.lt.ad.library.callback.NativeCallBack;
import com.lt.ad.library.net.NetAddress;
import com.lt.ad.library.util.AdDateUtils;
import com.lt.ad.library.util.AdLoc;
import com.lt.ad.library.util.LogUtils;
import com.lt.ad.library.util.LtUtils;
import com.lt.ad.library.util.PhoneInfoUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NativeAdUtils {

    /**
     *
     * @param context Activity
     * @param adNum
     * @param linearLayout linearLayout
     * @param nativeCallBack 回调接口
     *
     */
    @Deprecated
    public static void ltLoadNativeAd(Context context, int adNum, LinearLayout linearLayout, final NativeCallBack nativeCallBack) {
        // Argument problems are reported through err() rather than thrown, so with a null callback
        // they only show up in the log.
        if (context == null || linearLayout==null) {
            LogUtils.d("请确认Activity、LinearLayout参数是否正常");
            if (nativeCallBack != null) {
                nativeCallBack.err();
            }
            return;
        }
        // adNum must lie between 0 and LtUtils.getAdNum() inclusive; any other value is treated as
        // an unconfigured slot.
        if (adNum < 0 || adNum > LtUtils.getAdNum()) {
            LogUtils.d("请查看请求的广告位是否已配置");
            if (nativeCallBack != null) {
                nativeCallBack.err();
            }
            return;
        }
        // Only exceptions raised while starting the load, such as from the LtUtils lookups or the
        // SDK constructors, become err() here; SDK callbacks run later, outside this try.
        try {
            loadNativeAd(context, adNum, 0, linearLayout, nativeCallBack);
        } catch (Exception e) {
            LogUtils.d("请求广告发生异常" + e.getMessage());
            if (nativeCallBack != null) {
                nativeCallBack.err();
            }
        }
    }

    private static NativeExpressADView nativeExpressADView;


    /**
     *
     * @param context Activity
     * @param adNum
     * @param adSort 用于广告id的排序值
     * @param linearLayout
     * @param nativeCallBack 回调接口
     *
     */
    private static void loadNativeAd(final Context context, final int adNum, final int adSort, final LinearLayout linearLayout, final NativeCallBack nativeCallBack) {

        // Only a visible container is filled; otherwise the call returns without any callback.
        // This also ends fallback retries and click reloads once onADClosed has set the container
        // to GONE.
        if (linearLayout.getVisibility() != View.VISIBLE) {
            return;
        }

        // Clears the previous ad before each attempt, so every fallback step starts from an empty
        // container.
        linearLayout.removeAllViews();

        // Without a network the load stops here and err() is reported.
        if (!PhoneInfoUtils.isNetWorkAvailable(context)) {
            if (nativeCallBack != null) {
                nativeCallBack.err();
            }
            return;
        }

        //判断广告id的长度,加载操作
        if (LtUtils.getAdidsSize(adNum) > 0) {
            // Type 2 selects the GDT express SDK and type 1 the Baidu SDK; either load starts only
            // when the current time falls inside the slot's begin and end hours.
            if (LtUtils.getStype(adNum, adSort) == 2) {
                if (AdDateUtils.isEffectiveDate(LtUtils.getBhour(adNum), LtUtils.getEhour(adNum))) {
                    //广点通API加载
                    LogUtils.d("GDT_NativeAd");
                    loadNativeGdtAd(context, adNum, adSort, linearLayout, nativeCallBack);
                }
            } else if (LtUtils.getStype(adNum, adSort) == 1) {
                if (AdDateUtils.isEffectiveDate(LtUtils.getBhour(adNum), LtUtils.getEhour(adNum))) {
                    //百度广告API加载
                    LogUtils.d("BD_NativeAd");
                    loadBdNativeAd(context, adNum, adSort, linearLayout, nativeCallBack);
                }
            } else {
                // Any other type is skipped by recursing to the next index, or ends with err()
                // once the last index has been reached.
                int size = LtUtils.getAdidsSize(adNum);
                if (size > adSort + 1) {
                    loadNativeAd(context, adNum, adSort + 1, linearLayout, nativeCallBack);
                } else {
                    if (nativeCallBack != null) {
                        nativeCallBack.err();
                    }
                }
            }
        } else {
            if (nativeCallBack != null) {
                nativeCallBack.err();
            }
        }

    }


    /**
     * 广点通native广告
     *
     * @param context Activity
     * @param adNum
     * @param adSort 用于广告id的排序值
     * @param linearLayout
     * @param nativeCallBack 回调接口
     *
     */
    private static void loadNativeGdtAd(final Context context, final int adNum, final int adSort, final LinearLayout linearLayout, final NativeCallBack nativeCallBack) {
        // Builds a full-width GDT express request with this entry's app id and ad id. The listener
        // captures adNum and adSort, so all its reports refer to this entry.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(ADSize
                .FULL_WIDTH, -2), LtUtils.getAppid(adNum, adSort), LtUtils.getAdid(adNum, adSort), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.d("NativeAd:失败" + adError.getErrorCode() + ".." + adError.getErrorMsg());
                // Reports the failed request for this entry, then applies the same next-index rule
                // as the unknown-type branch in loadNativeAd.
                NetAddress.uploadingSignAdNative(adNum, LtUtils.getAdid(adNum, adSort), AdLoc.AD_REQUEST, AdLoc.REQUEST_FAILED, LtUtils.getStype(adNum, adSort),3);
                int size = LtUtils.getAdidsSize(adNum);
                if (size > adSort + 1) {
                    loadNativeAd(context, adNum, adSort + 1, linearLayout, nativeCallBack);
                } else {
                    if (nativeCallBack != null) {
                        nativeCallBack.err();
                    }
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // With no callback the loaded ads are dropped, but the successful request is still
                // reported below.
                if (nativeCallBack != null) {
                    if (list != null && list.size() > 0) {
                        // removeDuplicate returns the later copies of ads whose bound data match
                        // an earlier ad, so removing them keeps the first of each. Example: [A, B,
                        // A2] with A2 matching A gives [A2], and the list becomes [A, B]. The
                        // views are neither rendered nor added to linearLayout here.
                        List<NativeExpressADView> expressADViews = removeDuplicate(list);
                        list.removeAll(expressADViews);

                        LogUtils.d("数据集合" + list.size());
                        LogUtils.d("数据集合" + expressADViews.size());
                    }
                    nativeCallBack.onAdLoad(list);
                }
                NetAddress.uploadingSignAdNative(adNum, LtUtils.getAdid(adNum, adSort), AdLoc.AD_REQUEST, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(adNum, adSort),3);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // A render failure ends the load with err(); unlike onNoAD, it does not try the
                // next id.
                LogUtils.d("NativeAd:失败");
                if (nativeCallBack != null) {
                    nativeCallBack.err();
                }

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                LogUtils.d("onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                // For GDT, show() fires only on exposure, not on load, and an AD_SHOW event is
                // reported at the same time.
                LogUtils.d("onADExposure");
                if (nativeCallBack != null) {
                    nativeCallBack.show();
                }
                LogUtils.d("NativeAd:曝光");
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, adSort), AdLoc.AD_SHOW, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(adNum, adSort));

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                LogUtils.d("NativeAd:点击");
                if (nativeCallBack != null) {
                    nativeCallBack.click();
                }
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, adSort), AdLoc.AD_CLICK, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(adNum, adSort));
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                LogUtils.d("onADClosed");
                // Closing empties and hides the container. Because loadNativeAd returns early for
                // a non-visible layout, later loads into it do nothing until the caller makes it
                // visible again.
                if (linearLayout == null) {
                    return;
                }
                if (linearLayout.getChildCount() > 0) {
                    linearLayout.removeAllViews();
                    linearLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                LogUtils.d("onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                LogUtils.d("onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                LogUtils.d("onADCloseOverlay");
            }
        });
        // Video ads in the response are set to play muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // Asks for up to three ads in one request; onADLoaded strips duplicates from the result.
        nativeExpressAD.loadAD(3);
    }

    private static NativeADDataRef adItem;

    /**
     * 百度native广告
     *
     * @param adNum
     * @param adSort 用于广告id的排序值
     * @param linearLayout
     * @param nativeCallBack 回调接口
     *
     */
    private static void loadBdNativeAd(final Context context, final int adNum, final int adSort, final LinearLayout linearLayout, final NativeCallBack nativeCallBack) {


        // Sets a static theme in the Baidu SDK on every Baidu load, before the view is created.
        AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_WHITE_THEME);

        AdView adView = getAdView(context, adNum, adSort);

        // The app id goes through a static setter on AdView, not through this instance.
        AdView.setAppSid(context, LtUtils.getAppid(adNum, adSort));

        adView.setListener(new AdViewListener() {
            @Override
            public void onAdReady(AdView adView) {

            }


            @Override
            public void onAdShow(JSONObject jsonObject) {

                if (nativeCallBack != null) {
                    nativeCallBack.show();
                }
                LogUtils.d("NativeAd:曝光");
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, adSort), AdLoc.AD_SHOW, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(adNum, adSort));
            }

            @Override
            public void onAdClick(JSONObject jsonObject) {
                if (nativeCallBack != null) {
                    nativeCallBack.click();
                }
                LogUtils.d("NativeAd:点击");
                // A click reloads the same entry in place: loadNativeAd clears the container and
                // creates a fresh AdView for the same adSort.
                loadNativeAd(context, adNum, adSort, linearLayout, nativeCallBack);
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, adSort), AdLoc.AD_CLICK, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(adNum, adSort));
            }

            @Override
            public void onAdFailed(String s) {

                LogUtils.d("NativeAd:失败");
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, adSort), AdLoc.AD_REQUEST, AdLoc.REQUEST_FAILED, LtUtils.getStype(adNum, adSort));

                // Falls back to the next id on failure, or calls err() when none remain.
                int size = LtUtils.getAdidsSize(adNum);
                if (size > adSort + 1) {
                    loadNativeAd(context, adNum, adSort + 1, linearLayout, nativeCallBack);
                } else {
                    if (nativeCallBack != null) {
                        nativeCallBack.err();
                    }
                }

            }

            @Override
            public void onAdSwitch() {
                // A switch to a new creative is reported as a successful request for this entry.
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, adSort), AdLoc.AD_REQUEST, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(adNum, adSort));
            }

            @Override
            public void onAdClose(JSONObject jsonObject) {
                LogUtils.d("loadonAdClose");
            }
        });

        // The view height is two thirds of the shorter screen side, so it stays the same in
        // portrait and landscape. For example, 1080x1920 gives 1080 * 2 / 3 = 720 px.
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int height = metric.heightPixels;   // 屏幕高度（像素）

        int screenHeight = Math.min(width, height) * 2 / 3;

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);

        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The Baidu view goes into the container at once, before any ad has arrived, unlike the
        // GDT path, which hands its views to the caller.
        if (null != linearLayout) {
            linearLayout.removeAllViews();
            linearLayout.addView(adView, layoutParams);


        }
    }


    /**
     * 创建native广告视图
     *
     * @param context Activity
     * @param adNum
     * @param adSort 用于广告id的排序值
     *
     */
    private static AdView getAdView(Context context, int adNum, int adSort) {
        // Each call creates a new AdView bound to the entry's place id with the given context;
        // nothing is cached.
        String placeId = LtUtils.getAdid(adNum, adSort);
        AdView adView = new AdView(context, placeId);

        return adView;
    }

    // remove duplicate
    private static List<NativeExpressADView> removeDuplicate(List<NativeExpressADView>
                                                                     dataList) {
        // Each pair is compared once, with j scanning back from the end down to i + 1. Every later
        // item whose bound data equals an earlier one is added, and it can be added more than once
        // if it matches several earlier items. An empty or one-item list gives an empty result.
        List<NativeExpressADView> returnList = new ArrayList<>();
        for (int i = 0; i < dataList.size() - 1; i++) {
            for (int j = dataList.size() - 1; j > i; j--) {
                if (dataList.get(j).getBoundData().equalsAdData(dataList.get(i).getBoundData()
                )) {
                    returnList.add(dataList.get(j));
                }
            }

        }
        return returnList;
    }
}
