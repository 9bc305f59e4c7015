/*
 * Draws a skin from a user-made configuration: loadSkin reads customSkin.ini from the resource's
 * local_path, parses it into a BlockCustom, and every visual getter then reads colours and
 * drawables from that block. loadSkin must run before any getter, because they dereference
 * mBlockCustom. A key-style value in the ini changes how key backgrounds are chosen: style 1 gives
 * function keys the normal background, style 2 gives normal keys the function background, and any
 * other value keeps each kind separate. Bubble, popup and symbol-item backgrounds return null, and
 * popup text colours reuse the candidate colours.
 */
package com.seltano.ime.module.theme.model;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

import com.seltano.ime.R;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.theme.model.block.Block9Key;
import com.seltano.ime.module.theme.model.block.BlockCustom;
import com.seltano.ime.module.theme.model.node.NodeBg;
import com.seltano.ime.module.theme.model.node.NodeColor;
import com.seltano.ime.module.theme.utils.HPSkinResourceUtil;
import com.seltano.ime.module.theme.utils.IniFile;

import java.io.File;

public class CustomSkin extends Skin {

    /**
     * One array shared by candidate and composing padding, so writing into a returned array
     * changes both for every caller.
     */
    public static final int[] DEFAULT_CANDIDATE_PADDING = new int[]{0, 0, 0, 0};

    private String mSKinFilePath;
    private String mSkinDir;
    private String mImageDir;
    /**
     * Parsed ini content; null until loadSkin has run.
     */
    private BlockCustom mBlockCustom;

    private ColorStateList mSymbolItemColor;
    private Drawable mSymbolItemBg;


    private NodeColor mCandidateDetailNodeColor;
    private ColorStateList mCandidateDetailColor;

    public CustomSkin(Context context) {
        super(context);
    }

    /**
     * The ini sits in the skin's own folder, so the image directory and the skin directory are the
     * same path.
     */
    @Override
    public void loadSkin(LTSkinResource resource) {
        mSkinResource = resource;
        mSkinDir = resource.getLocal_path();
        mImageDir = mSkinDir;
        mSKinFilePath = mImageDir + File.separator + "customSkin.ini";
        /* Parse skin *.ini file */
        IniFile mIniFile = new IniFile();
        mIniFile.load(new File(mSKinFilePath));

        mBlockCustom = new BlockCustom();
        mBlockCustom.parse(mIniFile);

    }

    @Override
    public LTSkinResource getSkinResource() {
        return mSkinResource;
    }

    @Override
    public String getSkinDir() {
        return null;
    }

    @Override
    public String getImageDir() {
        return mImageDir;
    }

    @Override
    public boolean isFullBg() {
        return true;
    }

    @Override
    public int[] getCandidatePadding() {
        return DEFAULT_CANDIDATE_PADDING;
    }

    @Override
    public Drawable getCandidateBg() {
        // A new ColorDrawable on each call, filled with the ini's key background colour so the
        // candidate bar matches the keys.
        return new ColorDrawable(mBlockCustom.mKeyBgColor);
    }

    @Override
    public int getCandidateTextColor() {
        return mBlockCustom.mColor;
    }

    @Override
    public int getCandidateHighLightTextColor() {
        // The highlight colour comes from app resources, not the ini, so it is the same for every
        // custom skin.
        return ContextCompat.getColor(mContext, R.color.yellow_FF6329);
    }

    @Override
    public int getCandidateFunctionViewColor() {
        return mBlockCustom.mColor;
    }

    @Override
    public int[] getComposingPadding() {
        return DEFAULT_CANDIDATE_PADDING;
    }

    @Override
    public Drawable getComposingBg() {
        return HPSkinResourceUtil.getComposingBgWithColor(mBlockCustom.mKeyBgColor, 4);
    }

    @Override
    public int getComposingTextColor() {
        return mBlockCustom.mColor;
    }

    @Override
    public Drawable getKeyboardBg() {
        return mBlockCustom.mBg;
    }

    /**
     * Unlike DefaultSkin, there is no Enter branch: a 9-key name longer than the first normal-list
     * entry gets the function background, and a 26-key name without "_EN_DIGIT" gets the 26-key
     * function background. Unmatched names fall back to the 9-key normal background.
     */
    @Override
    public NodeBg getKeyBg(String keyName) {
        if (keyName.contains("SMA_Key9Bg")) {
            if (keyName.length() <= Block9Key.NORMAL_9KEY_LIST[0].length()) {
                return get9KeyBg();
            }
            return get9KeyFunctionBg();
        } else if (keyName.contains("SMA_Key26Bg")) {
            if(keyName.contains("_EN_DIGIT"))
                return get26KeyBg();
            else
                return get26KeyFunctionBg();
        } else if (keyName.equals("KeyBg_Space")) {
            return get9KeyBg();
        } else if (keyName.equals("KeyBg_Space_Qwerty")) {
            return get26KeyBg();
        }
        return get9KeyBg();
    }

    @Override
    public NodeColor getKeyColor(String keyName) {
        // Every key shares the one text colour from the ini, whatever its name.
        return get9KeyTextColor();
    }

    @Override
    public Drawable getBubbleBg() {
        return null;
    }

    @Override
    public int getBubbleTextColor() {
        return 0;
    }

    @Override
    public Drawable getSymbolBg() {
        // key style 1: every key uses the normal background
        if (mBlockCustom.mKeyStyle == 1) {
            return mBlockCustom.mSymbolNormalBg;
        } else {
            return mBlockCustom.mSymbolFunctionBg;
        }
    }

    @Override
    public int getSymbolPadding() {
        return Environment.dip2px(mContext, 2.5f);
    }

    @Override
    public ColorStateList getSymbolItemColor() {
        // Built once per instance with the same colour for all four states; SkinManager makes a
        // new CustomSkin each time a skin is enabled, so a new ini gets a fresh cache.
        if (mSymbolItemColor == null) {
            int color = mBlockCustom.mColor;
            mSymbolItemColor = HPSkinResourceUtil.createColorStateList(color, color, color, color);
        }
        return mSymbolItemColor;
    }

    @Override
    public Drawable getSymbolItemBg() {
        return null;
    }

    @Override
    public Drawable getPopupBg() {
        return null;
    }

    @Override
    public Drawable getPopupShadowBg() {
        return null;
    }

    @Override
    public int getPopupTextColor() {
        return getCandidateTextColor();
    }

    @Override
    public int getPopupHighLightTextColor() {
        return getCandidateHighLightTextColor();
    }

    @Override
    public ColorStateList getCandidateDetailColor() {
        if (mCandidateDetailColor == null) {
            // Only the normal text colour of the ini's text node is used, so detail text does not
            // change when pressed.
            mCandidateDetailColor = HPSkinResourceUtil.createColorStateList(mBlockCustom.mTextColor.textColor);
        }
        return mCandidateDetailColor;
    }

    @Override
    public NodeColor getCandidateDetailNodeColor() {
        return get9KeyTextColor();
    }

    @Override
    public Drawable getCandidateDetailBg() {
        // A fixed colour, independent of the ini.
        return new ColorDrawable(0x30ffffff);
    }

    @Override
    public Drawable getCandidateDetailContentBg() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(1, get9KeyTextColor().textColorPressed);
        gradientDrawable.setColor(0);
        return null;
    }

    @Override
    public int getCandidateDetailDecorationColor() {
        // Both decoration colours reuse the pressed text colour from the ini via
        // getCandidateDetailNodeColor.
        return getCandidateDetailNodeColor().textColorPressed;
    }

    @Override
    public int getCandidateLabelDecorationColor() {
        return getCandidateDetailNodeColor().textColorPressed;
    }


    public NodeBg get9KeyBg() {
        // key style 2: every key uses the function background
        if (mBlockCustom.mKeyStyle == 2) {
            return mBlockCustom.m9KeyFunctionBg;
        }
        return mBlockCustom.m9KeyNormalBg;
    }

    /**
     * Under style 1 function keys look like normal keys; under any other style they keep the
     * function background.
     */
    public NodeBg get9KeyFunctionBg() {
        if (mBlockCustom.mKeyStyle == 1) {
            return mBlockCustom.m9KeyNormalBg;
        }
        return mBlockCustom.m9KeyFunctionBg;
    }

    /**
     * Same style rule as get9KeyBg, applied to the 26-key backgrounds read from the ini.
     */
    public NodeBg get26KeyBg() {
        if (mBlockCustom.mKeyStyle == 2) {
            return mBlockCustom.m26KeyFunctionBg;
        }
        return mBlockCustom.m26KeyNormalBg;
    }


    /**
     * Same style rule as get9KeyFunctionBg, for the 26-key layout.
     */
    public NodeBg get26KeyFunctionBg() {
        if (mBlockCustom.mKeyStyle == 1) {
            return mBlockCustom.m26KeyNormalBg;
        }

        return mBlockCustom.m26KeyFunctionBg;
    }



    public NodeColor get9KeyTextColor() {
        return mBlockCustom.mTextColor;
    }

    @Override
    public NodeColor getViceTextColor() {
        return get9KeyTextColor();
    }

    public NodeColor get9KeyFunctionTextColor() {
        return get9KeyTextColor();
    }

}
