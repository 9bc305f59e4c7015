package com.seltano.ime.module.resource;

import com.seltano.ime.testing.Clicks;

import static com.seltano.ime.testing.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.seltano.ime.testing.Clicks.click;
import static com.seltano.ime.testing.Toasts.lastMessage;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.seltano.ime.R;
import com.seltano.ime.greendao.DaoSession;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.model.LTCharSpecial;
import com.seltano.ime.module.ime.model.LTCharTemp;
import com.seltano.ime.module.ime.model.LTCommonInfo;
import com.seltano.ime.module.publics.LTUserModifyNickNameActivity;
import com.seltano.ime.testing.StandInBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;


/**
 * The app's phrase and character screens: phrase groups and phrases (added and edited through the
 * one-line editor, empty text refused), fancy-text templates and special characters from the
 * backend's libraries.
 */
@RunWith(RobolectricTestRunner.class)
public class LTResourceScreensTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Clicks.enable();
        StandInBackend.start();
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void phrasesAreAddedEditedAndDeletedButEmptyOnesRefused() {
        Activity main = Robolectric.buildActivity(LTCommonMainActivity.class).setup().get();
        click(main, R.id.lay_add);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.alert_dialog_tooltip_confirm).performClick();
        assertEquals(mApp.getString(R.string.common_label_noe_null), lastMessage());
        ((EditText) dialog.findViewById(R.id.alert_dialog_tooltip_message)).setText("工作");
        dialog.findViewById(R.id.alert_dialog_tooltip_confirm).performClick();
        idle();
        LTCommonInfo group = dao().getLTCommonInfoDao().loadAll().get(0);
        assertEquals("工作", group.label);

        item(main, R.id.rv_common_label, 0).performClick();
        Activity list = open(main, LTCommonListActivity.class);
        click(list, R.id.lay_add);
        LTUserModifyNickNameActivity editor = open(list, LTUserModifyNickNameActivity.class);
        click(editor, R.id.btn_navigation_right);
        assertEquals("请输入内容", lastMessage());
        assertFalse(editor.isFinishing());
        ((EditText) editor.findViewById(R.id.et_modify_text)).setText("马上到");
        click(editor, R.id.btn_navigation_right);
        assertTrue(editor.isFinishing());
        idle();
        assertEquals(Arrays.asList("马上到"), phrases(group.id));

        item(list, R.id.rv_common, 0).performClick();
        editor = open(list, LTUserModifyNickNameActivity.class);
        EditText text = editor.findViewById(R.id.et_modify_text);
        assertEquals("马上到", text.getText().toString());
        text.setText("马上就到");
        click(editor, R.id.btn_navigation_right);
        idle();
        assertEquals(Arrays.asList("马上就到"), phrases(group.id));

        // a phrase deleted in manage mode is stored at once
        click(list, R.id.btn_navigation_right);
        item(list, R.id.rv_common, 0).findViewById(R.id.iv_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alert_dialog_tooltip_confirm).performClick();
        idle();
        assertEquals(Arrays.asList(), phrases(group.id));
    }

    @Test
    public void fancyTextComesFromTheLibraryOrIsTypedIn() {
        Activity main = Robolectric.buildActivity(LTCharMainActivity.class).setup().get();
        idle();
        click(main, R.id.lay_custom);
        LTUserModifyNickNameActivity editor = open(main, LTUserModifyNickNameActivity.class);
        ((EditText) editor.findViewById(R.id.et_modify_text)).setText("★晚安★");
        click(editor, R.id.btn_navigation_right);
        idle();

        click(main, R.id.lay_add);
        Activity lib = open(main, LTCharTempLibActivity.class);
        waitUntil(() -> item(lib, R.id.rv_list, 0) != null);
        String first = ((TextView) item(lib, R.id.rv_list, 0).findViewById(R.id.tv_char)).getText().toString();
        item(lib, R.id.rv_list, 0).findViewById(R.id.iv_add).performClick();
        idle();

        List<LTCharTemp> saved = dao().getLTCharTempDao().loadAll();
        assertEquals(2, saved.size());
        assertTrue(saved.stream().anyMatch(t -> "★晚安★".equals(t.content)));
        assertTrue(saved.stream().anyMatch(t -> first.equals(t.content)));
    }

    @Test
    public void specialCharactersArePickedFromTheLibrary() {
        Activity lib = Robolectric.buildActivity(LTCharSpecialLibActivity.class).setup().get();
        waitUntil(() -> item(lib, R.id.rv_char_list, 0) != null);
        item(lib, R.id.rv_char_list, 0).performClick();
        idle();
        List<LTCharSpecial> saved = dao().getLTCharSpecialDao().loadAll();
        assertEquals(1, saved.size());
        assertFalse(saved.get(0).charTxt.isEmpty());
    }

    private DaoSession dao() {
        return LTDbManager.getDaoSession(mApp);
    }

    private List<String> phrases(long groupId) {
        LTCommonInfo info = dao().getLTCommonInfoDao().load(groupId);
        info.unarchive();
        return info.commonList;
    }

    /** Builds the activity that the given one started last. */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    static android.view.View item(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
