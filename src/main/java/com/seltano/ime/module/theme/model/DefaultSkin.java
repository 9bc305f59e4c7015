/*
 * Supplies the built-in keyboard look entirely from app resources; loadSkin only records the
 * resource, and nothing is read from files. Key backgrounds and text colours are wrapped in NodeBg
 * and NodeColor objects built lazily on first request and cached per instance, so repeated calls
 * return the same object and its drawables. getKeyBg and getKeyColor sort key names by the
 * substrings "SMA_Key9Bg" and "SMA_Key26Bg", by a length test against the first normal 9-key name,
 * and by "_EN_DIGIT" and "Enter", and send each name to one of the cached getters. The other
 * getters build or fetch a fresh drawable or colour on every call.
 */
package com.seltano.ime.module.theme.model;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.seltano.ime.R;
import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.theme.model.block.Block9Key;
import com.seltano.ime.module.theme.model.node.NodeBg;
import com.seltano.ime.module.theme.model.node.NodeColor;
import com.seltano.ime.module.theme.utils.HPSkinResourceUtil;

public class DefaultSkin extends Skin {


    /**
     * Shared zero padding returned by both padding getters; a caller that writes into it changes
     * padding for all callers.
     */
    public static final int[] DEFAULT_CANDIDATE_PADDING = new int[]{0, 0, 0, 0};

    private ColorStateList mSymbolItemColor;
    private Drawable mSymbolItemBg;

    private NodeColor mCandidateDetailNodeColor;
    private ColorStateList mCandidateDetailColor;

    /**
     * Lazily built caches, null until their getter first runs; each holds the normal and pressed
     * state for one kind of key.
     */
    private NodeColor m9KeyColor;
   private NodeColor m9KeyEnterColor;
   private NodeColor m9keyFunctionColor;
    private NodeBg m9keyBg;
    private NodeBg m9keyFunctionBg;
    private NodeBg m9keyEnterBg;

    private NodeBg m26keyBg;
  private NodeBg m26keyFunctionBg;
    private NodeBg m26keyEnterBg;

    private NodeColor mViceColor;

    public DefaultSkin(Context context) {
        super(context);
    }

    /**
     * Stores the resource only, since every visual value comes from app resources.
     */
    @Override
    public void loadSkin(LTSkinResource resource) {
        mSkinResource = resource;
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
        return null;
    }

    @Override
    public boolean isFullBg() {
        return false;
    }

    @Override
    public int[] getCandidatePadding() {
        return DEFAULT_CANDIDATE_PADDING;
    }

    @Override
    public Drawable getCandidateBg() {
        // A new ColorDrawable on each call, so callers may change it without affecting other
        // views.
        return new ColorDrawable(ContextCompat.getColor(mContext, R.color.white_ffffff));
    }

    @Override
    public int getCandidateTextColor() {
        return ContextCompat.getColor(mContext, R.color.gray_545454);
    }

    @Override
    public int getCandidateHighLightTextColor() {
        return ContextCompat.getColor(mContext, R.color.yellow_FF753A);
    }

    @Override
    public int getCandidateFunctionViewColor() {
        return ContextCompat.getColor(mContext, R.color.gray_8A8A8A);
    }

    @Override
    public int[] getComposingPadding() {
        return DEFAULT_CANDIDATE_PADDING;
    }

    @Override
    public Drawable getComposingBg() {
        return HPSkinResourceUtil.getComposingBgWithColor(ContextCompat.getColor(mContext, R.color.white_ffffff), 4);
    }

    @Override
    public int getComposingTextColor() {
        return ContextCompat.getColor(mContext, R.color.gray_4F4F4F);
    }

    @Override
    public Drawable getKeyboardBg() {
        return new ColorDrawable(ContextCompat.getColor(mContext, R.color.gray_EBEBEB));
    }

    /**
     * For a 9-key name, a name no longer than the first entry of the normal list counts as a
     * normal key and gets the normal background before any Enter test. Longer names containing
     * "Enter" get the enter background; the rest get the function background. Names matching
     * neither prefix, apart from the two space names, fall back to the 9-key normal background.
     */
    @Override
    public NodeBg getKeyBg(String keyName) {
        if (keyName.contains("SMA_Key9Bg")) {
            if (keyName.length() <= Block9Key.NORMAL_9KEY_LIST[0].length()) {
                return get9KeyBg();
            }

            if (keyName.contains("Enter")) {
                return get9KeyEnterBg();
            }
            return get9KeyFunctionBg();
        } else if (keyName.contains("SMA_Key26Bg")) {

            // "_EN_DIGIT" is tested before "Enter", so a 26-key name containing both gets the
            // normal background; unlike the 9-key branch, there is no length test here.
            if(keyName.contains("_EN_DIGIT"))
                return get26KeyBg();
            else if (keyName.contains("Enter")) {
                return get26KeyEnterBg();
            }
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
        // Follows the same normal/function split as getKeyBg but has no Enter branch, so enter
        // keys get the function text colour.
        if (keyName.contains("SMA_Key9Bg")) {
            if (keyName.length() <= Block9Key.NORMAL_9KEY_LIST[0].length()) {
                return get9KeyTextColor();
            }

            return get9KeyFunctionTextColor();

        } else if (keyName.contains("SMA_Key26Bg")) {
            // 26-key names reuse the 9-key colours, so both layouts share one normal and one
            // function colour.
            if(keyName.contains("_EN_DIGIT"))
                return get9KeyTextColor();
            return get9KeyFunctionTextColor();
        }

        return get9KeyTextColor();
    }

    @Override
    public Drawable getBubbleBg() {
        // Fetched from resources on each call, not cached like the key backgrounds.
        return mContext.getResources().getDrawable(R.drawable.normal_key_bg);
    }

    @Override
    public int getBubbleTextColor() {
        return ContextCompat.getColor(mContext, R.color.yellow_FF6329);
    }

    @Override
    public Drawable getSymbolBg() {
        return mContext.getResources().getDrawable(R.drawable.normal_key_bg);
    }

    @Override
    public int getSymbolPadding() {
        return Environment.dip2px(mContext, 2.5f);
    }

    @Override
    public ColorStateList getSymbolItemColor() {
        // Built once with the same colour for all four states, so symbol items do not change
        // colour when pressed or selected.
        if (mSymbolItemColor == null) {
            int color = ContextCompat.getColor(mContext, R.color.gray_545454);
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
        return mContext.getResources().getDrawable(R.drawable.normal_key_bg);
    }

    @Override
    public Drawable getPopupShadowBg() {
        return mContext.getResources().getDrawable(R.drawable.shape_bg_ff6329_radius_2);
    }

    @Override
    public int getPopupTextColor() {
        return ContextCompat.getColor(mContext, R.color.gray_545454);
    }

    @Override
    public int getPopupHighLightTextColor() {
        return ContextCompat.getColor(mContext, R.color.white_ffffff);
    }

    @Override
    public ColorStateList getCandidateDetailColor() {
        if (mCandidateDetailColor == null) {
            mCandidateDetailColor = HPSkinResourceUtil.createColorStateList(ContextCompat.getColor(mContext, R.color.gray_4F4F4F));
        }
        return mCandidateDetailColor;
    }

    @Override
    public NodeColor getCandidateDetailNodeColor() {
        // Pressed text uses the highlight colour while normal text stays gray; the two decoration
        // colours use their own fixed resources instead of this node.
        if (mCandidateDetailNodeColor == null) {
            mCandidateDetailNodeColor = new NodeColor();
            mCandidateDetailNodeColor.textColor = ContextCompat.getColor(mContext, R.color.gray_4F4F4F);
            mCandidateDetailNodeColor.textColorPressed = ContextCompat.getColor(mContext, R.color.yellow_FF6329);
        }
        return mCandidateDetailNodeColor;
    }

    @Override
    public Drawable getCandidateDetailBg() {
        return new ColorDrawable(ContextCompat.getColor(mContext, R.color.gray_DEDEDE));
    }

    @Override
    public Drawable getCandidateDetailContentBg() {
        return new ColorDrawable(ContextCompat.getColor(mContext, R.color.white_ffffff));
    }

    @Override
    public int getCandidateDetailDecorationColor() {
        return ContextCompat.getColor(mContext, R.color.gray_CCCCCC);
    }

    @Override
    public int getCandidateLabelDecorationColor() {
        return ContextCompat.getColor(mContext, R.color.gray_999999);
    }


    /**
     * Normal keys use the plain key drawable with the highlight drawable for the pressed state;
     * 9-key and 26-key layouts keep separate NodeBg objects built from the same resources.
     */
    public NodeBg get9KeyBg() {
        if (m9keyBg == null) {
            m9keyBg = new NodeBg();
            m9keyBg.bgNormal = mContext.getResources().getDrawable(R.drawable.normal_key_bg);
            m9keyBg.bgPressed = mContext.getResources().getDrawable(R.drawable.normal_key_hl_bg);
        }
        return m9keyBg;
    }

    public NodeBg get9KeyFunctionBg() {
        if (m9keyFunctionBg == null) {
            m9keyFunctionBg = new NodeBg();
            m9keyFunctionBg.bgNormal = mContext.getResources().getDrawable(R.drawable.function_key_bg);
            m9keyFunctionBg.bgPressed = mContext.getResources().getDrawable(R.drawable.function_key_hl_bg);
        }
        return m9keyFunctionBg;
    }

    /**
     * Built from the same resources as the function background but kept as a separate NodeBg, so
     * the enter key's drawables are distinct objects from those of the function keys.
     */
    public NodeBg get9KeyEnterBg() {
        if (m9keyEnterBg == null) {
            m9keyEnterBg = new NodeBg();
            m9keyEnterBg.bgNormal = mContext.getResources().getDrawable(R.drawable.function_key_bg);
            m9keyEnterBg.bgPressed = mContext.getResources().getDrawable(R.drawable.function_key_hl_bg);
        }
        return m9keyEnterBg;
    }

    public NodeBg get26KeyBg() {
        if (m26keyBg == null) {
            m26keyBg = new NodeBg();
            m26keyBg.bgNormal = mContext.getResources().getDrawable(R.drawable.normal_key_bg);
            m26keyBg.bgPressed = mContext.getResources().getDrawable(R.drawable.normal_key_hl_bg);
        }
        return m26keyBg;
    }


    public NodeBg get26KeyFunctionBg() {
        if (m26keyFunctionBg == null) {
            m26keyFunctionBg = new NodeBg();
            m26keyFunctionBg.bgNormal = mContext.getResources().getDrawable(R.drawable.function_key_bg);
            m26keyFunctionBg.bgPressed = mContext.getResources().getDrawable(R.drawable.function_key_hl_bg);
        }
        return m26keyFunctionBg;
    }

    /**
     * Separate NodeBg with function-key drawables, returned for 26-key names that contain "Enter"
     * but not "_EN_DIGIT".
     */
    public NodeBg get26KeyEnterBg() {
        if (m26keyEnterBg == null) {
            m26keyEnterBg = new NodeBg();
            m26keyEnterBg.bgNormal = mContext.getResources().getDrawable(R.drawable.function_key_bg);
            m26keyEnterBg.bgPressed = mContext.getResources().getDrawable(R.drawable.function_key_hl_bg);
        }
        return m26keyEnterBg;
    }


    /**
     * Normal and pressed colours are equal, so key text does not change colour when pressed.
     */
    public NodeColor get9KeyTextColor() {
        if (m9KeyColor == null) {
            m9KeyColor = new NodeColor();
            m9KeyColor.textColor = ContextCompat.getColor(mContext, R.color.gray_545454);
            m9KeyColor.textColorPressed = ContextCompat.getColor(mContext, R.color.gray_545454);
        }
        return m9KeyColor;
    }

    /**
     * Fixed light gray for both states, independent of the key name.
     */
    @Override
    public NodeColor getViceTextColor() {
        if (mViceColor == null) {
            mViceColor = new NodeColor();
            mViceColor.textColor = ContextCompat.getColor(mContext, R.color.gray_C2C2C2);
            mViceColor.textColorPressed = ContextCompat.getColor(mContext, R.color.gray_C2C2C2);
        }
        return mViceColor;
    }

    /**
     * Used by getKeyColor for every non-normal key in either layout; both states use the same
     * darker gray.
     */
    public NodeColor get9KeyFunctionTextColor() {
        if (m9keyFunctionColor == null) {
            m9keyFunctionColor = new NodeColor();
            m9keyFunctionColor.textColor = ContextCompat.getColor(mContext, R.color.gray_4F4F4F);
            m9keyFunctionColor.textColorPressed = ContextCompat.getColor(mContext, R.color.gray_4F4F4F);
        }
        return m9keyFunctionColor;
    }

    /**
     * Same colour values as the function text colour but cached in its own NodeColor; getKeyColor
     * does not call it.
     */
    public NodeColor get9KeyEnterTextColor() {
        if (m9KeyEnterColor == null) {
            m9KeyEnterColor = new NodeColor();
            m9KeyEnterColor.textColor = ContextCompat.getColor(mContext, R.color.gray_4F4F4F);
            m9KeyEnterColor.textColorPressed = ContextCompat.getColor(mContext, R.color.gray_4F4F4F);
        }
        return m9KeyEnterColor;
    }

}
