/*
 * Holds the input method's built-in text data and one punctuation check, all as static members of
 * a single class. The data covers a default quick-phrase group, matched opening and closing
 * brackets, and a JSON catalogue of letter styles and combining-mark styles. It also holds phrase
 * templates separated by "split" lines, a comma-separated symbol list, three symbol arrays and a
 * JSON catalogue of symbol categories. Only isShowPadding computes anything. Every other member is
 * literal text kept raw, so whoever reads a JSON or delimited field must parse or split it. No
 * call order is needed.
 */
package com.seltano.ime.module.ime.utils;

import com.seltano.ime.utils.help.HPRomUtils;

/**
 * Declares only static members and no constructor, so the implicit public constructor exists but
 * an instance has no state of its own. Every field is public, static and not final, so any code in
 * the program can read or reassign it.
 */
public class HPInputConfig {

    /**
     * Label for the built-in quick-phrase group. It is a plain Chinese literal rather than a
     * Unicode escape like the larger tables below, and it is not looked up from Android resources.
     */
    public static String DEFAULT_COMMON_LABEL = "默认";
    /**
     * Placeholder content for the default group, a one-element array holding a single hint phrase.
     * Code that reads this array gets exactly one item. Treating it as empty would need an
     * explicit check, because its length is 1.
     */
    public static String[] DEFAULT_COMMON_DATA = {"添加常用语，点击一键快捷发送"};
    // 自动配对
    public static String AUTO_SYMBOL_LEFT = "「（《｛［〖【『〔「([{＜（【“‘《([“‘«﹝＜〖{〈〔<‹［「『";
    /**
     * Works with AUTO_SYMBOL_LEFT above as two parallel strings of 35 characters each. The
     * character at index i of the left string opens the pair whose closer sits at the same index
     * here. For example, index 0 pairs 「 with 」 and index 10 pairs ( with ). Openers repeat, such
     * as 「 at indexes 0, 9 and 33 and （ at 1 and 14. Every repeat maps to the same closer, so a
     * first-match indexOf lookup still gives the right result. All entries are single BMP chars,
     * so char indexes and character positions agree.
     */
    public static String AUTO_SYMBOL_RIGHT = "」）》｝］〗】』〕」)]}＞）】”’》)]”’»﹞＞〗}〉〕>›］」』";

    //特殊字体
    public static String SPECIAL_FONT_DATA_KEY = "special_font_data_key";
    /**
     * JSON array held as text, with one object per style. Each object has five keys: example (a
     * preview), left, right, mode and interval_unicode (an integer array). In every "replace"
     * entry, left is a run of source characters, sometimes A to Z plus digits. Right lists the
     * same number of replacements separated by '&', for example 36 left characters and 36 right
     * items in the circled set. Items can be several chars long, as with surrogate pairs, a
     * trailing space or a variation selector, so right must be split on '&' and never walked char
     * by char. "normal" entries carry empty or single-character left and right values and a
     * non-empty interval_unicode array.
     */
    public static String SPECIAL_FONT_DATA = "[\n" +
            " {\n" +
            " \"example\":\"\u9ed8\u8ba4\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[8405]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u15e9\u154a\u1645\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\u15e9&\u154a&\u1645&\u1599&\u1653&\u2131&\u1610&\u15ba&\u14ee&\u148e&\u1e30&\u14aa&\u1662&\u1609&\u15dd&\u1548&\u15b3&\u1587&\u1515&t&\u160e&\u2164&\u1661&\u1515&\u13a9&\u1513\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0105\u0253c\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\u0105&\u0253&c&d&\u0119&\u0192&\u0260&\u0452&\u012f&\u029d&\u0137&\u026d&\u0271&\u014b&\u01eb&\u01a5&\u02a0&\u0157&\u015f&\u0163&\u0173&v&w&\u04b3&\u01b4&\u0290\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u00e1b\u0107\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\u00e1&b&\u0107&\u010f&\u00c8&f&\u0121&\u0125&\u00cc&j&k&l&m&\u0144&\u0151&p&q&\u0155&\u015b&\u0165&\u00fa&v&\u0175&x&\u00fd&\u017a\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"a\u0432c\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"a&\u0432&c&d&e&\u0493&g&\u043d&\u03b9&j&\u0138&l&\u043c&\u0438&o&p&q&r&\u0455&\u0442&\u03c5&v&w&\u0445&y&z\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u1d2c\u1d2e\u1d9c\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\u1d2c&\u1d2e&\u1d9c&\u1d30&\u1d31&\u1da0&\u1d33&\u1d34&\u1d35&\u1d36&\u1d37&\u1d38&\u1d39&\u1d3a&\u1d3c&\u1d3e&\u1d5f&\u1d3f&\u02e2&\u1d40&\u1d41&\u1d5b&\u1d42&\u02e3&\u1d5e&\u1dbb\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u15e9\u15f7\u1455\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\u15e9&\u15f7&\u1455&\u15ea&E&F&G&H&\u0196&\u148d&\u0198&\u14aa&\u15f0&\u144e&O&\u146d&\u146b&\u1587&\u1515&T&\u144c&\u142f&\u15ef&\u166d&\u01b3&Z\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u1d00\u0299\u1d04\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\u1d00&\u0299&\u1d04&\u1d05&\u1d07&\u0493&\u0262&\u029c&\u026a&\u1d0a&\u1d0b&\u029f&\u1d0d&\u0274&\u1d0f&\u1d18&\u01eb&\u0280&s&\u1d1b&\u1d1c&\u1d20&\u1d21&x&\u028f&\u1d22\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u03b1\u0432\u00a2\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\u03b1&\u0432&\u00a2&\u2202&\u0454&\u0192&g&\u043d&\u03b9&\u05e0&\u043a&\u2113&\u043c&\u03b7&\u03c3&\u03c1&q&\u044f&\u0455&\u0442&\u03c5&\u03bd&\u03c9&\u03c7&\u0443&z\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u13af\u13f0\u13e8\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\u13af&\u13f0&\u13e8&\u13a0&\u13ac&\u13b0&\u13b6&\u13bb&\u13a8&\u13e0&\u13e6&\u13dd&\u13b7&\u13c1&\u13be&\u13e2&\u13c5&\u13d2&\u13d5&\u13bf&\u13ec&\u13c9&\u13ef&\u13b2&\u13bd&\u13c3\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\ud83c\udde6\u00a0\ud83c\udde7\u00a0\ud83c\udde8\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\ud83c\udde6 &\ud83c\udde7 &\ud83c\udde8 &\ud83c\udde9 &\ud83c\uddea &\ud83c\uddeb &\ud83c\uddec &\ud83c\udded &\ud83c\uddee &\ud83c\uddef &\ud83c\uddf0 &\ud83c\uddf1 &\ud83c\uddf2 &\ud83c\uddf3 &\ud83c\uddf4 &\ud83c\uddf5 &\ud83c\uddf6 &\ud83c\uddf7 &\ud83c\uddf8 &\ud83c\uddf9 &\ud83c\uddfa &\ud83c\uddfb &\ud83c\uddfc &\ud83c\uddfd &\ud83c\uddfe &\ud83c\uddff \",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u24d0\u24d1\u24d2\u2460\u2461\u2462\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\",\n" +
            " \"right\":\"\u24d0&\u24d1&\u24d2&\u24d3&\u24d4&\u24d5&\u24d6&\u24d7&\u24d8&\u24d9&\u24da&\u24db&\u24dc&\u24dd&\u24de&\u24df&\u24e0&\u24e1&\u24e2&\u24e3&\u24e4&\u24e5&\u24e6&\u24e7&\u24e8&\u24e9&\u2460&\u2461&\u2462&\u2463&\u2464&\u2465&\u2466&\u2467&\u2468&\u24ea\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"a\u20ddb\u20ddc\u20dd1\u20dd2\u20dd3\u20dd\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\",\n" +
            " \"right\":\"a\u20dd&b\u20dd&c\u20dd&d\u20dd&e\u20dd&f\u20dd&g\u20dd&h\u20dd&i\u20dd&j\u20dd&k\u20dd&l\u20dd&m\u20dd&n\u20dd&o\u20dd&p\u20dd&q\u20dd&r\u20dd&s\u20dd&t\u20dd&u\u20dd&v\u20dd&w\u20dd&x\u20dd&y\u20dd&z\u20dd&1\u20dd&2\u20dd&3\u20dd&4\u20dd&5\u20dd&6\u20dd&7\u20dd&8\u20dd&9\u20dd&0\u20dd\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u24b6\u24b7\u24b8\u2780\u2781\u2782\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\",\n" +
            " \"right\":\"\u24b6&\u24b7&\u24b8&\u24b9&\u24ba&\u24bb&\u24bc&\u24bd&\u24be&\u24bf&\u24c0&\u24c1&\u24dc&\u24c3&\u24c4&\u24c5&\u24c6&\u24c7&\u24c8&\u24c9&\u24ca&\u24cb&\u24cc&\u24cd&\u24ce&\u24cf&\u2780&\u2781&\u2782&\u2783&\u2784&\u2785&\u2786&\u2787&\u2788&\u24ea\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\ud83c\udd30\ud83c\udd31\ud83c\udd32\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\ud83c\udd30&\ud83c\udd31&\ud83c\udd32&\ud83c\udd33&\ud83c\udd34&\ud83c\udd35&\ud83c\udd36&\ud83c\udd37&\ud83c\udd38&\ud83c\udd39&\ud83c\udd3a&\ud83c\udd3b&\ud83c\udd3c&\ud83c\udd3d&\ud83c\udd3e&\ud83c\udd3f&\ud83c\udd40&\ud83c\udd41&\ud83c\udd42&\ud83c\udd43&\ud83c\udd44&\ud83c\udd45&\ud83c\udd46&\ud83c\udd47&\ud83c\udd48&\ud83c\udd49\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\ud83c\udd70\ufe0e\ud83c\udd71\ufe0e\ud83c\udd72\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\ud83c\udd70\ufe0e&\ud83c\udd71\ufe0e&\ud83c\udd72&\ud83c\udd73&\ud83c\udd74&\ud83c\udd75&\ud83c\udd76&\ud83c\udd77&\ud83c\udd78&\ud83c\udd79&\ud83c\udd7a&\ud83c\udd7b&\ud83c\udd7c&\ud83c\udd7d&\ud83c\udd7e\ufe0e&\ud83c\udd7f\ufe0e&\ud83c\udd80&\ud83c\udd81&\ud83c\udd82&\ud83c\udd83&\ud83c\udd84&\ud83c\udd85&\ud83c\udd86&\ud83c\udd87&\ud83c\udd88&\ud83c\udd89\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u249c\u249d\u249e\u2474\u2475\u2476\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ123456789\",\n" +
            " \"right\":\"\u249c&\u249d&\u249e&\u249f&\u24a0&\u24a1&\u24a2&\u24a3&\u24a4&\u24a5&\u24a6&\u24a7&\u24a8&\u24a9&\u24aa&\u24ab&\u24ac&\u24ad&\u24ae&\u24af&\u24b0&\u24b1&\u24b2&\u24b3&\u24b4&\u24b5&\u2474&\u2475&\u2476&\u2477&\u2478&\u2479&\u247a&\u247b&\u247c\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\ud83c\udd50\ud83c\udd51\ud83c\udd52\u2776\u2777\u2778\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\",\n" +
            " \"right\":\"\ud83c\udd50&\ud83c\udd51&\ud83c\udd52&\ud83c\udd53&\ud83c\udd54&\ud83c\udd55&\ud83c\udd56&\ud83c\udd57&\ud83c\udd58&\ud83c\udd59&\ud83c\udd5a&\ud83c\udd5b&\ud83c\udd5c&\ud83c\udd5d&\ud83c\udd5e&\ud83c\udd5f&\ud83c\udd60&\ud83c\udd61&\ud83c\udd62&\ud83c\udd63&\ud83c\udd64&\ud83c\udd65&\ud83c\udd66&\ud83c\udd67&\ud83c\udd68&\ud83c\udd69&\u2776&\u2777&\u2778&\u2779&\u277a&\u277b&\u277c&\u277d&\u277e&\u24ff\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u13af\u212c\u2102\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\u13af&\u212c&\u2102&\u2145&\u2130&\u2131&\u13b6&\u210b&\u2110&\u13ab&\u13e6&\u2112&\u2133&\u2115&\u13be&\u2119&\u211a&\u211b&\u0405&\u13c6&U&\u13c9&\u13c7&X&\u13bd&\u2124\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " } ,\n" +
            " {\n" +
            " \"example\":\"@\u266d\u1e09\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"@&\u266d&\u1e09&\u2202&\u03b5&\u1e1f&\u210a&\u043d&\u1e2f&\u029d&\u1e31&\u029f&\u10e6&\u03b7&\u00f8&\u2118&\u24e0&\u044f&\ufe69&\u22a5&\u028a&\u1e7d&\u1e98&\u2716&\u00a5&\u2128\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0e042\u03c2\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\u0e04&2&\u03c2&4&\u0454&\u0166&\ufeee&\u0452&\u0e40&\u05df&\u043a&l&3&\u0e20&\u0e4f&\u05e7&\u1ee3&\u0433&\u0e23&t&\u0e22&\u05e9&\u0e2c&\u05e5&\u05d0&z\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u13af\u212c\u2102\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\u13af&\u212c&\u2102&\u2145&\u2130&\u2131&\u13b6&\u210b&\u2110&\u13ab&\u13e6&\u2112&\u2133&\u2115&\u13be&\u2119&\u211a&\u211b&\u0405&\u13c6&U&\u13c9&\u13c7&X&\u13bd&\u2124\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u039b\u0411\u03fe\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\u039b&\u0411&\u03fe&\u00d0&\u039e&\u0166&G&H&\u0142&J&\u041a&\u0141&M&\u041b&\u0424&P&\u01ea&\u042f&S&\u0422&U&V&\u0416&\u0428&\u040f&Z\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u03b1\u0432c\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\u03b1&\u0432&c&\u2202&\u025b&\u0493&\u0262&\u043d&\u03b9&\u029d&\u03ba&\u2113&\u043c&\u0438&\u03c3&\u03c1&\u0566&\u044f&\u01a8&\u0442&\u028b&\u0438&\u03c9&\u03f0&\u028f&\u0293\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u03b1\u03b2\u03f2\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\u03b1&\u03b2&\u03f2&\u03b4&\u03b5&\u03c6&\u03d1&\u0570&\u03b9&\u0575&\u039a&\u03bb&\u028d&\u019e&\u0278&\u03c0&\u03b8&\u0280&\u03c3&\u03c4&\u03c5&\u0438&w&\u03f0&\u03c8&z\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\ua34f\u00df\ua253\",\n" +
            " \"left\":\"ABCDEFGHIJKLMNOPQRSTUVWXYZ\",\n" +
            " \"right\":\"\ua34f&\u00df&\ua253&\ua038&\ua35f&\u0166&\ua045&\ua0c5&\ua024&\ua02d&\ua018&\ua492&\ua3ad&\ua224&\ua0a6&\u1598&\ua1b0&\ua2ea&\ua317&\u01ac&\ua00e&\u142f&\ua14f&\ua2bc&\ua329&\ua074\",\n" +
            " \"mode\":\"replace\",\n" +
            " \"interval_unicode\":[]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u0f89\u6837\u0f89\u5b57\u0f89\u4f53\u0f89\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[3977]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u0d62\u6837\u0d62\u5b57\u0d62\u4f53\u0d62\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[3426]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u0324\u032e\u6837\u0324\u032e\u5b57\u0324\u032e\u4f53\u0324\u032e\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[804,814]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u0324\u032b\u6837\u0324\u032b\u5b57\u0324\u032b\u4f53\u0324\u032b\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[804,811]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u035f\u035f\u6837\u035f\u035f\u5b57\u035f\u035f\u4f53\u035f\u035f\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[863,863]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u2307\u6837\u2307\u5b57\u2307\u4f53\u2307\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[8967]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u0f32\u6837\u0f32\u5b57\u0f32\u4f53\u0f32\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[3890]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u0307\u2de6\u2dea\u6837\u0307\u2de6\u2dea\u5b57\u0307\u2de6\u2dea\u4f53\u0307\u2de6\u2dea\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[775,11750,11754]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u0307\u036a\u0366\u6837\u0307\u036a\u0366\u5b57\u0307\u036a\u0366\u4f53\u0307\u036a\u0366\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[775,874,870]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\ua67b\u2dea\ua67b\u6837\ua67b\u2dea\ua67b\u5b57\ua67b\u2dea\ua67b\u4f53\ua67b\u2dea\ua67b\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[42619,11754,42619]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u0f7c\u6837\u0f7c\u5b57\u0f7c\u4f53\u0f7c\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[3964]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u0f7d\u6837\u0f7d\u5b57\u0f7d\u4f53\u0f7d\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[3965]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\ua67c\u0308\u6837\ua67c\u0308\u5b57\ua67c\u0308\u4f53\ua67c\u0308\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[42620,776]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u0311\u0308\u6837\u0311\u0308\u5b57\u0311\u0308\u4f53\u0311\u0308\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[785,776]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u2de1\u6837\u2de1\u5b57\u2de1\u4f53\u2de1\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[11745]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u0346\u033a\u6837\u0346\u033a\u5b57\u0346\u033a\u4f53\u0346\u033a\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[826,838]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u033c\u6837\u033c\u5b57\u033c\u4f53\u033c\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[828]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u034c\u6837\u034c\u5b57\u034c\u4f53\u034c\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[844]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u20d2\u6837\u20d2\u5b57\u20d2\u4f53\u20d2\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[8402]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u0360\u6837\u0360\u5b57\u0360\u4f53\u0360\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[864]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u035f\u6837\u035f\u5b57\u035f\u4f53\u035f\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[863]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u035b\u6837\u035b\u5b57\u035b\u4f53\u035b\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[859]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u20e3\u6837\u20e3\u5b57\u20e3\u4f53\u20e3\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[8419]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u82b1\u035a\u6837\u035a\u5b57\u035a\u4f53\u035a\",\n" +
            " \"left\":\"\",\n" +
            " \"right\":\"\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[858]\n" +
            " } ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u1dc9\u6837\u1dc9\u5b57\u1dc9\u4f53\u1dc9\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[7625]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u20d4\u6837\u20d4\u5b57\u20d4\u4f53\u20d4\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[8404]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u0359\u6837\u0359\u5b57\u0359\u4f53\u0359\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[857]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u032e\u6837\u032e\u5b57\u032e\u4f53\u032e\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[814]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u0306\u6837\u0306\u5b57\u0306\u4f53\u0306\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[774]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u0310\u6837\u0310\u5b57\u0310\u4f53\u0310\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[784]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u030c\u6837\u030c\u5b57\u030c\u4f53\u030c\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[780]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u20d5\u6837\u20d5\u5b57\u20d5\u4f53\u20d5\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[8405]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u0317\u0317\u6837\u0317\u0317\u5b57\u0317\u0317\u4f53\u0317\u0317\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[791]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u035d\u6837\u035d\u5b57\u035d\u4f53\u035d\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[861]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u035c\u035d\u6837\u035c\u035d\u5b57\u035c\u035d\u4f53\u035c\u035d\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[860,861]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u032c\u032c\u6837\u032c\u032c\u5b57\u032c\u032c\u4f53\u032c\u032c\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[812,812]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u0326\u0326\u6837\u0326\u0326\u5b57\u0326\u0326\u4f53\u0326\u0326\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[806,806]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u034d\u034d\u6837\u034d\u034d\u5b57\u034d\u034d\u4f53\u034d\u034d\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[845,845]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u0333\u6837\u0333\u5b57\u0333\u4f53\u0333\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[819]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u035e\u6837\u035e\u5b57\u035e\u4f53\u035e\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[862]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u035f\u6837\u035f\u5b57\u035f\u4f53\u035f\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[863]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u20df\u6837\u20df\u5b57\u20df\u4f53\u20df\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[8415]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u20e3\u6837\u20e3\u5b57\u20e3\u4f53\u20e3\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[8419]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u20e0\u6837\u20e0\u5b57\u20e0\u4f53\u20e0\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[8416]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u032f\u6837\u032f\u5b57\u032f\u4f53\u032f\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[815]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u032b\u6837\u032b\u5b57\u032b\u4f53\u032b\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[811]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u20d6\u6837\u20d6\u5b57\u20d6\u4f53\u20d6\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[8406]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u034d\u6837\u034d\u5b57\u034d\u4f53\u034d\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[845]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u0331\u0304\u6837\u0331\u0304\u5b57\u0331\u0304\u4f53\u0331\u0304\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[817,772]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u0331\u6837\u0331\u5b57\u0331\u4f53\u0331\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[817]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u20d7\u6837\u20d7\u5b57\u20d7\u4f53\u20d7\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[8407]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u030a\u6837\u030a\u5b57\u030a\u4f53\u030a\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[778]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u0325\u6837\u0325\u5b57\u0325\u4f53\u0325\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[805]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u033b\u6837\u033b\u5b57\u033b\u4f53\u033b\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[827]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u0303\u6837\u0303\u5b57\u0303\u4f53\u0303\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[771]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u0330\u6837\u0330\u5b57\u0330\u4f53\u0330\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[816]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u034e\u6837\u034e\u5b57\u034e\u4f53\u034e\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[846]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u0353\u6837\u0353\u5b57\u0353\u4f53\u0353\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[851]\n" +
            " }\n" +
            " ,\n" +
            " {\n" +
            " \"example\":\"\u0f13\u82b1\u035b\u6837\u035b\u5b57\u035b\u4f53\u035b\u0f13\",\n" +
            " \"left\":\"\u0f13\",\n" +
            " \"right\":\"\u0f13\",\n" +
            " \"mode\":\"normal\",\n" +
            " \"interval_unicode\":[859]\n" +
            " }\n" +
            "]";


    // 花样文字模板，以 split 分隔
    public static String CHAR_TEMP = "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u0295\u00b7\u0361\u02d1\u00b7\u0f7b\u0294\u2665\ufe0e  \u2014\u2014\u2014\u2014\u2014\u2014\u2014\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u27b0\u0f36\u2022\u2508\u2508\u2508\u2508\u0b68\u2661\u0b67\u2508\u2508\u2508\u2508\u2022\u0f36\u27b0\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u25e1\u0308\u20dd\u00a0\u00a0\u00a0\u00a0\u00a0e\ua67b\u2dea\ua67bv\ua67b\u2dea\ua67be\ua67b\u2dea\ua67br\ua67b\u2dea\ua67by\ua67b\u2dea\ua67bd\ua67b\u2dea\ua67ba\ua67b\u2dea\ua67by\ua67b\u2dea\ua67b\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u2014\u2014\u2014\u2014\u2765.\u00b0\u029a\u00a0\u53cd\u9988\u00a0\u025e\u00b0.\u00a0\u2765\u2014\u2014\u2014\u2014\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u250f\u2606\u2501 \uff29\u3057ov\u306eyo\uff55  \u2501\u2606\u2513\n" +
            "\ud83d\udc9e  \u5c31\u5411\u6d41\u661f\u8a31\u500b\u5fc3\u9858\ud83d\udc9e\n" +
            "\u2517\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u251b\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u250f\u270e\u00a0\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2513\u00a0\u00a0\u00a0\n" +
            "\u7528\u6237\u4f7f\u7528\u53cd\u9988\u2728\n" +
            "\u2517\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u251b\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\uaadb\uaac0\uaa9d\u00a0\n" +
            "\n" +
            "split\n" +
            "\n" +
            "-\u2014\ud83c\udf3f\u00a0\u00a0\u00a0\u00a0\ud83c\udf6f\u00a0\u00a0\u00a0\u00a0\ud83c\udf51\u00a0\u00a0\u00a0\u00a0\ud83d\udc11\u00a0\u00a0\u00a0\u00a0\ud83c\udf5e\u2014-\n" +
            "\u00a0\u00a0\u00a0\u1d40\u1d34\u1d31\u00a0\u00a0\u00a0\u1d2e\u1d31\u02e2\u1d40\u00a0\u00a0\u00a0\u1d35\u02e2\u00a0\u00a0\u00a0\u1da0\u1d3c\u1d3f\u00a0\u00a0\u00a0\u1d5e\u1d3c\u1d41\n" +
            "\n" +
            "split\n" +
            "\n" +
            "-\u2014\ud83c\udf3f\u00a0\u00a0\u00a0\u00a0\ud83c\udf66\u00a0\u00a0\u00a0\u00a0\ud83c\udf49\u00a0\u00a0\u00a0\u00a0\ud83c\udf53\u00a0\u00a0\u00a0\u00a0\ud83c\udf3f\u2014-\n" +
            "\u00a0\u00a0\u1d40\u1d34\u1d31\u00a0\u00a0\u00a0\u1d2e\u1d31\u02e2\u1d40\u00a0\u00a0\u00a0\u1d35\u02e2\u00a0\u00a0\u00a0\u00a0\u1da0\u1d3c\u1d3f\u00a0\u00a0\u00a0\u00a0\u1d5e\u1d3c\u1d41\n" +
            "\n" +
            "split\n" +
            "\n" +
            "-\u2014 \ud83c\udf6d  \ud83c\udf3f    \ud83e\udd42    \ud83d\udc95    \ud83e\udd84    \ud83c\udf6c\u2014-\n" +
            "     \u1d40\u1d34\u1d31   \u1d2e\u1d31\u02e2\u1d40   \u1d35\u02e2   \u1da0\u1d3c\u1d3f   \u1d5e\u1d3c\u1d41\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u2764\ufe0eg\u03c3\u03c3\u2202 \u03b1f\u0442\u0454\u044f\u0438\u03c3\u03c3\u0438\n" +
            "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2764\ufe0e\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\ud83c\udf53\ud83d\udcad\u00a0\u13b7\u13be\u13d2\u13c1\u13a8\u13c1\u13b6\u0f14\u2755\u2755\u2755\u613f\u4f60\u5fae\u7b11\u6bcf\u4e00\u5929\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u21e0\ud83d\udc9f\u0f12\u0fc8\u6587\u5b57\u53ef\u4fee\u6539\u0fc8\u0f12\ud83d\udc9f\u21e2\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u23a1\ufe4c\ufe4c\u00a0\u6587\u5b57\u4fee\u6539\u00a0\ufe4c\ufe4c\u23a4\n" +
            "\u23a3\u00a0\ud83c\udf35\ud83c\udf35\ud83c\udf35\ud83c\udf35\ud83c\udf35\ud83c\udf35\u00a0\u23a6\n" +
            "\u2332\u00a0\u53ef\u4ee5\u5199\u4ea7\u54c1\u529f\u6548\n" +
            "\u2332\u00a0\u590d\u5236\u7bad\u5934\u589e\u52a0\u4e0b\u4e00\u884c\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u1d55\u0308  \u1d39\u1d3c\u1d3f\u1d3a\u1d35\u1d3a\u1d33 \ud83c\udf35 \u1d55\u0308  \ud83c\udf35 \u1d39\u1d3c\u1d3f\u1d3a\u1d35\u1d3a\u1d33  \u1d55\u0308  \n" +
            "\n" +
            "split\n" +
            "\n" +
            " \u2014\u2014\u2014\u2014\u2661\u20db L\u1d52\u1d5b\u1d49\ud83d\udc8b\u1d67\u2092\u1d64 \u2661\u20db\u2014\u2014\u2014\u2014\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u23a1\ufe4c\ufe4c\u4fee\u6539\u6587\u5b57\ufe4c\ufe4c\u23a4\n" +
            "\u23a3\ud83c\udf38\ud83c\udf38\ud83c\udf38\ud83c\udf38\ud83c\udf38\ud83c\udf38\u23a6\n" +
            "\u27ba \u53ef\u4ee5\u5199\u4ea7\u54c1\u529f\u6548\n" +
            "\u27ba\u00a0\u590d\u5236\u7bad\u5934\u589e\u52a0\u4e00\u884c\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u23a1\ufe4c\ufe4c\u53ef\u4fee\u6539\u6587\u5b57 \ufe4c\ufe4c\u23a4\n" +
            "\u23a3\ud83c\udf44\ud83c\udf44\ud83c\udf44\ud83c\udf44\ud83c\udf44\ud83c\udf44\ud83c\udf44\u23a6\n" +
            "\u27bc\u00a0\u53ef\u4ee5\u5199\u529f\u6548\u6216\u8005\u5176\u4ed6\n" +
            "\u27bc\u00a0\u590d\u5236\u7bad\u5934\u589e\u52a0\u4e0b\u4e00\u884c\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\ud83d\udc52\u2802\u2802\u2802\u2802\u2802\u2802\u2802\u2802\u2802\u2802\u2802\u256e\n" +
            "\ud83d\udc57\u6f02\u4eae\u4eba\u503c\u5f97\u62e5\u6709\ud83d\udc8d\n" +
            "\u00a0\u00a0\u00a0  \u2802\u2802\u2802\u2802\u2802\u2802\u2802\u2802\u2802\u2802\u2802\u256f\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u7f8e\u4e3d\u2763\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u2763\n" +
            "\u2763\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u2763\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u2763\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
            "\u00a0\u00a0\u00a0\u2763\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u2764\ufe0f\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u2763\n" +
            "               \n" +
            "               \u2763\n" +
            "\u5973\u4eba\u5c31\u8981\u7f8e\u4e3d\u227a\u4e0d\u7f8e\u4e0d\u6d3b\u227b\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u204e\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u204e\n" +
            "\u00a0\u00a0\u00a0\u00a0\u204e\n" +
            "\ud83c\udf1f\u00a0\u207d\u207d\u0b18\u5404\u0326\u0326\u4f4d\u0326\u0326\u6f02\u0326\u0326\u4eae\u0326\u0326\u7684\u0326\u0326\u5973\u0326\u0326\u4eba\u0326\u0326\u4eec\u0317\u0b13\u207e\u207e\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u256d\u2661\u256e\u00a0\u256d\u2661\u256e\u00a0\u256d\u2661\u256e\u256d\u2661\u256e\n" +
            "\u00a0\u00a0\u00a0\u00a0\u70ed\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u70c8\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u6b22\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u8fce\n" +
            "\u2570\u2661\u256f\u00a0\u2570\u2661\u256f\u00a0\u2570\u2661\u256f\u2570\u2661\u256f\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\ud83d\udc4f\ud83c\udffb\u65b0\u4ee3\u7406\u52a0\u5165\ud83d\udc4f\ud83c\udffb\n" +
            "\u00a0\u00a0\u3000\u00a0\u00a0\u00a0\u00a0\u00a0\u250a\u3000\u250a\u3000\u250a\n" +
            "\u3000\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u250a\u3000\u250a\u00a0\u00a0\u00a0\u00a0\u2763\ufe0f\n" +
            "\u00a0\u00a0\u3000\u3000\u00a0\u250a\u00a0\u00a0\u00a0\u00a0\u2763\ufe0f\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
            "          \u2763\ufe0f\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u2506\u2765.\u00b0\u2661L\u1d52\u1d5b\u1d49\u1d67\u2092\u1d64\u2661 \n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u2505\u2505\u2505\u2505\u2505\u207d\u207d\u0b18\u2726\u5206\u5272\u7ebf\u2726\u0b13\u207e\u207e\u2505\u2505\u2505\u2505\u2505\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u2727 \u2606 \u2729 \u7231\u4f60\u5466 \u2729 \u2606 \u2727\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u256d\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u256e\n" +
            "\u2765\ud83c\udf38S.\u82b1\u6837\u6587\u5b57 \ud83c\udf38\n" +
            "\u2570\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u256f\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\ud83c\udf80\u0f36\u2022\u2508\u5b9d\u5b9d\u4eec\u5f00\u59cb\u4e0a\u65b0\u5566\uff01\u2508\u2022\u0f36\ud83c\udf80\u00a0\n" +
            " \u3030\u3030\u3030\ud83c\udf38\ud83c\udf38\ud83c\udf38\ud83c\udf38\ud83c\udf38\u3030\u3030\u3030\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u250f\u2023\u2501\u2023\u2501\u2023\u2501\u2023\u2501\u2023\u2501\u2023\u2513\u00a0\n" +
            "\u00a0\u00a0\u00a0\u2765\u82b1\u6837\u6587\u5b57\n" +
            "\u2517\u2023\u2501\u2023\u2501\u2023\u2501\u2023\u2501\u2023\u2501\u2023\u251b\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u25e4\u00a0\u2504\u2504\u2504\u2504\u2504\u2504\u2504\u2504\n" +
            "\u00a0\u54c8\u54c8\u54c8\u54c8\u54c8\u00a0\u263b\u00a0\u00a0\n" +
            "  \u2504\u2504\u2504\u2504\u2504\u2504\u2504\u2504\u25e2\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\uaadb\uaac0\uaa9d\u672c\u5e97\u6709\u20d5wifi\u00a0\u1be4\u00a0\u6b22\u8fce\u5e38\u901b\u029a\u025e\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u2554\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\ud83c\udf80\u00a0\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u2557\n" +
            "\ud83c\udf65\u00a0\u00a0\u00a0 \u6a21\u7279\u5b9e\u62cd\u00a0 \u00a0  \ud83c\udf65\n" +
            "\u255a\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\ud83c\udf80\u00a0\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u255d\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u25e4  \u9002\u5408\u670b\u53cb\u5708\u5927\u56fe\u4f7f\u7528\u25e2\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u256d\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u256e\n" +
            "\u2765\u00a0\ud83c\udf38\u4e13\u67dc\u5973\u88c5\ud83c\udf38  \u2765\n" +
            "\u2570\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u256f \n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u256d\u2661\u2500\u266c\u2500\u2500\u2500\u266c\u2500\u2661\u256e\n" +
            "\u8fd9\u91cc\u6587\u5b57\u53ef\u4fee\u6539\n" +
            "\u2570\u2661\u2500\u266c\u2500\u2500\u2500\u266c\u2500\u2661\u256f\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u256d\u2508\u2508\u2508\u2504\u2508\u2508\u2508\u2508\u2508\u256e\n" +
            "\ud83c\udf80\u00a0\u8fd9\u91cc\u53ef\u4ee5\u5199\u6587\u5b57 \ud83c\udf80\n" +
            "\u2570\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u256f\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u250f\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2513\n" +
            "\u270e\u00a0\u53cd\u9988.\u73ab\u7470\u82b1\u7cfb\u5217\u4ea7\u54c1\n" +
            "\u2517\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u251b\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u2765\u2014\u2726\ud83c\udd7c\ud83c\udd7e\ufe0e\ud83c\udd81\ud83c\udd7d\ud83c\udd78\ud83c\udd7d\ud83c\udd76\u2726\u2014\u2765\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u30fb\u2025\u2026\u2501\u2501\u2501\u261e\u30fb\u2025\u2026\u2501\u2501\u2501\u261e\n" +
            "\n" +
            "split\n" +
            "\n" +
            "L\u1d52\u1d5b\u1d49\u1d67\u2092\u1d64\u6587\u5b57\u2661\u20dd\u6587\u5b57  \u0f18*\u0cc4\u02da\u263b\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u256d\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u256e\n" +
            "\ud83c\udf3b  \u6700\u65b0\u6b3e\u5f0f\u00b7\u503c\u5f97\u8d2d\u4e70  \ud83c\udf3b\n" +
            "\u2570\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u256f\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u250f\u2509\u2766\u2766\u2509\u2509\u2509\u2509\u2766\u2766\u2509\u2513\n" +
            "\u638c\u67dc\u5b9e\u62cd\u00b7\u4ec5\u52693\u4ef6\n" +
            "\u2517\u2509\u2766\u2766\u2509\u2509\u2509\u2509\u2766\u2766\u2509\u251b\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u2554\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u2557\n" +
            "\ud83c\udf65  \u7528\u6237\u5b9e\u62cd\u00b7\u4e70\u5bb6\u79c0  \ud83c\udf65\n" +
            "\u255a\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u255d\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u256d\u2500\u2605\u2606\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u256e\n" +
            "\u79cb\u5929\u4e0d\u7a7f\u79cb\u88e4\u7a7f\u76ae\u88e4\n" +
            "\u2570\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u256f\u00a0\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u250d\u2501\u2501\u2501\u2509\u2501\u2509\u2501\u2509\u2511\n" +
            " \u25a0.\u6d01\u9762\u9732\u4f7f\u7528\u53cd\u9988\n" +
            "\u2515\u2501\u2501\u2501\u2509\u2501\u2509\u2501\u2509\u2519\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u25aa\ufe0f\u25aa\ufe0f\u25aa\ufe0f\u25aa\ufe0f\u25aa\ufe0f\u25aa\ufe0f\u25aa\ufe0f\u25aa\ufe0f\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u2726\u2504\u2701\u2508 \u5206\u030c\u5272\u030c\u7ebf\u030c \u2508\u2701\u2504\u2726\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u262a\ufe0e\u22c6\uff61\u02da\u272f\u265b\u2665\ufe0e\u265a\u2939\u270c\ufe0e\u2729\u2604\ufe0e\n" +
            "\u2937 \u8fd9\u91cc\u5199\u4ea7\u54c1\u4ecb\u7ecd\n" +
            "\u2937 \u590d\u5236\u7bad\u5934\u589e\u52a0\u4e0b\u4e00\u884c\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u2937\u672a\u6765\u2762\u5fae\u5546\u00b7\u65f6\u4ee3\n" +
            "\u5fae\u5546\u5373\u5c06\u4e3a\u4f60\u521b\u9020\u4f60\u610f\u60f3\u4e0d\u5230\u7684\u672a\u6765\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u2665\u2014\u2014\u2014\u03c1\u044f\u03b9\u0438c\u025b\u01a8\u01a8\u2661\u03c1\u044f\u03b9\u0438c\u025b\u2014\u2014\u2014\u2665\n" +
            "      \u2606\u516c\u4e3b\u4e0e\u738b\u5b50\u7684\u6545\u4e8b\n" +
            "       \u2605\u6211\u548c\u4f60\u7684\u6545\u4e8b\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u2014\u2022\ud83c\udf34\u0442\u043d\u0454\u2661\u0442\u03b9\u043c\u0454\u01a8\u2661\u0493\u028b\u0442\u028b\u044f\u0454\ud83c\udf34\u2022\u2014\n" +
            "     \u1d40\u1d34\u1d31   \u1d2e\u1d31\u02e2\u1d40   \u1d35\u02e2   \u1da0\u1d3c\u1d3f   \u1d5e\u1d3c\u1d41\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\ud83d\udde3\u2506\u5982\u610f\u53ec\u5524\u5927\u5bb6\u5b66\u4e60\u5566\uff01\n" +
            "  \u1d40\u1d34\u1d31   \u1d2e\u1d31\u02e2\u1d40   \u1d35\u02e2   \u1da0\u1d3c\u1d3f   \u1d5e\u1d3c\u1d41\n" +
            "\u2601\ufe0f\u4f7f\u52b2\u5b66\uff0c\u5b66\u4f1a\u6709\u60ca\u559c\u203c\ufe0f\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u250f\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2513\n" +
            "\u2665\ufe0e wechat business  \u2665\ufe0e \n" +
            "\u2517\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u251b\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\uaadb\uaac0\uaa9d\u2727\u2027\u02da \u250a\u4e70\u4e70\u4e70\n" +
            "\u6f02\u4eae\u4eae\u7684\u8863\u670d\u5305\u5305\u5168\u90fd\u5c5e\u4e8e\u4f60\u2728\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u2765\u65b0\u6b3e\u5305\u5305~\n" +
            "\u4e70\u4e8c\u9001\u4e001\u20dd\u277e8\u20dd\u5143\u4e09\u6b3e\n" +
            "\u21e3  \u21e3  \u21e3\n" +
            "\u3030\u2777\u24ff\u2776\u277c\u79cb\u51ac\u6b3e\u3030\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u2606.\u3002.:*\u30fb\u00b0\u2606.\u3002.:*\u30fb\u00b0\u2606.\u3002.:*\u30fb\u00b0\u2606.\u3002.:*\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u2726\u2504\u261d\ufe0e\u4fdd\u65f6\u6377\u82b1\u843d\u8c01\u5bb6\u261d\ufe0e\u2116 \u2508\u2726\n" +
            "\n" +
            "split\n" +
            "\n" +
            "\u250e\u3030\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2512\n" +
            " \ud83c\udd77\ud83c\udd7e\ufe0e\ud83c\udd7b\ud83c\udd74 \u6bcf\u5929\u90fd\u8981\u4f7f\u7528\n" +
            "\u2516\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2728\u251a\n" +
            "\u27ad\u4ea7\u54c1\u529f\u6548\n" +
            "\u27ad\u590d\u5236\u7bad\u5934\u589e\u52a0\u4e0b\u4e00\u884c"
            ;

    //特殊符号
    public static String SPECIAL_CHAR = "\u2638\ufe0e,\u263b,\u263c,\u263d,\u263e,\u263f,\u2641,\u2643,\u2644,\u2645,\u2646,\u2647,\u2654,\u2655,\u2656,\u2657,\u2658,\u2659,\u265a,\u265b,\u265c,\u265d,\u265e,\u265f,\u2661,\u2662,\u2664,\u2667,\u2669,\u266a,\u266b,\u266c,\u266d,\u266e,\u266f,\u2670,\u2671,\u2672,\u2673,\u2674,\u2675,\u2676,\u2677,\u2678,\u2679,\u267a,\u267c,\u267d,\u267e,\u2680,\u2681,\u2682,\u2683,\u2684,\u2685,\u2686,\u2687,\u2688,\u2689,\u268a,\u268b,\u268c,\u268d,\u268e,\u268f,\u2690,\u2691,\u2692\ufe0e,\u2694\ufe0e,\u2695\ufe0e,\u2696\ufe0e,\u2697\ufe0e,\u2698,\u2699\ufe0e,\u269a,\u269b\ufe0e,\u269c\ufe0e,\u26a2,\u26a3,\u26a4,\u26a5,\u26a6,\u26a7,\u26a8,\u26a9,\u26ac,\u26ad,\u26ae,\u26af,\u26b0\ufe0e,\u26b1\ufe0e,\u26b2,\u2985,\u2986,\u29bf,\u29fa,\u29fb,\u2b1a,\u2190,\u2191,\u2192,\u2193,\u219a,\u219b,\u219c,\u219d,\u219e,\u219f,\u21a0,\u21a1,\u21a2,\u21a3,\u21a4,\u21a5,\u21a6,\u21a7,\u21a8,\u21ab,\u21ac,\u21ad,\u21ae,\u21af,\u21b0,\u21b1,\u21b2,\u21b3,\u21b4,\u21b5,\u21b6,\u21b7,\u21b8,\u21b9,\u21ba,\u21bb,\u21bc,\u21bd,\u21be,\u21bf,\u21c0,\u21c1,\u21c2,\u21c3,\u21c4,\u21c5,\u21c6,\u21c7,\u21c8,\u21c9,\u21ca,\u21cb,\u21cc,\u21cd,\u21ce,\u21cf,\u21d0,\u21d1,\u21d2,\u21d3,\u21d4,\u21d5,\u21d6,\u21d7,\u21d8,\u21d9,\u21da,\u21db,\u21dc,\u21dd,\u21de,\u21df,\u21e0,\u21e1,\u21e2,\u21e3,\u21e4,\u21e5,\u21e6,\u21e7,\u21e8,\u21e9,\u21ea,\u21eb,\u21ec,\u21ed,\u21ee,\u21ef,\u21f0,\u21f1,\u21f2,\u21f3,\u21f4,\u21f5,\u21f6,\u21f7,\u21f8,\u21f9,\u21fa,\u21fb,\u21fc,\u21fd,\u21fe,\u21ff,\u2010,\u2011,\u2012,\u2013,\u2014,\u2015,\u2016,\u2017,\u2018,\u2019,\u201a,\u201b,\u201c,\u201d,\u201e,\u201f,\u2020,\u2021,\u2022,\u2023,\u2024,\u2025,\u2026,\u2027,\u2030,\u2031,\u2032,\u2033,\u2034,\u2035,\u2036,\u2037,\u2038,\u2039,\u203a,\u203b,\u203d,\u203e,\u203f,\u2040,\u2041,\u2042,\u2043,\u2044,\u2045,\u2046,\u2047,\u2048,\u204a,\u204b,\u204c,\u204d,\u204e,\u204f,\u2051,\u2052,\u2053,\u2054,\u2055,\u2056,\u2057,\u2058,\u2059,\u205a,\u205b,\u205c,\u205d,\u205e,\u2602\ufe0e,\u2603\ufe0e,\u2604\ufe0e,\u2605,\u2606,\u2607,\u2608,\u2609,\u260a,\u260b,\u260c,\u260d,\u260f,\u2610,\u2612,\u2613,\u2616,\u2617,\u2618\ufe0e,\u2619,\u261a,\u261b,\u261c,\u261d\ufe0e,\u261e,\u261f,\u2620\ufe0e,\u2621,\u2622\ufe0e,\u2623\ufe0e,\u2624,\u2625,\u2626\ufe0e,\u2627,\u2628,\u2629,\u262a\ufe0e,\u262b,\u262c,\u262d,\u262e\ufe0e,\u262f,\u2630,\u2631,\u2632,\u2633,\u2634,\u2635,\u2636,\u2637,\u2070,\u2071,\u2074,\u2075,\u2076,\u2077,\u2078,\u2079,\u207a,\u207b,\u207c,\u207d,\u207e,\u207f,\u2080,\u2081,\u2082,\u2083,\u2084,\u2085,\u2086,\u2087,\u2088,\u2089,\u208a,\u208b,\u208c,\u208d,\u208e,\u2090,\u2091,\u2092,\u2093,\u2094,\u20a0,\u20a1,\u20a2,\u20a3,\u20a4,\u20a5,\u20a6,\u20a7,\u20a8,\u20a9,\u20aa,\u20ab,\u20ac,\u20ad,\u20ae,\u20af,\u20b1,\u20b0,\u20b2,\u20b3,\u20b4,\u20b5,\u20b8,\u20b9,\u20ba,\u20bc,\u20bd,\u2500,\u2501,\u2502,\u2503,\u2504,\u2505,\u2506,\u2507,\u2508,\u2509,\u250a,\u250b,\u250c,\u250d,\u250e,\u250f,\u2510,\u2511,\u2512,\u2513,\u2514,\u2515,\u2516,\u2517,\u2518,\u2519,\u251a,\u251b,\u251c,\u251d,\u251e,\u251f,\u2520,\u2521,\u2522,\u2523,\u2524,\u2525,\u2526,\u2527,\u2528,\u2529,\u252a,\u252b,\u252c,\u252d,\u252e,\u252f,\u2530,\u2531,\u2532,\u2533,\u2534,\u2535,\u2536,\u2537,\u2538,\u2539,\u253a,\u253b,\u253c,\u253d,\u253e,\u253f,\u2540,\u2541,\u2542,\u2543,\u2544,\u2545,\u2546,\u2547,\u2548,\u2549,\u254a,\u254b,\u254c,\u254d,\u254e,\u254f,\u2550,\u2551,\u2552,\u2553,\u2554,\u2555,\u2556,\u2557,\u2558,\u2559,\u255b,\u255c,\u255d,\u255e,\u255f,\u2560,\u2561,\u2562,\u2563,\u2564,\u2565,\u2566,\u2567,\u2568,\u2569,\u256a,\u256b,\u256c,\u256d,\u256e,\u256f,\u2570,\u2571,\u2572,\u2573,\u2574,\u2575,\u2576,\u2577,\u2578,\u2579,\u257a,\u257b,\u257c,\u257d,\u257e,\u257f,\u2580,\u2581,\u2582,\u2583,\u2584,\u2585,\u2586,\u2587,\u2588,\u2589,\u258a,\u258b,\u258c,\u258d,\u258e,\u258f,\u2590,\u2591,\u2592,\u2593,\u2594,\u2595,\u2596,\u2597,\u2598,\u2599,\u259a,\u259b,\u259c,\u259d,\u259e,\u259f,\u25a0,\u25a1,\u25a2,\u25a3,\u25a4,\u25a5,\u25a6,\u25a7,\u25a8,\u25a9,\u25ac,\u25ad,\u25ae,\u25af,\u25b0,\u25b1,\u25b2,\u25b3,\u25b4,\u25b5,\u25b7,\u25b8,\u25b9,\u25ba,\u25bb,\u25bc,\u25bd,\u25be,\u25bf,\u25c1,\u25c2,\u25c3,\u25c4,\u25c5,\u25c6,\u25c7,\u25c8,\u25c9,\u25ca,\u25cb,\u25cc,\u25cd,\u25ce,\u25cf,\u25d0,\u25d1,\u25d2,\u25d3,\u25d4,\u25d5,\u25d6,\u25d7,\u25d8,\u25d9,\u25da,\u25db,\u25dc,\u25dd,\u25de,\u25df,\u25e0,\u25e1,\u25e2,\u25e3,\u25e4,\u25e5,\u25e6,\u25e7,\u25e8,\u25e9,\u25ea,\u25eb,\u25ec,\u25ed,\u25ee,\u25ef,\u25f0,\u25f1,\u25f2,\u25f3,\u25f4,\u25f5,\u25f6,\u25f7,\u25f8,\u25f9,\u25fa,\u25ff,\u2200,\u2201,\u2202,\u2203,\u2204,\u2205,\u2206,\u2207,\u2208,\u2209,\u220a,\u220b,\u220c,\u220d,\u220e,\u220f,\u2210,\u2211,\u2212,\u2213,\u2215,\u2216,\u2217,\u2218,\u2219,\u221a,\u221b,\u221c,\u221d,\u221e,\u221f,\u2220,\u2221,\u2222,\u2223,\u2224,\u2225,\u2226,\u2227,\u2228,\u2229,\u222a,\u222b,\u222c,\u222d,\u222e,\u222f,\u2231,\u2232,\u2233,\u2234,\u2235,\u2236,\u2237,\u2238,\u2239,\u223a,\u223b,\u223c,\u223d,\u223e,\u223f,\u2240,\u2241,\u2242,\u2243,\u2244,\u2245,\u2246,\u2247,\u2248,\u2249,\u224a,\u224b,\u224c,\u224d,\u224e,\u224f,\u2250,\u2251,\u2252,\u2253,\u2254,\u2255,\u2256,\u2257,\u2258,\u2259,\u225a,\u225b,\u225c,\u225d,\u225e,\u225f,\u2260,\u2261,\u2262,\u2263,\u2264,\u2265,\u2266,\u2267,\u2268,\u2269,\u226a,\u226b,\u226c,\u226d,\u226e,\u226f,\u2270,\u2271,\u2272,\u2273,\u2274,\u2275,\u2276,\u2277,\u2278,\u2279,\u227a,\u227b,\u227c,\u227d,\u227e,\u227f,\u2280,\u2281,\u2282,\u2283,\u2284,\u2285,\u2286,\u2287,\u2288,\u2289,\u228a,\u228b,\u228c,\u228d,\u228e,\u228f,\u2290,\u2291,\u2292,\u2293,\u2294,\u2295,\u2296,\u2297,\u2298,\u2299,\u229a,\u229b,\u229c,\u229d,\u229e,\u229f,\u22a0,\u22a1,\u22a2,\u22a3,\u22a4,\u22a5,\u22a6,\u22a7,\u22a8,\u22a9,\u22aa,\u22ab,\u22ac,\u22ad,\u22ae,\u22af,\u22b0,\u22b1,\u22b2,\u22b3,\u22b4,\u22b5,\u22b6,\u22b7,\u22b8,\u22b9,\u22ba,\u22bb,\u22bc,\u22bd,\u22be,\u22bf,\u22c0,\u22c1,\u22c2,\u22c3,\u22c4,\u22c5,\u22c6,\u22c7,\u22c8,\u22c9,\u22ca,\u22cb,\u22cc,\u22cd,\u22ce,\u22cf,\u22d0,\u22d1,\u22d2,\u22d3,\u22d4,\u22d5,\u22d6,\u22d7,\u22d8,\u22d9,\u22da,\u22db,\u22dc,\u22dd,\u22de,\u22df,\u22e1,\u22e2,\u22e3,\u22e4,\u22e5,\u22e6,\u22e7,\u22e8,\u22e9,\u22ea,\u22eb,\u22ec,\u22ed,\u22ee,\u22ef,\u22f0,\u22f1,\u2a00,\u2a26,\u2a2f,\u2a38,\u2a72,\u2a8b,\u2a8c,\u2a91,\u2a92,\u2ac5,\u2ae8,\u2acc ,\u20d0 ,\u20d1 ,\u20d2 ,\u20d3 ,\u20d4 ,\u20d5 ,\u20d6 ,\u20d7 ,\u20d8 ,\u20d9 ,\u20da ,\u20db ,\u20dc ,\u20dd ,\u20de ,\u20df ,\u20e0 ,\u20e1";

    //数据
    public static String[] SYMBOL_CN = new String[]{"•", "&", "+", "=", "_", "《", "＝", "「", "」", "＊", "＃", "—", "＾",
            "＼", "|", "$", "【", "】", "｛", "｝", "."};
    /**
     * Fixed symbol list of 21 strings, the same count as SYMBOL_CN above, with entries in array
     * order. It mixes half-width and full-width forms, for example ＃ and ＼ next to ^ and |. Each
     * element is a single-character string, so callers can insert it as-is.
     */
    public static String[] SYMBOL_EN = new String[]{"•", "&", "+", "_", "《", "=", "＃", "^", "＼", "|", "「", "」", "、",
            "*",
            "$", "<", ">", "[", "]", "{", "}"};
    /**
     * Ten single-character symbols for a phone-number style keypad. Every entry is half-width
     * ASCII, unlike the full-width forms in the other symbol arrays.
     */
    public static String[] SYMBOL_PHONE = new String[]{"+", "-", ".", ",", ";", "(", ")",
            "/", "*", "#"};

    public static String CHAR_DATA = "[{\"name\":\"\u5e38\u7528\",\"text\":\"\uff0c,\u3002,\uff1f,\uff01,.,@,\u3001,~,\uff1a,-,+,_,\u2026\u2026,\uff1b,*,#,/,=,$,%,\uff08,\uff09,\u201c,\u201d,\uffe5,^,:-),^0^,&,www.,.com\"},\n" +
            "                     {\"name\":\"\u4e2d\u6587\",\"text\":\"\uff0c,\u3002,\uff1f,\uff01,\uff1a,\uff1b,\u2026\u2026,\uff5e,\u201c,\u201d,\u3001,\uff08,\uff09,\u2014\u2014,\u2018,\u2019,\u00b7,\uff20,\uff06,\uff0a,\uff03,\u300a,\u300b,\uffe5,\u3008,\u3009,\uff04,\uff3b,\uff3d,\uffe1,\uff5b,\uff5d,\uffe0,\u3010,\u3011,\uff05,\u3016,\u3017,\uff0f,\u3014,\u3015,\uff3c,\u300e,\u300f,\uff3e,\u300c,\u300d,\uff5c,\ufe41,\ufe42,\uff40,\"},\n" +
            "                     {\"name\":\"\u82f1\u6587\",\"text\":\"\\\\,.,?,!,:,;,\u2026,~,_,-,\\\",',/,@,*,+,(,),<,>,[,],{,},=,%,&,$,|,\\\\\\\\,\u2640,\u2642,#,\u00a5,\u00a3,\u00a2,\u20ac,\\\",^\"},\n" +
            "                     {\"name\":\"\u56fe\u5f62\",\"text\":\"\u25cb,\u25c7,\u25a1,\u2662,\u25cf,\u25c6,\u25a0,\u2666,\u2661,\u2664,\u2667,\u2606,\u2665,\u2660,\u2663,\u2605,\u25b3,\u25bd,\u25b2,\u25bc,\u25e2,\u25e3,\u25e4,\u25e5,\u265f,\u265a,\u265b,\u265e,\u265d,\u2718,\u2714,\u21a3,\u2196,\u2191,\u2197,\u2190,\u2199,\u2193,\u2198,\u2192,\u2194,\u21d4,\u21b9,\u2195,\u2640,\u2642,\u261c,\u261e,\u1770,\u1a10,\ua9c1,\ua9c2,\u2121,\u203b,\u2573,\u2116,\u5350,\u534d,\u56cd,\u2593,\ufe4f,\ufe4d,\ufe4e,\u2015,\ufe4c,\ufe49,\ufe4a,\uffe3,\ufe34,\u2669,\u266a,\u266b,\u266c,\u00b6,\u2016,\u266f,\u266d,\u25c8,\u25ce,\u2122,\u00a9,\u00ae,\u2299,\u2295,\u03a8,\u32a3,\u0398,\u00a4,\uffe5,\u00a5,\uff04,$,\uffe1,\u00a3,\u20ac,\u20a9,\u2020,\u2021,\u3231,\u00a7,\u3013,\ufe35,\u256d,\u256e,\ufe3f,\ufe36,\u2570,\u256f,\ufe40,\ufe41,\ufe43,\ufe39,\ufe3b,\ufe42,\ufe44,\ufe3a,\ufe3c,\ufe37,\ufe3d,\u00ab,\u2025,\ufe38,\ufe3e,\u00bb,\"},\n" +
            "                     {\"name\":\"\u5e8f\u53f7\",\"text\":\"\u2460,\u2461,\u2462,\u2463,\u2464,\u2465,\u2466,\u2467,\u2468,\u2469,\u2776,\u2777,\u2778,\u2779,\u277a,\u277b,\u277c,\u277d,\u277e,\u24ff,\u2160,\u2161,\u2162,\u2163,\u2164,\u2165,\u2166,\u2167,\u2168,\u2169,\u2488,\u2489,\u248a,\u248b,\u248c,\u248d,\u248e,\u248f,\u2490,\u2491,\uff10,\uff11,\uff12,\uff13,\uff14,\uff15,\uff16,\uff17,\uff18,\uff19,\u2474,\u2475,\u2476,\u2477,\u2478,\u2479,\u247a,\u247b,\u247c,\u247d,\u3220,\u3221,\u3222,\u3223,\u3224,\u3225,\u3226,\u3227,\u3228,\u3229,\u58f9,\u8d30,\u53c1,\u8086,\u4f0d,\u9646,\u67d2,\u634c,\u7396,\u62fe,\u4f70,\u4edf,\u842c,\u5104\"},\n" +
            "                     {\"name\":\"\u5236\u8868\u7b26\",\"text\":\"\u2500,\u2501,\u2502,\u2503,\u2504,\u2505,\u2506,\u2507,\u2508,\u2509,\u250a,\u250b,\u250c,\u250d,\u250e,\u250f,\u2510,\u2511,\u2512,\u2513,\u2514,\u2515,\u2516,\u2517,\u2518,\u2519,\u251a,\u251b,\u251c,\u251d,\u251e,\u251f,\u2520,\u2521,\u2522,\u2523,\u2524,\u2525,\u2526,\u2527,\u2528,\u2529,\u252a,\u252b,\u252c,\u252d,\u252e,\u252f,\u2530,\u2531,\u2532,\u2533,\u2534,\u2535,\u2536,\u2537,\u2538,\u2539,\u2536,\u253b,\u253c,\u253d,\u253e,\u253f,\u2540,\u2541,\u2542,\u2543,\u2544,\u2545,\u2546,\u2547,\u2548,\u2549,\u254a,\u254b,\u2550,\u2551,\u2552,\u2553,\u2554,\u2555,\u2556,\u2557,\u2558,\u2559,\u255a,\u255b,\u255c,\u255d,\u255e,\u255f,\u2560,\u2561,\u2562,\u2563,\u2564,\u2565,\u2566,\u2567,\u2568,\u2569,\u256a,\u256b,\u256c,\u256d,\u256e,\u256f,\u2570,\u2571,\u2572,\u2573\"},\n" +
            "                     {\"name\":\"\u8868\u60c5\",\"text\":\"^_^,>_<,\u2192_\u2192,\u2190_\u2190,=_=,-_-||,\u3012_\u3012,\u314d_\u314d,\u2570_\u256f,(\u2299o\u2299),*\u7f52\u25bd\u7f52*,(\u0e51\u2022 . \u2022\u0e51)\"},\n" +
            "                     {\"name\":\"\u7f51\u5740\",\"text\":\".,:,/,@,-,_,www.,wap.,.com,.cn,.com.cn,.net,baidu.com,google.com.hk,taobao.com,mop.com,sina.com.cn,bbs.,news.,.org,.edu.cn,blog.,http://,https://,ftp://,3g.,tieba.com,sohu.com,tmall.com,sports.,weibo.com,tianya.cn\"},\n" +
            "                     {\"name\":\"\u6ce8\u97f3\",\"text\":\"\u0101,\u00e1,\u01ce,\u00e0,\u014d,\u00f3,\u01d2,\u00f2,\u0113,\u00e9,\u011b,\u00e8,\u012b,\u00ed,\u01d0,\u00ec,\u016b,\u00fa,\u01d4,\u00f9,\u01d6,\u01d8,\u01da,\u01dc,\u00fc,\u00ea,\u0251,\u0144,\u0148,\u0261,\u3105,\u3106,\u3107,\u3108,\u3109,\u310a,\u310b,\u310c,\u310d,\u310e,\u310f,\u3110,\u3111,\u3112,\u3113,\u3114,\u3115,\u3116,\u3117,\u3118,\u3119,\u311a,\u311b,\u311c,\u311d,\u311e,\u311f,\u3120,\u3121,\u3122,\u3123,\u3124,\u3125,\u3126,\u3127,\u4e28,\u3128,\u3129\"},\n" +
            "                     {\"name\":\"\u90e8\u9996\",\"text\":\"\u4e00,\u4e28,\u4e3f,\u4e36,\u51ab,\u6c35,\u4ebb,\u5c6e,\u5369,\u961d,\u7cf8,\u5f50,\u8279,\u5efe,\u5e7a,\u56d7,\u706c,\u53b6,\u4e5a,\u5df3,\u51f5,\u531a,\u5182,\u52f9,\u4e5b,\u4ea0,\u5196,\u5b80,\u5f73,\u5202,\u8fb6,\u5ef4,\u8ba0,\u9963,\u624c,\u5fc4,\u9485,\u7e9f,\u5f61,\u5ddb,\u793b,\u8864,\u4e37,\u722b,\u6534,\u5902,\u6535,\u6bb3,\u5f51,\u5b51,\u5c22,\u723f,\u725c,\u72ad,\u8c78,\u758b,\u7f52,\u7676,\u7592,\u8080,\u6c3a,\u8012,\u864d,\u96b9\"},\n" +
            "                     {\"name\":\"\u65e5\u6587\",\"text\":\"\u3042,\u3044,\u3046,\u3048,\u304a,\u3041,\u3043,\u3045,\u3047,\u3049,\u304b,\u304d,\u304f,\u3051,\u3053,\u304c,\u304e,\u3050,\u3052,\u3054,\u3055,\u3057,\u3059,\u305b,\u305d,\u3056,\u3058,\u305a,\u305c,\u305e,\u305f,\u3061,\u3064,\u3066,\u3068,\u3060,\u3062,\u3065,\u3067,\u3069,\u3063,\u306a,\u306b,\u306c,\u306d,\u306e,\u306f,\u3072,\u3075,\u3078,\u307b,\u3070,\u3073,\u3076,\u3079,\u307c,\u3071,\u3074,\u3077,\u307a,\u307d,\u307e,\u307f,\u3080,\u3081,\u3082,\u3084,\u3086,\u3088,\u3083,\u3085,\u3087,\u3089,\u308a,\u308b,\u308c,\u308d,\u308f,\u3092,\u3093,\u308e,\u30a2,\u30a4,\u30a6,\u30a8,\u30aa,\u30a1,\u30a3,\u30a5,\u30a7,\u30a9,\u30ab,\u30ad,\u30af,\u30b1,\u30b3,\u30ac,\u30ae,\u30b0,\u30b2,\u30b4,\u30b5,\u30b7,\u30b9,\u30bb,\u30bd,\u30b6,\u30b8,\u30ba,\u30bc,\u30be,\u30bf,\u30c1,\u30c4,\u30c6,\u30c8,\u30c0,\u30c2,\u30c5,\u30c7,\u30c9,\u30c3,\u30ca,\u30cb,\u30cc,\u30cd,\u30ce,\u30cf,\u30d2,\u30d5,\u30d8,\u30db,\u30d0,\u30d3,\u30d6,\u30d9,\u30dc,\u30d1,\u30d4,\u30d7,\u30da,\u30dd,\u30de,\u30df,\u30e0,\u30e1,\u30e2,\u30e3,\u30e4,\u30e5,\u30e6,\u30e7,\u30e8,\u30e9,\u30ea,\u30eb,\u30ec,\u30ed,\u30ef,\u30f0,\u30f1,\u30f2,\u30f3,\u30f4,\u30f5,\u30f6,\u30fc\"},\n" +
            "                     {\"name\":\"\u97f3\u6807\",\"text\":\"i:,\u025c:,\u0251:,\u0254:,u:,\u026a,e,\u00e6,\u028c,\u0252,\u028a,\u0259,e\u026a,a\u026a,\u0254\u026a,\u0259\u028a,a\u028a,\u026a\u0259,e\u0259,\u028a\u0259,p,t,k,f,\u03b8,s,\u0283,h,t\u0283,ts,tr,b,d,g,v,\u00f0,z,\u0292,r,d\u0292,dz,dr,j,w,m,n,\u014b,l\"},\n" +
            "                     {\"name\":\"\u5e0c\u4fc4\",\"text\":\"\u03b1,\u03b2,\u03b3,\u03b4,\u03b5,\u03b6,\u03b7,\u03b8,\u03b9,\u03ba,\u03bb,\u03bc,\u03bd,\u03be,\u03bf,\u03c0,\u03c1,\u03c3,\u03c4,\u03c5,\u03c6,\u03c7,\u03c8,\u03c9,\u0391,\u0392,\u0393,\u0394,\u0395,\u0396,\u0397,\u0398,\u0399,\u039a,\u039b,\u039c,\u039d,\u039e,\u039f,\u03a0,\u03a1,\u03a3,\u03a4,\u03a5,\u03a6,\u03a7,\u03a8,\u03a9,\u0430,\u0431,\u0432,\u0433,\u0434,\u0435,\u0451,\u0436,\u0437,\u0438,\u0439,\u043a,\u043b,\u043c,\u043d,\u043e,\u043f,\u0440,\u0441,\u0442,\u0443,\u0444,\u0445,\u0446,\u0447,\u0448,\u0449,\u044a,\u044b,\u044c,\u044d,\u044e,\u044f,\u0410,\u0411,\u0412,\u0413,\u0414,\u0415,\u0401,\u0416,\u0417,\u0418,\u0419,\u041a,\u041b,\u041c,\u041d,\u041e,\u041f,\u0420,\u0421,\u0422,\u0423,\u0424,\u0425,\u0426,\u0427,\u0428,\u0429,\u042a,\u042b,\u042c,\u042d,\u042e,\u042f\"},\n" +
            "                     {\"name\":\"\u6570\u5b66\",\"text\":\"\uff0b,\uff0d,\u00d7,\u00b7,\u00f7,\uff0f,\u00b1,\u33d2,\u33d1,\u2211,\u220f,\u00d7,\u221a,\ufe62,\ufe63,\u00b1,\u222b,\u222e,\u221d,\u221e,\u2227,\u2228,\uff1d,\u2248,\u2261,\u2260,\uff1c,\uff1e,\u2264,\u2265,\u2266,\u2267,\u226e,\u226f,\u00ba,\u00b9,\u00b2,\u00b3,\u2074,\u2075,\u2076,\u2077,\u2078,\u2079,\u2080,\u2081,\u2082,\u2083,\u2084,\u2085,\u2086,\u2087,\u2088,\u2089,\u00bd,\u00be,\u00bc,\uff05,\u2030\"},\n" +
            "                     {\"name\":\"\u62c9\u4e01\",\"text\":\"\u00c4,\u00c6,\u00c5,\u00c0,\u00c1,\u00c2,\u00c3,\u00c7,\u00c8,\u00c9,\u00ca,\u00cb,\u00d0,\u00cc,\u00cd,\u00ce,\u00cf,\u00d6,\u00d8,\u00d2,\u00d3,\u00d4,\u00d5,\u00d1,\u00d9,\u00da,\u00db,\u00dc,\u00dd,\u00de,\u00e4,\u00e6,\u00e5,\u00e0,\u00e1,\u00e2,\u00e3,\u00e7,\u00e8,\u00e9,\u00ea,\u00eb,\u00f0,\u00ec,\u00ed,\u00ee,\u00ef,\u00f6,\u00f8,\u00f2,\u00f3,\u00f4,\u00f5,\u00f1,\u00f9,\u00fa,\u00fb,\u00fc,\u00fd,\u00fe\"}]";

    /**
     * Seven full-width punctuation characters checked by isShowPadding. The check is a substring
     * test, so order matters only in that adjacent characters here, such as "，。", also match as a
     * pair.
     */
    public static String PADDING_SYMBOL_LIST = "，。？！、：；";

    // 是否显示标点
    public static boolean isShowPadding(String symbol) {
        // Returns true when symbol occurs anywhere inside PADDING_SYMBOL_LIST and
        // HPRomUtils.isHtc() returns false. Because String.contains tests substrings, "。" matches,
        // "？！" matches as adjacent characters, and the empty string always matches. A null symbol
        // throws NullPointerException from contains before isHtc is reached. The &&
        // short-circuits, so isHtc runs only for symbols that matched. For example, ","
        // (half-width) fails at once and returns false without calling it.
        return PADDING_SYMBOL_LIST.contains(symbol) && !HPRomUtils.isHtc();
    }

}
