/*
 * Requests GDT native express ads for a placement and hands the loaded views to a NativeCallBack
 * rather than placing them itself. ltLoadNativeAd validates its input and starts loadNativeAd at
 * the index the caller gives. Only type 2 sources inside the placement's time window are used; any
 * other source falls through loadOther to the next index, and the chain ends in err when the list
 * runs out. On load, views whose bound data match an earlier view are removed and destroyed before
 * the list reaches onAdLoad. Exposure and click events go to NetAddress and the callback, and a
 * close empties and hides the container.
 */
package com.lt.ad.library.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lt.ad.library.callback.NativeCallBack;
import com.lt.ad.library.net.NetAddress;
import com.lt.ad.library.util.AdDateUtils;
import com.lt.ad.library.util.AdLoc;
import com.lt.ad.library.util.LogUtils;
import com.lt.ad.library.util.LtUtils;
import com.lt.ad.library.util.PhoneInfoUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeAdCacheUtils {


    /**
     * Here the caller chooses the starting source index, and the container may be null; it is used
     * only when an ad is closed. Exceptions thrown while the request is set up are reported as
     * err.
     */
    public static void ltLoadNativeAd(Context context, int adNum, int navIndex, LinearLayout splashAdContainer, NativeCallBack adCallBack) {

        if (context == null) {
            LogUtils.d("请确认Activity参数是否正常");
            if (adCallBack != null) {
                adCallBack.err();
            }
            return;
        }
        if (adNum < 0 || adNum > LtUtils.getAdNum()) {
            LogUtils.d("请查看请求的广告位是否已配置");
            if (adCallBack != null) {
                adCallBack.err();
            }
            return;
        }
        try {
            loadNativeAd(context, adNum, navIndex, splashAdContainer, adCallBack);
        } catch (Exception e) {
            LogUtils.d("请求广告发生异常" +e.getMessage());
            if (adCallBack != null) {
                adCallBack.err();
            }
        }

    }

    private static void loadNativeAd(Context context, int adNum, int navIndex, LinearLayout splashAdContainer, NativeCallBack adCallBack) {
        // With no network this raises err.
        if (!PhoneInfoUtils.isNetWorkAvailable(context)) {
            if (adCallBack != null) {
                adCallBack.err();
            }
            return;
        }
        // Only type 2 is served, and appid and adid are not checked for emptiness first. Any other
        // type, or a type 2 source outside its time window, goes to the next index.
        if (LtUtils.getAdidsSize(adNum) > 0) {
            if (LtUtils.getStype(adNum, navIndex) == 2) {
                if (AdDateUtils.isEffectiveDate(LtUtils.getBhour(adNum), LtUtils.getEhour(adNum))) {
                    LogUtils.d("GDT_NativeAd");
                    loadNativeGdtAd(context, adNum, navIndex, splashAdContainer, adCallBack);
                } else {
                    loadOther(context, adNum, navIndex, splashAdContainer, adCallBack);
                }
            } else {
                loadOther(context, adNum, navIndex, splashAdContainer, adCallBack);
            }
        } else {
            if (adCallBack != null) {
                adCallBack.err();
            }
        }
    }

    /**
     * Example: with 3 sources, a failure at index 2 finds 3 not greater than 3 and raises err. The
     * container is left as it is, unlike the banner version of this step.
     */
    private static void loadOther(Context context, int adNum, int navIndex, LinearLayout splashAdContainer, NativeCallBack adCallBack) {
        int len = LtUtils.getAdidsSize(adNum);
        if (len > navIndex + 1) {
            loadNativeAd(context, adNum, navIndex + 1, splashAdContainer, adCallBack);
        } else {
            if (adCallBack != null) {
                adCallBack.err();
            }
        }
    }


    private static void loadNativeGdtAd(Context context, int adNum, int navIndex, LinearLayout splashAdContainer, NativeCallBack adCallBack) {
        // FULL_WIDTH with AUTO_HEIGHT lets the SDK fit each view to the container's width and its
        // own content height.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        // The listener captures adNum and navIndex, so every report names the source that served
        // the ads. Only onNoAD continues the fallback chain.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, adSize, LtUtils.getAppid(adNum, navIndex), LtUtils.getAdid(adNum, navIndex), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.d("NativeAd:失败" + adError.getErrorCode()+".."+adError.getErrorMsg());
                NetAddress.uploadingSignAdNative(adNum, LtUtils.getAdid(adNum, navIndex), AdLoc.AD_REQUEST, AdLoc.REQUEST_FAILED, LtUtils.getStype(adNum, navIndex),1);
                loadOther(context,adNum,navIndex,splashAdContainer,adCallBack);
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // With no callback, the loaded list is dropped. With one, a non-empty list is
                // reported as a successful request with its size, its duplicates are removed, and
                // the remaining list, or a null or empty list as received, goes to onAdLoad.
                if (adCallBack != null) {
                    if (list != null && list.size()> 0){
                        NetAddress.uploadingSignAdNative(adNum, LtUtils.getAdid(adNum, navIndex), AdLoc.AD_REQUEST, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(adNum, navIndex),list.size());
                        List  l = removeDuplicate(list);
                        // Takes out the duplicate view objects found by removeDuplicate and
                        // destroys them, keeping the earliest view of each matching group.
                        // Example: [A, B, A'] with A' matching A leaves [A, B].
                        list.removeAll(l);
                        for (Object dup : l) {
                            ((NativeExpressADView) dup).destroy();
                        }
                        LogUtils.d("数据集合" +list.size());
                        LogUtils.d("数据集合" + l.size());
                    }
                    adCallBack.onAdLoad(list);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                LogUtils.d("NativeAd:失败");
                if (adCallBack != null) {
                    adCallBack.err();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                LogUtils.d("onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                LogUtils.d("onADExposure");
                if (adCallBack != null) {
                    adCallBack.show();
                }
                LogUtils.d("NativeAd:曝光");
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, navIndex), AdLoc.AD_SHOW, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(adNum, navIndex));
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                LogUtils.d("NativeAd:点击");
                if (adCallBack != null) {
                    adCallBack.click();
                }
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, navIndex), AdLoc.AD_CLICK, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(adNum, navIndex));
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                LogUtils.d("onADClosed");
                // Only a container that still holds views is cleared and set to GONE; a null or
                // empty container is left alone.
                if (splashAdContainer != null && splashAdContainer.getChildCount() > 0) {
                    splashAdContainer.removeAllViews();
                    splashAdContainer.setVisibility(View.GONE);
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
        /*
         *  开始加载广告
         */
        nativeExpressAD.loadAD(3);

    }

    /**
     * 找出列表中重复的广告
     */
    private static List<NativeExpressADView> removeDuplicate(List<NativeExpressADView> list){
        // Compares each view with every later one by bound ad data, scanning j from the end down
        // to i + 1. It collects each later view whose data matches an earlier one and does not
        // change the input list. Example: for [A, B, A'] with A' matching A, i = 0 finds A' at j =
        // 2, and the result is [A'].
        List<NativeExpressADView> mNativeExpressADViewList = new ArrayList<>();

        for ( int i = 0 ; i < list.size() - 1 ; i++ ) {
            for ( int j = list.size() - 1 ; j > i; j-- ) {
                if (list.get(j).getBoundData().equalsAdData(list.get(i).getBoundData())) {
                    mNativeExpressADViewList.add(list.get(j)) ;
                }
            }
        }
        return mNativeExpressADViewList;
    }
}
