package com.seltano.ime.module.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.seltano.ime.R;
import com.seltano.ime.module.ime.utils.HPKeyboardType;
import com.seltano.ime.module.keyboard.view.BaseKeyView;
import com.seltano.ime.testing.ImeHost;
import com.symerex.hw.IMDecoderService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Typing through the keyboard's keys into an EditText: the decoder stand-in (stubs/dwengine) does
 * the pinyin, stroke and English work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PinyinIMETest {

    private ImeHost mHost;

    /** The user dictionaries live in the app's fixed data folder; each test starts without them. */
    static void clearUserDictionaries() {
        for (int mode = 1; mode <= 2; mode++) {
            new File(IMDecoderService.getUserDBPath(mode)).delete();
        }
    }

    @Before
    public void setUp() {
        clearUserDictionaries();
    }

    @After
    public void tearDown() {
        if (mHost != null) {
            mHost.stop();
        }
        clearUserDictionaries();
    }

    @Test
    public void pinyin26CommitsWordAndCharacter() {
        mHost = ImeHost.start(HPKeyboardType.TYPE_26KEY);
        mHost.type("nihao");
        assertEquals("你好", mHost.candidates().get(0));
        mHost.press("空格");
        assertEquals("你好", mHost.text());

        mHost.type("ni");
        String second = mHost.candidates().get(1);
        assertEquals(1, second.length());
        mHost.pickCandidate(1);
        assertEquals("你好" + second, mHost.text());
    }

    @Test
    public void pinyin26ChoosesWordPartByPart() {
        mHost = ImeHost.start(HPKeyboardType.TYPE_26KEY);
        mHost.type("xianzai");
        assertEquals("现在", mHost.candidates().get(0));
        mHost.pickCandidate(mHost.candidates().indexOf("西安"));
        assertEquals("", mHost.text());
        mHost.pickCandidate(mHost.candidates().indexOf("在"));
        assertEquals("西安在", mHost.text());
        // the new phrase is learnt into the user dictionary
        mHost.type("xianzai");
        assertTrue(mHost.candidates().contains("西安在"));
    }

    @Test
    public void pinyin9CommitsWordAndSyllable() {
        mHost = ImeHost.start(HPKeyboardType.TYPE_9KEY);
        mHost.type("64426");
        assertEquals("你好", mHost.candidates().get(0));
        mHost.pickCandidate(0);
        assertEquals("你好", mHost.text());

        mHost.type("64");
        List<String> syllables = IMDecoderService.getSyllableList();
        assertEquals("ni", syllables.get(0));
        mHost.clickItem(mHost.sideList(), syllables.indexOf("mi"));
        assertEquals(Arrays.asList("米"), mHost.candidates());
        mHost.press("空格");
        assertEquals("你好米", mHost.text());
    }

    @Test
    public void heldDeleteRepeatsUntilTheTouchIsCancelled() throws InterruptedException {
        mHost = ImeHost.start(HPKeyboardType.TYPE_26KEY);
        mHost.type("nihaonihaonihaonihao");
        BaseKeyView delete = mHost.hold("删除");
        Thread.sleep(200);
        mHost.idle();
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        String left = IMDecoderService.getInputString();
        Thread.sleep(300);
        mHost.idle();
        assertTrue(left, left.length() < 19);
        assertEquals(left, IMDecoderService.getInputString());
    }

    @Test
    public void englishCompletesWordsAndShiftsOnce() {
        mHost = ImeHost.start(HPKeyboardType.TYPE_26KEY);
        mHost.press("英");
        mHost.type("hel");
        assertEquals(Arrays.asList("hel", "hello", "help"), mHost.candidates());
        mHost.pickCandidate(1);
        mHost.press("大写");
        mHost.type("Ok");
        mHost.press("空格");
        assertEquals("helloOk", mHost.text());
        mHost.press("中");
        mHost.type("ni");
        assertEquals("你", mHost.candidates().get(0));
    }

    @Test
    public void numberAndSymbolKeyboardsCommitKeys() {
        mHost = ImeHost.start(HPKeyboardType.TYPE_9KEY);
        mHost.press("123");
        mHost.type("12.");
        mHost.press("返回", "符号", "，", "返回");
        assertEquals("12.，", mHost.text());
        assertEquals(InputModeSwitcher.MODE_SKB_CHINESE_T9, mHost.ime.getInputModeSwitcher().getInputMode());
    }

    @Test
    public void strokeKeyboardChosenFromSettingMenu() {
        mHost = ImeHost.start(HPKeyboardType.TYPE_9KEY);
        mHost.click(R.id.iv_menu_keyboard);
        mHost.clickItem(mHost.ime.mInputContainer.findViewById(R.id.rv_setting_menu), 2);
        assertEquals(HPKeyboardType.TYPE_STROKE, HPKeyboardType.getCurrentType(mHost.ime));
        assertTrue(mHost.ime.getInputModeSwitcher().isStrokeWithSkb());

        mHost.press("丿", "丨", "丿", "乛", "丨", "丿", "丶");
        assertEquals("你", mHost.candidates().get(0));
        mHost.press("空格");
        assertEquals("你", mHost.text());
    }

    @Test
    public void handwritingKeyboardStartsTheHandwritingEngine() {
        mHost = ImeHost.start(HPKeyboardType.TYPE_9KEY);
        assertEquals(1, IMDecoderService.mCurrentMode);             // pinyin
        mHost.click(R.id.iv_menu_keyboard);
        mHost.clickItem(mHost.ime.mInputContainer.findViewById(R.id.rv_setting_menu), 3);
        assertEquals(HPKeyboardType.TYPE_HW, HPKeyboardType.getCurrentType(mHost.ime));
        // the handwriting data is read and the engine (with its stroke association) started
        assertEquals(2, IMDecoderService.mCurrentMode);
    }
}
