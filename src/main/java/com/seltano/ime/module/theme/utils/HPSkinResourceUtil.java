/*
 * Turns skin profile entries, given as key/value maps or comma-separated strings, into Android
 * colors and drawables for the keyboard theme. Color maps go through parseColorString into a
 * six-state ColorStateList. Background maps go through parseBgString, which loads images from the
 * current skin's image directory and keeps them in a shared LRU cache, then wraps them in a
 * StateListDrawable with the same state order. parseBgString needs SkinManager to already hold a
 * current skin. A separate helper builds the translucent composing-text background.
 */
package com.seltano.ime.module.theme.utils;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.LruCache;

import com.seltano.ime.R;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.utils.HPColorUtils;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.image.HPBitmapUtils;

import java.io.File;
import java.util.Map;

public class HPSkinResourceUtil {

    public static final int DEFAULT_SKIN_ID = 10000;
    public static final int CUSTOM_SKIN_ID = 11000;

    public static final String CACHE_KEY_SKIN_RESOURCE = "cache_key_skin_rescource_new";
    public static final String CACHE_KEY_CUSTOM_SKIN_ID = "cache_key_custom_skin_id";

    /**
     * With the default sizeOf this cache holds up to 20 bitmaps, counted by entry rather than by
     * bytes. It is keyed by full file path, and every access synchronizes on the cache itself.
     */
    private static final LruCache<String, Bitmap> sDynamicBitmap = new LruCache<>(20);

    /**
     * 解析文件中的颜色
     */
    public static ColorStateList parseColor(Map<String, String> profile) {
        if (profile == null || profile.isEmpty()) {
            return null;
        }
        // A missing TEXT_COLOR gives 0, a fully transparent color, because parseColorString
        // returns 0 for empty input.
        int defaultColor = parseColorString(profile.get("TEXT_COLOR"));
        // A single entry gives one color for every state. Otherwise TEXT_COLOR_PRESSED sets the
        // pressed color and all other states reuse the default.
        if (profile.size() == 1) {
            return ColorStateList.valueOf(defaultColor);
        }
        return createColorStateList(defaultColor, parseColorString(profile.get("TEXT_COLOR_PRESSED")), defaultColor, defaultColor);
    }

    /**
     * 将皮肤文件中的颜色值转换成颜色
     */
    public static int parseColorString(String color) {
        if (TextUtils.isEmpty(color)) {
            return 0;
        }
        // For example, "0xFF112233" becomes "#FF112233", which Color.parseColor reads as ARGB.
        // Malformed hex such as "#12" makes parseColor throw IllegalArgumentException.
        if (color.contains("0x")) {
            color = color.replace("0x", "#");
        }
        // Strings with no "#" return 0 instead of reaching parseColor.
        if (!color.contains("#")) {
            return 0;
        }
        return Color.parseColor(color);
    }

    /**
     * 创建ColorStateList
     */
    public static ColorStateList createColorStateList(int color) {
        return createColorStateList(color, color, color, color);
    }

    /**
     * 创建ColorStateList
     */
    public static ColorStateList createColorStateList(int normalColor, int selectColor, int focusedColor, int windowFocusedColor) {
        // Colors line up by index with states. ColorStateList uses the first state set that
        // matches, so order decides the result. A pressed, enabled view gets selectColor. An
        // enabled view that is neither pressed nor focused matches states[2] and gets normalColor.
        // windowFocusedColor applies only to a view that is neither enabled nor focused.
        int[] colors = new int[]{selectColor, focusedColor, normalColor,
                focusedColor, windowFocusedColor, normalColor};

        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed,
                android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled,
                android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_enabled};
        states[3] = new int[]{android.R.attr.state_focused};
        states[4] = new int[]{android.R.attr.state_window_focused};
        states[5] = new int[]{};

        return new ColorStateList(states, colors);
    }

    /**
     * 解析文件中的背景
     */
    public static Drawable parseBg(Map<String, String> profile) {
        if (profile == null || profile.size() == 0) {
            return null;
        }
        Drawable normalDrawable = parseBgString(profile.get("NORMAL"));
        if (profile.size() == 1) {
            return createStateListDrawable(normalDrawable, normalDrawable, normalDrawable, normalDrawable);
        }
        return createStateListDrawable(normalDrawable, parseBgString(profile.get("PRESSED")), normalDrawable, normalDrawable);
    }

    /**
     * 创建StateListDrawable
     */
    public static StateListDrawable createStateListDrawable(Drawable normalDrawable, Drawable selectedDrawable, Drawable focusedDrawable, Drawable windowFocusedDrawable) {
        StateListDrawable draw = new StateListDrawable();
        // The order matches createColorStateList, and StateListDrawable likewise picks the first
        // matching entry, so pressed+enabled must come before the bare enabled state.
        draw.addState(new int[]{android.R.attr.state_pressed,
                android.R.attr.state_enabled}, selectedDrawable);
        draw.addState(new int[]{android.R.attr.state_enabled,
                android.R.attr.state_focused}, focusedDrawable);
        draw.addState(new int[]{android.R.attr.state_enabled},
                normalDrawable);
        draw.addState(new int[]{android.R.attr.state_focused},
                focusedDrawable);
        draw.addState(new int[]{android.R.attr.state_window_focused},
                windowFocusedDrawable);
        draw.addState(new int[]{}, normalDrawable);
        return draw;
    }

    /**
     * 将皮肤文件中的背景转换成Drawable
     */
    public static Drawable parseBgString(String bgStr) {
        String extractDir = SkinManager.getSkin().getImageDir();
        // Expected format is "file[,left,right,top,bottom]", for example "key.png,10,30,8,20".
        String[] profile = bgStr.split(",");
        // null.png,*:这种形式，解析为透明 background
        if (profile[0].equals("null.png")) {
            return getTransparentDrawable();
        }
        String bgPathName = extractDir + File.separator + profile[0];
        // The cache lookup, the disk load and the insert all happen while holding the cache lock.
        synchronized (sDynamicBitmap) {
            Bitmap innerBm = sDynamicBitmap.get(bgPathName);
            // A cached bitmap that has been recycled can no longer be drawn, so it is loaded again
            // from disk.
            if (innerBm == null || innerBm.isRecycled()) {

                innerBm = HPBitmapUtils.getDiskBitmap(bgPathName);
            }
            if (innerBm == null) {
                return null;
            }
            // Putting the bitmap back also marks it as most recently used.
            sDynamicBitmap.put(bgPathName, innerBm);


            Drawable d = null;
            // With five or more fields the bitmap becomes a nine-patch; "key.png,10,30,8,20"
            // stretches x from 10 to 30 and y from 8 to 20. Integer.valueOf throws
            // NumberFormatException on non-numeric fields.
            if (profile.length >= 5) {
                d = createNinePatchDrawable(innerBm, Integer.valueOf(profile[1]),
                        Integer.valueOf(profile[2]), Integer.valueOf(profile[3]),
                        Integer.valueOf(profile[4]));
            } else {
                d = new BitmapDrawable(innerBm);
            }
            if (d == null) {
                d = getTransparentDrawable();
            }
            return d;
        }
    }

    /**
     * Uses the same path building, null.png handling and caching as the one-argument version, but
     * returns a plain BitmapDrawable even when stretch fields are present.
     */
    public static Drawable parseBgString(String bgStr, boolean isProxy) {
        String extractDir = SkinManager.getSkin().getImageDir();
        String[] profile = bgStr.split(",");
        // null.png,*:这种形式，解析为透明 background
        if (profile[0].equals("null.png")) {
            return getTransparentDrawable();
        }
        String bgPathName = extractDir + File.separator + profile[0];
        synchronized (sDynamicBitmap) {
            Bitmap innerBm = sDynamicBitmap.get(bgPathName);
            if (innerBm == null || innerBm.isRecycled()) {

                innerBm = HPBitmapUtils.getDiskBitmap(bgPathName);
            }
            if (innerBm == null) {
                return null;
            }
            sDynamicBitmap.put(bgPathName, innerBm);
            Drawable d = null;
            d = new BitmapDrawable(innerBm);
            return d;
        }
    }

    /**
     * 得到bg为transparent的drawable
     */
    public static Drawable getTransparentDrawable() {
        // ARGB value 0 is fully transparent.
        return new ColorDrawable(0);
    }

    /**
     * 根据一张图创建NinePathDrawable
     */
    public static NinePatchDrawable createNinePatchDrawable(Bitmap bitmap, int scaleXLeftPx, int scaleXRightPx, int scaleYTopPx, int scaleYBottomPx) {
        NinePatchBuilder builder = new NinePatchBuilder(SkinManager.getContext().getResources(), bitmap);
        // Converts edges to start and length, one stretch region per axis; left 10 and right 30
        // give a region starting at 10 with length 20.
        builder.addXRegion(scaleXLeftPx, scaleXRightPx - scaleXLeftPx)
                .addYRegion(scaleYTopPx, scaleYBottomPx - scaleYTopPx);
        return builder.build();
    }

    static public Drawable getComposingBgWithColor(int color, int radius) {

        GradientDrawable composingBg = new GradientDrawable();
        // Opaque colors are set to 80% alpha, while colors that already carry transparency are
        // kept as they are.
        if (!HPColorUtils.hasTransparency(color)) {

            color = HPColorUtils.setAlpha(color, 0.80f);
        }

        composingBg.setColor(color);
        composingBg.setStroke(1, HPContextUtils.getResColor(PinyinIME.getInstance(), R.color.gray_AEAEAE));
        // The radii are (x, y) pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top-right corner is rounded, by radius dp converted to pixels.
        composingBg.setCornerRadii(new float[]{
                0, 0
                , HPContextUtils.dip2px(PinyinIME.getInstance(), radius), HPContextUtils.dip2px(PinyinIME.getInstance(), radius)
                , 0, 0, 0, 0});

        return composingBg;

    }
}
