package com.seltano.ime.module.ad.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.seltano.ime.utils.help.HPContextUtils;

import java.io.File;

/**
 * 系统下载器下载完成：安装包直接调起安装
 */
public class DownloadReceiver extends BroadcastReceiver {

    private static final String MIME_TYPE_APK = "application/vnd.android.package-archive";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return;
        }
        try {
            if (!cursor.moveToFirst()
                    || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_SUCCESSFUL) {
                return;
            }
            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String mimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            if (localUri == null) {
                return;
            }
            String path = Uri.parse(localUri).getPath();
            if (MIME_TYPE_APK.equals(mimeType) || (path != null && path.endsWith(".apk"))) {
                HPContextUtils.installPackage(context, new File(path));
            }
        } finally {
            cursor.close();
        }
    }
}
