package com.seltano.ime.testing;

import com.seltano.ime.R;
import com.seltano.ime.module.ime.utils.HPKeyboardType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Run by ImeStart (not a test of the suite). System properties:
 * ime.type  keyboard: 26, 9 or stroke (default 26);
 * ime.keys  keys to press, one character per key (its label, or the small label such as "2" on the
 *           9-key "ABC"), and names in braces: {space} {enter} {del} {sep} {sym} {123} {back} {en}
 *           {cn} {shift} (the English case key) and {c0}..{c9} to tap a candidate;
 * ime.out   the PNG file (default target/screenshots/ime.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImeStartRun {

    private static final Pattern KEY = Pattern.compile("\\{(\\w+)\\}|.", Pattern.DOTALL);

    @Test
    public void run() throws Exception {
        String type = System.getProperty("ime.type", "26");
        ImeHost host = ImeHost.start("9".equals(type) ? HPKeyboardType.TYPE_9KEY
                : "stroke".equals(type) ? HPKeyboardType.TYPE_STROKE : HPKeyboardType.TYPE_26KEY);
        Matcher m = KEY.matcher(System.getProperty("ime.keys", ""));
        while (m.find()) {
            String name = m.group(1);
            if (name == null) {
                host.press(m.group());
            } else if (name.matches("c\\d")) {
                host.pickCandidate(name.charAt(1) - '0');
            } else if (name.equals("shift")) {
                host.press(host.ime.getInputModeSwitcher().isEnglishUpperCaseWithSkb() ? "小写" : "大写");
            } else {
                host.press(label(name));
            }
        }
        System.out.println("committed: " + host.text());
        if (host.ime.mInputContainer.findViewById(R.id.candidates_view).isShown()) {
            System.out.println("candidates: " + host.candidates());
        }
        File png = host.screenshot(new File(System.getProperty("ime.out", "target/screenshots/ime.png")));
        System.out.println("keyboard: " + png.getAbsolutePath());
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
            default: return name;
        }
    }
}
