package com.seltano.ime.module.theme;

import com.seltano.ime.testing.Clicks;

import static com.seltano.ime.testing.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.seltano.ime.R;
import com.seltano.ime.greendao.LTSkinResourceDao;
import com.seltano.ime.module.app.utils.HPInputUtils;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.utils.HPKeyboardType;
import com.seltano.ime.module.network.serverapi.LTResourceApi;
import com.seltano.ime.module.theme.adapter.LTSkinListAdapter;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.module.theme.model.CustomSkin;
import com.seltano.ime.module.theme.model.LTSkinResource;
import com.seltano.ime.module.theme.model.NetworkSkin;
import com.seltano.ime.module.theme.utils.IniFile;
import com.seltano.ime.testing.FileDownloaderHost;
import com.seltano.ime.testing.ImeHost;
import com.seltano.ime.testing.StandInBackend;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import me.iwf.photopicker.PhotoPicker;

/**
 * The skin store and custom skins, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LTSkinTest {

    private ImeHost mKeyboard;

    @Before
    public void setUp() throws Exception {
        Clicks.enable();
        StandInBackend.start();
        FileDownloaderHost.bindService();
        resetSkin();
        // the keyboard is the picked one and running: an applied skin redraws it
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD, HPInputUtils.getInputId(RuntimeEnvironment.getApplication()));
        mKeyboard = ImeHost.start(HPKeyboardType.TYPE_9KEY);
    }

    @After
    public void tearDown() {
        mKeyboard.stop();
        resetSkin();
        FileDownloaderHost.unbindService();
        StandInBackend.stop();
    }

    @Test
    public void storeSkinsAreDownloadedAppliedCollectedAndRemoved() {
        Activity store = Robolectric.buildActivity(LTSkinMainActivity.class).setup().get();
        RecyclerView newest = store.findViewById(R.id.rv_data);
        waitUntil(() -> newest.getAdapter().getItemCount() == 4);
        LTSkinResource second = apply(newest, 1);
        LTSkinResource first = apply(newest, 0);

        // the keyboard draws with the skin last applied, read from its unpacked package
        assertTrue(SkinManager.getSkin() instanceof NetworkSkin);
        assertEquals(first.id, SkinManager.getSkin().getSkinResource().id);
        assertTrue(new File(SkinManager.getSkin().getImageDir(), "phoneSkin.ini").exists());
        // opened again, the store shows both as downloaded (the saved skins meet the server's list)
        RecyclerView again = Robolectric.buildActivity(LTSkinMainActivity.class).setup().get().findViewById(R.id.rv_data);
        waitUntil(() -> again.getAdapter().getItemCount() == 4);
        assertEquals(2, ((LTSkinListAdapter) again.getAdapter()).getData().stream().filter(LTSkinResource::isDownload).count());
        // both were collected on the server: the hot list marks them
        waitUntil(() -> LTResourceApi.getNetworkSkin(1, 20, "hot").blockingFirst().data.list.stream()
                .filter(s -> s.ishot == 1).count() == 2);

        // "mine" lists both beside the default skin; in manage mode the one not in use can be removed
        ((ViewPager) store.findViewById(R.id.vp_skin_sliding)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView mine = store.findViewById(R.id.rv_skin_list);
        LTSkinListAdapter mineAdapter = (LTSkinListAdapter) mine.getAdapter();
        assertEquals(3, mineAdapter.getData().size());
        store.findViewById(R.id.btn_navigation_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int unused = -1;
        for (int i = 0; i < 3; i++) {
            unused = mineAdapter.getData().get(i).id.equals(second.id) ? i : unused;
        }
        mine.findViewHolderForAdapterPosition(unused).itemView.findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, mineAdapter.getData().size());
        assertTrue(mineAdapter.getData().stream().anyMatch(s -> s.id.equals(first.id)));
        LTSkinResourceDao dao = LTDbManager.getDaoSession(RuntimeEnvironment.getApplication()).getLTSkinResourceDao();
        assertNull(dao.load(second.id));
    }

    @Test
    public void customSkinFromAPhotoIsSavedAndApplied() throws Exception {
        Activity store = Robolectric.buildActivity(LTSkinMainActivity.class).setup().get();
        ((ViewPager) store.findViewById(R.id.vp_skin_sliding)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        // a photo from the picker goes to the crop screen, the crop to the skin maker
        store.findViewById(R.id.lay_make_skin).performClick();
        Intent picker = shadowOf(store).getNextStartedActivityForResult().intent;
        File photo = new File(store.getCacheDir(), "photo.png");
        Bitmap picture = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(store).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Arrays.asList(photo.getPath()))));
        Intent crop = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // the crop screen's answer: the cropped picture at the output the app asked for
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        new File(cropped.getPath()).getParentFile().mkdirs();
        Files.copy(photo.toPath(), new File(cropped.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(store).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        Intent maker = shadowOf(store).getNextStartedActivity();

        LTSkinCustomActivity custom = Robolectric.buildActivity(LTSkinCustomActivity.class, maker).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((SeekBar) custom.findViewById(R.id.sb_key_alpha)).setProgress(80);
        custom.findViewById(R.id.btn_navigation_right).performClick();
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return custom.isFinishing();
        });

        // saved as a custom skin and in use; "mine" shows it first
        LTSkinResource made = SkinManager.getCurrentSkinResource();
        assertTrue(made.isCustom());
        assertTrue(SkinManager.getSkin() instanceof CustomSkin);
        assertTrue(new File(made.local_path, "keyboard_bg.png").length() > 0);
        IniFile ini = new IniFile();
        ini.load(new File(made.local_path, "customSkin.ini"));
        assertEquals("#CCFFFFFF", ini.get("Use_Data", "KEY_BG_COLOR", null));
        RecyclerView mine = store.findViewById(R.id.rv_skin_list);
        assertEquals(made.id, ((LTSkinListAdapter) mine.getAdapter()).getData().get(0).id);
    }

    /** The skin in use is kept in statics: each test starts from none, as a new process would. */
    private static void resetSkin() {
        ReflectionHelpers.setStaticField(SkinManager.class, "mSkin", null);
        ReflectionHelpers.setStaticField(SkinManager.class, "mSkinResource", null);
    }

    /** Taps the skin at position, then "use" in its download window, and waits until it is applied. */
    private static LTSkinResource apply(RecyclerView list, int position) {
        LTSkinResource skin = ((LTSkinListAdapter) list.getAdapter()).getData().get(position);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_skin_action).performClick();
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return !popup.isShowing() && skin.id.equals(SkinManager.getCurrentSkinResource().id);
        });
        return skin;
    }
}
