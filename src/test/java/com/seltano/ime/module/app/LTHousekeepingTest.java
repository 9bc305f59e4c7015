package com.seltano.ime.module.app;

import com.seltano.ime.testing.Clicks;

import static com.seltano.ime.testing.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.ui.VersionDialogActivity;
import com.igexin.sdk.message.GTTransmitMessage;
import com.seltano.ime.R;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.account.LTLoginActivity;
import com.seltano.ime.module.account.model.LTUserInfo;
import com.seltano.ime.module.ad.model.LTCoinUserInfoModel;
import com.seltano.ime.module.app.manage.LTVersionManager;
import com.seltano.ime.module.app.service.PushIntentService;
import com.seltano.ime.module.app.utils.HPUpdateUtils;
import com.seltano.ime.module.cash.LTCashRecordActivity;
import com.seltano.ime.module.gold.LTOnlineTaskActivity;
import com.seltano.ime.module.ime.service.LTImeResidentService;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.network.serverapi.LTLoginServerApi;
import com.seltano.ime.module.publics.LTWebViewActivity;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.testing.StandInBackend;
import com.seltano.ime.testing.Started;
import com.seltano.ime.utils.help.HPDefineUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.snail.antifake.jni.EmulatorCheckService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.ZipInputStream;

import ltserver.StandInServer;

/**
 * The app's housekeeping around the main screen: web pages, update check, push, the resident
 * notification, the emulator check and the splash ad.
 */
@RunWith(RobolectricTestRunner.class)
public class LTHousekeepingTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Clicks.enable();
        StandInBackend.start();
        shadowOf(mApp).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void aboutOpensTheAgreementInTheWebView() {
        LTAboutActivity about = Robolectric.buildActivity(LTAboutActivity.class).setup().get();
        about.findViewById(R.id.lay_service_agreement).performClick();
        Intent page = Started.activity(LTWebViewActivity.class);
        LTWebViewActivity web = Robolectric.buildActivity(LTWebViewActivity.class, page).setup().get();
        idle();
        assertEquals("https://assets.example/uassets/user.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("服务协议", ((TextView) web.findViewById(R.id.tv_navigation_title)).getText().toString());
    }

    @Test
    public void mainScreenOffersOnlyANewerVersionAndHandsEachItsOwnPackage() throws Exception {
        // the manager is kept for the process, with the context of an earlier test's application
        Field manager = LTVersionManager.class.getDeclaredField("mInstance");
        manager.setAccessible(true);
        manager.set(null, null);
        HPUpdateUtils.mVersionConfig = null;
        // older than the app's own version (1.6.1): checked, not offered
        StandInServer.publishApp("1.5.0", "旧版本", false);
        Robolectric.buildActivity(LTMainActivity.class).setup();
        waitUntil(() -> HPPreferencesUtils.getLong(mApp, HPDefineUtils.DATA_KEY_LAST_CHECK_VERSION_TIME) != 0);
        assertNull(HPUpdateUtils.mVersionConfig);

        for (String version : new String[]{"99.0.0", "99.1.0"}) {
            StandInServer.publishApp(version, "修复了一些问题", false);
            HPPreferencesUtils.putLong(mApp, HPDefineUtils.DATA_KEY_LAST_CHECK_VERSION_TIME, 0);
            Robolectric.buildActivity(LTMainActivity.class).setup();
            waitUntil(() -> HPUpdateUtils.mVersionConfig != null && version.equals(HPUpdateUtils.mVersionConfig.Android.version));
            Robolectric.buildActivity(VersionDialogActivity.class, Started.activity(VersionDialogActivity.class)).setup();
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {      // the main screen may show others
                if (dialog.isShowing() && dialog.findViewById(R.id.versionchecklib_version_dialog_commit) != null) {
                    dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
                }
            }
            // the version's package is downloaded from the stand-in, then handed to the installer
            Intent[] installer = new Intent[1];
            waitUntil(() -> installer[0] != null || (installer[0] = Started.activity(Intent.ACTION_VIEW)) != null);
            assertEquals("application/vnd.android.package-archive", installer[0].getType());
            try (ZipInputStream apk = new ZipInputStream(mApp.getContentResolver().openInputStream(installer[0].getData()))) {
                apk.getNextEntry();
                assertTrue(new String(apk.readAllBytes(), StandardCharsets.UTF_8).contains(version));
            }
        }
    }

    @Test
    public void mainScreenStoresTheEmulatorCheck() {
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic:10/QSR1/1:user/release-keys");
        shadowOf(mApp).setComponentNameAndServiceForBindService(new ComponentName(mApp, EmulatorCheckService.class),
                new EmulatorCheckService().onBind(null));
        Robolectric.buildActivity(LTMainActivity.class).setup();
        idle();
        assertEquals(1, HPPreferencesUtils.getInt(mApp, "is_emulator", 0));
    }

    @Test
    public void pushRegistersAndOpensThePageOfAMessage() {
        Robolectric.buildActivity(LTMainActivity.class).setup();
        idle();
        Intent register = Started.service(PushIntentService.class);
        PushIntentService push = Robolectric.buildService(PushIntentService.class, register).create().startCommand(0, 1).get();
        waitUntil(() -> !HPPreferencesUtils.getString(mApp, "CLIENTID", "").isEmpty());

        push.onReceiveMessageData(mApp, new GTTransmitMessage("t1", "m1", "rmb".getBytes()));
        idle();
        assertNotNull(Started.activity(LTLoginActivity.class));

        String phone = "13700002222";
        LTLoginServerApi.getLoginPhoneSend(phone).blockingFirst();
        LTResponseDataBase<LTUserInfo> login = LTLoginServerApi.loginWithPhone(phone, StandInServer.smsCode(phone)).blockingFirst();
        LTUserManage.getInstance().setUserInfo(mApp, login);
        push.onReceiveMessageData(mApp, new GTTransmitMessage("t2", "m2", "rmb".getBytes()));
        idle();
        assertNotNull(Started.activity(LTCashRecordActivity.class));
        push.onReceiveMessageData(mApp, new GTTransmitMessage("t3", "m3", "activity".getBytes()));
        idle();
        assertNotNull(Started.activity(LTOnlineTaskActivity.class));
    }

    @Test
    public void residentNotificationShowsTodaysCoins() {
        LTCoinUserInfoModel info = LTGoldApi.getCoinuserInfoConfig().blockingFirst().data.dict;
        LTCoinUserInfoModel.putPrefer(mApp, info);
        Intent start = Started.service(LTImeResidentService.class);
        LTImeResidentService service = Robolectric.buildService(LTImeResidentService.class, start).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        View view = notification.bigContentView.apply(mApp, new FrameLayout(mApp));
        assertEquals(String.valueOf(info.getToday_coin()), ((TextView) view.findViewById(R.id.tv_notice_number)).getText().toString());
        assertEquals("小石正为您累积收益", ((TextView) view.findViewById(R.id.tv_notice_title)).getText().toString());
        service.onDestroy();
    }

    @Test
    public void splashShowsTheAdThenGoesToTheMainScreen() {
        InputMethodInfo ime = new InputMethodInfo(mApp.getPackageName(), "com.seltano.ime.module.ime.PinyinIME", "ime", null);
        shadowOf((InputMethodManager) mApp.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(ime));
        Activity launch = Robolectric.buildActivity(LTLaunchActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup container = launch.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        assertNull(shadowOf(mApp).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(Started.activity(LTMainActivity.class));
        assertTrue(launch.isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
