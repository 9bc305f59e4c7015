package com.seltano.ime.utils.help;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.URLUtil;

import com.seltano.ime.LTApplication;
import com.seltano.ime.module.publics.model.parts.LTSizeF;
import com.seltano.ime.utils.UtilsHelper;

import java.io.File;

/**
 * Context相关工具类
 */
public class HPContextUtils extends HPUtilsBase {

    /**
     * LTFileProvider 的 authority（清单中声明）
     */
    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getResColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static String getResString(Context context, int stringId) {
        return context.getResources().getString(stringId);
    }

    public static String getResString(Context context, int stringId, Object... formatArgs) {
        return context.getResources().getString(stringId, formatArgs);
    }

    public static float getResDimension(Context context, int dimenId) {
        return context.getResources().getDimension(dimenId);
    }

    /**
     * 屏幕真实尺寸(px)，包含状态栏和导航栏
     */
    public static LTSizeF getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);
        return new LTSizeF(dm.widthPixels, dm.heightPixels);
    }

    /**
     * 可用显示区域尺寸(px)
     */
    public static LTSizeF getDisplaySize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new LTSizeF(dm.widthPixels, dm.heightPixels);
    }

    /**
     * 应用是否已安装
     */
    public static boolean checkPackage(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开url（deeplink等），没有可处理的应用时返回false
     */
    public static boolean launchUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * 链接不在页面所在站点时交给系统打开并返回true；同一站点返回false，留给WebView加载
     */
    public static boolean launchOtherSite(Context context, String url, String pageUrl) {
        if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(pageUrl).getHost())) {
            return false;
        }
        launchUrl(context, url);
        return true;
    }

    /**
     * 启动已安装的应用
     */
    public static void launchPackage(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 调起系统安装器安装apk
     */
    public static boolean installPackage(Context context, File apk) {
        if (apk == null || !apk.exists()) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getFileProviderAuthority(context), apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * 使用系统下载器下载（WebView onDownloadStart）
     */
    public static boolean downloadUrlBySystem(Context context, String url, String contentDisposition, String mimetype) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(mimetype);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getVersionName() {
        return UtilsHelper.getVersionName(LTApplication.getInstance());
    }

    public static int getDefaultDensityDpi() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }
}
