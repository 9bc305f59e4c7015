/*
 * Reads the candidate grid's background color and text colors from a theme's IniFile. It then
 * turns the text colors into a ColorStateList held in mTextColor.
 */
package com.seltano.ime.module.theme.model.block;

import android.content.res.ColorStateList;
import android.text.TextUtils;

import com.seltano.ime.module.theme.model.node.NodeColor;
import com.seltano.ime.module.theme.utils.HPSkinResourceUtil;
import com.seltano.ime.module.theme.utils.IniFile;

public class BlockCandidateDetail implements Block {
    /**
     * 候选字框模式
     */
    private int bgStyle = 1;

    /**
     * 背景颜色
     */
    public int mBgColor;
    /**
     * 字体颜色
     */
    public NodeColor mColor;
    /**
     * 字体颜色 状态
     */
    public ColorStateList mTextColor;

    @Override
    public void parse(IniFile iniFile) {
        String backgroundColor = iniFile.get("CandidateGridViewContainer", "BG_COLOR", null);
        if (!TextUtils.isEmpty(backgroundColor)) {
            mBgColor = HPSkinResourceUtil.parseColorString(backgroundColor);
        }

        // A fresh NodeColor is made on each parse. Fields whose entries are empty keep their
        // initial values, and those values still go into the state list below.
        mColor = new NodeColor();
        String textColor = iniFile.get("TextStyle_Candidate_Grid", "TEXT_COLOR", null);
        if (!TextUtils.isEmpty(textColor)) {
            mColor.textColor = HPSkinResourceUtil.parseColorString(textColor);
        }

        String textColorPressed = iniFile.get("TextStyle_Candidate_Grid", "TEXT_COLOR_PRESSED", null);
        if (!TextUtils.isEmpty(textColorPressed)) {
            mColor.textColorPressed = HPSkinResourceUtil.parseColorString(textColorPressed);
        }

        // This must run after both colors are read. The pressed color fills the second argument
        // and the normal color fills the other three.
        mTextColor = HPSkinResourceUtil.createColorStateList(mColor.textColor, mColor.textColorPressed, mColor.textColor, mColor.textColor);
    }
}
