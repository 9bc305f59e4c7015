/*
 * Main screen host. onCreate resets two input-prompt flags in HPInputUtils, runs one-time checks
 * for emulator detection and guest account reporting, and loads welfare ads when the ad library is
 * initialised. It also registers push and starts the GPS stat monitor, which onDestroy stops.
 * bindView places an LTMainFragment into the container. On resume, if the enable-IME popup flagged
 * itself as shown and HPInputUtils.isInputPick holds, a skin try-out popup opens after a short
 * delay.
 */
package com.seltano.ime.module.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.lt.ad.library.util.LtUtils;
import com.orhanobut.logger.Logger;
import com.tencent.stat.lbs.StatGpsMonitor;
import com.seltano.ime.LTApplication;
import com.seltano.ime.R;
import com.seltano.ime.ad.AdMannager;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.app.fragment.LTMainFragment;
import com.seltano.ime.module.app.service.PushInitializeService;
import com.seltano.ime.module.app.service.PushIntentService;
import com.seltano.ime.module.app.utils.HPInputUtils;
import com.seltano.ime.module.app.utils.HPMtaUtils;
import com.seltano.ime.module.publics.widget.LTEnableImePopWindow;
import com.seltano.ime.module.theme.widget.LTSkinTryInputPopWindow;
import com.seltano.ime.utils.EmulatorCheck;
import com.seltano.ime.utils.StatusBarUtil;
import com.seltano.ime.utils.UtilsHelper;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LTMainActivity extends LTBaseActivity {

   LTMainFragment mainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_container);
        // These static flags are public and are cleared each time this screen is created.
        HPInputUtils.isShowInputEnable = false;
        HPInputUtils.isShowInputPick = false;
        emulatorCheck();
        //判断旧用户码是否上报
        checkGuestReport();
        // Welfare ads load only if the ad library already reports itself initialised; otherwise
        // this creation skips them.
        if(LtUtils.getInstance().isInit){
            AdMannager.getInstance().initWelfareAdList();
        }

        //注册个推
        initGeTui();
        StatGpsMonitor.getInstance().startMonitor();
    }




    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    @Override
    protected void bindView() {
        super.bindView();
        mainFragment = LTMainFragment.newInstance();
        addFragment(R.id.container,mainFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is consumed here, so the popup check runs once each time
        // LTEnableImePopWindow sets it.
        if(LTEnableImePopWindow.isShowIme){
            LTEnableImePopWindow.isShowIme = false;
            if(HPInputUtils.isInputPick(this)){
                // Waits 100 ms on the main thread before showing the popup. Returning null from
                // map is accepted by RxJava 1, and errors are only logged.
                Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .map(aLong -> {
                            new LTSkinTryInputPopWindow(this).showPopupWindow();
                            return null;
                        }).subscribe(o -> {

                },e -> {
                    Logger.e(e.getMessage());
                });
            }
        }
    }

    @Override
    protected void setTranslucentStatus() {
        StatusBarUtil.clearPadding(this, getContentView());
    }

    @Override
    protected void setNavigationBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResColor(R.color.white_ffffff));
        }
    }

    /**
     * 页面销毁
     */
    @Override
    protected void onDestroy() {
        // Stops the monitor started in onCreate before the base teardown.
        StatGpsMonitor.getInstance().stopMonitor();
        super.onDestroy();
    }

    /*************************  上报账户 *********************************/


    /**
     * 判断是否上报过游客号码
     */
    private void checkGuestReport(){
        // The preference marks a completed report. It is written only after a non-empty IMEI was
        // reported, so a device without one is checked again on every creation.
        if(!HPPreferencesUtils.getBoolean(this,"is_guest_report_new",false)){
            //获取IMEI 在判断是否为空
            String imei = UtilsHelper.getImei(this);
            if(!TextUtils.isEmpty(imei)){
                HPMtaUtils.reportAccount(LTApplication.getInstance());
                HPPreferencesUtils.putBoolean(this,"is_guest_report_new",true);
            }
        }
    }


    /************************* 模拟器检查 ********************************/


    private void emulatorCheck(){
        // 0 means not yet checked; the listener stores 1 for an emulator and -1 otherwise. The
        // check therefore repeats until a result is saved and never runs after that.
        if (HPPreferencesUtils.getInt(this, "is_emulator", 0) != 0)
            return;
        new EmulatorCheck().check(this, new EmulatorCheck.OnCheckResultListener() {
            @Override
            public void onResult(boolean isEmulator) {
                //将检查结果持久化保存，后续不需要重新检查
                HPPreferencesUtils.putInt(LTMainActivity.this, "is_emulator", isEmulator ? 1 : -1);
            }
        });
    }



    /************************* 初始化 个推 ********************************/

    private void initGeTui(){
        //注册个推
        PushManager.getInstance().initialize(this.getApplicationContext(), PushInitializeService.class);
        // Initialises the push SDK with its service class, then registers the service that
        // receives push intents, both with the application context.
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), PushIntentService.class);
    }




    /************************* 工具方法库 *****************************/

    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, LTMainActivity.class);
        return intent;
    }


    public static Intent newInstance(Context context, boolean b) {
        return new Intent(context, LTMainActivity.class);
    }
}
