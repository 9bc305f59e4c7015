/*
 * Handles a tap on an ad view. After a gate check it reports the click, then opens the ad's target
 * as a mini program, a deeplink, a web link or an app download. Before a download it checks
 * storage permission. Both methods are static and share no state; the reporter passed in holds the
 * click state.
 */
package com.ixtario.ad.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.ixtario.ad.core.XPandAdData;

public final class AdClickHandler {
    /**
     * Handle click action
     */
    @SuppressWarnings("SameParameterValue")
    public static void handleClick(AdReporter reporter, View view, Context context, XPandAdData adData, String logTag) {
        Util util = new Util();
        if(!util.canHandleClick(view)) {
            return;
        }

        // The click is reported before any target is opened, so it is sent even when cu is null
        // and nothing opens.
        reporter.reportClick(adData, util.getUserAgent(context));

        if (adData.cu != null) {
            String url = adData.cu;

            // Mini-program info takes priority over the deeplink; an originid without an appid
            // ends handling with the click already reported.
            if(adData.xcxinfo != null && adData.xcxinfo.originid != null) {
                if (adData.xcxinfo.appid == null) {
                    return;
                }
                Util.openMiniProgram(context, logTag, adData.xcxinfo.appid, adData.xcxinfo.originid, adData.xcxinfo.jump_page_path);
            } else if(!util.openDeeplink(context, adData.deeplink)){
                // cat 1: open the link, cat 2: download the app
                if (adData.cat == 1) {
                    util.openUrl(context, url);
                } else if (adData.cat == 2) {
                    // Passing a null activity makes this a check only, so no permission dialog is
                    // shown from here.
                    if (checkStoragePermission(context, null)) {
                        util.downloadApp(context, url);
                    } else {
                        AdLog.logError(new IllegalArgumentException("Permission denied when trying to download app to extra storage"));
                    }
                } else {
                    AdLog.logError(new IllegalArgumentException("Arguments 'cat' is not set"));
                }
            }
        }

    }

    @SuppressWarnings("SameParameterValue")
    static Boolean checkStoragePermission(Context context, Activity activity) {
        // Returns false for a null context. When the permission is missing, it asks for it with
        // request code 200 only if an activity is given, and still returns false.
        boolean granted = true;
        if (context == null) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
                != PackageManager.PERMISSION_GRANTED) {
            granted = false;
            if (activity == null) {
                return granted;
            }

            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    200);
        }
        return granted;
    }
}
