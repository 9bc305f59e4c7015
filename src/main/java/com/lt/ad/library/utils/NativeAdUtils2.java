/*
 * Loads one native ad into a caller's LinearLayout from a per-slot list of ad ids, using the GDT
 * express SDK or the Baidu AdView SDK for each entry, and places the ad in the container itself
 * rather than handing it back. ltLoadNativeAd validates its arguments and starts loadNativeAd at
 * index 0. loadNativeAd chooses the SDK by type and hands control to loadOther when an entry is
 * outside its hour window or its network reports no ad. The next index is then tried until the
 * list is used up and err() is called. The GDT view being shown is kept in a static field shared
 * by all callers.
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

import java.util.List;

import org.json.JSONObject;

public class NativeAdUtils2 {


    public static void ltLoadNativeAd(Context context, int adNum, LinearLayout linearLayout, final NativeCallBack nativeCallBack) {
        // Bad arguments and an adNum outside 0..LtUtils.getAdNum() are reported through err()
        // instead of being thrown.
        if (context == null || linearLayout==null) {
            LogUtils.d("请确认context、LinearLayout参数是否正常");
            if (nativeCallBack != null) {
                nativeCallBack.err();
            }
            return;
        }
        if (adNum < 0 || adNum > LtUtils.getAdNum()) {
            LogUtils.d("请查看请求的广告位是否已配置");
            if (nativeCallBack != null) {
                nativeCallBack.err();
            }
            return;
        }
        // Only exceptions raised while starting the load become err(); SDK callbacks run later,
        // outside this try.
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
     * Tries the entry at adSort for slot adNum. An entry outside its hour window moves on to the
     * next one, and an unknown type ends at once with err().
     */
    private static void loadNativeAd(final Context context, final int adNum, final int adSort, final LinearLayout linearLayout, final NativeCallBack nativeCallBack) {

        // Returns without a callback when the container is not visible, which also stops fallback
        // and click reloads after onADClosed has hidden it.
        if (linearLayout.getVisibility() != View.VISIBLE) {
            return;
        }

        // Each attempt starts from an empty container.
        linearLayout.removeAllViews();

        // Without a network the load stops and err() is reported.
        if (!PhoneInfoUtils.isNetWorkAvailable(context)) {
            if (nativeCallBack != null) {
                nativeCallBack.err();
            }
            return;
        }

        if (LtUtils.getAdidsSize(adNum) > 0) {
            if (LtUtils.getStype(adNum, adSort) == 2) {
                if (AdDateUtils.isEffectiveDate(LtUtils.getBhour(adNum), LtUtils.getEhour(adNum))) {
                    //广点通API加载
                    LogUtils.d("GDT_NativeAd");
                    loadNativeGdtAd(context, adNum, adSort, linearLayout, nativeCallBack);
                } else {
                    loadOther(context, adNum, adSort, linearLayout, nativeCallBack);
                }
            } else if (LtUtils.getStype(adNum, adSort) == 1) {
                if (AdDateUtils.isEffectiveDate(LtUtils.getBhour(adNum), LtUtils.getEhour(adNum))) {
                    //百度广告API加载
                    LogUtils.d("BD_NativeAd");
                    loadBdNativeAd(context, adNum, adSort, linearLayout, nativeCallBack);
                } else {
                    loadOther(context, adNum, adSort, linearLayout, nativeCallBack);
                }
            } else {
                if (nativeCallBack != null) {
                    nativeCallBack.err();
                }
            }
        } else {
            if (nativeCallBack != null) {
                nativeCallBack.err();
            }
        }

    }

    /**
     * The shared fallback step recurses to adSort + 1 while that is still a valid index, and
     * otherwise calls err(). With three ids, a failure at index 2 checks 3 > 3, which is false, so
     * the chain ends.
     */
    private static void loadOther(Context context, int adNum, int adSort, LinearLayout linearLayout, NativeCallBack nativeCallBack) {
        int size = LtUtils.getAdidsSize(adNum);
        if (size > adSort + 1) {
            loadNativeAd(context, adNum, adSort + 1, linearLayout, nativeCallBack);
        } else {
            if (nativeCallBack != null) {
                nativeCallBack.err();
            }
        }
    }


    /**
     *
     * @param context Activity
     * @param adNum
     * @param adSort
     * @param linearLayout
     * @param nativeCallBack
     */
    private static void loadNativeGdtAd(final Context context, final int adNum, final int adSort, final LinearLayout linearLayout, final NativeCallBack nativeCallBack) {

        // The listener captures adNum and adSort, so its reports and fallbacks refer to this entry
        // only.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(ADSize
                .FULL_WIDTH, -2), LtUtils.getAppid(adNum, adSort), LtUtils.getAdid(adNum, adSort), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.d("NativeAd:失败" + "..." + adError.getErrorCode() + "...." + adError.getErrorMsg());
                // Reports the failed request, then moves on through loadOther.
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, adSort), AdLoc.AD_REQUEST, AdLoc.REQUEST_FAILED, LtUtils.getStype(adNum, adSort));

                loadOther(context, adNum, adSort, linearLayout, nativeCallBack);
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (list != null && list.size() > 0) {
                    // Only the first loaded view is shown. It is stored in the static field, so a
                    // later load from any caller replaces the reference.
                    nativeExpressADView = list.get(0);
                    nativeExpressADView.setAdSize(new ADSize(ADSize.FULL_WIDTH, -2));
                    // Clears anything added to the container since the request was made, so only
                    // this ad is shown.
                    if (linearLayout.getChildCount() > 0) {
                        linearLayout.removeAllViews();
                    }

                    LogUtils.d(nativeExpressADView.getBoundData().getAdPatternType() + "/" + nativeExpressADView.getBoundData().getDesc() + "/" + nativeExpressADView.getBoundData().getTitle());

                    // The view is added before render() is called. onAdLoad receives the whole
                    // list even though only its first entry is displayed.
                    linearLayout.addView(nativeExpressADView);
                    nativeExpressADView.render();
                    if (nativeCallBack != null) {
                        nativeCallBack.onAdLoad(list);
                    }

                }
                // The success report is sent whether or not the list held a view.
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, adSort), AdLoc.AD_REQUEST, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(adNum, adSort));

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // A render failure ends with err() without trying the next id.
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
                // show() fires on exposure, not on load, together with an AD_SHOW report.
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
                // Closing empties and hides the container; loadNativeAd then ignores it until the
                // caller makes it visible again.
                if (linearLayout != null && linearLayout.getChildCount() > 0) {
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
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // Requests a single ad, matching the single view shown in onADLoaded.
        nativeExpressAD.loadAD(1);
    }



    private static NativeADDataRef adItem;

    /**
     *
     * @param context Activity
     * @param adNum
     * @param adSort
     * @param linearLayout
     * @param nativeCallBack
     */
    private static void loadBdNativeAd(final Context context, final int adNum, final int adSort, final LinearLayout linearLayout, final NativeCallBack nativeCallBack) {


        // A static Baidu theme setting, applied on every Baidu load.
        AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_WHITE_THEME);

        AdView adView = getAdView(context, adNum, adSort);

        // The app id is set through a static setter after this entry's view has been created.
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
                // A click reloads the same entry: loadNativeAd clears the container and builds a
                // new AdView for this adSort.
                loadNativeAd(context, adNum, adSort, linearLayout, nativeCallBack);
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, adSort), AdLoc.AD_CLICK, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(adNum, adSort));
            }

            @Override
            public void onAdFailed(String s) {

                LogUtils.d("NativeAd:失败");
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, adSort), AdLoc.AD_REQUEST, AdLoc.REQUEST_FAILED, LtUtils.getStype(adNum, adSort));

                // A failure moves on to the next id through loadOther.
                loadOther(context, adNum, adSort, linearLayout, nativeCallBack);

            }

            @Override
            public void onAdSwitch() {
                // A creative switch counts as a successful request for this entry.
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, adSort), AdLoc.AD_REQUEST, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(adNum, adSort));
            }

            @Override
            public void onAdClose(JSONObject jsonObject) {
                LogUtils.d("loadonAdClose");
            }
        });

        // The height is two thirds of the shorter screen side; on a 1080x1920 display that is 720
        // px in either orientation.
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int height = metric.heightPixels;   // 屏幕高度（像素）

        int screenHeight = Math.min(width, height) * 2 / 3;

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);

        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The Baidu view is placed in the container immediately, before an ad has arrived.
        if (null != linearLayout) {
            linearLayout.removeAllViews();
            linearLayout.addView(adView, layoutParams);


        }
    }

    private static AdView getAdView(Context context, int adNum, int adSort) {
        // Each call builds a fresh AdView for the entry's place id.
        String placeId = LtUtils.getAdid(adNum, adSort);
        AdView adView = new AdView(context, placeId);

        return adView;
    }
}
