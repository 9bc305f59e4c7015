/*
 * Reads the letter-keyboard part of a theme from an IniFile and answers per-key background and
 * text-color lookups. parse fills the letter and function background maps, the space-key
 * background and three text colors. getKeyBg and getKeyColor then route a key name to one of these
 * groups. They match the space section name exactly, and otherwise check whether the name contains
 * "_EN_DIGIT". Each parse method replaces its field with a new object, so a second parse drops
 * results from an earlier theme. The lookups dereference the maps, so parse must run before them.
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
 * 默认字母键盘
 */
public class Block26Key implements Block {
    /**
     * 字母键默认按键名
     */
    private static final String[] NORMAL_26KEY_LIST = new String[]{"SMA_Key26Bg_A_EN_DIGIT", "SMA_Key26Bg_B_EN_DIGIT", "SMA_Key26Bg_C_EN_DIGIT", "SMA_Key26Bg_D_EN_DIGIT"
            , "SMA_Key26Bg_E_EN_DIGIT", "SMA_Key26Bg_F_EN_DIGIT", "SMA_Key26Bg_G_EN_DIGIT", "SMA_Key26Bg_H_EN_DIGIT", "SMA_Key26Bg_I_EN_DIGIT", "SMA_Key26Bg_J_EN_DIGIT"
            , "SMA_Key26Bg_K_EN_DIGIT", "SMA_Key26Bg_L_EN_DIGIT", "SMA_Key26Bg_M_EN_DIGIT", "SMA_Key26Bg_N_EN_DIGIT", "SMA_Key26Bg_O_EN_DIGIT", "SMA_Key26Bg_P_EN_DIGIT"
            , "SMA_Key26Bg_Q_EN_DIGIT", "SMA_Key26Bg_R_EN_DIGIT", "SMA_Key26Bg_S_EN_DIGIT", "SMA_Key26Bg_T_EN_DIGIT", "SMA_Key26Bg_U_EN_DIGIT", "SMA_Key26Bg_V_EN_DIGIT"
            , "SMA_Key26Bg_W_EN_DIGIT", "SMA_Key26Bg_X_EN_DIGIT", "SMA_Key26Bg_Y_EN_DIGIT", "SMA_Key26Bg_Z_EN_DIGIT"};

    /**
     * 函数键默认按键名
     */
    private static final String[] FUNCTION_26KEY_LIST = new String[]{"SMA_Key26Bg_Shift_Qwerty", "SMA_Key26Bg_Backspace_Qwerty", "SMA_Key26Bg_SymbolTable_Qwerty", "SMA_Key26Bg_Symbols_Qwerty"
            , "SMA_Key26Bg_UDSymbol1_Qwerty", "SMA_Key26Bg_SwitchToEN_Qwerty", "SMA_Key26Bg_Enter_Qwerty"};

    /**
     * 样式默认键
     */
    private static final String DEFAULT_26KEY = "default";

    /**
     * 字母默认背景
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
     * 字母默认字体颜色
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

    @Override
    public void parse(IniFile iniFile) {
        parseNormalBg(iniFile);
        parseFunctionBg(iniFile);
        parseSpaceBg(iniFile);

        parseNormalColor(iniFile);
        parseFunctionColor(iniFile);
        parseSpaceColor(iniFile);
    }

    /**
     * 字母键颜色
     */
    public void parseNormalColor(IniFile iniFile) {
        mNormalColor = new NodeColor();

        // Block9Key reads this same TextStyle section for its digit keys, so one theme entry sets
        // the normal text color of both keyboards.
        String textColorStr = iniFile.get("TextStyle", "TEXT_COLOR", null);
        if (!TextUtils.isEmpty(textColorStr)) {
            // An empty or missing entry leaves this field at whatever a new NodeColor holds.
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

        // TextStyle_FuncKey_T9 is also the section Block9Key reads for function keys, so both
        // keyboards share these function-key text colors.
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
     *
     */
    public void parseSpaceColor(IniFile iniFile) {
        mSpaceColor = new NodeColor();

        String textColor = iniFile.get("General", "SPACE_ICON_COLOR", null);
        if (!TextUtils.isEmpty(textColor)) {
            // SPACE_ICON_COLOR holds the normal color, optionally followed by a comma and one space
            // and the pressed color. For example, "A, B" gives A as normal and B as pressed.
            String[] cs = textColor.split(", ");
            // Only the exact comma-plus-space separator splits the value. "A,B" stays one piece,
            // and the whole string goes to parseColorString as the normal color.
            mSpaceColor.textColor = HPSkinResourceUtil.parseColorString(cs[0]);
            // With a single value the pressed color is left unset.
            if (cs.length > 1) {
                mSpaceColor.textColorPressed = HPSkinResourceUtil.parseColorString(cs[1]);
            }
        }
    }

    /**
     * 空格键
     */
    public void parseSpaceBg(IniFile iniFile) {
        // This section name is the same string getKeyBg and getKeyColor compare against to
        // recognise the space key.
        String spaceNormalBgStr = iniFile.get("KeyBg_Space_Qwerty", "NORMAL", null);

        mSpaceBg = new NodeBg();
        if (!TextUtils.isEmpty(spaceNormalBgStr)) {
            mSpaceBg.bgNormal = HPSkinResourceUtil.parseBgString(spaceNormalBgStr);
        }

        String spacePressedBgStr = iniFile.get("KeyBg_Space_Qwerty", "PRESSED", null);
        if (!TextUtils.isEmpty(spacePressedBgStr)) {
            mSpaceBg.bgPressed = HPSkinResourceUtil.parseBgString(spacePressedBgStr);
        }
    }

    /**
     * 字母键盘
     */
    public void parseNormalBg(IniFile iniFile) {
        //默认字母键背景
        String defaultNormalBgStr = iniFile.get("KeyBg_Default_Latin", "NORMAL", null);
        String defaultPressedBgStr = iniFile.get("KeyBg_Default_Latin", "PRESSED", null);

        // A LinkedHashMap keeps insertion order: the default entry first, then letters A to Z in
        // list order.
        mNormalBgMap = new LinkedHashMap<String, NodeBg>();
        NodeBg defaultNormalBg = new NodeBg();
        if (!TextUtils.isEmpty(defaultNormalBgStr)) {
            defaultNormalBg.bgNormal = HPSkinResourceUtil.parseBgString(defaultNormalBgStr);
        }
        if (!TextUtils.isEmpty(defaultPressedBgStr)) {
            defaultNormalBg.bgPressed = HPSkinResourceUtil.parseBgString(defaultPressedBgStr);
        }
        // The default entry is stored even when both strings are empty, so getKeyBg's fallback
        // always finds an entry, though its drawables may be unset.
        mNormalBgMap.put(DEFAULT_26KEY, defaultNormalBg);

        for (String section : NORMAL_26KEY_LIST) {
            String normalBgStr = iniFile.get(section, "NORMAL", null);
            String pressedBgStr = iniFile.get(section, "PRESSED", null);

            // A per-key entry is stored only when both NORMAL and PRESSED are present. For
            // example, an A section with only NORMAL is skipped, and getKeyBg then returns the
            // KeyBg_Default_Latin background for A.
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
        String defaultFunctionNormalBgStr = iniFile.get("KeyBg_Function_Qwerty", "NORMAL", null);
        String defaultFunctionPressedBgStr = iniFile.get("KeyBg_Function_Qwerty", "PRESSED", null);

        mFuctionBgMap = new LinkedHashMap<String, NodeBg>();
        NodeBg defaultNormalBg = new NodeBg();
        if (!TextUtils.isEmpty(defaultFunctionNormalBgStr)) {
            defaultNormalBg.bgNormal = HPSkinResourceUtil.parseBgString(defaultFunctionNormalBgStr);
        }
        if (!TextUtils.isEmpty(defaultFunctionPressedBgStr)) {
            defaultNormalBg.bgPressed = HPSkinResourceUtil.parseBgString(defaultFunctionPressedBgStr);
        }
        // This is stored under the same "default" key as in mNormalBgMap, but in a separate map,
        // so the two defaults do not collide.
        mFuctionBgMap.put(DEFAULT_26KEY, defaultNormalBg);

        for (String section : FUNCTION_26KEY_LIST) {
            String normalBgStr = iniFile.get(section, "NORMAL", null);
            String pressedBgStr = iniFile.get(section, "PRESSED", null);

            // As with letters, a function key needs both states, and a half-defined key falls back
            // to the KeyBg_Function_Qwerty default.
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
        // keyName must be non-null, since equals and contains are called on it. The exact space
        // match is tested before the substring rule.
        if (keyName.equals("KeyBg_Space_Qwerty")) {
            // 空格
            return mSpaceBg;
        } else {
            //26
            if (keyName.contains("_EN_DIGIT")) {
                // Any name containing _EN_DIGIT is treated as a letter key. So
                // "SMA_Key26Bg_Q_EN_DIGIT" looks up mNormalBgMap and, if Q had no complete pair,
                // gets the default entry.
                NodeBg nb = mNormalBgMap.get(keyName);
                if (nb == null) {
                    return mNormalBgMap.get(DEFAULT_26KEY);
                } else {
                    return nb;
                }
            } else {
                // Every other name falls to the function map and, when absent, to its default.
                // This includes names outside FUNCTION_26KEY_LIST, such as the nine-key
                // "KeyBg_Space".
                NodeBg nb = mFuctionBgMap.get(keyName);
                if (nb == null) {
                    return mFuctionBgMap.get(DEFAULT_26KEY);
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
        // This uses the same routing as getKeyBg, but there is one color per group rather than one
        // per key, so no default fallback is needed.
        if (keyName.equals("KeyBg_Space_Qwerty")) {
            return mSpaceColor;
        } else if (keyName.contains("_EN_DIGIT")) {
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
}
