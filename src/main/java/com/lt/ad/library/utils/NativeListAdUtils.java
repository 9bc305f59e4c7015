/*
 * Fills a native list ad slot from a list of ad sources, trying them in order by index until one
 * works. The public deprecated entry checks its inputs and the slot index, then starts
 * loadNativeListAd at index 0. That method checks visibility, network and source count. It then
 * sends the current index to the express-ad path (getStype 2) or the AdView path (getStype 1), or
 * skips to the next index. A failed source moves on to the next index, and once none remain the
 * callback's err runs. Express ads go to the callback as views for the caller to place, while the
 * AdView path puts its view into the container itself.
 */
package com.lt.ad.library.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.AppActivity;
import com.lt.ad.library.callback.NativeListCallBack;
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

public class NativeListAdUtils {

    private static NativeADDataRef adItem;

    /**
     * 请求原生列表广告(默认10条数据请求)
     *
     * @param context            上下文
     * @param num                广告配置ID
     * @param linearLayoutBanner 父布局容器
     */
    @Deprecated
    public static void ltLoadNativeListAd(Context context, final int num, final LinearLayout linearLayoutBanner, final NativeListCallBack nativeListCallBack) {
        // A null context or container reports err and returns before any ad code runs.
        if (context == null || linearLayoutBanner == null) {
            LogUtils.d("请确认Activity、LinearLayout参数是否正常");
            if (nativeListCallBack != null) {
                nativeListCallBack.err();
            }
            return;
        }

        // The slot index must lie between 0 and LtUtils.getAdNum() inclusive; if getAdNum returns
        // 3, num 3 passes and num 4 is rejected.
        int adNum = LtUtils.getAdNum();
        if (num < 0 || num > adNum) {
            LogUtils.d("请查看请求的广告位是否已配置");
            if (nativeListCallBack != null) {
                nativeListCallBack.err();
            }
            return;
        }

        // Loading starts at source index 0, so the first configured source is always tried first.
        // An exception thrown while setting up the request becomes an err callback.
        try {
            loadNativeListAd(context, num, 0, linearLayoutBanner, nativeListCallBack);
        } catch (Exception e) {
            LogUtils.d("请求广告发生异常" + e.getMessage());
            if (nativeListCallBack != null) {
                nativeListCallBack.err();
            }
        }
    }

    /**
     * The type parameter is the index into the slot's source list. Each fallback adds one, so the
     * chain of calls is bounded by getAdidsSize(num).
     */
    private static void loadNativeListAd(final Context context, final int num, final int type, final LinearLayout linearLayoutBanner, final NativeListCallBack nativeListCallBack) {
        // A container that is not VISIBLE, for example after onADClosed set it GONE, makes the
        // call return silently with no callback.
        if (linearLayoutBanner.getVisibility() != View.VISIBLE) {
            return;
        }

        // The container is cleared before the network check, so with no network it is left empty
        // and err is reported.
        linearLayoutBanner.removeAllViews();

        if (!PhoneInfoUtils.isNetWorkAvailable(context)) {
            if (nativeListCallBack != null) {
                nativeListCallBack.err();
            }
            return;
        }

        if (LtUtils.getAdidsSize(num) <= 0) {
            if (nativeListCallBack != null) {
                nativeListCallBack.err();
            }
            return;
        }
        // Both known source kinds load only inside the hour window from getBhour and getEhour.
        // Outside it nothing is requested and no callback fires.
        if (LtUtils.getStype(num, type) == 2) {
            if (AdDateUtils.isEffectiveDate(LtUtils.getBhour(num), LtUtils.getEhour(num))) {
                LogUtils.d("GDT_NativeListAd");
                loadGdtNativeListAd(context, num, type, linearLayoutBanner, nativeListCallBack);
            }
        } else if (LtUtils.getStype(num, type) == 1) {
            if (AdDateUtils.isEffectiveDate(LtUtils.getBhour(num), LtUtils.getEhour(num))) {
                LogUtils.d("BD_NativeListAd");
                loadBdNativeListAd(context, num, type, linearLayoutBanner, nativeListCallBack);
            }
        } else {
            // An unrecognised stype skips to the next index. With three sources and type 2 there
            // is no index 3, so err is reported instead.
            if (LtUtils.getAdidsSize(num) > (type + 1)) {
                loadNativeListAd(context, num, type + 1, linearLayoutBanner, nativeListCallBack);
            } else if (nativeListCallBack != null) {
                nativeListCallBack.err();
            }
        }
    }

    /**
     * Builds a full-width, auto-height express request for this source's app id and ad id and asks
     * for ten ads. Results and failures come back through the listener below.
     */
    private static void loadGdtNativeListAd(final Context context, final int num, final int type, final LinearLayout linearLayoutBanner, final NativeListCallBack nativeListCallBack) {
        /**
         * ADSize.FULL_WIDTH,高度自适应，宽度为手机屏幕宽度
         */
        NativeExpressAD mAdManager = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), LtUtils.getAppid(num, type),
                LtUtils.getAdid(num, type), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError error) {
                LogUtils.d("NativeListAd:失败");
                // The failure report passes 10, the same count requested by loadAD below.
                NetAddress.uploadingSignAdNative(num, LtUtils.getAdid(num, type), AdLoc.AD_REQUEST, AdLoc.REQUEST_FAILED, LtUtils.getStype(num, type), 10);

                // Falls back to the next source index if one exists, otherwise ends the chain with
                // err.
                if (LtUtils.getAdidsSize(num) > (type + 1)) {
                    loadNativeListAd(context, num, type + 1, linearLayoutBanner, nativeListCallBack);
                } else if (nativeListCallBack != null) {
                    nativeListCallBack.err();
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                LogUtils.d("onADLoaded");


                // Deduplication runs only when a callback exists. The views are never added to the
                // container here, so placing them is left to the caller.
                if (nativeListCallBack != null) {
                    if (list != null && list.size() > 0) {
                        // The duplicates found are removed from the original list with
                        // List.removeAll, which matches entries by equals.
                        List<NativeExpressADView> listIn = removeDuplicate(list);
                        list.removeAll(listIn);
                        LogUtils.d("数据集合" + list.size());
                        LogUtils.d("数据集合" + listIn.size());
                    }
                    // A null or empty list is still passed to onAdLoad rather than reported as
                    // err.
                    nativeListCallBack.onAdLoad(list);
                }

                // Success is reported whether or not a callback exists and whatever the list size.
                NetAddress.uploadingSignAdNative(num, LtUtils.getAdid(num, type), AdLoc.AD_REQUEST, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(num, type), 10);


            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                LogUtils.d("NativeListAd:曝光失败");

                // A render failure of any one view reports err, even after onAdLoad already
                // delivered the list. A caller can therefore receive both for one request.
                if (nativeListCallBack != null) {
                    nativeListCallBack.err();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                LogUtils.d("onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                LogUtils.d("onADExposure");

                if (nativeListCallBack != null) {
                    nativeListCallBack.show();
                }

                NetAddress.uploadingSignAd(num, LtUtils.getAdid(num, type), AdLoc.AD_SHOW, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(num, type));

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                LogUtils.d("onADClicked");

                if (nativeListCallBack != null) {
                    nativeListCallBack.click();
                }

                LogUtils.d("NativeListAd:点击");
                NetAddress.uploadingSignAd(num, LtUtils.getAdid(num, type), AdLoc.AD_CLICK, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(num, type));
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                LogUtils.d("onADClosed");

                // Closing clears and hides the container. Later loadNativeListAd calls then return
                // early until the container is made visible again.
                if (linearLayoutBanner != null && linearLayoutBanner.getChildCount() > 0) {
                    linearLayoutBanner.removeAllViews();
                    linearLayoutBanner.setVisibility(View.GONE);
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
        // Videos autoplay only on Wi-Fi and start muted.
        mAdManager.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)// WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        mAdManager.loadAD(10);
    }

    /**
     * Creates the AdView for the current source, attaches the listener, and inserts the view into
     * the container with a size derived from the screen.
     */
    private static void loadBdNativeListAd(final Context context, final int num, final int type, final LinearLayout linearLayoutBanner, final NativeListCallBack nativeListCallBack) {

        //设置activity标题栏主题
        AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_WHITE_THEME);
        AdView adView = getAdView(context, num, type);

        // The app id is set through the static AdView.setAppSid before the view is added to the
        // layout.
        AdView.setAppSid(context, LtUtils.getAppid(num, type));
        //添加广告监听器
        adView.setListener(new AdViewListener() {
            @Override
            public void onAdReady(AdView adView) {

            }

            @Override
            public void onAdShow(JSONObject jsonObject) {

                if (nativeListCallBack != null) {
                    nativeListCallBack.show();
                }

                LogUtils.d("NativeListAd:曝光");

                NetAddress.uploadingSignAd(num, LtUtils.getAdid(num, type), AdLoc.AD_SHOW, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(num, type));

            }

            @Override
            public void onAdClick(JSONObject jsonObject) {

                if (nativeListCallBack != null) {
                    nativeListCallBack.click();
                }

                LogUtils.d("NativeListAd:点击");
                // After a click the same source index is requested again. loadNativeListAd clears
                // the container first, so the clicked view is replaced by a new AdView.
                loadNativeListAd(context, num, type, linearLayoutBanner, nativeListCallBack);

                NetAddress.uploadingSignAd(num, LtUtils.getAdid(num, type), AdLoc.AD_CLICK, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(num, type));
            }

            @Override
            public void onAdFailed(String s) {
                LogUtils.d("NativeListAd:失败");
                // Same fallback as the express path: try the next index, or err when none is left.
                NetAddress.uploadingSignAd(num, LtUtils.getAdid(num, type), AdLoc.AD_REQUEST, AdLoc.REQUEST_FAILED, LtUtils.getStype(num, type));

                if (LtUtils.getAdidsSize(num) > (type + 1)) {
                    loadNativeListAd(context, num, type + 1, linearLayoutBanner, nativeListCallBack);
                } else if (nativeListCallBack != null) {
                    nativeListCallBack.err();
                }
            }

            @Override
            public void onAdSwitch() {

                // A switch event is reported as a successful request for the current source.
                NetAddress.uploadingSignAd(num, LtUtils.getAdid(num, type), AdLoc.AD_REQUEST, AdLoc.REQUEST_SUCCEED, LtUtils.getStype(num, type));

            }

            @Override
            public void onAdClose(JSONObject jsonObject) {
                LogUtils.d("loadonAdClose");
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // Uses the shorter screen side so landscape and portrait give the same size. For example,
        // a 1080x1920 screen gives width 1080 and height 1080*3/7 = 462 under integer division.
        int widthPixels = Math.min(metrics.widthPixels, metrics.heightPixels);
        int alwidthPixels = widthPixels;
        int alheightPixels = widthPixels * 3 / 7;

        RelativeLayout.LayoutParams paramsTopLeft = new RelativeLayout.LayoutParams(
                alwidthPixels, alheightPixels);
        paramsTopLeft.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (linearLayoutBanner != null) {
            // Clearing before adding keeps at most one AdView in the container.
            linearLayoutBanner.removeAllViews();
            linearLayoutBanner.addView(adView, paramsTopLeft);
        }
    }

    //获取AdView
    private static AdView getAdView(Context context, int num, int type) {
        return new AdView(context, LtUtils.getAdid(num, type));
    }

    //找出列表中重复的广告
    private static List<NativeExpressADView> removeDuplicate(List<NativeExpressADView> list) {
        List<NativeExpressADView> listTemp = new ArrayList<>();
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                // Compares the ads' bound data with equalsAdData, not the view objects themselves.
                if (list.get(j).getBoundData().equalsAdData(list.get(i).getBoundData())) {
                    listTemp.add(list.get(j));
                }
            }
        }
        return listTemp;
    }
}
