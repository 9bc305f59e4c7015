package com.seltano.ime.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.seltano.ime.utils.help.HPContextUtils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 状态栏工具类：沉浸式(内容绘制到状态栏下)、状态栏着色、深色图标
 */
public class StatusBarUtil {

    /**
     * setPaddingSmart 给每个view加上的高度，clearPadding 据此去掉
     */
    private static final Map<View, Integer> sPaddedViews = new WeakHashMap<>();

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void immersive(Activity activity) {
        immersive(activity, Color.TRANSPARENT, 0f);
    }

    /**
     * 沉浸式，状态栏颜色为color，透明度alpha(0~1)
     */
    public static void immersive(Activity activity, int color, float alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(mixAlpha(color, alpha));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 状态栏图标/文字颜色：dark为true时为深色(用于浅色背景)
     */
    public static void darkMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 沉浸式着色，并使用深色图标
     */
    public static void darkMode(Activity activity, int color, float alpha) {
        immersive(activity, color, alpha);
        darkMode(activity, true);
    }

    /**
     * 给view加上状态栏高度的顶部内边距（固定高度的view同时加高）
     */
    public static void setPaddingSmart(Context context, View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || view == null) return;
        if (sPaddedViews.containsKey(view)) return;
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
        sPaddedViews.put(view, height);
    }

    /**
     * 去掉 setPaddingSmart 加上的状态栏内边距
     */
    public static void clearPadding(Context context, View view) {
        Integer height = view == null ? null : sPaddedViews.remove(view);
        if (height == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height -= height;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() - height,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        return HPContextUtils.dip2px(context, 24);
    }

    private static int mixAlpha(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return (color & 0x00ffffff) | (a << 24);
    }
}
