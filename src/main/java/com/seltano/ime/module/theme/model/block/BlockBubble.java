/*
 * Reads the key-popup bubble's background and text color from a theme's IniFile; parse fills both
 * fields and the getters return them.
 */
package com.seltano.ime.module.theme.model.block;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.seltano.ime.module.theme.utils.HPSkinResourceUtil;
import com.seltano.ime.module.theme.utils.IniFile;

/**
 * 气泡
 */
public class BlockBubble implements Block {
    /**
     * 气泡背景
     */
    private Drawable bg;

    /**
     * 气泡字体颜色
     */
    private int textColor;

    @Override
    public void parse(IniFile iniFile) {
        // An empty entry leaves its field at the previous value, which is null for bg and 0 for
        // textColor on a new object.
        String bgStr = iniFile.get("BgPopup_Rect", "NORMAL", null);
        if (!TextUtils.isEmpty(bgStr)) {
            bg = HPSkinResourceUtil.parseBgString(bgStr, false);
        }

        String colorStr = iniFile.get("TextStyle_Popup", "TEXT_COLOR", null);
        if (!TextUtils.isEmpty(colorStr)) {
            textColor = HPSkinResourceUtil.parseColorString(colorStr);
        }
    }

    public Drawable getBg() {
        return bg;
    }

    public int getTextColor() {
        return textColor;
    }
}
