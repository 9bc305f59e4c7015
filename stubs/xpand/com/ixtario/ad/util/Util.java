// Stand-in for the XPand ad SDK (com.ixtario.ad): helpers of the ad half (AdController,
// AdClickHandler, AdReporter). There is no ad server: fetchAdData finds no ad (AdController then
// reports 1005).
package com.ixtario.ad.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.ixtario.ad.core.ContentUrl;
import com.ixtario.ad.core.MaterialUrl;
import com.ixtario.ad.core.XPandAdData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.Collections;

public class Util {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Opens a WeChat mini program through the WeChat SDK. */
    public static void openMiniProgram(Context context, String logTag, String appid, String originid, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originid;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        boolean sent = WXAPIFactory.createWXAPI(context, appid).sendReq(req);
        AdLog.log(logTag, "open mini program", originid, sent);
    }

    public XPandAdData fetchAdData(Context context, String adKey, String placementKey) {
        return null;
    }

    public String getPlacementKey(Context context) {
        return context.getPackageName();
    }

    public MaterialUrl getMainMaterial(XPandAdData data) {
        if (data.mcs == null || data.mcs.isEmpty()) {
            return null;
        }
        for (MaterialUrl m : data.mcs) {
            if ("image".equals(m.name)) {
                return m;
            }
        }
        return data.mcs.get(0);
    }

    public ContentUrl getTitleContent(XPandAdData data) {
        return content(data, "title");
    }

    public ContentUrl getDescriptionContent(XPandAdData data) {
        return content(data, "description");
    }

    private ContentUrl content(XPandAdData data, String name) {
        for (ContentUrl c : data.tcs == null ? Collections.<ContentUrl>emptyList() : data.tcs) {
            if (name.equals(c.name)) {
                return c;
            }
        }
        return null;
    }

    public boolean isViewVisible(View view) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    public boolean isAppInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean canHandleClick(View view) {
        return isViewVisible(view);
    }

    public String getUserAgent(Context context) {
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    public boolean openDeeplink(Context context, String url) {
        if (isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    public void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Downloads the app's apk into the app's download folder. */
    public void downloadApp(final Context context, final String url) {
        final File file = new File(context.getExternalFilesDir(null), Uri.parse(url).getLastPathSegment());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int ret = HttpDownloader.download(url, Collections.singletonMap("User-Agent", getUserAgent(context)), file.getPath(), null);
                AdLog.log("download", url, ret);
            }
        }).start();
    }
}
