package com.seltano.ime.module.resource;

import com.seltano.ime.testing.Clicks;

import static com.seltano.ime.testing.StandInBackend.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.seltano.ime.R;
import com.seltano.ime.greendao.LTCharTempDao;
import com.seltano.ime.greendao.LTCommonInfoDao;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.model.LTCharTemp;
import com.seltano.ime.module.ime.model.LTCommonInfo;
import com.seltano.ime.module.ime.utils.HPClipUtils;
import com.seltano.ime.module.resource.adapter.LTRecoverAdapter;
import com.seltano.ime.testing.FileDownloaderHost;
import com.seltano.ime.testing.StandInBackend;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPRSASecurityServerUtil;
import com.symerex.hw.IMDecoderService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import ltserver.StandInServer;

/**
 * Backing up and restoring the user dictionary and the phrases, clipboard and fancy text, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LTBackupTest {

    @Before
    public void setUp() throws Exception {
        Clicks.enable();
        StandInBackend.start();
        FileDownloaderHost.bindService();
    }

    @After
    public void tearDown() {
        FileDownloaderHost.unbindService();
        System.clearProperty(HPRSASecurityServerUtil.KEY_PRIVATE_KEY);
        // the clipboard list is kept in a static: later tests start from none, as a new process would
        HPClipUtils.mClips = null;
        StandInBackend.stop();
    }

    @Test
    public void userDictionaryIsUploadedAndBroughtBack() throws Exception {
        File py = new File(IMDecoderService.getUserDBPath(1));
        File sk = new File(IMDecoderService.getUserDBPath(2));
        // the dictionary files sit at the app's fixed path: keep what was there for the other tests
        byte[] pyBefore = py.exists() ? Files.readAllBytes(py.toPath()) : null;
        byte[] skBefore = sk.exists() ? Files.readAllBytes(sk.toPath()) : null;
        try {
            backUpAndRestoreDictionary(py, sk);
        } finally {
            putBack(py, pyBefore);
            putBack(sk, skBefore);
        }
    }

    private void backUpAndRestoreDictionary(File py, File sk) throws Exception {
        byte[] pyWords = "user pinyin words".getBytes(StandardCharsets.UTF_8);
        byte[] skWords = "user stroke words".getBytes(StandardCharsets.UTF_8);
        Files.write(py.toPath(), pyWords);
        Files.write(sk.toPath(), skWords);

        Activity screen = Robolectric.buildActivity(LTBackupPYMainActivity.class).setup().get();
        TextView backupState = screen.findViewById(R.id.tv_backup_state);
        TextView recoverState = screen.findViewById(R.id.tv_recover_state);
        // the screen first asks for the last backup (there is none yet) behind a loading dialog
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        confirm(screen, R.id.lay_backup);
        waitUntil(() -> backupState.getText().toString().startsWith("上次备份"));

        // the local dictionary changes; restoring brings back the backed-up one
        Files.write(py.toPath(), "other".getBytes(StandardCharsets.UTF_8));
        sk.delete();
        confirm(screen, R.id.lay_recover);
        // FileDownloader hands its callbacks to the main thread with a small delay: let time pass
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return recoverState.getText().toString().startsWith("上次恢复");
        });
        assertArrayEquals(pyWords, Files.readAllBytes(py.toPath()));
        assertArrayEquals(skWords, Files.readAllBytes(sk.toPath()));
    }

    @Test
    public void phrasesClipboardAndFancyTextAreBackedUpToTheCloudAndRestored() {
        System.setProperty(HPRSASecurityServerUtil.KEY_PRIVATE_KEY, StandInServer.uploadTokenKey());
        Context app = RuntimeEnvironment.getApplication();
        LTCommonInfoDao commons = LTDbManager.getDaoSession(app).getLTCommonInfoDao();
        LTCharTempDao charTemps = LTDbManager.getDaoSession(app).getLTCharTempDao();
        LTCommonInfo greeting = new LTCommonInfo();
        greeting.label = "问候";
        greeting.commonList = Arrays.asList("你好", "晚安");
        greeting.archive();
        commons.insert(greeting);
        HPPreferencesUtils.putString(app, "clip", "[\"复制的文字\"]");
        LTCharTemp temp = new LTCharTemp();
        temp.id = 100000L;
        temp.content = "✿加油✿";
        temp.lasttime = 1;
        charTemps.insert(temp);

        // the three kinds go up through the upload host, then are registered with the backend
        Activity backup = Robolectric.buildActivity(LTBackupDetailActivity.class).setup().get();
        TextView backupButton = backup.findViewById(R.id.btn_backup);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        confirm(backup, R.id.btn_backup);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return backup.getString(R.string.backup_success).equals(backupButton.getText().toString());
        });
        Activity home = Robolectric.buildActivity(LTBackupMainActivity.class).setup().get();
        TextView lastBackup = home.findViewById(R.id.tv_backup_state);
        waitUntil(() -> lastBackup.getText().toString().startsWith("上次备份"));

        commons.deleteAll();
        HPPreferencesUtils.putString(app, "clip", null);
        charTemps.deleteAll();
        Activity recover = Robolectric.buildActivity(LTRecoverDetailActivity.class).setup().get();
        TextView recoverButton = recover.findViewById(R.id.btn_recover);
        // the types backed up are selected once the backend has named them (the loading view is
        // one for the app, so an earlier screen's answer may close it before)
        RecyclerView types = recover.findViewById(R.id.rv_recover);
        waitUntil(() -> types.getAdapter() != null && !HPListUtils.isEmpty(((LTRecoverAdapter) types.getAdapter()).getSelectData()));
        confirm(recover, R.id.btn_recover);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return recover.getString(R.string.recover_success).equals(recoverButton.getText().toString());
        });
        LTCommonInfo restored = commons.loadAll().get(0);
        restored.unarchive();
        assertEquals("问候", restored.label);
        assertEquals(Arrays.asList("你好", "晚安"), restored.commonList);
        assertEquals("[\"复制的文字\"]", HPPreferencesUtils.getString(app, "clip"));
        assertEquals("✿加油✿", charTemps.loadAll().get(0).content);
    }

    private static void putBack(File file, byte[] content) throws Exception {
        if (content == null) {
            file.delete();
        } else {
            Files.write(file.toPath(), content);
        }
    }

    /** Clicks the view, then the confirm button of the dialog it opens. */
    private static void confirm(Activity screen, int id) {
        ShadowAlertDialog.reset();
        screen.findViewById(id).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alert_dialog_tooltip_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
