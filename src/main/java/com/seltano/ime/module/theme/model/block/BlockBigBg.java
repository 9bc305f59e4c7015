/*
 * Builds the whole-keyboard background Drawable from the Keyboard section of a theme, choosing an
 * image or a flat color by BG_STYLE.
 */
package com.seltano.ime.module.theme.model.block;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.seltano.ime.module.theme.utils.HPSkinResourceUtil;
import com.seltano.ime.module.theme.utils.IniFile;

/**
 * 键盘整体背景
 */
public class BlockBigBg implements Block {
    /**
     * Starts at 1 (image) and is not reset by parse, so a later parse of a theme without BG_STYLE
     * reuses the earlier style.
     */
    private int bgStyle = 1;
    private Drawable bg;

    @Override
    public void parse(IniFile iniFile) {
        String bgStyleStr = iniFile.get("Keyboard", "BG_STYLE", null);
        if (!TextUtils.isEmpty(bgStyleStr)) {
            // Integer.valueOf throws NumberFormatException on a non-numeric value.
            bgStyle = Integer.valueOf(bgStyleStr);
        }
        if (bgStyle == 1) {
            // 背景图
            String imageStr = iniFile.get("Keyboard", "BG_IMAGE", null);
            if (!TextUtils.isEmpty(imageStr)) {
                bg = HPSkinResourceUtil.parseBgString(imageStr);
            }
        } else {
            // 背景颜色
            String colorStr = iniFile.get("Keyboard", "BG_COLOR", null);
            // Any style other than 1, such as 0 or 2, takes this branch. If BG_COLOR is empty too,
            // bg keeps its previous value.
            if (!TextUtils.isEmpty(colorStr)) {
                int color = HPSkinResourceUtil.parseColorString(colorStr);
                bg = new ColorDrawable(color);
            }
        }
    }

    public Drawable getBg() {
        return bg;
    }
}
