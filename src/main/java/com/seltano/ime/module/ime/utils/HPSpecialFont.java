/*
 * Turns plain text into decorated "special font" text and back, using font definitions parsed from
 * JSON in preferences, or from HPInputConfig.SPECIAL_FONT_DATA when none is saved. A normal-mode
 * font wraps the text in its left and right strings and puts its interval characters after every
 * character. A replace-mode font maps each character of its left string to the piece at the same
 * index of right split on "&". clearFont reverses this by dropping the characters in UNICODES and
 * mapping replace pieces back through unparseSpecialChar, and replaceFont clears before adding.
 * The parsed lists live in static fields shared by all callers.
 */
package com.seltano.ime.module.ime.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltano.ime.LTApplication;
import com.seltano.ime.module.ime.model.LTSpecialFont;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义特殊字体
 */

public class HPSpecialFont {


    /**
     * 所有字体
     */
    public static List<LTSpecialFont> mSpecialFontsAll;

    /**
     * 替换英文字符的字体
     */
    public static List<LTSpecialFont> mSpecialFontsReplace;

    /**
     * 为命名而设计的特殊字符集
     */
    public static final char[] UNICODES = {0x0f13, 0x1dc9, 0x20d4, 0x0359, 0x032e,
            0x0306, 0x0310, 0x030c, 0x20d5, 0x0317, 0x035d, 0x035c, 0x032c, 0x0326,
            0x034d, 0x0333, 0x035e, 0x035f, 0x20df, 0x20e3, 0x20e0, 0x032f, 0x032b,
            0x20d6, 0x034d, 0x0331, 0x0304, 0x20d7, 0x030a, 0x0325, 0x033b, 0x0303,
            0x0330, 0x034e, 0x0353, 0x035b, 0x20dd};

    public static List<String> mUnicodes;

    /**
     * 默认添加方式
     */
    private static final String MODE_NORMAL = "normal";
    /**
     * 字符替换添加方式
     */
    private static final String MODE_REPLACE = "replace";


    /**
     * 获取所有字体
     *
     * @return
     */
    public static List<LTSpecialFont> getSpecialFontsAll() {
        // Preferences are read and parsed again on every call, so mSpecialFontsAll gets new
        // objects each time.
        String jsonData = HPPreferencesUtils.getString(LTApplication.getInstance().getBaseContext(), HPInputConfig.SPECIAL_FONT_DATA_KEY);
        if (TextUtils.isEmpty(jsonData)) jsonData = HPInputConfig.SPECIAL_FONT_DATA;
        mSpecialFontsAll = new Gson().fromJson(jsonData, new TypeToken<List<LTSpecialFont>>() {
        }.getType());
        // The replace list is built only once, so later calls leave it holding the font objects
        // from the first parse, not the ones now in mSpecialFontsAll.
        if (mSpecialFontsReplace == null) {
            mSpecialFontsReplace = new ArrayList<>();
            for (LTSpecialFont item : mSpecialFontsAll) {
                //如果是替换模式
                if (isReplace(item)) {
                    // Example: left "AB" and right "x&y" give replaces ["x", "y"], so A maps to x
                    // and B to y.
                    item.replaces = item.right.split("&");
                    mSpecialFontsReplace.add(item);
                }
            }
        }
        return mSpecialFontsAll;
    }

    /**
     * 获取替换模式的字体
     *
     * @return
     */
    public static List<LTSpecialFont> getSpecialFontsReplace() {
        if (mSpecialFontsReplace == null) {
            // On its first call getSpecialFontsAll already fills mSpecialFontsReplace, and the
            // lines below then rebuild it as a fresh list from the same parsed fonts.
            List<LTSpecialFont> fonts = getSpecialFontsAll();
            mSpecialFontsReplace = new ArrayList<>();
            for (LTSpecialFont item : fonts) {
                //如果是替换模式
                if (isReplace(item)) {
                    item.replaces = item.right.split("&");
                    mSpecialFontsReplace.add(item);
                }
            }
        }

        return mSpecialFontsReplace;
    }

    /**
     * 更新当前选中字体的数据
     *
     * @param font
     */
    public static void updateSpecialFont(LTSpecialFont font) {
        if (font == null) return;
        // Needs mSpecialFontsAll to have been loaded by getSpecialFontsAll. The font moves to
        // index 1 and index 0 stays in place; removal uses equals, and add(1) throws if the list
        // is empty after removal.
        mSpecialFontsAll.remove(font);
        mSpecialFontsAll.add(1, font);
        Gson gson = new Gson();
        // The whole reordered list is saved, so the next getSpecialFontsAll returns it in this
        // order.
        HPPreferencesUtils.putString(LTApplication.getInstance().getBaseContext(), HPInputConfig.SPECIAL_FONT_DATA_KEY, gson.toJson(mSpecialFontsAll));
    }

    /**
     * 依据字体格式，添加unicode值
     *
     * @param text
     * @param font
     * @return
     */
    public static String addFont(String text, LTSpecialFont font) {
        if (font == null || TextUtils.isEmpty(text)) return null;
        String result = null;
        // A mode other than the two known ones leaves the result null.
        switch (font.mode) {
            case MODE_NORMAL:
                result = addByNormal(text, font);
                break;
            case MODE_REPLACE:
                result = addByReplace(text, font);
                break;
        }
        return result;
    }

    /**
     * 是否包含左括号
     *
     * @param font
     * @return
     */
    public static boolean hasLeft(LTSpecialFont font) {
        return !TextUtils.isEmpty(font.left);
    }

    /**
     * 是否是默认模式
     *
     * @param font
     * @return
     */
    public static boolean isNormal(LTSpecialFont font) {
        return font.mode.equals(MODE_NORMAL);
    }

    /**
     * 是否是替换模式
     *
     * @param font
     * @return
     */
    public static boolean isReplace(LTSpecialFont font) {
        return font.mode.equals(MODE_REPLACE);
    }

    /**
     * 替换字体 -- 先清除，后替换
     *
     * @param text
     * @param font
     * @return
     */
    public static String replaceFont(String text, LTSpecialFont font) {
        if (TextUtils.isEmpty(text)) return null;
        String result = null;
        // A null font only strips existing decoration.
        if (font == null) {
            result = clearFont(text);
        } else {
            result = clearFont(text);
            result = addFont(result, font);
        }
        return result;
    }

    /**
     * 清除所有特殊字符
     *
     * @param text
     * @return
     */
    public static String clearFont(String text) {
        if (TextUtils.isEmpty(text)) return null;
        try {
            StringBuffer result = new StringBuffer();
            for (int i = 0; i < text.length(); i++) {
                char item = text.charAt(i);
                // Characters found in UNICODES are dropped outright, and every other character is
                // either mapped back to a plain one or copied.
                if (!isSpecialChar(item)) {
                    //表情
                    if (HPStringUtils.hasEmojiCharacter(item)) {
                        //表情也可能组成特殊字符样式的
                        char st = '\0';
                        int start = i;
                        // Emoji are surrogate pairs, so the pair is looked up as one key. After
                        // this high surrogate, if the character two places on is 65038, three
                        // characters form the key instead. i is advanced past every character
                        // used.
                        if (item == 55356) { // 高位代理为 0xD83C
                            if (text.length() > i + 2 && text.charAt(i + 2) == 65038) {
                                st = unparseSpecialChar(text.charAt(i), text.charAt(++i), text.charAt(++i));
                            } else {
                                st = unparseSpecialChar(text.charAt(i), text.charAt(++i));
                            }
                        } else {
                            st = unparseSpecialChar(text.charAt(i), text.charAt(++i));
                        }

                        if (st != '\0') {
                            result.append(st);
                            continue;
                        }
                        // With no match, the characters used, from start through i, are copied
                        // unchanged.
                        result.append(text, start, i + 1);
                        continue;

                    } else {
                        char st = unparseSpecialChar(text.charAt(i));
                        if (st != '\0') {
                            result.append(st);
                            continue;
                        }
                    }
                    result.append(item);
                }
            }
            return result.toString();
        } catch (Exception e) {
        }

        // Any exception discards the partial result and returns the input unchanged. One case is
        // text that ends in a lone high surrogate, where charAt(++i) runs past the end.
        return text;
    }

    /**
     * 是否是特殊字符
     *
     * @param item
     * @return
     */
    public static boolean isSpecialChar(char item) {
        for (int i = 0; i < UNICODES.length; i++) {
            char c = UNICODES[i];
            if (item == c) return true;
        }
        return false;
    }


    /**
     * 解析特殊字符
     *
     * @param item
     * @return
     */
    public static char unparseSpecialChar(char... item) {
        // The chars are joined into one key, which is compared with every piece of every
        // replace-mode font.
        String key = new StringBuffer().append(item).toString();
        for (LTSpecialFont font : getSpecialFontsReplace()) {
            for (int j = 0; j < font.replaces.length; j++) {
                if (key.equals(font.replaces[j])) {
                    if (font.example.equals("\u0e042\u03c2")) { //此字体比较特殊
                        if (key.equals("2") ||
                                key.equals("3") ||
                                key.equals("4")) {
                            return '\0';
                        }
                        return '\0';
                    }
                    // A match returns the left character at the same index. Example: with left
                    // "AB" and replaces ["x", "y"], key "y" gives 'B'.
                    return font.left.charAt(j);
                }
            }
        }
        // If no replace-mode font matches, the result is '\0', which callers treat as not found.
        return '\0';
    }

    /**
     * 依据默认模式添加unicode值
     *
     * @param text
     * @param font
     * @return
     */
    private static String addByNormal(String text, LTSpecialFont font) {
        // Builds left, then each character followed by every interval character, then right.
        // Example: text "ab" with interval characters u and v gives left + "auvbuv" + right.
        String result = "";

        //是否包含左括号
        if (!TextUtils.isEmpty(font.left)) {
            result += font.left;
        }
        //添加unicode值
        List<String> unicodes = unicode2String(font.interval_unicode);
        for (int i = 0; i < text.length(); i++) {
            result += text.charAt(i);
            for (int j = 0; j < unicodes.size(); j++) {
                result += unicodes.get(j);
            }
        }
        //是否包含右括号
        if (!TextUtils.isEmpty(font.right)) {
            result += font.right;
        }
        return result;
    }

    /**
     * 依据替换模式添加unicode值
     *
     * @param str
     * @param font
     * @return
     */
    private static String addByReplace(String str, LTSpecialFont font) {
        // Text is upper-cased first, so lower-case letters are looked up by their capital form.
        String text = str.toUpperCase();
        String result = "";

        //安全校验
        if (font.replaces == null || font.replaces.length == 0)
            font.replaces = font.right.split("&");

        for (int i = 0; i < text.length(); i++) {
            char item = text.charAt(i);

            //如果是大写字符
            if (item >= 65 && item <= 90) {
                // Each position where the letter appears in left adds its piece. A letter that is
                // not in left adds nothing and is dropped from the output.
                for (int j = 0; j < font.left.length(); j++) {
                    if (item == font.left.charAt(j)) {
                        //添加字符映射
                        result += font.replaces[j];
                    }
                }
            } else if (item >= 48 && item <= 57) {//数字替换
                boolean isFound = false;
                // Digits use the first match only and are kept as they are when left lacks them;
                // any other character is copied unchanged.
                for (int j = 0; j < font.left.length(); j++) {
                    if (item == font.left.charAt(j)) {
                        //添加字符映射
                        result += font.replaces[j];
                        isFound = true;
                        break;
                    }
                }
                if (!isFound) result += item;
            } else {
                result += item;
            }
        }

        return result;
    }

    /**
     * 将 unicode 串转成 string 对象
     *
     * @param unicodes
     * @return
     */
    private static List<String> unicode2String(int[] unicodes) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < unicodes.length; i++) {
            // Each int is cast to char, so only its low 16 bits are kept.
            result.add(new StringBuffer().append((char) unicodes[i]).toString());
        }

        return result;
    }
}
