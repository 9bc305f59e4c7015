/*
 * Reads the symbol panel background, the per-item normal and pressed backgrounds, and the item
 * text colours from the BgCode, KeyBg_UserSym and TextStyle_Symbol sections of a skin INI. parse
 * keeps the IniFile so that getItemBg and getItemColor can run parse again while their field is
 * still null; getBg never does this. parse must be called first, because before then the stored
 * iniFile is null and a re-parse would call get on null.
 */
package com.seltano.ime.module.theme.model.block;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.seltano.ime.module.theme.model.node.NodeBg;
import com.seltano.ime.module.theme.model.node.NodeColor;
import com.seltano.ime.module.theme.utils.HPSkinResourceUtil;
import com.seltano.ime.module.theme.utils.IniFile;

public class BlockSymbol implements Block {
    private NodeBg itemBg;
    private NodeColor itemColor;
    private Drawable bg;
    /**
     * Kept only so that the getters can call parse again later.
     */
    private IniFile iniFile;

    @Override
    public void parse(IniFile iniFile) {
        this.iniFile = iniFile;
        // This local bg hides the field, which is why the assignment below goes through this.bg.
        String bg = iniFile.get("BgCode", "NORMAL",null);
        if(!TextUtils.isEmpty(bg)){
            this.bg = HPSkinResourceUtil.parseBgString(bg);
        }
        // Created before its keys are read, so a missing key leaves bgNormal or bgPressed null
        // rather than itemBg itself.
        itemBg = new NodeBg();
        bg = iniFile.get("KeyBg_UserSym", "NORMAL",null);
        if(!TextUtils.isEmpty(bg)){
            itemBg.bgNormal = HPSkinResourceUtil.parseBgString(bg);
        }
        bg = iniFile.get("KeyBg_UserSym", "PRESSED",null);
        if(!TextUtils.isEmpty(bg)){
            itemBg.bgPressed = HPSkinResourceUtil.parseBgString(bg);
        }
        itemColor = new NodeColor();
        String color = iniFile.get("TextStyle_Symbol", "TEXT_COLOR",null);
        if(!TextUtils.isEmpty(color)){
            itemColor.textColor = HPSkinResourceUtil.parseColorString(color);
        }
        color = iniFile.get("TextStyle_Symbol", "TEXT_COLOR_PRESSED",null);
        if(!TextUtils.isEmpty(color)){
            itemColor.textColorPressed = HPSkinResourceUtil.parseColorString(color);
        }
    }

    public Drawable getBg() {
        return bg;
    }

    /**
     * A re-parse rebuilds every field from the stored iniFile, including bg and itemColor, not
     * just itemBg.
     */
    public NodeBg getItemBg() {
        if(itemBg==null){
            parse(iniFile);
        }
        return itemBg;
    }

    public NodeColor getItemColor() {
        if(itemColor==null){
            parse(iniFile);
        }
        return itemColor;
    }
}
