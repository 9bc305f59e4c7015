// Stand-in for CheckVersionLib v2 (NotificationBuilder): the download's progress notification.
package com.allenliu.versionchecklib.v2.builder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class NotificationBuilder {

    private static final String CHANNEL_ID = "version_check";

    private boolean mRingtone;
    private int mIcon = android.R.drawable.stat_sys_download;
    private String mTicker;
    private String mContentTitle;
    private String mContentText;

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public NotificationBuilder setRingtone(boolean ringtone) {
        mRingtone = ringtone;
        return this;
    }

    public NotificationBuilder setIcon(int icon) {
        mIcon = icon;
        return this;
    }

    public NotificationBuilder setTicker(String ticker) {
        mTicker = ticker;
        return this;
    }

    public NotificationBuilder setContentTitle(String contentTitle) {
        mContentTitle = contentTitle;
        return this;
    }

    public NotificationBuilder setContentText(String contentText) {
        mContentText = contentText;
        return this;
    }

    /** Shows (or updates) the notification at progress 0..100; -1 removes it. */
    void show(Context context, int id, int progress) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (progress < 0) {
            nm.cancel(id);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "update",
                    mRingtone ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW));
        }
        nm.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(mIcon)
                .setTicker(mTicker)
                .setContentTitle(mContentTitle)
                .setContentText(mContentText)
                .setOnlyAlertOnce(true)
                .setOngoing(progress < 100)
                .setProgress(100, progress, false)
                .build());
    }
}
