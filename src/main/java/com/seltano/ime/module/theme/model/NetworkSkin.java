/*
 * Renders a downloaded network skin from an INI description. loadSkin picks the image folder for
 * the screen width, reads phoneSkin.ini from it and parses it into nine block objects, one per
 * keyboard area. Every Skin getter then reads from these blocks through the getmBlock accessors,
 * which rebuild a missing block from the loaded INI file. Until loadSkin has run the INI file is
 * null, so the accessors return null. The symbol item drawable and color list are built once, on
 * first request, and then kept.
 */
package com.seltano.ime.module.theme.model;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.seltano.ime.module.ime.Environment;
import com.seltano.ime.module.theme.model.block.Block26Key;
import com.seltano.ime.module.theme.model.block.Block9Key;
import com.seltano.ime.module.theme.model.block.BlockBigBg;
import com.seltano.ime.module.theme.model.block.BlockBubble;
import com.seltano.ime.module.theme.model.block.BlockCandidate;
import com.seltano.ime.module.theme.model.block.BlockCandidateDetail;
import com.seltano.ime.module.theme.model.block.BlockComposing;
import com.seltano.ime.module.theme.model.block.BlockPopup;
import com.seltano.ime.module.theme.model.block.BlockSymbol;
import com.seltano.ime.module.theme.model.node.NodeBg;
import com.seltano.ime.module.theme.model.node.NodeColor;
import com.seltano.ime.module.theme.utils.HPSkinResourceUtil;
import com.seltano.ime.module.theme.utils.IniFile;
import com.seltano.ime.utils.help.HPContextUtils;

import java.io.File;

public class NetworkSkin extends Skin {
	private String mSkinDir;
	/**
	 * Skin folder plus the width bucket from getSkinWidth, for example local_path/720. The INI
	 * file is read from this folder.
	 */
	private String mImageDir; //480/720/1080
	private String mSKinFilePath;
	private Block9Key mBlock9Key;
	private Block26Key mBlock26Key;
	private BlockBigBg mBlockBigBg;
	private BlockCandidate mBlockCandidate;
	private BlockComposing mBlockComposing;
	private BlockSymbol mBlockSymbol;
	private BlockPopup mBlockPopup;
	private BlockBubble mBlockBubble;
	private BlockCandidateDetail mBlockCandidateDetail;

	private Drawable mSymbolItemBg;
	private ColorStateList mSymbolItemColor;
	private IniFile iniFile;

	public NetworkSkin(Context context) {
		super(context);
	}

	@Override
	public void loadSkin(LTSkinResource skinResource) {
		mSkinResource = skinResource;
		mSkinDir = skinResource.getLocal_path();
		// The width bucket is part of the path, so the INI is read from the folder that matches
		// the current screen width.
		mImageDir = mSkinDir + File.separator + getSkinWidth(); //对应宽度
		mSKinFilePath = mImageDir + File.separator + "phoneSkin.ini";//皮肤对应的ini
		iniFile = new IniFile();
		File file = new File(mSKinFilePath);
		iniFile.load(file);

		mBlock9Key = new Block9Key();
		mBlock26Key = new Block26Key();
		mBlockBigBg = new BlockBigBg();
		mBlockCandidate = new BlockCandidate();
		mBlockComposing = new BlockComposing();
		mBlockSymbol = new BlockSymbol();
		mBlockCandidateDetail = new BlockCandidateDetail();
		mBlockPopup = new BlockPopup();
		mBlockBubble = new BlockBubble();
		
		// All nine blocks are created and parsed eagerly on every load, replacing the blocks of
		// any skin loaded before.
		mBlock9Key.parse(iniFile);
		mBlock26Key.parse(iniFile);
		mBlockBigBg.parse(iniFile);
		mBlockCandidate.parse(iniFile);
		mBlockComposing.parse(iniFile);
		mBlockSymbol.parse(iniFile);

		mBlockCandidateDetail.parse(iniFile);
		mBlockPopup.parse(iniFile);
		mBlockBubble.parse(iniFile);
	}

	@Override
	public LTSkinResource getSkinResource() {
		return mSkinResource;
	}

	/**
	 * Maps the screen width in pixels to a folder name. A width of 1080 or more gives 1080, 720 to
	 * 1079 gives 720, and anything smaller gives 480, so a 900-pixel-wide screen uses the 720
	 * folder.
	 */
	private String getSkinWidth() {
		int width = (int) HPContextUtils.getScreenSize(mContext).width;
		if (width >= 1080) {
			return "1080";
		} else if (width < 1080 && width >= 720) {
			return "720";
		}
		return "480";
	}

	@Override
	public String getSkinDir() {
		return mSkinDir;
	}

	@Override
	public String getImageDir() {
		return mImageDir;
	}

	@Override
	public int[] getCandidatePadding() {
		// This skin defines no padding and returns an empty array rather than null.
		return new int[] {};
	}

	@Override
	public Drawable getCandidateBg() {
		return getmBlockCandidate().getBg();
	}

	@Override
	public int getCandidateTextColor() {
		return getmBlockCandidate().getTextColor();
	}
	
	@Override
	public int getCandidateHighLightTextColor() {
		return getmBlockCandidate().getTextHighlightColor();
	}
	
	@Override
	public int getCandidateFunctionViewColor() {
		return getmBlockCandidate().getFuncColor();
	}
	
	@Override
	public int[] getComposingPadding() {
		return new int[]{};
	}
	
	@Override
	public Drawable getComposingBg() {
		return getmBlockComposing().getBg();
	}

	@Override
	public int getComposingTextColor() {
		return getmBlockComposing().getTextColor();
	}

	@Override
	public Drawable getKeyboardBg() {
		return getmBlockBigBg().getBg();
	}

	@Override
	public NodeBg getKeyBg(String name) {
		// Routes by name. KeyBg_Space, or any name containing SMA_Key9Bg, goes to the 9-key block;
		// KeyBg_Space_Qwerty, or any name containing SMA_Key26Bg, goes to the 26-key block. Every
		// other name yields null, so callers must handle a missing background. KeyBg_Space_Qwerty
		// skips the first branch because that branch matches KeyBg_Space exactly.
		if(name.equals("KeyBg_Space") ||name.contains("SMA_Key9Bg")){
			return  getmBlock9Key().getKeyBg(name);
		}else if(name.equals("KeyBg_Space_Qwerty") ||name.contains("SMA_Key26Bg")){
			return  getmBlock26Key().getKeyBg(name);
		}
		return null;
	}
	
	@Override
	public NodeColor getKeyColor(String name) {
		// Uses the same name routing as getKeyBg, so a name resolves to the key color of the same
		// block as its background.
		if(name.equals("KeyBg_Space") ||name.contains("SMA_Key9Bg")){
			return  getmBlock9Key().getKeyColor(name);
		}else if(name.equals("KeyBg_Space_Qwerty") ||name.contains("SMA_Key26Bg")){
			return  getmBlock26Key().getKeyColor(name);
		}
		return null;
	}

	@Override
	public NodeColor getViceTextColor() {
		// The secondary key label color is always the normal color of the 26-key block, whichever
		// layout is showing.
		return getmBlock26Key().getmNormalColor();
	}

	@Override
	public boolean isFullBg() {
		return false;
	}

	@Override
	public Drawable getBubbleBg() {
		return getmBlockBubble().getBg();
	}

	@Override
	public int getBubbleTextColor() {
		return getmBlockBubble().getTextColor();
	}

	@Override
	public Drawable getSymbolBg() {
		return getmBlockSymbol().getBg();
	}
	
	@Override
	public int getSymbolPadding() {
		// Fixed at 2.5 dp, converted to pixels for the current display.
		return Environment.dip2px(mContext,2.5f);
	}
	
	@Override
	public Drawable getSymbolItemBg() {
		// Built once and cached. The pressed drawable goes in the second slot and the normal
		// drawable fills the other three. loadSkin does not clear this cache, so it keeps the
		// images of the block it was first built from.
		if(mSymbolItemBg==null){
			Drawable bgNormal = getmBlockSymbol().getItemBg().bgNormal;
			mSymbolItemBg = HPSkinResourceUtil.createStateListDrawable(
					bgNormal, getmBlockSymbol().getItemBg().bgPressed,
					bgNormal, bgNormal);
		}
		return mSymbolItemBg;
	}
	
	@Override
	public ColorStateList getSymbolItemColor() {
		// Cached the same way as the symbol item background, with the pressed text color in the
		// second slot and the normal color in the others.
		if(mSymbolItemColor ==null){
			int textColor = getmBlockSymbol().getItemColor().textColor;
			mSymbolItemColor = HPSkinResourceUtil.createColorStateList(
					textColor, getmBlockSymbol().getItemColor().textColorPressed,
					textColor,textColor);
		}
		return mSymbolItemColor;
	}

	@Override
	public Drawable getPopupBg() {
		return getmBlockPopup().bg;
	}

	@Override
	public Drawable getPopupShadowBg() {
		return getmBlockPopup().shadowBg;
	}

	@Override
	public int getPopupTextColor() {
		// Popup text colors come from the candidate detail block; the popup block only supplies
		// the backgrounds.
		return getCandidateDetailNodeColor().textColor;
	}
	
	@Override
	public int getPopupHighLightTextColor() {
		return getCandidateDetailNodeColor().textColorPressed;
	}
	
	@Override
	public ColorStateList getCandidateDetailColor() {
		return getmBlockCandidateDetail().mTextColor;
	}
	
	@Override
	public NodeColor getCandidateDetailNodeColor() {
		return getmBlockCandidateDetail().mColor;
	}
	
	@Override
	public Drawable getCandidateDetailBg() {
		// A new ColorDrawable is made on every call from the detail block's background color.
		return new ColorDrawable(getmBlockCandidateDetail().mBgColor);
	}
	
	@Override
	public Drawable getCandidateDetailContentBg() {
		GradientDrawable g = new GradientDrawable();
		g.setStroke(1,		getmBlockCandidateDetail().mColor.textColorPressed);
		g.setColor(0);
		return null;
	}
	
	@Override
	public int getCandidateDetailDecorationColor() {
		return getCandidateDetailNodeColor().textColorPressed;
	}
	
	@Override
	public int getCandidateLabelDecorationColor() {
		return getCandidateDetailNodeColor().textColorPressed;
	}
	
	public Block9Key getmBlock9Key() {
		// Lazy fallback: rebuilds the block only when it is missing and an INI file has been
		// loaded. Otherwise it returns the current field, which is null before loadSkin.
		if (mBlock9Key == null && iniFile != null) {
			mBlock9Key = new Block9Key();
			mBlock9Key.parse(iniFile);
		}
		return mBlock9Key;
	}

	public Block26Key getmBlock26Key() {
		if (mBlock26Key == null && iniFile != null) {
			mBlock26Key = new Block26Key();
			mBlock26Key.parse(iniFile);
		}
		return mBlock26Key;
	}

	public BlockBigBg getmBlockBigBg() {
		if (mBlockBigBg == null && iniFile != null) {
			mBlockBigBg = new BlockBigBg();
			mBlockBigBg.parse(iniFile);
		}
		return mBlockBigBg;
	}

	public BlockCandidate getmBlockCandidate() {
		if (mBlockCandidate == null && iniFile != null) {
			mBlockCandidate = new BlockCandidate();
			mBlockCandidate.parse(iniFile);
		}
		return mBlockCandidate;
	}

	public BlockComposing getmBlockComposing() {
		if (mBlockComposing == null && iniFile != null) {
			mBlockComposing = new BlockComposing();
			mBlockComposing.parse(iniFile);
		}
		return mBlockComposing;
	}

	public BlockSymbol getmBlockSymbol() {
		if (mBlockSymbol == null && iniFile != null) {
			mBlockSymbol = new BlockSymbol();
			mBlockSymbol.parse(iniFile);
		}
		return mBlockSymbol;
	}

	public BlockPopup getmBlockPopup() {
		if (mBlockPopup == null && iniFile != null) {
			mBlockPopup = new BlockPopup();
			mBlockPopup.parse(iniFile);
		}
		return mBlockPopup;
	}
	
	public BlockBubble getmBlockBubble() {
		if (mBlockBubble == null && iniFile != null) {
			mBlockBubble = new BlockBubble();
			mBlockBubble.parse(iniFile);
		}
		return mBlockBubble;
	}
	public BlockCandidateDetail getmBlockCandidateDetail() {
		if (mBlockCandidateDetail == null && iniFile != null) {
			mBlockCandidateDetail = new BlockCandidateDetail();
			mBlockCandidateDetail.parse(iniFile);
		}
		return mBlockCandidateDetail;
	}
	public Drawable getmSymbolItemBg() {
		return mSymbolItemBg;
	}

	public ColorStateList getmSymbolItemColor() {
		return mSymbolItemColor;
	}

}
