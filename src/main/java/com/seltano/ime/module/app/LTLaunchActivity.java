/*
 * Splash screen that lets the user in only once storage and phone-state permissions are granted,
 * then either shows a splash ad or routes straight on. bindView starts checkPermission. Missing
 * permissions go through RxPermissions and a popup that can retry, quit or open app settings. With
 * permissions granted, isShowAd picks the branch: the ad path arms a 1500 ms fallback message and
 * loads the ad, and whichever ad callback or fallback sets mHasLoaded first does the navigation.
 * onStop and onResume together send a returning user straight on.
 */
package com.seltano.ime.module.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.PermissionUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lt.ad.library.config.TTAdManagerHolder;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.ad.utils.HPSynTimeUtils;
import com.seltano.ime.module.app.popup.LTPermissionPopWindow;
import com.seltano.ime.module.app.utils.HPInputUtils;
import com.seltano.ime.module.app.utils.WeakHandler;
import com.seltano.ime.module.publics.model.parts.LTSizeF;
import com.seltano.ime.utils.UtilsHelper;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPUmengUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 闪屏页
 */

public class LTLaunchActivity extends LTBaseActivity implements WeakHandler.IHandler {

    private static String TAG = LTLaunchActivity.class.getSimpleName() + ":";

    /**
     * Delivers MSG_GO_MAIN back to handleMsg, with this activity passed as the IHandler.
     */
    private final WeakHandler mHandler = new WeakHandler(this);

    private TTAdNative mTTAdNative;

    /**
     * Set once the activity is stopped, for example when an ad click leaves the screen. The next
     * onResume then navigates at once unless the permission flow was shown.
     */
    private boolean mForceGoMain;

    /**
     * Set by every ad load callback and by the fallback. Once it is true, the delayed MSG_GO_MAIN
     * and later error or timeout callbacks no longer navigate.
     */
    private boolean mHasLoaded;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Used twice: as the delay of the fallback message and as the ad SDK's own load timeout.
     */
    private static final int AD_TIME_OUT = 1500;
    private static final int MSG_GO_MAIN = 1;


    private LTPermissionPopWindow mPermissionPopWindow;

    /**
     * True once checkPermission has had to request permissions in this launch. It makes the no-ad
     * path skip the one-second wait and keeps onResume from forcing navigation.
     */
    private boolean isShowPermission = false;
    /**
     * Set when the popup sends the user to app settings; from then on onResume re-runs
     * checkPermission instead of the forced path.
     */
    private boolean isOpenAppSettings = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        HPUmengUtils.recordEvent(this, "le_ime_click_launcher");
        HPSynTimeUtils.init();
    }

    @Override
    protected void initParameter() {
        super.initParameter();

    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    @Override
    protected void bindView() {
        super.bindView();

        ButterKnife.bind(this);

        checkPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from app settings repeats the permission check, which either continues the
        // flow or asks again.
        if(isOpenAppSettings){
            checkPermission();
            return;
        }else if(!isShowPermission && mForceGoMain) {
            // Drops the pending MSG_GO_MAIN. toMainActivity does not set mHasLoaded, so the
            // message could otherwise start a second screen.
            mHandler.removeCallbacksAndMessages(null);
            toMainActivity();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    @Override
    protected void onDestroy() {
        mSplashContainer.removeAllViews();
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setTranslucentStatus() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void setNavigationBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResColor(R.color.red_FFF9FA));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Ends the whole process after finishing, not just this activity.
        System.exit(0);
    }

    /************************* 欢迎页 权限 子界面 *****************************/

//动态权限申请
    // WRITE_EXTERNAL_STORAGE 写入
    // READ_PHONE_STATE 读取手机信息

    private PermissionUtils.OnRationaleListener.ShouldRequest mShouldRequest;


    /**
     * Both permissions must be granted. On the no-ad path, a launch that had to ask for
     * permissions goes on at once, while one that already had them waits one second first.
     */
    private void checkPermission() {
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
            if (isShowAd()) {
                showSplashAd();
            } else {
                if(isShowPermission){
                    toMainActivity();
                }else {
                    toMainActivityOneSnd();
                }
            }
        } else {
            isShowPermission = true;
            getPermission();
        }
    }






    private RxPermissions rxPermissions=null;

    @SuppressLint("CheckResult")
    private void getPermission() {
        // Created once and reused, so tryAgain from the popup issues a new request on the same
        // instance.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // requestEach emits one result per permission, in request order. A granted result for the
        // last one re-runs checkPermission, and a denied one shows the popup.
        rxPermissions.
                requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE).subscribe(permission -> { // will emit 2 Permission objects
            if (permission.granted) {
                // `permission.name` is granted !
                if (Manifest.permission.READ_PHONE_STATE.equals(permission.name)) {
                    // Granting storage alone triggers nothing; granting phone state re-enters
                    // checkPermission. That second check sees isShowPermission already true, so
                    // without ads it navigates immediately.
                    checkPermission();
                }
            } else if (permission.shouldShowRequestPermissionRationale) {
                // Denied permission without ask never again
                showPermissionPop(false);
            } else {
                // Denied permission with ask never again
                // Need to go to the settings
                showPermissionPop(true);
            }
        });
    }


    /**************************************************************************/


    private void showPermissionPop(boolean isForce) {
        // One popup instance is reused. The callback and the force flag are set again on every
        // call, so the popup reflects the latest denial.
        if (mPermissionPopWindow == null) {
            mPermissionPopWindow = new LTPermissionPopWindow(this);
        }
        mPermissionPopWindow.setCallBack(new LTPermissionPopWindow.CallBack() {
            @Override
            public void tryAgain() {
                getPermission();
            }

            @Override
            public void quit() {
                finish();
                System.exit(0);
            }

            @Override
            public void openAppSettings() {
                isOpenAppSettings = true;
                PermissionUtils.openAppSettings();
            }
        });
        mPermissionPopWindow.setData(isForce);
        mPermissionPopWindow.showPopupWindow();
    }








    /************************* 欢迎页 开屏广告 子界面 *****************************/


    private void showSplashAd() {
        // Arms the fallback before loading: if no ad callback sets mHasLoaded within 1500 ms,
        // handleMsg navigates.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
        // Loading is posted through the container so it runs on the UI thread after the current
        // setup work.
        mSplashContainer.post(new Runnable() {
            @Override
            public void run() {
                loadSplashAd();
            }
        });
    }

    private void loadSplashAd() {

        LTSizeF screenSize = HPContextUtils.getScreenSize(this);
        int width = (int) screenSize.width;
        // The requested image height leaves dip2px(100f) pixels of the screen height free; the
        // width is the full screen width.
        int height = (int) screenSize.height - HPContextUtils.dip2px(this, 100f);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, message);
                // Each callback checks and sets mHasLoaded first, so only the first of error,
                // timeout, load or the fallback message takes effect.
                if (mHasLoaded) {
                    return;
                }
                mHasLoaded = true;
                toMainActivity();
            }

            @MainThread
            @Override
            public void onTimeout() {
                if (mHasLoaded) {
                    return;
                }
                mHasLoaded = true;
                toMainActivity();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if (mHasLoaded) {
                    return;
                }
                mHasLoaded = true;
                // A loaded ad cancels the fallback, since the ad's own skip or time-over callback
                // now drives navigation.
                mHandler.removeCallbacksAndMessages(null);
                // A null ad still counts as loaded and goes straight on.
                if (ad == null) {
                    toMainActivity();
                    return;
                }

                View view = ad.getSplashView();
                // Any earlier child is removed so that only this splash view is shown.
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(view);

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        // Skip and time-over both navigate; clicks and shows only log.
                        toMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        toMainActivity();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    private void toMainActivity() {
        // LTMainActivity is chosen only when isShowAd is true; otherwise the user lands on
        // LTEnableActivity, and in both cases the splash finishes.
        if (isShowAd()) {
            pushToActivity(LTMainActivity.newInstance(this));
        } else {
            pushToActivity(LTEnableActivity.newInstance(this));
        }
        finish();
    }

    private void toMainActivityOneSnd(){
        // Same routing as toMainActivity, run one second later on the main thread. map returns
        // null only to fit its signature, and errors are only logged.
        Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(aLong -> {
                    if (isShowAd()) {
                        pushToActivity(LTMainActivity.newInstance(this));
                    } else {
                        pushToActivity(LTEnableActivity.newInstance(this));
                    }
                    finish();
                    return null;
                }).subscribe(o -> {

                },e -> {
                    Logger.e(e.getMessage());
                });
    }



    /**
     * true:展示广告
     */
    private boolean isShowAd() {
        // On the ime_lt_huawei channel, ads are never shown and the flow always ends on
        // LTEnableActivity. Elsewhere the result follows HPInputUtils.isInputEnable.
        if (UtilsHelper.getChannel(this).equals("ime_lt_huawei")) {
            return false;
        }
        return HPInputUtils.isInputEnable(this);
    }




    @Override
    public void handleMsg(Message message) {
        switch (message.what) {
            case MSG_GO_MAIN:
                // Navigates only if no ad callback got there first. Setting mHasLoaded stops a
                // late SDK callback from navigating again.
                if (!mHasLoaded) {
                    mHasLoaded = true;
                    toMainActivity();
                }
                break;
        }
    }


    /************************* 欢迎页 工具方法库 *****************************/


    public static Intent newInstance(Context mContext) {
        return new Intent(mContext, LTLaunchActivity.class);
    }
}
