package com.seltano.ime.module.ime;

import com.seltano.ime.testing.Clicks;

import static com.seltano.ime.testing.StandInBackend.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.seltano.ime.R;
import com.seltano.ime.module.app.LTImeSettingActivity;
import com.seltano.ime.module.gold.LTGoldGotActivity;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.gold.model.LTGoldLocal;
import com.seltano.ime.module.ime.utils.HPKeyboardType;
import com.seltano.ime.module.ime.view.LTGoldContainer;
import com.seltano.ime.module.ime.view.LTOtherContainer;
import com.seltano.ime.testing.FileDownloaderHost;
import com.seltano.ime.testing.ImeHost;
import com.seltano.ime.testing.StandInBackend;
import com.seltano.ime.testing.Toasts;
import com.seltano.ime.utils.help.HPPermissionUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.symerex.hw.IMDecoderService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;

import ltserver.StandInServer;

/**
 * The keyboard's menus and settings: keyboard settings screen, height and one-hand mode, coins while
 * typing and the dictionary update, the last two against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PinyinIMESettingsTest {

    private ImeHost mHost;
    private boolean mBackend;

    @Before
    public void setUp() throws Exception {
        Clicks.enable();
        PinyinIMETest.clearUserDictionaries();
    }

    @After
    public void tearDown() {
        if (mHost != null) {
            mHost.stop();
        }
        if (mBackend) {
            StandInBackend.stop();
        }
        Settings.setTraditional(false);
        Settings.setVibrate(false);
        Settings.setKeySound(true);
        for (int mode = 1; mode <= 2; mode++) {
            new File(IMDecoderService.getBasicDBPath(mode)).delete();
        }
        PinyinIMETest.clearUserDictionaries();
    }

    private void openSettingMenu(int viewId, int item) {
        mHost.click(viewId);
        mHost.clickItem((RecyclerView) mHost.ime.mInputContainer.findViewById(R.id.rv_setting_menu), item);
    }

    @Test
    public void keyboardSettingsScreenSetsSoundVibrationAndTraditional() {
        mHost = ImeHost.start(HPKeyboardType.TYPE_26KEY);
        openSettingMenu(R.id.lay_menu_logo, 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LTImeSettingActivity.class.getName(), intent.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(LTImeSettingActivity.class, intent).setup().get();
        settings.findViewById(R.id.cb_sound_key).performClick();
        settings.findViewById(R.id.cb_vibrate_key).performClick();
        settings.findViewById(R.id.cb_traditional_input).performClick();
        assertFalse(Settings.getKeySound());
        assertTrue(Settings.getVibrate());
        mHost.show();

        mHost.type("xuexi");
        assertEquals("學習", mHost.candidates().get(0));
        mHost.press("空格");
        assertEquals("學習", mHost.text());
        Vibrator vibrator = (Vibrator) mHost.ime.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[]{1, 20}, shadowOf(vibrator).getPattern());
    }

    @Test
    public void heightAndOneHandModeFromSettingMenu() {
        mHost = ImeHost.start(HPKeyboardType.TYPE_9KEY);
        int height = Environment.getInstance().getSkbHeight();
        openSettingMenu(R.id.lay_menu_logo, 2);
        mHost.click(R.id.iv_up);
        assertEquals(1, HPPreferencesUtils.getInt(mHost.ime, "keyheight_offset", 0));
        assertTrue(Environment.getInstance().getSkbHeight() > height);
        mHost.click(R.id.tv_default);
        assertEquals(height, Environment.getInstance().getSkbHeight());
        mHost.click(R.id.iv_sure);
        LTOtherContainer other = mHost.ime.mInputContainer.mOtherContainer;
        assertEquals(0, other.getChildCount());

        openSettingMenu(R.id.lay_menu_logo, 3);
        assertEquals(View.VISIBLE, mHost.ime.mInputContainer.layLeft.getVisibility());
        mHost.click(R.id.iv_left_close);
        assertEquals(View.GONE, mHost.ime.mInputContainer.layLeft.getVisibility());
    }

    @Test
    public void typingFillsTheGoldBarAndABoxClaimsCoins() throws Exception {
        StandInBackend.start();
        mBackend = true;
        HPPreferencesUtils.putInt(RuntimeEnvironment.getApplication(), "ime_teaching_status", 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HPPermissionUtils.APP_PERMISSIONS);
        mHost = ImeHost.start(HPKeyboardType.TYPE_26KEY);
        LTGoldContainer.isFirstGold = false;
        LTGoldManage.mKeyboardGoldBox = 0;
        LTGoldManage.mKeyboardGold = LTGoldManage.mTypeFullValue - 1;

        mHost.type("ni");
        assertEquals(1, LTGoldManage.mKeyboardGoldBox);
        assertEquals(0, LTGoldManage.mKeyboardGold);
        // stored so too: after a restart the bar is empty, not full enough for one more box
        LTGoldLocal stored = new Gson().fromJson(HPPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "gold_local"), LTGoldLocal.class);
        assertEquals(0, stored.keyboardGold);

        mHost.click(R.id.iv_gold_box1);
        waitUntil(() -> LTGoldManage.mKeyboardGoldBox == 0);
        // the reward screen (its first-time form for a first claim)
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().startsWith(LTGoldGotActivity.class.getPackage().getName() + ".LTGoldGot"));
    }

    @Test
    public void dictionaryUpdateCheckLoadsEachNewDictionary() throws Exception {
        StandInBackend.start();
        mBackend = true;
        FileDownloaderHost.bindService();
        mHost = ImeHost.start(HPKeyboardType.TYPE_26KEY);
        // nothing published: the check ends there, nothing is downloaded
        updateDictionary();
        assertEquals(mHost.ime.getString(R.string.ime_is_newest_version), Toasts.lastMessage());
        assertFalse(new File(IMDecoderService.getBasicDBPath(1)).exists());

        publishDictionary("99", "ce'shi\t测试\t999\n");
        updateDictionary();
        mHost.type("ceshi");
        assertEquals("测试", mHost.candidates().get(0));
        mHost.press("空格");

        // a second update in the same run is used at once
        publishDictionary("100", "mao'mi\t猫咪\t999\n");
        updateDictionary();
        mHost.type("maomi");
        assertEquals("猫咪", mHost.candidates().get(0));
        mHost.press("空格");

        // up to date: the check downloads nothing
        File dictionary = new File(IMDecoderService.getBasicDBPath(1));
        assertTrue(dictionary.setLastModified(1000));
        updateDictionary();
        FileDownloaderHost.unbindService();
        assertEquals(1000, dictionary.lastModified());
        assertEquals(mHost.ime.getString(R.string.ime_is_newest_version), Toasts.lastMessage());
    }

    /** Publishes the bundled pinyin dictionary with one entry more, and the stroke one, as a version. */
    private static void publishDictionary(String version, String entry) throws Exception {
        StandInServer.publishDictionary("pinyin", version,
                (new String(readRaw(R.raw.py), StandardCharsets.UTF_8) + entry).getBytes(StandardCharsets.UTF_8));
        StandInServer.publishDictionary("stroke", version, readRaw(R.raw.sk));
    }

    /** The setting menu's dictionary update, until its panel hands the keyboard back. */
    private void updateDictionary() {
        openSettingMenu(R.id.lay_menu_logo, 6);
        // FileDownloader hands its callbacks to the main thread with a small delay: let time pass
        waitUntil(() -> {
            mHost.idle();
            return mHost.ime.mInputContainer.mOtherContainer.getChildCount() == 0;
        });
    }

    private static byte[] readRaw(int id) throws Exception {
        return RuntimeEnvironment.getApplication().getResources().openRawResource(id).readAllBytes();
    }
}
