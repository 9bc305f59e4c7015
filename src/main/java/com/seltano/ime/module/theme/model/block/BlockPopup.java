/*
 * Reads the candidate grid container's background colour and the grid's text colours from a skin
 * INI. It then builds two rounded drawables: bg, filled with the container colour, and shadowBg,
 * filled with the text colour at a fixed partial alpha. A colour field keeps its earlier value (0
 * at first) when its key is missing or blank.
 */
package com.seltano.ime.module.theme.model.block;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.module.theme.utils.HPSkinResourceUtil;
import com.seltano.ime.module.theme.utils.IniFile;

public class BlockPopup implements Block {
    /**
     * Offset is the alpha given to shadowColor: 128 out of 255, about half opacity.
     */
    private int bgColor, shadowColor, textColor, Offset = 128, textHighlightColor;
    public GradientDrawable bg, shadowBg;

    @Override
    public void parse(IniFile iniFile) {
        String color = iniFile.get("CandidateGridViewContainer", "BG_COLOR", null);
        if(!TextUtils.isEmpty(color)){
            bgColor = HPSkinResourceUtil.parseColorString(color);
        }
        color = iniFile.get("TextStyle_Candidate_Grid", "TEXT_COLOR", null);
        if(!TextUtils.isEmpty(color)){
            textColor = HPSkinResourceUtil.parseColorString(color);
        }
        color = iniFile.get("TextStyle_Candidate_Grid", "TEXT_COLOR_PRESSED", null);
        if(!TextUtils.isEmpty(color)){
            textHighlightColor = HPSkinResourceUtil.parseColorString(color);
        }
        // The alpha of textColor is replaced, not blended. For example, 0xFF202020 becomes
        // 0x80202020, and a missing TEXT_COLOR (0) gives 0x80000000, half-transparent black.
        shadowColor = Color.argb(Offset, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
        bg = new GradientDrawable();
        bg.setCornerRadius(Environment.dip2px(SkinManager.getContext(), 5.0f));
        bg.setColor(bgColor);
        shadowBg = new GradientDrawable();
        shadowBg.setCornerRadius(Environment.dip2px(SkinManager.getContext(), 2.0f));
        shadowBg.setColor(shadowColor);
    }
}
