/*
 * Reads the composing bar's background and text color from a theme's IniFile. BG_STYLE in
 * ComposingView chooses between an image background and one built from a flat color.
 */
package com.seltano.ime.module.theme.model.block;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.seltano.ime.module.theme.utils.HPSkinResourceUtil;
import com.seltano.ime.module.theme.utils.IniFile;

/**
 * 输入栏
 */
public class BlockComposing implements Block {
    /**
     * 输入栏背景样式
     */
    private int bgStyle = 1;
    /**
     * 输入栏背景
     */
    private Drawable bg;
    /**
     * 字体颜色
     */
    private int textColor;

    @Override
    public void parse(IniFile iniFile) {
        //混输栏模式 1背景图,其他纯色
        String bgStyleStr = iniFile.get("ComposingView", "BG_STYLE", null);
        if (!TextUtils.isEmpty(bgStyleStr)) {
            bgStyle = Integer.valueOf(bgStyleStr);
        }
        if (bgStyle == 1) {
            // 背景图
            String compBgStr = iniFile.get("BgComposing", "NORMAL", null);
            // Unlike the candidate bar, the image comes from the fixed section BgComposing rather
            // than from a section named in ComposingView.
            if (!TextUtils.isEmpty(compBgStr)) {
                bg = HPSkinResourceUtil.parseBgString(compBgStr, false);
            }
        } else {
            // 背景颜色
            String colorStr = iniFile.get("ComposingView", "BG_COLOR", null);
            if (!TextUtils.isEmpty(colorStr)) {
                int color = HPSkinResourceUtil.parseColorString(colorStr);
                // The color is passed to getComposingBgWithColor with the constant 4, not wrapped
                // in a plain ColorDrawable as in the other blocks.
                bg = HPSkinResourceUtil.getComposingBgWithColor(color, 4);
            }
        }
        // The text color is read for both styles.
        String textColorStr = iniFile.get("TextStyle_Composing", "TEXT_COLOR", null);
        if (!TextUtils.isEmpty(textColorStr)) {
            textColor = HPSkinResourceUtil.parseColorString(textColorStr);
        }
    }

    public Drawable getBg() {
        return bg;
    }

    public int getTextColor() {
        return textColor;
    }
}
