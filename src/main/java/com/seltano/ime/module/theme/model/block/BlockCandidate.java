/*
 * Reads the candidate bar's background, candidate and highlight text colors, and function-icon
 * color from a theme's IniFile. BG_STYLE in the CandidateView section chooses between an image and
 * a flat ColorDrawable. The three colors are read whatever the style.
 */
package com.seltano.ime.module.theme.model.block;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.seltano.ime.module.theme.utils.HPSkinResourceUtil;
import com.seltano.ime.module.theme.utils.IniFile;

/**
 * 候选栏
 */
public class BlockCandidate implements Block {
    /**
     * 候选栏,模式
     */
    private int bgStyle = 1;

    /**
     * 候选栏背景
     */
    private Drawable bg;

    /**
     * 候选字颜色
     */
    private int textColor;

    /**
     * 高亮候选字颜色
     */
    private int textHighlightColor;

    /**
     * 功能按钮颜色
     */
    private int funcColor;

    /**
     * 边距
     */
    private int[] margin = new int[]{0, 0, 0, 0};

    @Override
    public void parse(IniFile iniFile) {
        //候选栏模式 1背景图,其他纯色
        String bgStyleStr = iniFile.get("CandidateView", "BG_STYLE", null);
        // bgStyle is not reset between parses, so a theme without BG_STYLE reuses the earlier
        // value. A non-numeric value throws NumberFormatException.
        if (!TextUtils.isEmpty(bgStyleStr)) {
            bgStyle = Integer.valueOf(bgStyleStr);
        }

        if (bgStyle == 1) {
            // 背景图
            String imageStr = iniFile.get("CandidateView", "BG_IMAGE", null);
            // BG_IMAGE holds not an image but the name of another section, whose NORMAL entry is
            // parsed. For example, BG_IMAGE=X makes this read the NORMAL entry of section X.
            String bg_imageStr = iniFile.get(imageStr, "NORMAL", null);
            if (!TextUtils.isEmpty(bg_imageStr)) {
                bg = HPSkinResourceUtil.parseBgString(bg_imageStr, false);
            }
        } else {
            // 背景颜色
            String colorStr = iniFile.get("CandidateView", "BG_COLOR", null);
            if (!TextUtils.isEmpty(colorStr)) {
                int color = HPSkinResourceUtil.parseColorString(colorStr);
                bg = new ColorDrawable(color);
            }
        }

        // Colors whose entries are empty keep their previous values, which is 0 on a new object.
        String textColorStr = iniFile.get("TextStyle_Candidate", "TEXT_COLOR", null);
        if (!TextUtils.isEmpty(textColorStr)) {
            textColor = HPSkinResourceUtil.parseColorString(textColorStr);
        }

        String textHighlightColorStr = iniFile.get("TextStyle_Candidate_Highlight", "TEXT_COLOR", null);
        if (!TextUtils.isEmpty(textHighlightColorStr)) {
            textHighlightColor = HPSkinResourceUtil.parseColorString(textHighlightColorStr);
        }

        String funcColorStr = iniFile.get("CandidateIMEFunctionView", "ICON_COLOR", null);
        if (!TextUtils.isEmpty(funcColorStr)) {
            funcColor = HPSkinResourceUtil.parseColorString(funcColorStr);
        }
    }

    public Drawable getBg() {
        return bg;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextHighlightColor() {
        return textHighlightColor;
    }

    public int getFuncColor() {
        return funcColor;
    }

    /**
     * Returns the internal array itself, which parse never fills, so a caller that writes into it
     * changes what later callers see.
     */
    public int[] getMargin() {
        return margin;
    }
}
