/*
 * Loads a splash ad into a caller's FrameLayout by walking the configured entries of one ad slot
 * in order, starting at position 0. ltLoadSplash validates its arguments and hands off to
 * loadSplash, which picks a per-provider loader from LtUtils.getStype. Each loader reports
 * request, show and click events through NetAddress.uploadingSignAd and forwards them to the
 * SplashAdCallBack. A provider error, a timeout, missing ids, a time-window miss or an unknown
 * type re-enters loadSplash at the next position, and adErr fires once the last entry is spent.
 * Every position shares the same container, skip view, fetch delay and callback.
 */
package com.lt.ad.library.utils;

import android.app.Activity;
import android.support.annotation.MainThread;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lt.ad.library.callback.SplashAdCallBack;
import com.lt.ad.library.config.TTAdManagerHolder;
import com.lt.ad.library.net.NetAddress;
import com.lt.ad.library.util.AdDateUtils;
import com.lt.ad.library.util.AdLoc;
import com.lt.ad.library.util.LogUtils;
import com.lt.ad.library.util.LtUtils;
import com.lt.ad.library.util.MyTools;
import com.lt.ad.library.util.PhoneInfoUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Stateless: every method is static, and all state travels through parameters and LtUtils lookups
 * keyed by adNum and position.
 */
public class SplashAdUtils {

    /**
     * @param activity           activity
     * @param adNum              广告位
     * @param adContainerView    父布局
     * @param skipContainerView  绑定需要的跳过的布局
     * @param fetchDelay         拉取时间，0或3000-5000毫秒
     * @param splashAdCallBack   开屏回调
     */
    public static void ltLoadSplash(final Activity activity,
                                    final int adNum,
                                    final FrameLayout adContainerView,
                                    final View skipContainerView,
                                    int fetchDelay,
                                    SplashAdCallBack splashAdCallBack) {

        // Each rejection below logs, calls adErr when a callback is present and returns, so no
        // request is made and the caller gets one error signal.
        if(activity==null||adContainerView==null||skipContainerView==null){
            LogUtils.d("请确认Activity、ViewGroup、skipContainer参数是否正常");
            if(splashAdCallBack!=null){
                splashAdCallBack.adErr();
            }
            return;
        }
        // Accepts 0 through LtUtils.getAdNum() inclusive; adNum then keys every later LtUtils
        // lookup for this walk.
        if(adNum<0||adNum>LtUtils.getAdNum()){//检查广告位是否正常
            LogUtils.d("请查看请求的广告位是否已配置");
            if(splashAdCallBack!=null){
                splashAdCallBack.adErr();
            }
            return;
        }

        // The empty branch is the accepted case, 0 or 3000 to 5000 inclusive; 2999 or 6000, for
        // example, falls to the else branch and gets adErr.
        if(fetchDelay==0||(fetchDelay>=3000&&fetchDelay<=5000)){//0或3000至5000ms;

        }else{
            LogUtils.d("拉取时间默认为0，或者3000-5000范围");
            if(splashAdCallBack!=null){
                splashAdCallBack.adErr();
            }
            return;
        }


        // Only exceptions thrown during this call are caught here; failures that providers report
        // later through their listeners go through each loader's own fallback instead.
        try {
            loadSplash(activity,adNum,0,adContainerView,skipContainerView,fetchDelay,splashAdCallBack);
        }catch (Exception e){
            LogUtils.d("请求广告发生异常"+e.getMessage());
            if(splashAdCallBack!=null){
                splashAdCallBack.adErr();
            }
        }



    }

    /**
     * Tries the entry at postion for slot adNum and is re-entered with postion+1 by every fallback
     * path, so the visibility and network checks repeat for each entry.
     */
    private static void loadSplash(final Activity activity ,
                                   final int adNum,
                                   final int  postion,
                                   final FrameLayout adContainer,
                                   View skipContainer,
                                   int fetchDelay,
                                   SplashAdCallBack splashAdCallBack) {

        // A hidden container ends the walk silently: no request and no callback of any kind, so a
        // caller waiting for adErr hears nothing in this case.
        if(adContainer.getVisibility()!= View.VISIBLE){//广告容器如果是不可见的，不请求广告
            return;
        }
        if(PhoneInfoUtils.isNetWorkAvailable(activity)){//判断网络状态
            // An empty id list means there is no entry to try, so the walk ends before any
            // provider is asked.
            if(LtUtils.getAdidsSize(adNum)<=0){//判断广告id数组大小
                if(splashAdCallBack!=null){
                    splashAdCallBack.adErr();
                }
                return;
            }

            LogUtils.d("SplashAd:请求");

            // Types 2, 1 and 10 select the com.qq.e, com.baidu.mobads and bytedance loaders, and
            // each runs the same two guards: the slot-wide time window from getBhour and getEhour,
            // then a non-empty appid and adid for this entry.
            if(LtUtils.getStype(adNum,postion)==2){//判断广点通
                // The window depends only on adNum, not on postion, so when it fails every
                // known-type entry skips, unknown types skip as well, and the walk always ends in
                // adErr.
                if(!AdDateUtils.isEffectiveDate(LtUtils.getBhour(adNum),LtUtils.getEhour(adNum))){//判断投放时间，不在投放时间内使用其他
                    loadOther(activity,adNum,postion,adContainer,skipContainer,fetchDelay,splashAdCallBack);

                }else if(TextUtils.isEmpty(LtUtils.getAppid(adNum,postion))||TextUtils.isEmpty(LtUtils.getAdid(adNum,postion))){
                    loadOther(activity,adNum,postion,adContainer,skipContainer,fetchDelay,splashAdCallBack);
                }else {
                    LogUtils.d("GDT_SplashAd");
                    loadGdtSplashAd(activity,adNum,postion,adContainer,skipContainer,fetchDelay,splashAdCallBack);
                }

            }else if(LtUtils.getStype(adNum,postion)==1){//判断百度
                if(!AdDateUtils.isEffectiveDate(LtUtils.getBhour(adNum),LtUtils.getEhour(adNum))){//判断投放时间，不在投放时间内使用其他
                    loadOther(activity,adNum,postion,adContainer,skipContainer,fetchDelay,splashAdCallBack);

                }else if(TextUtils.isEmpty(LtUtils.getAppid(adNum,postion))||TextUtils.isEmpty(LtUtils.getAdid(adNum,postion))){
                    loadOther(activity,adNum,postion,adContainer,skipContainer,fetchDelay,splashAdCallBack);
                }else {
                    LogUtils.d("BD_SplashAd");
                    loadBdSplashAd(activity,adNum,postion,adContainer,skipContainer,fetchDelay,splashAdCallBack);
                }
            }else if(LtUtils.getStype(adNum,postion)==10) {//穿山甲
                if(!AdDateUtils.isEffectiveDate(LtUtils.getBhour(adNum),LtUtils.getEhour(adNum))){//判断投放时间，不在投放时间内使用其他
                    loadOther(activity,adNum,postion,adContainer,skipContainer,fetchDelay,splashAdCallBack);
                }else if(TextUtils.isEmpty(LtUtils.getAppid(adNum,postion))||TextUtils.isEmpty(LtUtils.getAdid(adNum,postion))){
                    loadOther(activity,adNum,postion,adContainer,skipContainer,fetchDelay,splashAdCallBack);
                }else {
                    LogUtils.d("CSJ_SplashAd");
                    loadCSJSplashAd(activity,adNum,postion,adContainer,skipContainer,fetchDelay,splashAdCallBack);
                }
            }
             else{//不是以上类型
                // An unknown type is skipped like a failed request but without any NetAddress
                // report; with three entries, position 2 gives 3 > 3 false, so adErr is called.
                if(LtUtils.getAdidsSize(adNum)>postion+1){//判断广告位数量,轮询
                    loadSplash(activity,adNum,postion+1,adContainer,skipContainer,fetchDelay,splashAdCallBack);
                }else{
                    if(splashAdCallBack!=null){
                        splashAdCallBack.adErr();
                    }
                }
            }


        }else{//网络不可用
            // Without a network no entry is tried at all; adErr is reported at once.
            if(splashAdCallBack!=null){
                splashAdCallBack.adErr();
            }
        }


    }

    /**
     * Shared step that moves to the next entry or reports adErr, used when an entry is outside its
     * time window or lacks its appid or adid.
     */
    private static void loadOther(final Activity activity , final int adNum, final int  postion, final FrameLayout adContainer, View skipContainer, int fetchDelay,final SplashAdCallBack splashAdCallBack){

        // Example: with getAdidsSize 2, postion 0 gives 2 > 1, so entry 1 is tried; at postion 1,
        // 2 > 2 fails and adErr fires.
        if(LtUtils.getAdidsSize(adNum)>postion+1){//判断广告位数量,轮询
            loadSplash(activity,adNum,postion+1,adContainer,skipContainer,fetchDelay,splashAdCallBack);
        }else{
            if(splashAdCallBack!=null){
                splashAdCallBack.adErr();
            }
        }
    }

    /**
     * Builds a com.qq.e SplashAD that renders into adContainer, binds skipContainer as its skip
     * view and waits up to fetchDelay; the listener maps provider events to SplashAdCallBack calls
     * and to NetAddress reports keyed by this entry's adid and type.
     */
    private static void loadGdtSplashAd(Activity activity, final int adNum, final int  postion, final FrameLayout adContainer,View skipContainer, int fetchDelay, final SplashAdCallBack splashAdCallBack){
        LogUtils.d("appid:"+LtUtils.getAppid(adNum,postion));
        LogUtils.d("splashid:"+LtUtils.getAdid(adNum,postion));

        if(adContainer!=null){
            // Clears whatever an earlier entry or the caller placed in the container before the
            // new ad renders into it.
            adContainer.removeAllViews();
        }

        new SplashAD(activity, adContainer, skipContainer, LtUtils.getAppid(adNum,postion), LtUtils.getAdid(adNum,postion), new SplashADListener() {
            @Override
            public void onADDismissed() {
                // Dismissal is only logged here; no SplashAdCallBack method is called for it.
                LogUtils.d("splashAd:onADDismissed");
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.d("splashAd:onNoAD");
                LogUtils.d("splashAd:失败:"+adError.getErrorMsg());
                // Reports the failure for this entry before moving on, so each failed entry in the
                // walk is recorded once.
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum,postion), AdLoc.AD_REQUEST, AdLoc.REQUEST_FAILED,LtUtils.getStype(adNum,postion));
                if(LtUtils.getAdidsSize(adNum)>postion+1){//判断广告位数量,轮询
                    loadSplash(activity,adNum,postion+1,adContainer,skipContainer,fetchDelay,splashAdCallBack);
                }else{
                    if(splashAdCallBack!=null){
                        splashAdCallBack.adErr();
                    }
                }
            }

            @Override
            public void onADPresent() {
                if(splashAdCallBack!=null){
                    splashAdCallBack.onGdtAdPresent();
                }
                LogUtils.d("splashAd:onADPresent");
                // Presenting counts as a successful request; the separate show report comes from
                // onADExposure.
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum,postion), AdLoc.AD_REQUEST, AdLoc.REQUEST_SUCCEED,LtUtils.getStype(adNum,postion));
            }

            @Override
            public void onADClicked() {
                if(splashAdCallBack!=null){
                    splashAdCallBack.adClick();
                }
                LogUtils.d("splashAd:onADClicked点击");
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum,postion), AdLoc.AD_CLICK, AdLoc.REQUEST_SUCCEED,LtUtils.getStype(adNum,postion));

            }

            @Override
            public void onADTick(long l) {
                if(splashAdCallBack!=null){
                    // The tick value from the provider is passed straight through, unconverted.
                    splashAdCallBack.adShowTime(l);
                }
                LogUtils.d("splashAd:时间onADTick:"+l);

            }

            @Override
            public void onADExposure() {
                if(splashAdCallBack!=null){
                    splashAdCallBack.adShow();
                }
                LogUtils.d("splashAd:onADExposure曝光");

                // Exposure is where this path records AD_SHOW, in addition to calling adShow.
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum,postion), AdLoc.AD_SHOW, AdLoc.REQUEST_SUCCEED,LtUtils.getStype(adNum,postion));

            }
        }, fetchDelay);
    }


    /**
     * The com.baidu.mobads SplashAd receives only the container, this entry's adid and true;
     * skipContainer and fetchDelay are not given to it and are kept only to pass to the next entry
     * on failure.
     */
    private static void loadBdSplashAd(Activity activity, final int adNum, final int  postion, final FrameLayout adContainer,View skipContainer, int fetchDelay, final SplashAdCallBack splashAdCallBack){
        LogUtils.d("appid:"+LtUtils.getAppid(adNum,postion));
        LogUtils.d("splashid:"+LtUtils.getAdid(adNum,postion));

        if(adContainer!=null){
            adContainer.removeAllViews();
        }
        new SplashAd(activity, adContainer, new SplashAdListener() {
            @Override
            public void onAdPresent() {
                if(splashAdCallBack!=null){
                    splashAdCallBack.onADPresent();
                }
                LogUtils.d("splashAd:曝光");

                // This listener has no exposure callback, so presenting the ad records both the
                // successful request and the show.
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum,postion), AdLoc.AD_REQUEST, AdLoc.REQUEST_SUCCEED,LtUtils.getStype(adNum,postion));
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum,postion), AdLoc.AD_SHOW, AdLoc.REQUEST_SUCCEED,LtUtils.getStype(adNum,postion));

            }

            @Override
            public void onAdDismissed() {
                if(splashAdCallBack!=null){
                    // Unlike the com.qq.e path, dismissal here is forwarded to the caller.
                    splashAdCallBack.onADDismissed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                LogUtils.d("splashAd:失败："+s);

                // Same fallback as the other loaders: report the failure, then try postion+1 or
                // end with adErr.
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum,postion), AdLoc.AD_REQUEST, AdLoc.REQUEST_FAILED,LtUtils.getStype(adNum,postion));
                if(LtUtils.getAdidsSize(adNum)>postion+1){//判断广告位数量,轮询
                    loadSplash(activity,adNum,postion+1,adContainer,skipContainer,fetchDelay,splashAdCallBack);
                }else{
                    if(splashAdCallBack!=null){
                        splashAdCallBack.adErr();
                    }
                }
            }

            @Override
            public void onAdClick() {
                if(splashAdCallBack!=null){
                    splashAdCallBack.adClick();
                }
                LogUtils.d("splashAd:点击");
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum,postion), AdLoc.AD_CLICK, AdLoc.REQUEST_SUCCEED,LtUtils.getStype(adNum,postion));

            }
        }, LtUtils.getAdid(adNum,postion), true);
        // The app sid is set after the SplashAd is constructed, using this entry's appid.
        SplashAd.setAppSid(activity, LtUtils.getAppid(adNum,postion));
    }



    /**
     * Initialises the bytedance manager with this entry's appid on every call, asks for
     * permissions where needed, then issues an asynchronous splash request; a view is attached
     * only when onSplashAdLoad delivers an ad.
     */
    private static void loadCSJSplashAd(final Activity activity,final int adNum,final int postion,final FrameLayout adContainer, View skipContainer,final int fetchDelay, final SplashAdCallBack splashAdCallBack){
        LogUtils.d("appid:"+LtUtils.getAppid(adNum,postion));
        LogUtils.d("splashid:"+LtUtils.getAdid(adNum,postion));

        TTAdManagerHolder.init(activity, LtUtils.getAppid(adNum,postion));
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);


        //获取屏幕宽高
        int width = MyTools.px2dp(activity,ScreenUtils.getScreenWidth());
        // Screen size goes through MyTools.px2dp and the height is trimmed by 100, so a height of
        // 640 from px2dp gives a requested image height of 540.
        int height= MyTools.px2dp(activity,ScreenUtils.getScreenHeight())- 100;
        // The request built from this slot uses a fixed 2000 ms timeout, not fetchDelay, so the
        // validated fetchDelay has no effect on this provider.
        AdSlot adSlot=new AdSlot.Builder()
                .setCodeId(LtUtils.getAdid(adNum,postion))//广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width,height)
                .build();
        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                LogUtils.d("splashAd:失败："+message);
                // Records the failed request for this entry, then falls back exactly as the other
                // loaders do.
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum,postion), AdLoc.AD_REQUEST, AdLoc.REQUEST_FAILED,LtUtils.getStype(adNum,postion));
                if(LtUtils.getAdidsSize(adNum)>postion+1){//判断广告位数量,轮询
                    loadSplash(activity,adNum,postion+1,adContainer,skipContainer,fetchDelay,splashAdCallBack);
                }else{
                    if(splashAdCallBack!=null){
                        splashAdCallBack.adErr();
                    }
                }

            }

            @MainThread
            @Override
            public void onTimeout() {
                // A timeout is reported and handled exactly like an error.
                LogUtils.d("splashAd:超时：");
                NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum,postion), AdLoc.AD_REQUEST, AdLoc.REQUEST_FAILED,LtUtils.getStype(adNum,postion));
                if(LtUtils.getAdidsSize(adNum)>postion+1){//判断广告位数量,轮询
                    loadSplash(activity,adNum,postion+1,adContainer,skipContainer,fetchDelay,splashAdCallBack);
                }else{
                    if(splashAdCallBack!=null){
                        splashAdCallBack.adErr();
                    }
                }
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.d("开屏广告请求成功");
                // The caller hears onCSJAdPresent before the null check, so a null ad yields that
                // call and then nothing more, with no fallback and no adErr.
                if(splashAdCallBack!=null){
                    splashAdCallBack.onCSJAdPresent();
                }

                if (ad == null) {
                    return;
                }

                //获取SplashView
                View mSplashView = ad.getSplashView();
                // Clearing here rather than before the request leaves earlier container content in
                // place until an ad actually arrives.
                adContainer.removeAllViews();
                //将SplashView 添加到ViewGroup中
                adContainer.addView(mSplashView);

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        if(splashAdCallBack!=null){
                            splashAdCallBack.adClick();
                        }

                        LogUtils.d("splashAd:onADClicked点击");
                        NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum,postion), AdLoc.AD_CLICK, AdLoc.REQUEST_SUCCEED,LtUtils.getStype(adNum,postion));

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.d("splashAd:onADExposure曝光");
                        // Show is reported to NetAddress, but no SplashAdCallBack method is called
                        // here.
                        NetAddress.uploadingSignAd(adNum, LtUtils.getAdid(adNum,postion), AdLoc.AD_SHOW, AdLoc.REQUEST_SUCCEED,LtUtils.getStype(adNum,postion));
                    }

                    @Override
                    public void onAdSkip() {
                        // Skip and countdown end both map to onSkip, so the caller cannot tell
                        // them apart.
                        if(splashAdCallBack!=null){
                            splashAdCallBack.onSkip();
                        }
                        LogUtils.d("splashAd:onAdSkip:开屏跳过");
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtils.d("splashAdonAdTimeOver：时间到了");

                        if(splashAdCallBack!=null){
                            splashAdCallBack.onSkip();
                        }
                    }
                });

            }
        }, 2000);
    }



}
