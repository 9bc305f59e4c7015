/*
 * Reads the nine-key keypad part of a theme from an IniFile and answers per-key background and
 * text-color lookups. It has the same shape as the letter keyboard, with different section names
 * and an extra symbol text color. parse builds the digit and function background maps, each seeded
 * with a "default" entry, then the space background and four NodeColor values. getKeyBg and
 * getKeyColor pick a group by exact match on "KeyBg_Space", and otherwise by comparing the key
 * name's length with the first digit-key name. parse must run before lookups, and each call
 * replaces earlier results.
 */
package com.seltano.ime.module.theme.model.block;

import android.text.TextUtils;

import com.seltano.ime.module.theme.model.node.NodeBg;
import com.seltano.ime.module.theme.model.node.NodeColor;
import com.seltano.ime.module.theme.utils.HPSkinResourceUtil;
import com.seltano.ime.module.theme.utils.IniFile;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 默认 九宫格 键盘
 */
public class Block9Key implements Block {
    /**
     * 数字键默认按键名
     */
    public static final String[] NORMAL_9KEY_LIST = new String[]{"SMA_Key9Bg_1", "SMA_Key9Bg_2", "SMA_Key9Bg_3", "SMA_Key9Bg_4"
            , "SMA_Key9Bg_5", "SMA_Key9Bg_6", "SMA_Key9Bg_7", "SMA_Key9Bg_8", "SMA_Key9Bg_9"};

    /**
     * 函数键默认按键名
     */
    private static final String[] FUNCTION_9KEY_LIST = new String[]{"SMA_Key9Bg_Backspace", "SMA_Key9Bg_Clear_Input", "SMA_Key9Bg_Edits", "SMA_Key9Bg_SymbolTable"
            , "SMA_Key9Bg_Return", "SMA_Key9Bg_SwitchToEN", "SMA_Key9Bg_Enter"};

    /**
     * 样式默认键
     */
    private static final String DEFAULT_9KEY = "default";

    /**
     * 默认背景
     */
    public Map<String, NodeBg> mNormalBgMap;
    /**
     * 功能键默认背景
     */
    public Map<String, NodeBg> mFuctionBgMap;
    /**
     * 空格键背景
     */
    public NodeBg mSpaceBg;

    /**
     * 数字、字母默认字体颜色
     */
    public NodeColor mNormalColor;
    /**
     * 功能键默认字体颜色
     */
    public NodeColor mFunctionColor;
    /**
     * 空格键颜色
     */
    public NodeColor mSpaceColor;

    /**
     * 符号
     */
    public NodeColor mSymbolColor;

    @Override
    public void parse(IniFile iniFile) {
        parseNormalBg(iniFile);
        parseFunctionBg(iniFile);
        parseSpaceBg(iniFile);

        parseNormalColor(iniFile);
        parseFunctionColor(iniFile);
        parseSpaceColor(iniFile);
        // Symbol colors are parsed here but getKeyColor never returns them; they are reached only
        // through getmSymbolColor.
        parseSymbolColor(iniFile);
    }

    /**
     * 数字、字母键颜色
     */
    public void parseNormalColor(IniFile iniFile) {
        mNormalColor = new NodeColor();

        // This is the same TextStyle section Block26Key reads for its letter keys.
        String textColorStr = iniFile.get("TextStyle", "TEXT_COLOR", null);
        if (!TextUtils.isEmpty(textColorStr)) {
            mNormalColor.textColor = HPSkinResourceUtil.parseColorString(textColorStr);
        }
        String textColorPressedStr = iniFile.get("TextStyle", "TEXT_COLOR_PRESSED", null);
        if (!TextUtils.isEmpty(textColorPressedStr)) {
            mNormalColor.textColorPressed = HPSkinResourceUtil.parseColorString(textColorPressedStr);
        }
    }

    /**
     * 功能键颜色
     */
    public void parseFunctionColor(IniFile iniFile) {
        mFunctionColor = new NodeColor();

        // Block26Key reads this TextStyle_FuncKey_T9 section too, so the function-key text colors
        // are shared.
        String textColorFuncStr = iniFile.get("TextStyle_FuncKey_T9", "TEXT_COLOR", null);
        if (!TextUtils.isEmpty(textColorFuncStr)) {
            mFunctionColor.textColor = HPSkinResourceUtil.parseColorString(textColorFuncStr);
        }

        String textColorFuncPressedStr = iniFile.get("TextStyle_FuncKey_T9", "TEXT_COLOR_PRESSED", null);
        if (!TextUtils.isEmpty(textColorFuncPressedStr)) {
            mFunctionColor.textColorPressed = HPSkinResourceUtil.parseColorString(textColorFuncPressedStr);
        }
    }

    /**
     * 空格键,切换 颜色
     */
    public void parseSpaceColor(IniFile iniFile) {
        mSpaceColor = new NodeColor();

        String textColor = iniFile.get("General", "SPACE_ICON_COLOR", null);
        if (!TextUtils.isEmpty(textColor)) {
            // SPACE_ICON_COLOR holds the normal color, optionally followed by a comma and one space
            // and the pressed color.
            String[] cs = textColor.split(", ");
            // As in Block26Key, only ", " separates the two colors. For "A, B", A is the normal
            // and B the pressed color, while a lone value leaves the pressed color unset.
            mSpaceColor.textColor = HPSkinResourceUtil.parseColorString(cs[0]);
            if (cs.length > 1) {
                mSpaceColor.textColorPressed = HPSkinResourceUtil.parseColorString(cs[1]);
            }
        }
    }

    /**
     * 符号
     */
    public void parseSymbolColor(IniFile iniFile) {
        mSymbolColor = new NodeColor();

        // Symbol text uses the TextStyle_Text section, which is separate from the TextStyle
        // section used for digit keys.
        String textColor = iniFile.get("TextStyle_Text", "TEXT_COLOR", null);
        if (!TextUtils.isEmpty(textColor)) {
            mSymbolColor.textColor = HPSkinResourceUtil.parseColorString(textColor);
        }
        String textColorPressed = iniFile.get("TextStyle_Text", "TEXT_COLOR_PRESSED", null);
        if (!TextUtils.isEmpty(textColorPressed)) {
            mSymbolColor.textColorPressed = HPSkinResourceUtil.parseColorString(textColorPressed);
        }
    }

    /**
     * 空格键
     */
    public void parseSpaceBg(IniFile iniFile) {
        // This section name doubles as the key name that getKeyBg and getKeyColor match for the
        // space key.
        String spaceNormalBgStr = iniFile.get("KeyBg_Space", "NORMAL", null);

        mSpaceBg = new NodeBg();
        if (!TextUtils.isEmpty(spaceNormalBgStr)) {
            mSpaceBg.bgNormal = HPSkinResourceUtil.parseBgString(spaceNormalBgStr);
        }

        String spacePressedBgStr = iniFile.get("KeyBg_Space", "PRESSED", null);
        if (!TextUtils.isEmpty(spacePressedBgStr)) {
            mSpaceBg.bgPressed = HPSkinResourceUtil.parseBgString(spacePressedBgStr);
        }
    }

    /**
     * 数字、字母键盘
     */
    public void parseNormalBg(IniFile iniFile) {
        //默认按键背景
        String defaultNormalBgStr = iniFile.get("KeyBg_Default", "NORMAL", null);
        String defaultPressedBgStr = iniFile.get("KeyBg_Default", "PRESSED", null);

        // Insertion order is the default entry first, then digits 1 to 9.
        mNormalBgMap = new LinkedHashMap<String, NodeBg>();
        NodeBg defaultNormalBg = new NodeBg();
        if (!TextUtils.isEmpty(defaultNormalBgStr)) {
            defaultNormalBg.bgNormal = HPSkinResourceUtil.parseBgString(defaultNormalBgStr);
        }
        if (!TextUtils.isEmpty(defaultPressedBgStr)) {
            defaultNormalBg.bgPressed = HPSkinResourceUtil.parseBgString(defaultPressedBgStr);
        }
        // The default entry is stored unconditionally, so the fallback in getKeyBg finds an entry
        // even when the theme lacks KeyBg_Default.
        mNormalBgMap.put(DEFAULT_9KEY, defaultNormalBg);

        for (String section : NORMAL_9KEY_LIST) {
            String normalBgStr = iniFile.get(section, "NORMAL", null);
            String pressedBgStr = iniFile.get(section, "PRESSED", null);

            // Both states are required. A digit section with only NORMAL set is skipped, and that
            // digit then uses the KeyBg_Default background.
            if (!TextUtils.isEmpty(normalBgStr) && !TextUtils.isEmpty(pressedBgStr)) {
                NodeBg nodeBg = new NodeBg();
                nodeBg.bgNormal = HPSkinResourceUtil.parseBgString(normalBgStr);
                nodeBg.bgPressed = HPSkinResourceUtil.parseBgString(pressedBgStr);
                mNormalBgMap.put(section, nodeBg);
            }
        }
    }

    /**
     * 功能键
     */
    public void parseFunctionBg(IniFile iniFile) {
        //默认功能键背景
        String defaultFunctionNormalBgStr = iniFile.get("KeyBg_Function", "NORMAL", null);
        String defaultFunctionPressedBgStr = iniFile.get("KeyBg_Function", "PRESSED", null);

        mFuctionBgMap = new LinkedHashMap<String, NodeBg>();
        NodeBg defaultNormalBg = new NodeBg();
        if (!TextUtils.isEmpty(defaultFunctionNormalBgStr)) {
            defaultNormalBg.bgNormal = HPSkinResourceUtil.parseBgString(defaultFunctionNormalBgStr);
        }
        if (!TextUtils.isEmpty(defaultFunctionPressedBgStr)) {
            defaultNormalBg.bgPressed = HPSkinResourceUtil.parseBgString(defaultFunctionPressedBgStr);
        }
        // This map is separate from mNormalBgMap, so reusing the "default" key causes no
        // collision.
        mFuctionBgMap.put(DEFAULT_9KEY, defaultNormalBg);

        for (String section : FUNCTION_9KEY_LIST) {
            String normalBgStr = iniFile.get(section, "NORMAL", null);
            String pressedBgStr = iniFile.get(section, "PRESSED", null);

            // A function key with only one state set is skipped and falls back to the
            // KeyBg_Function default.
            if (!TextUtils.isEmpty(normalBgStr) && !TextUtils.isEmpty(pressedBgStr)) {
                NodeBg nodeBg = new NodeBg();
                nodeBg.bgNormal = HPSkinResourceUtil.parseBgString(normalBgStr);
                nodeBg.bgPressed = HPSkinResourceUtil.parseBgString(pressedBgStr);
                mFuctionBgMap.put(section, nodeBg);
            }
        }
    }

    /**
     * 键盘按钮
     */
    public NodeBg getKeyBg(String keyName) {
        // The space check must come before the length test. "KeyBg_Space" is 11 characters, within
        // the digit limit, and would otherwise be looked up in mNormalBgMap.
        if (keyName.equals("KeyBg_Space")) {
            // 空格
            return mSpaceBg;
        } else {
            // Digit keys are told apart by length alone. NORMAL_9KEY_LIST[0] is "SMA_Key9Bg_1", 12
            // characters, so "SMA_Key9Bg_7" (12) goes to the digit map and "SMA_Key9Bg_Enter" (16)
            // goes to the function map. Any other name of 12 or fewer characters also lands in the
            // digit map and gets its default.
            if (keyName.length() <= NORMAL_9KEY_LIST[0].length()) {
                NodeBg nb = mNormalBgMap.get(keyName);
                if (nb == null) {
                    return mNormalBgMap.get(DEFAULT_9KEY);
                } else {
                    return nb;
                }
            } else {
                // Any longer name, listed or not, falls back to the KeyBg_Function default when it
                // has no entry.
                NodeBg nb = mFuctionBgMap.get(keyName);
                if (nb == null) {
                    return mFuctionBgMap.get(DEFAULT_9KEY);
                } else {
                    return nb;
                }
            }
        }
    }

    /**
     * 键盘文字颜色
     */
    public NodeColor getKeyColor(String keyName) {
        // This uses the same order and length rule as getKeyBg. keyName must be non-null.
        if (keyName.equals("KeyBg_Space")) {
            return mSpaceColor;
        } else if (keyName.length() <= NORMAL_9KEY_LIST[0].length()) {
            return mNormalColor;
        } else {
            return mFunctionColor;
        }
    }


    public NodeColor getmFunctionColor() {
        return mFunctionColor;
    }

    public NodeColor getmSpaceColor() {
        return mSpaceColor;
    }

    public NodeColor getmNormalColor() {
        return mNormalColor;
    }

    public NodeColor getmSymbolColor() {
        return mSymbolColor;
    }
}
