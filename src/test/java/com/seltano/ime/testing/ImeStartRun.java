package com.seltano.ime.testing;

import com.lzy.okgo.OkGo;
import com.seltano.ime.R;
import com.seltano.ime.module.ime.utils.HPKeyboardType;
import com.seltano.ime.module.keyboard.view.BaseKeyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Dispatcher;

/**
 * Run by ImeStart (not a test of the suite). System properties:
 * ime.type  keyboard: 26, 9 or stroke (default 26);
 * ime.keys  keys to press, one character per key (its label, or the small label such as "2" on the
 *           9-key "ABC"), and names in braces: {space} {enter} {del} {sep} {sym} {123} {back} {en}
 *           {cn} {shift} (the English case key), on the symbol keyboard {clip} {fancy} {more}, and
 *           {c0}..{c9} to tap a candidate; {hold:space} holds the space key (voice input) until the
 *           next key, or until the end, after the PNG;
 * ime.out   the PNG file (default target/screenshots/ime.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImeStartRun {

    private static final Pattern KEY = Pattern.compile("\\{(hold:)?(\\w+)\\}|.", Pattern.DOTALL);

    @Test
    public void run() throws Exception {
        String type = System.getProperty("ime.type", "26");
        ImeHost host = ImeHost.start("9".equals(type) ? HPKeyboardType.TYPE_9KEY
                : "stroke".equals(type) ? HPKeyboardType.TYPE_STROKE : HPKeyboardType.TYPE_26KEY);
        Matcher m = KEY.matcher(System.getProperty("ime.keys", ""));
        BaseKeyView held = null;
        while (m.find()) {
            String name = m.group(2);
            if (held != null) {
                host.release(held);
                held = null;
            }
            if (m.group(1) != null) {
                held = host.hold(label(name));
            } else if (name == null) {
                host.press(m.group());
            } else if (name.matches("c\\d")) {
                host.pickCandidate(name.charAt(1) - '0');
            } else if (name.equals("shift")) {
                host.press(host.ime.getInputModeSwitcher().isEnglishUpperCaseWithSkb() ? "小写" : "大写");
            } else {
                host.press(label(name));
            }
        }
        // what the keys asked of the backend comes in before the keyboard is printed
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        int[] quiet = {0};
        StandInBackend.waitUntil(() -> (quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) >= 10);
        System.out.println("committed: " + host.text());
        if (host.ime.mInputContainer.findViewById(R.id.candidates_view).isShown()) {
            System.out.println("candidates: " + host.candidates());
        }
        StringBuilder texts = new StringBuilder();
        AppStartRun.collectTexts(host.ime.getWindow().getWindow().getDecorView(), texts);
        System.out.println("texts shown:" + texts);
        File png = host.screenshot(new File(System.getProperty("ime.out", "target/screenshots/ime.png")));
        System.out.println("keyboard: " + png.getAbsolutePath());
        if (held != null) {
            host.release(held);
        }
    }

    private static String label(String name) {
        switch (name) {
            case "space": return "空格";
            case "enter": return "换行";
            case "del": return "删除";
            case "sep": return "分词";
            case "sym": return "符号";
            case "back": return "返回";
            case "en": return "英";
            case "cn": return "中";
            case "clip": return "剪切板";
            case "fancy": return "花样";
            case "more": return "更多";
            default: return name;
        }
    }
}
