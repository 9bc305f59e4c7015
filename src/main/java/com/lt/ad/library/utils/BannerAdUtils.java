/*
 * Fills a caller's LinearLayout with a banner ad for one configured placement by walking that
 * placement's list of ad sources by index. ltLoadBannerAd checks its arguments and starts
 * loadBannerAd at index 0. loadBannerAd picks an SDK by the source's type (2 for a GDT BannerView,
 * 1 for a Baidu AdView, 4 for loadLtBannerAd), provided the current time is inside the placement's
 * window and the ids are set. Each failure goes through loadOther, which tries the next index
 * until the list runs out and then reports adErr. SDK listeners log request, show and click events
 * to NetAddress and forward show and click to the BannerCallBack.
 */
package com.lt.ad.library.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.AppActivity;
import com.lt.ad.library.callback.BannerCallBack;
import com.lt.ad.library.net.NetAddress;
import com.lt.ad.library.util.AdDateUtils;
import com.lt.ad.library.util.AdLoc;
import com.lt.ad.library.util.LogUtils;
import com.lt.ad.library.util.LtUtils;
import com.lt.ad.library.util.PhoneInfoUtils;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * All members are static and no state is kept between calls; each step reads its settings from
 * LtUtils by placement number and source index.
 */
public class BannerAdUtils {

    /**
     * Rejects a null activity or layout, and a placement number below 0 or above
     * LtUtils.getAdNum(), with adErr before anything is requested. Only exceptions thrown while
     * the load is being set up are caught and turned into adErr; SDK callbacks that run later are
     * outside this try.
     */
    public static void ltLoadBannerAd(Activity activity, int adNum, LinearLayout linearLayout, BannerCallBack adCallBack){
        if (activity == null || linearLayout == null) {
            LogUtils.d("请确认Activity、LinearLayout参数是否正常");
            if (adCallBack != null) {
                adCallBack.adErr();
            }
            return;
        }
        if (adNum < 0 || adNum > LtUtils.getAdNum()) {
            LogUtils.d("请查看请求的广告位是否已配置");
            if (adCallBack != null) {
                adCallBack.adErr();
            }
            return;
        }
        try {
            loadBannerAd(activity, adNum, 0, linearLayout, adCallBack);
        } catch (Exception e) {
            LogUtils.d("请求广告发生异常");
            if (adCallBack != null) {
                adCallBack.adErr();
            }
        }

    }

    /**
     * @param adNum 广告配置id
     * @apiNote 广告配置id, 用于获取广告详细配置信息
     */
    private static void loadBannerAd(Activity activity, int adNum, int navIndex, LinearLayout linearLayout, BannerCallBack adCallBack) {
        LogUtils.d("linearLayout" + linearLayout.getVisibility() + "...0");
        // A layout that is not VISIBLE ends the load quietly, with no callback at all, so a hidden
        // container never receives an ad.
        if (linearLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        // Clears the previous banner before each attempt, so a fallback or reload does not leave
        // the old view in place.
        linearLayout.removeAllViews();
        // With no network this reports adErr and returns.
        if (!PhoneInfoUtils.isNetWorkAvailable(activity)) {
            if (adCallBack != null) {
                adCallBack.adErr();
            }
            return;
        }
        LogUtils.d("BannerAd:拉取广告位置" + adNum);
        // A placement with no configured sources reports adErr at once.
        if (LtUtils.getAdidsSize(adNum) > 0) {
            // Each known source type needs the time window from getBhour/getEhour to be open.
            // Outside the window, only this source is skipped through loadOther; the whole
            // placement does not fail.
            if (LtUtils.getStype(adNum, navIndex) == 2) {
                if (AdDateUtils.isEffectiveDate(LtUtils.getBhour(adNum), LtUtils.getEhour(adNum))) {
                    // A missing appid or adid moves on to the next source, or reports adErr
                    // when none is left.
                    if (TextUtils.isEmpty(LtUtils.getAppid(adNum, navIndex))
                            || TextUtils.isEmpty(LtUtils.getAdid(adNum, navIndex))) {
                        loadOther(activity, adNum, navIndex, linearLayout, adCallBack);
                        return;
                    }
                    LogUtils.d("GDT_BannerAd");
                    loadGdtBannerAd(activity, adNum, navIndex, linearLayout, adCallBack);
                } else {
                    loadOther(activity, adNum, navIndex, linearLayout, adCallBack);
                }
            } else if (LtUtils.getStype(adNum, navIndex) == 1) {
                if (AdDateUtils.isEffectiveDate(LtUtils.getBhour(adNum), LtUtils.getEhour(adNum))) {
                    if (TextUtils.isEmpty(LtUtils.getAppid(adNum, navIndex))
                            || TextUtils.isEmpty(LtUtils.getAdid(adNum, navIndex))) {
                        loadOther(activity, adNum, navIndex, linearLayout, adCallBack);
                        return;
                    }
                    LogUtils.d("BD_BannerAd");
                    loadBdBannerAd(activity, adNum, navIndex, linearLayout, adCallBack);
                } else {
                    loadOther(activity, adNum, navIndex, linearLayout, adCallBack);
                }
            } else if (LtUtils.getStype(adNum, navIndex) == 4) {
                if (AdDateUtils.isEffectiveDate(LtUtils.getBhour(adNum), LtUtils.getEhour(adNum))) {
                    if (TextUtils.isEmpty(LtUtils.getAppid(adNum, navIndex))
                            || TextUtils.isEmpty(LtUtils.getAdid(adNum, navIndex))) {
                        loadOther(activity, adNum, navIndex, linearLayout, adCallBack);
                        return;
                    }
                    LogUtils.d("KDXF_BannerAd");
                    loadLtBannerAd(activity, adNum, navIndex, linearLayout, adCallBack);
                } else {
                    loadOther(activity, adNum, navIndex, linearLayout, adCallBack);
                }
            } else {
                // Unknown source types are skipped like a failure. Example: with 3 sources, index
                // 1 moves on to index 2, and index 2 (3 is not greater than 3) ends with adErr and
                // leaves the layout visible.
                int size = LtUtils.getAdidsSize(adNum);
                if (size > (navIndex + 1)) {
                    loadBannerAd(activity, adNum, navIndex + 1, linearLayout, adCallBack);
                } else {
                    if (adCallBack != null) {
                        adCallBack.adErr();
                    }
                }
            }

        } else {
            if (adCallBack != null) {
                adCallBack.adErr();
            }
        }
    }

    /**
     * Advances by recursing into loadBannerAd with navIndex + 1. Example: with 2 sources, a
     * failure at index 0 tries index 1, and a failure at index 1 finds 2 not greater than 2 and
     * ends the chain. At that end, when a callback is present, it reports adErr and sets the
     * layout to GONE.
     */
    private static void loadOther(Activity activity, int adNum, int navIndex, LinearLayout linearLayout, BannerCallBack adCallBack) {
        int size = LtUtils.getAdidsSize(adNum);
        if (size > (navIndex + 1)) {
            loadBannerAd(activity, adNum, navIndex + 1, linearLayout, adCallBack);
        } else {
            if (adCallBack != null) {
                adCallBack.adErr();
                linearLayout.setVisibility(View.GONE);
           }
        }
    }

    /**
     * @apiNote 加载广点通bannerAd
     */
    private static void loadGdtBannerAd(Activity activity, int adNum, int navIndex, LinearLayout linearLayout, BannerCallBack adCallBack) {
        // Builds the GDT view from the current source's appid and adid, then applies the
        // placement's fnum value as the refresh setting.
        BannerView bv = getBannerView(activity, adNum, navIndex);
        //获取刷新频率
        bv.setRefresh(LtUtils.getFnum(adNum));

        // The listener captures adNum and navIndex, so every report names the source that served
        // the ad. Only onNoAD continues the fallback chain. A received ad just logs a successful
        // request, and adShow waits for exposure.
        bv.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.d("bannerad:广点通失败" + adNum + "|" + adError.getErrorCode()
                        + "..." + adError.getErrorMsg());
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, navIndex),AdLoc.AD_REQUEST,AdLoc.REQUEST_FAILED,LtUtils.getStype(adNum, navIndex));
                loadOther(activity, adNum, navIndex, linearLayout, adCallBack);
            }

            @Override
            public void onADReceiv() {
                LogUtils.d("bannerad:广点通onADReceiv");
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, navIndex),AdLoc.AD_REQUEST,AdLoc.REQUEST_SUCCEED,LtUtils.getStype(adNum, navIndex));
            }

            @Override
            public void onADExposure() {
                LogUtils.d("bannerad:广点通曝光" + adNum);
                if (adCallBack != null) {
                    adCallBack.adShow();
                }
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, navIndex),AdLoc.AD_SHOW,AdLoc.REQUEST_SUCCEED,LtUtils.getStype(adNum, navIndex));
            }

            @Override
            public void onADClicked() {
                LogUtils.d("bannerad:广点通点击");
                if (adCallBack != null) {
                    adCallBack.adClick();
                }
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, navIndex),AdLoc.AD_CLICK,AdLoc.REQUEST_SUCCEED,LtUtils.getStype(adNum, navIndex));
            }
        });
        // Replaces whatever the layout holds with the new view before loadAD starts the request.
        if (linearLayout != null) {
            linearLayout.removeAllViews();
            linearLayout.addView(bv);
        }
        bv.loadAD();
    }

    /**
     * @apiNote 加载百度bannerAd
     */
    private static void loadBdBannerAd(Activity activity, int adNum, int navIndex, LinearLayout linearLayout, BannerCallBack adCallBack) {
        // Sets the SDK-wide action bar theme and then passes the current source's appid through
        // the static setAppSid, after the AdView has been created.
        AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_WHITE_THEME);
        final AdView adView = getAdView(activity, adNum, navIndex);
        AdView.setAppSid(activity, LtUtils.getAppid(adNum, navIndex));
        // onAdSwitch is logged as a successful request and onAdShow as an exposure; onAdFailed
        // logs a failed request and moves on to the next source.
        adView.setListener(new AdViewListener() {
            @Override
            public void onAdSwitch() {
                LogUtils.d( "bannerad:百度onAdSwitch");
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, navIndex),AdLoc.AD_REQUEST,AdLoc.REQUEST_SUCCEED,LtUtils.getStype(adNum, navIndex));
            }

            @Override
            public void onAdShow(JSONObject info) {
                LogUtils.d( "bannerad:百度曝光" + adNum);
                if (adCallBack != null) {
                    adCallBack.adShow();
                }
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, navIndex),AdLoc.AD_SHOW,AdLoc.REQUEST_SUCCEED,LtUtils.getStype(adNum, navIndex));
            }

            @Override
            public void onAdReady(AdView adView) {
                LogUtils.d( "bannerad:百度onAdReady");
            }

            @Override
            public void onAdFailed(String reason) {
                LogUtils.d( "bannerad:百度失败");
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, navIndex),AdLoc.AD_REQUEST,AdLoc.REQUEST_FAILED,LtUtils.getStype(adNum, navIndex));
                loadOther(activity, adNum, navIndex, linearLayout, adCallBack);
            }

            @Override
            public void onAdClick(JSONObject object) {
                LogUtils.d( "bannerad:百度点击");
                // A click first reloads the banner from the same source index, then reports
                // adClick and logs the click to NetAddress.
                loadBannerAd(activity, adNum, navIndex, linearLayout, adCallBack);
                if (adCallBack != null) {
                    adCallBack.adClick();
                }
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum, navIndex),AdLoc.AD_CLICK,AdLoc.REQUEST_SUCCEED,LtUtils.getStype(adNum, navIndex));
            }

            @Override
            public void onAdClose(JSONObject jsonObject) {
            }
        });

        //设定adView的大小
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int windowWidth = dm.widthPixels;
        int windowHeight = dm.heightPixels;
        // Sizes the banner from the screen's shorter side, so its width does not depend on
        // orientation.
        int mShortLength = Math.min(windowWidth, windowHeight);
        // 设置adView的宽高比为 20/3
        int adHeight = mShortLength * 3 / 20;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mShortLength, adHeight);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (linearLayout != null) {
            linearLayout.removeAllViews();
            // No separate load call follows, unlike the GDT path; the view is only added to the
            // layout with these params.
            linearLayout.addView(adView, lp);
        }
    }


    /**
     * @apiNote 加载广点通BannerView
     */
    private static BannerView getBannerView(Activity activity, int adNum, int navIndex) {
        // Uses the fixed ADSize.BANNER size with the current source's appid and adid.
        return new BannerView(activity, ADSize.BANNER, LtUtils.getAppid(adNum, navIndex), LtUtils.getAdid(adNum, navIndex));
    }

    /**
     * @apiNote 加载百度BannerView
     */
    private static AdView getAdView(Activity activity, int adNum, int navIndex) {
        // Only the adid is passed here; loadBdBannerAd applies the appid through AdView.setAppSid.
        return new AdView(activity, LtUtils.getAdid(adNum, navIndex));
    }

    private static void loadLtBannerAd(Activity activity, int adNum, int navIndex, LinearLayout linearLayout, BannerCallBack adCallBack) {

    }


}
