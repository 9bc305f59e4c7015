package com.seltano.ime.module.ime.view;

import static com.seltano.ime.testing.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltano.ime.R;
import com.seltano.ime.module.app.LTAccessibilityTeachingActivity;
import com.seltano.ime.module.app.LTPermissionActivity;
import com.seltano.ime.module.app.service.LTAccessibilityService;
import com.seltano.ime.module.app.utils.HPAccessibilityUtil;
import com.seltano.ime.module.asr.utils.HPAsrConfig;
import com.seltano.ime.module.asr.widget.LTBaiduInputView;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.ime.adapter.LTCandidatesDetailAdapter;
import com.seltano.ime.module.ime.emoji.Emoticon;
import com.seltano.ime.module.ime.emoji.LTEmojiInfo;
import com.seltano.ime.module.ime.emoji.People;
import com.seltano.ime.module.ime.model.LTCharSpecial;
import com.seltano.ime.module.ime.model.LTCharTemp;
import com.seltano.ime.module.ime.model.LTSpecialFont;
import com.seltano.ime.module.ime.utils.HPKeyboardType;
import com.seltano.ime.module.ime.utils.HPClipUtils;
import com.seltano.ime.module.ime.utils.HPSpecialFont;
import com.seltano.ime.module.keyboard.view.BaseKeyView;
import com.seltano.ime.module.resource.LTSpecialFontActivity;
import com.seltano.ime.testing.ImeHost;
import com.seltano.ime.testing.StandInBackend;
import com.seltano.ime.testing.Started;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The keyboard's panels, opened from the keyboard as the user opens them: emoji and emoticons,
 * clipboard history, phrases from the backend, fancy text and special characters, special fonts,
 * stickers (with the accessibility service that sends them) and voice input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LTKeyboardPanelsTest {

    private final Application mApp = RuntimeEnvironment.getApplication();
    private ImeHost mHost;

    @Before
    public void setUp() throws Exception {
        StandInBackend.start();
    }

    @After
    public void tearDown() {
        if (mHost != null) {
            mHost.stop();
        }
        StandInBackend.stop();
    }

    @Test
    public void emojiAndEmoticonsAreCommittedAndRemembered() {
        mHost = ImeHost.start(HPKeyboardType.TYPE_26KEY);
        mHost.ime.mInputContainer.findViewById(R.id.iv_menu_emoji).performClick();
        mHost.idle();
        LTEmojiContainer panel = panel(LTEmojiContainer.class);
        mHost.clickItem(panel.findViewById(R.id.rv_label), 0);
        ViewPager emojiPages = panel.findViewById(R.id.emoji_view).findViewById(R.id.vp_emoji_list);
        mHost.clickItem(page(emojiPages, 1), 0);
        assertEquals(People.DATA[0].getEmoji(), mHost.text());
        assertEquals(People.DATA[0], LTEmojiInfo.getCommon(mApp).get(0));

        mHost.clickItem(panel.findViewById(R.id.rv_label), 1);
        ViewPager emoticonPages = panel.findViewById(R.id.emoticon_view).findViewById(R.id.vp_emoji_list);
        page(emoticonPages, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_candidates).performClick();
        mHost.idle();
        assertEquals(People.DATA[0].getEmoji() + Emoticon.EMOTIONS[1].split(",")[0], mHost.text());
    }

    @Test
    public void clipboardHistoryKeepsTheSavedClipsAndCommitsACopiedText() {
        // the history saved by an earlier process
        HPPreferencesUtils.putString(mApp, "clip", "[\"旧的一条\",\"旧的两条\"]");
        HPClipUtils.mClips = null;
        mHost = ImeHost.start(HPKeyboardType.TYPE_26KEY);
        ((ClipboardManager) mApp.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "明天见"));
        mHost.press("符号", "剪切板");
        LTQuickTextView panel = panel(LTQuickTextView.class);
        mHost.clickItem(panel.findViewById(R.id.rv_label), 1);
        RecyclerView clips = panel.findViewById(R.id.rv_clip);
        assertEquals(Arrays.asList("明天见", "旧的一条", "旧的两条"), ((BaseQuickAdapter) clips.getAdapter()).getData());
        clips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_clip).performClick();
        mHost.idle();
        assertEquals("明天见", mHost.text());
    }

    @Test
    public void phrasesFromTheServerAreCommitted() {
        mHost = ImeHost.start(HPKeyboardType.TYPE_26KEY);
        mHost.press("符号", "剪切板");
        LTQuickTextView panel = panel(LTQuickTextView.class);
        mHost.clickItem(panel.findViewById(R.id.rv_label), 0);
        RecyclerView labels = panel.findViewById(R.id.rv_common_label);
        waitUntil(() -> labels.getAdapter().getItemCount() > 1);
        mHost.idle();
        mHost.clickItem(labels, 0);
        RecyclerView phrases = panel.findViewById(R.id.rv_common);
        String phrase = (String) ((BaseQuickAdapter) phrases.getAdapter()).getData().get(0);
        phrases.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_common).performClick();
        mHost.idle();
        assertEquals(phrase, mHost.text());
    }

    @Test
    public void fancyTextAndSpecialCharactersAreCommitted() {
        LTDbManager.getDaoSession(mApp).getLTCharTempDao().insert(new LTCharTemp(1L, "(●'◡'●)", 1));
        LTDbManager.getDaoSession(mApp).getLTCharSpecialDao().insert(new LTCharSpecial(10001L, "♛", 1, 1));
        mHost = ImeHost.start(HPKeyboardType.TYPE_26KEY);
        mHost.press("符号", "花样");
        LTCharContainer panel = panel(LTCharContainer.class);
        mHost.clickItem(panel.findViewById(R.id.rv_label), 0);
        mHost.clickItem(panel.findViewById(R.id.char_temp_view).findViewById(R.id.rv_char), 0);
        assertEquals("(●'◡'●)", mHost.text());

        mHost.press("花样");                                 // the symbol keyboard is still up
        panel = panel(LTCharContainer.class);
        mHost.clickItem(panel.findViewById(R.id.rv_label), 1);
        mHost.clickItem(panel.findViewById(R.id.special_char_view).findViewById(R.id.rv_char), 0);
        assertEquals("(●'◡'●)♛", mHost.text());
    }

    @Test
    public void specialFontsAreListedAndRestyleTheText() {
        LTSpecialFontActivity screen = Robolectric.buildActivity(LTSpecialFontActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int fonts = HPSpecialFont.getSpecialFontsAll().size();
        assertEquals(fonts, ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        mHost = ImeHost.start(HPKeyboardType.TYPE_26KEY);
        mHost.ime.getCurrentInputConnection().commitText("Meet at 7pm", 1);
        mHost.press("符号", "花样");
        LTCharContainer panel = panel(LTCharContainer.class);
        mHost.clickItem(panel.findViewById(R.id.rv_label), 2);
        panel.findViewById(R.id.rb_replace_all).performClick();
        RecyclerView list = panel.findViewById(R.id.rv_special_font);
        // the font whose example puts U+1DC9 after each character puts that mark in the text
        List<LTSpecialFont> shown = ((BaseQuickAdapter) list.getAdapter()).getData();
        int index = 0;
        while (!shown.get(index).example.contains("\u1dc9")) {
            index++;
        }
        list.scrollToPosition(index);
        mHost.idle();
        mHost.clickItem(list, index);
        // (clearing a font gives letters that a replacing font uses back in upper case)
        assertEquals("\u0f13M\u1dc9E\u1dc9E\u1dc9T\u1dc9", mHost.text().substring(0, 9).toUpperCase());
        // the default font (the first) clears the marks and leaves the letters and an emoji typed since
        mHost.ime.getCurrentInputConnection().commitText("\uD83D\uDE00", 1);
        list.scrollToPosition(0);
        mHost.idle();
        mHost.clickItem(list, 0);
        assertEquals("MEET AT 7PM\uD83D\uDE00", mHost.text().toUpperCase());

        // back to the default font, styling what is typed (the keyboard keeps these for later input)
        panel.findViewById(R.id.rb_replace_input).performClick();
        mHost.clickItem(list, 0);
        assertEquals(null, PinyinIME.mSpecialFont);
    }

    @Test
    public void stickersAreSearchedSharedAndSentByTheAccessibilityService() {
        mHost = ImeHost.start(HPKeyboardType.TYPE_26KEY);
        startInput("com.tencent.mm", 0);                    // WeChat, outside a chat
        LTDoutuView stickers = mHost.ime.mInputContainer.mDoutuView;
        assertEquals(View.VISIBLE, stickers.getVisibility());

        // the first time, the teaching strip offers to turn on the accessibility service
        mHost.ime.mInputContainer.mDoutuTeachView.findViewById(R.id.tv_one_click_open).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotNull(Started.activity(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        assertNotNull(Started.activity(LTAccessibilityTeachingActivity.class));

        mHost.type("xiexie");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView list = stickers.findViewById(R.id.rv_doutu);
        waitUntil(() -> list.getAdapter().getItemCount() == 8);
        mHost.idle();
        mHost.clickItem(list, 0);
        Intent[] share = new Intent[1];
        waitUntil(() -> share[0] != null || (share[0] = Started.activity(Intent.ACTION_SEND)) != null);
        assertEquals("com.tencent.mm", share[0].getComponent().getPackageName());
        assertNotNull(share[0].getParcelableExtra(Intent.EXTRA_STREAM));

        // in a WeChat chat the sticker goes in directly and the service presses "发送"
        startInput("com.tencent.mm", 2131822414);
        mHost.type("xiexie");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitUntil(() -> list.getAdapter().getItemCount() == 8);
        mHost.idle();
        mHost.clickItem(list, 1);
        waitUntil(() -> HPAccessibilityUtil.mShareState == HPAccessibilityUtil.SHARE_STATE_START);
        assertEquals(HPAccessibilityUtil.SHARE_TYPE_WX_SEND, HPAccessibilityUtil.mShareType);

        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo send = AccessibilityNodeInfo.obtain();
        send.setText("发送");
        send.setClickable(true);
        shadowOf(root).addChild(send);
        ServiceController<LTAccessibilityService> service = Robolectric.buildService(LTAccessibilityService.class).create();
        shadowOf(service.get()).setRootInActiveWindow(root);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName("com.tencent.mm");
        service.get().onAccessibilityEvent(event);
        assertTrue(shadowOf(send).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
        assertEquals(HPAccessibilityUtil.SHARE_STATE_NONE, HPAccessibilityUtil.mShareState);
    }

    @Test
    public void holdingSpaceListensAfterAskingForTheMicrophone() {
        mHost = ImeHost.start(HPKeyboardType.TYPE_26KEY);
        BaseKeyView space = mHost.hold("空格");
        LTBaiduInputView voice = panel(LTBaiduInputView.class);
        Intent permission = Started.activity(LTPermissionActivity.class);
        assertEquals(LTPermissionActivity.MODE_AUDIO, permission.getIntExtra("key_permission_mode", -1));

        // Sichuanese, allow the microphone, then tap to speak: the speech stand-in hears nothing
        voice.findViewById(R.id.tv_asr_language).performClick();
        mHost.idle();
        mHost.clickItem(voice.findViewById(R.id.rv_asr_language), 2);
        assertEquals(1837, HPPreferencesUtils.getInt(mApp, HPAsrConfig.KEY_ASR_LANGUAGE_VALUE, 0));
        assertEquals("四川话", ((TextView) voice.findViewById(R.id.tv_asr_language)).getText().toString());
        shadowOf(mApp).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TextView start = voice.findViewById(R.id.tv_asr_start);
        start.performClick();
        mHost.idle();
        assertEquals(mApp.getString(R.string.asr_no_speech), ((TextView) voice.findViewById(R.id.tv_asr_state)).getText().toString());
        assertEquals(mApp.getString(R.string.asr_start), start.getText().toString());
        assertEquals("", mHost.text());

        // letting go of the space key closes voice input
        mHost.release(space);
        assertEquals(0, mHost.ime.mInputContainer.mOtherContainer.getChildCount());

        // with the microphone allowed, holding space listens at once
        space = mHost.hold("空格");
        voice = panel(LTBaiduInputView.class);
        assertEquals(mApp.getString(R.string.asr_no_speech), ((TextView) voice.findViewById(R.id.tv_asr_state)).getText().toString());
        assertNull(Started.activity(LTPermissionActivity.class));
        mHost.release(space);
    }

    @Test
    public void panelsCoverTheKeysBeneath() {
        mHost = ImeHost.start(HPKeyboardType.TYPE_26KEY);
        mHost.press("符号", "剪切板");
        assertOpaque(panel(LTQuickTextView.class));
        mHost.press("花样");
        assertOpaque(panel(LTCharContainer.class));
        mHost.click(R.id.iv_menu_emoji);
        assertOpaque(panel(LTEmojiContainer.class));
    }

    @Test
    public void symbolListShowsItsGroupsAndButtonsBesideTheGrid() {
        mHost = ImeHost.start(HPKeyboardType.TYPE_26KEY);
        mHost.press("符号", "更多");
        View panel = mHost.ime.mInputContainer.mContentContainer;
        for (int id : new int[]{R.id.rv_char_label, R.id.btn_return, R.id.iv_arrow_top, R.id.iv_arrow_bottom, R.id.iv_delete, R.id.iv_lock}) {
            assertTrue(panel.findViewById(id).isShown() && panel.findViewById(id).getHeight() > 0);
        }
        RecyclerView symbols = panel.findViewById(R.id.rv_char_list);
        List<String> first = new ArrayList<>(((LTCandidatesDetailAdapter) symbols.getAdapter()).getData());
        mHost.clickItem(panel.findViewById(R.id.rv_char_label), 1);
        List<String> second = ((LTCandidatesDetailAdapter) symbols.getAdapter()).getData();
        assertNotEquals(first, second);
        String symbol = second.get(0);

        // locked, the list stays open after a symbol; unlocked, a symbol closes it
        panel.findViewById(R.id.iv_lock).performClick();
        View item = symbols.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_candidates);
        item.performClick();
        mHost.idle();
        assertEquals(symbol, mHost.text());
        assertTrue(symbols.isShown());
        panel.findViewById(R.id.iv_lock).performClick();
        item.performClick();
        mHost.idle();
        assertEquals(symbol + symbol, mHost.text());
        assertFalse(symbols.isShown());
    }

    /** Restarts input as the framework does for a field of another app. */
    private void startInput(String packageName, int fieldId) {
        EditorInfo info = new EditorInfo();
        android.view.inputmethod.InputConnection ic = mHost.editText.onCreateInputConnection(info);
        info.packageName = packageName;
        info.fieldId = fieldId;
        ((InputMethodService.InputMethodImpl) mHost.ime.onCreateInputMethodInterface()).restartInput(ic, info);
        mHost.idle();
    }

    private static void assertOpaque(ViewGroup panel) {
        Drawable background = panel.getChildAt(0).getBackground();
        assertTrue(background != null && background.getOpacity() == PixelFormat.OPAQUE);
    }

    private <T extends View> T panel(Class<T> cls) {
        ViewGroup other = mHost.ime.mInputContainer.mOtherContainer;
        for (int i = other.getChildCount() - 1; i >= 0; i--) {
            if (cls.isInstance(other.getChildAt(i))) {
                return cls.cast(other.getChildAt(i));
            }
        }
        throw new AssertionError("no panel " + cls.getSimpleName());
    }

    /** The page of a pager whose list holds the page's data (pages are built up front, in order). */
    private static RecyclerView page(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        View current = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() - pager.getScrollX() == 0) {
                current = child;
            }
        }
        assertNotNull(current);
        return (RecyclerView) current;
    }
}
