/*
 * Handles Android runtime permissions and opens a settings screen where the user can grant them.
 * The getPermission variants check each requested permission and return SUCCESS when all are
 * granted; otherwise they request only the missing ones with PERMISSION_REQUEST and return
 * FAILURE. The caller's permission-result callback then passes the request code and results to
 * checkOnResult, which reports them to an OnPermissionListener. gotoPermission chooses a
 * ROM-specific permission screen and falls back to the app details page when that screen cannot be
 * started.
 */
package com.seltano.ime.utils.help;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.base.LTBaseFragmentWithV4;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限使用
 */
public class HPPermissionUtils {
    /**
     * Return codes of the getPermission methods: WAIT only for a null permission array, FAILURE
     * when a request was just issued, SUCCESS when nothing is missing.
     */
    public static final int PERMISSION_RESULT_WAIT = -1;
    public static final int PERMISSION_RESULT_FAILURE = 0;
    public static final int PERMISSION_RESULT_SUCCESS = 1;
    /**
     * Request code given to every permission request here; checkOnResult ignores results that
     * carry any other code.
     */
    public static final int PERMISSION_REQUEST = 10000;

    public static final String[] MEDIA_READ_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] MEDIA_WRITE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] MEDIA_TAKE_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    public static final String[] AUDIO_RECORD_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    public static final String[] APP_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    public static final String[] PULL_MISSION_PERMISSIONS = {"android.permission.PACKAGE_USAGE_STATS"};

    /**
     * Works from an Activity, so the grant result is delivered to that Activity's
     * permission-result callback.
     */
    public static final int getPermission(Activity context, String[] permission) {
        if (permission == null) return PERMISSION_RESULT_WAIT;
        // Below API 23 permissions are granted at install time, so there is nothing to check or
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return PERMISSION_RESULT_SUCCESS;
        }

        List<String> loss = new ArrayList<>();
        for (String per : permission) {
            if (ContextCompat.checkSelfPermission(context, per) != PackageManager.PERMISSION_GRANTED) {
                loss.add(per);
            }
        }
        if (loss.size() == 0) {
            return PERMISSION_RESULT_SUCCESS;
        }
        // Only the permissions not yet granted are requested; for example, if storage is granted
        // but phone state is not, the dialog asks for phone state alone.
        ActivityCompat.requestPermissions(context, loss.toArray(new String[loss.size()]), PERMISSION_REQUEST);

        // FAILURE here means a request is now pending, not that the user denied it; the final
        // answer arrives through checkOnResult.
        return PERMISSION_RESULT_FAILURE;
    }

    /**
     * Same as the Activity version, but checks against the fragment's activity and requests
     * through the fragment so the result reaches the fragment's callback.
     */
    public static final int getPermission(LTBaseFragment context, String[] permission) {
        if (permission == null) return PERMISSION_RESULT_WAIT;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return PERMISSION_RESULT_SUCCESS;
        }

        List<String> loss = new ArrayList<>();
        for (String per : permission) {
            if (ContextCompat.checkSelfPermission(context.getActivity(), per) != PackageManager.PERMISSION_GRANTED) {
                loss.add(per);
            }
        }
        if (loss.size() == 0) {
            return PERMISSION_RESULT_SUCCESS;
        }
        context.requestPermissions(loss.toArray(new String[loss.size()]), PERMISSION_REQUEST);

        return PERMISSION_RESULT_FAILURE;
    }

    /**
     * Variant for LTBaseFragmentWithV4; the logic is identical to the other two.
     */
    public static final int getPermissionV4(LTBaseFragmentWithV4 context, String[] permission) {
        if (permission == null) return PERMISSION_RESULT_WAIT;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return PERMISSION_RESULT_SUCCESS;
        }

        List<String> loss = new ArrayList<>();
        for (String per : permission) {
            if (ContextCompat.checkSelfPermission(context.getActivity(), per) != PackageManager.PERMISSION_GRANTED) {
                loss.add(per);
            }
        }
        if (loss.size() == 0) {
            return PERMISSION_RESULT_SUCCESS;
        }
        context.requestPermissions(loss.toArray(new String[loss.size()]), PERMISSION_REQUEST);

        return PERMISSION_RESULT_FAILURE;
    }

    /**
     * Pairs grantResults[i] with permissions[i] and collects every entry that was not granted.
     */
    public static final void checkOnResult(int requestCode, String[] permissions, int[] grantResults, OnPermissionListener listener) {
        // Results for other request codes, or calls without a listener, are ignored.
        if (requestCode != PERMISSION_REQUEST || listener == null) return;
        List<String> loss = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                loss.add(permissions[i]);
            }
        }
        // An empty grantResults array also leaves the list empty, so onSuccess is called in that
        // case.
        if (loss.size() == 0) {
            listener.onSuccess();
        } else {
            listener.onFailure(loss.toArray(new String[loss.size()]));
        }
    }

    /**
     * Callback for the outcome of a request; onFailure receives only the permissions that were
     * refused.
     */
    public interface OnPermissionListener {
        void onSuccess();

        void onFailure(String[] permission);
    }

    // 跳转权限
    public static void gotoPermission(Context context) {
        // Checks the ROM through HPRomUtils in a fixed order (isMiui, isEmui, isFlyme); the first
        // match wins and anything else gets the standard app details screen.
        if (HPRomUtils.isMiui()) {
            gotoMiuiPermission(context);//小米
        } else if (HPRomUtils.isEmui()) {
            gotoHuaweiPermission(context);
        } else if (HPRomUtils.isFlyme()) {
            gotoMeizuPermission(context);
        } else {
            gotoAppDetailSetting(context);
        }


    }

    /**
     * Opens the MIUI permission editor for this app's package; if that activity is not available,
     * startActivity throws and the app details screen opens instead.
     */
    private static void gotoMiuiPermission(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity"));
        intent.putExtra("extra_pkgname", context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            gotoAppDetailSetting(context);
        }
    }


    private static void gotoMeizuPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Sends a fixed package name as the extra instead of the value from
        // context.getPackageName().
        intent.putExtra("packageName", "com.seltano.ime");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            gotoAppDetailSetting(context);
        }
    }

    /**
     * 华为的权限管理页面
     */
    private static void gotoHuaweiPermission(Context context) {
        // Any failure to start the explicit component, for example on a device without it, falls
        // through to the app details screen.
        try {
            Intent intent = new Intent();
            // NEW_TASK lets the screen be started from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            gotoAppDetailSetting(context);
        }

    }

    /**
     * 跳转到应用详情
     */
    private static void gotoAppDetailSetting(Context context) {
        // This is the fallback for every other branch, and it has no catch of its own, so a
        // failure here reaches the caller.
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setComponent(new ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetails"));
        // The package: URI tells the settings screen which app's details to show.
        i.setData(Uri.parse("package:" + context.getPackageName()));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

}
