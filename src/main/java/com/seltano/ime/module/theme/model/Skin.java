/*
 * Defines what a keyboard skin must supply. After loadSkin is given an LTSkinResource, the getters
 * return the drawables, colors and paddings for the keyboard, candidate bar, composing area, key
 * bubble, symbol panel, popups and candidate detail view. Subclasses use the stored Context for
 * resource and size work and keep the resource in mSkinResource.
 */
package com.seltano.ime.module.theme.model;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.seltano.ime.module.theme.model.node.NodeBg;
import com.seltano.ime.module.theme.model.node.NodeColor;

public abstract class Skin {

	protected Context mContext;
    protected LTSkinResource mSkinResource;

    /**
     * Private, so every subclass has to pass a Context through the public constructor.
     */
    private Skin() {
    }

    public Skin(Context context) {
        mContext = context;
    }
    /**
     * 加载资源
     */
    public abstract void loadSkin(LTSkinResource skinResource);

    public abstract LTSkinResource getSkinResource();

    public abstract String getSkinDir();
    public abstract String getImageDir();
    
    public abstract Drawable getKeyboardBg();

    public abstract Drawable getCandidateBg();
    public abstract int getCandidateTextColor();
    public abstract int getCandidateHighLightTextColor();
    public abstract int getCandidateFunctionViewColor();
    public abstract int[] getCandidatePadding();
   
    public abstract Drawable getComposingBg();
    public abstract int getComposingTextColor();
    public abstract int[] getComposingPadding();
    
    public abstract boolean isFullBg();
    /**
     * Takes a key background name and may return null for a name it does not recognize.
     * NetworkSkin does this for names outside its 9-key and 26-key sets.
     */
    public abstract NodeBg getKeyBg(String backgroundName);
    public abstract NodeColor getKeyColor(String backgroundName);
    public abstract NodeColor getViceTextColor();
    
    public abstract Drawable getBubbleBg();
    public abstract int getBubbleTextColor();
    
    public abstract Drawable getSymbolBg();
    public abstract int getSymbolPadding();
    public abstract Drawable getSymbolItemBg();
    public abstract ColorStateList getSymbolItemColor();
    
    public abstract Drawable getPopupBg();
    public abstract Drawable getPopupShadowBg();
    public abstract int getPopupTextColor();
    public abstract int getPopupHighLightTextColor();
  
    public abstract ColorStateList getCandidateDetailColor();
    public abstract NodeColor getCandidateDetailNodeColor();
    public abstract Drawable getCandidateDetailBg();
    public abstract Drawable getCandidateDetailContentBg();
    public abstract int getCandidateDetailDecorationColor();
    public abstract int getCandidateLabelDecorationColor();
}
