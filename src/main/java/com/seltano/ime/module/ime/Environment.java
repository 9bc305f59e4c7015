package com.seltano.ime.module.ime;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPDefineUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;

/**
 * 输入法尺寸: 屏幕宽度, 金币栏/候选栏/键盘/按键高度, 标签字号.
 * 由屏幕大小和方向算出, 按键高度随用户的高度偏移 (keyheight_offset, -3..+3, 每档 5%) 变化.
 * 输入法未启动时 (伴随 App 里) 按系统屏幕计算.
 */
public class Environment {
    /** 按键高度占屏幕高度的比例 */
    private static final float KEY_HEIGHT_RATIO_PORTRAIT = 0.075f;
    private static final float KEY_HEIGHT_RATIO_LANDSCAPE = 0.11f;
    /** 每档高度偏移 */
    private static final float OFFSET_STEP = 0.05f;
    private static final int KEY_ROWS = 4;
    private static final int CANDIDATES_HEIGHT_DP = 42;
    private static final int GOLD_CONTAINER_HEIGHT_DP = 30;

    private static Environment mInstance;

    private Configuration mConfig = new Configuration();
    private float mDensity;
    private int mScreenWidth;
    private int mScreenHeight;
    private int mHeightOffset;
    private int mKeyHeight;
    private int mSkbHeight;
    private int mCandidatesHeight;
    private int mGoldContainerHeight;

    private Environment() {
        mConfig.setTo(Resources.getSystem().getConfiguration());
        update(Resources.getSystem().getDisplayMetrics());
    }

    public static Environment getInstance() {
        if (mInstance == null) {
            mInstance = new Environment();
        }
        return mInstance;
    }

    public static int dip2px(Context context, float dpValue) {
        return HPContextUtils.dip2px(context, dpValue);
    }

    /**
     * 配置变化 (方向) 或高度偏移变化时重新计算.
     */
    public void onConfigurationChanged(Configuration newConfig, Context context) {
        mConfig.setTo(newConfig);
        mHeightOffset = HPPreferencesUtils.getInt(context, HPDefineUtils.DATA_KEY_KEYHEIGHT_OFFSET, 0);
        update(context.getResources().getDisplayMetrics());
    }

    private void update(DisplayMetrics dm) {
        mDensity = dm.density;
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        float ratio = mConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? KEY_HEIGHT_RATIO_LANDSCAPE : KEY_HEIGHT_RATIO_PORTRAIT;
        mKeyHeight = (int) (mScreenHeight * ratio * (1 + OFFSET_STEP * mHeightOffset));
        mSkbHeight = mKeyHeight * KEY_ROWS;
        mCandidatesHeight = (int) (CANDIDATES_HEIGHT_DP * mDensity + 0.5f);
        mGoldContainerHeight = (int) (GOLD_CONTAINER_HEIGHT_DP * mDensity + 0.5f);
    }

    public Configuration getConfiguration() {
        return mConfig;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getSkbHeight() {
        return mSkbHeight;
    }

    public int getKeyHeight() {
        return mKeyHeight;
    }

    public int getHeightForCandidates() {
        return mCandidatesHeight;
    }

    public int getGoldContainerHeight() {
        return mGoldContainerHeight;
    }

    /**
     * 主标签字号 (ini 中的 Label_Size, dp), 随按键高度偏移缩放.
     */
    public float getLabelSize(Context context, int labelSize) {
        return dip2px(context, labelSize) * (1 + OFFSET_STEP * mHeightOffset);
    }

    public int getDefaultInputWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 默认偏移下整个输入区 (金币栏 + 候选栏 + 键盘) 的高度.
     */
    public int getDefaultInputHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float ratio = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? KEY_HEIGHT_RATIO_LANDSCAPE : KEY_HEIGHT_RATIO_PORTRAIT;
        int keyHeight = (int) (dm.heightPixels * ratio);
        return keyHeight * KEY_ROWS + dip2px(context, CANDIDATES_HEIGHT_DP) + dip2px(context, GOLD_CONTAINER_HEIGHT_DP);
    }
}
