/*
 * Reads the custom-skin values from the Use_Data section of an INI file: key style, text colour,
 * key background colours and an optional keyboard background. It then builds rounded drawables
 * from the key background colour for symbol keys and for nine-key and 26-key normal and function
 * keys. parse must run before any field is read; until then the object fields are null and the int
 * fields hold 0. Each background is a new GradientDrawable with 2.5 dp corners and a 1-pixel
 * border in mKeyBgColor, so states differ only in whether the fill is that colour or transparent.
 */
package com.seltano.ime.module.theme.model.block;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.module.theme.model.node.NodeBg;
import com.seltano.ime.module.theme.model.node.NodeColor;
import com.seltano.ime.module.theme.utils.HPSkinDefine;
import com.seltano.ime.module.theme.utils.HPSkinResourceUtil;
import com.seltano.ime.module.theme.utils.IniFile;

public class BlockCustom implements Block {

    /**
     * Set from KEY_STYLE with Integer.parseInt, so a value that is not a whole number throws
     * NumberFormatException and the fields after it are not parsed.
     */
    public int mKeyStyle = 0;
    public NodeColor mTextColor;
    /**
     * Copy of the parsed text colour; it keeps its earlier value (0 before the first parse) when
     * KEY_COLOR is missing or blank.
     */
    public int mColor;
    /**
     * 0 is fully transparent in ARGB, so without KEY_BG_COLOR every drawable built in parse has
     * both a transparent fill and a transparent border.
     */
    public int mKeyBgColor = 0;
    public int mKeyBgPressColor = 0;
    /**
     * Stays null when KEYBOARD_BG is missing or blank.
     */
    public Drawable mBg = null;
    public Drawable mSymbolNormalBg;
    public Drawable mSymbolFunctionBg;
    public NodeBg m9KeyNormalBg, m9KeyFunctionBg, m26KeyNormalBg, m26KeyFunctionBg;

    @Override
    public void parse(IniFile iniFile) {
        // The default "0" covers a missing key, and the isEmpty check skips a key that is present
        // but blank, so both leave style 0.
        String key_style = iniFile.get(HPSkinDefine.KEY_USE_DATA, HPSkinDefine.KEY_KEYSTYLE, "0");
        if (!TextUtils.isEmpty(key_style)) {
            mKeyStyle = Integer.parseInt(key_style);
        }
        mTextColor = new NodeColor();
        String text_color = iniFile.get(HPSkinDefine.KEY_USE_DATA, HPSkinDefine.KEY_KEY_COLOR, null);
        if (!TextUtils.isEmpty(text_color)) {
            mTextColor.textColor = HPSkinResourceUtil.parseColorString(text_color);
            // The same string is parsed for both states, so a custom skin's pressed text colour
            // always equals its normal one.
            mTextColor.textColorPressed = HPSkinResourceUtil.parseColorString(text_color);
            mColor = mTextColor.textColor;
        }
        String bg_color = iniFile.get(HPSkinDefine.KEY_USE_DATA, HPSkinDefine.KEY_KEY_BG_COLOR, null);
        if (!TextUtils.isEmpty(bg_color)) {
            mKeyBgColor = HPSkinResourceUtil.parseColorString(bg_color);
        }
        String bg_color_press = iniFile.get(HPSkinDefine.KEY_USE_DATA, HPSkinDefine.KEY_KEY_BG_PRESS_COLOR, null);
        if (!TextUtils.isEmpty(bg_color_press)) {
            mKeyBgPressColor = HPSkinResourceUtil.parseColorString(bg_color_press);
        }
        String bg = iniFile.get(HPSkinDefine.KEY_USE_DATA, HPSkinDefine.KEY_KEYBOARD_BG, null);
        if (!TextUtils.isEmpty(bg)) {
            mBg = HPSkinResourceUtil.parseBgString(bg);
        }
        // These must come after the colour parsing, because every drawable reads mKeyBgColor. For
        // example, with 0xFF336699 the normal state is filled and bordered in that colour, and the
        // pressed state is transparent with only the 1-pixel border.
        mSymbolNormalBg = getGradientDrawable(mKeyBgColor, mKeyBgColor);
        mSymbolFunctionBg = getGradientDrawable(Color.TRANSPARENT, mKeyBgColor);
        // The nine-key and 26-key pairs differ only in padding. Normal keys are filled at rest and
        // outlined when pressed, and function keys are the reverse.
        m9KeyNormalBg = new NodeBg(HPSkinDefine.T9KEY_BG_PADDING);
        m9KeyNormalBg.bgNormal = getGradientDrawable(mKeyBgColor, mKeyBgColor);
        m9KeyNormalBg.bgPressed = getGradientDrawable(Color.TRANSPARENT, mKeyBgColor);
        m9KeyFunctionBg = new NodeBg(HPSkinDefine.T9KEY_BG_PADDING);
        m9KeyFunctionBg.bgNormal = getGradientDrawable(Color.TRANSPARENT, mKeyBgColor);
        m9KeyFunctionBg.bgPressed = getGradientDrawable(mKeyBgColor, mKeyBgColor);
        m26KeyNormalBg = new NodeBg(HPSkinDefine.T26KEY_BG_PADDING);
        m26KeyNormalBg.bgNormal = getGradientDrawable(mKeyBgColor, mKeyBgColor);
        m26KeyNormalBg.bgPressed = getGradientDrawable(Color.TRANSPARENT, mKeyBgColor);
        m26KeyFunctionBg = new NodeBg(HPSkinDefine.T26KEY_BG_PADDING);
        m26KeyFunctionBg.bgNormal = getGradientDrawable(Color.TRANSPARENT, mKeyBgColor);
        m26KeyFunctionBg.bgPressed = getGradientDrawable(mKeyBgColor, mKeyBgColor);

    }

    /**
     * Corners are 2.5 dp converted to pixels through the SkinManager context, while setStroke
     * takes its width of 1 directly in pixels. Each call returns a new instance, so no two states
     * share a drawable.
     */
    private Drawable getGradientDrawable(int fillColor, int strokeColor) {
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setCornerRadius(Environment.dip2px(SkinManager.getContext(), 2.5f));
        gd.setColor(fillColor);
        gd.setStroke(1, strokeColor);
        return gd;
    }
}
