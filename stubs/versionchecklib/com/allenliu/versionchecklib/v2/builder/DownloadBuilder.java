// Stand-in for CheckVersionLib v2 (DownloadBuilder): the update mission. executeMission opens
// VersionDialogActivity, which shows the version dialog; on "commit" the package at
// UIData.getDownloadUrl() is downloaded with okhttp3 into the external cache folder (a file kept from
// an earlier download of the same URL is reused unless setForceRedownload), with the
// downloading dialog and notification showing the percentage, then handed to the installer;
// a failure shows the failed dialog (retry / cancel). Refusing calls the ForceUpdateListener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.ui.VersionDialogActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {

    private static final int NOTIFICATION_ID = 0x7e51;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final UIData mUIData;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private ForceUpdateListener mForceUpdateListener;
    private boolean mSilentDownload;
    private boolean mForceRedownload;
    private boolean mShowDownloadingDialog = true;
    private boolean mShowDownloadFailDialog = true;
    private boolean mShowNotification = true;
    private NotificationBuilder mNotificationBuilder = NotificationBuilder.create();
    private CustomVersionDialogListener mVersionDialogListener;
    private CustomDownloadingDialogListener mDownloadingDialogListener;
    private CustomDownloadFailedListener mDownloadFailedListener;

    private Context mAppContext;
    private Activity mHost;
    private Dialog mDialog;
    private Call mCall;
    private int mProgress;

    public DownloadBuilder(UIData uiData) {
        mUIData = uiData;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        mForceUpdateListener = listener;
        return this;
    }

    /** Download at once, without asking first. */
    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        mSilentDownload = silentDownload;
        return this;
    }

    /** Download again even when the package is already there. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        mForceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        mShowDownloadingDialog = show;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean show) {
        mShowDownloadFailDialog = show;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        mShowNotification = show;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        mNotificationBuilder = notificationBuilder;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        mVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        mDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadFailedListener(CustomDownloadFailedListener listener) {
        mDownloadFailedListener = listener;
        return this;
    }

    public void executeMission(Context context) {
        mAppContext = context.getApplicationContext();
        AllenVersionChecker.getInstance().setMission(this);
        context.startActivity(new Intent(context, VersionDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Called by VersionDialogActivity once it is up. */
    public void attach(Activity host) {
        mHost = host;
        if (mSilentDownload) {
            download();
            return;
        }
        Dialog dialog = mVersionDialogListener != null
                ? mVersionDialogListener.getCustomVersionDialog(host, mUIData)
                : new AlertDialog.Builder(host).setTitle(mUIData.getTitle()).setMessage(mUIData.getContent())
                .setPositiveButton(android.R.string.ok, (d, w) -> download())
                .setNegativeButton(android.R.string.cancel, (d, w) -> refuse()).create();
        onClick(dialog, "versionchecklib_version_dialog_commit", v -> download());
        onClick(dialog, "versionchecklib_version_dialog_cancel", v -> refuse());
        show(dialog);
    }

    public void detach(Activity host) {
        if (mHost == host) {
            dismiss();
            mHost = null;
        }
    }

    /** Stops everything this mission has started. */
    public void cancel() {
        if (mCall != null) mCall.cancel();
        mCall = null;
        if (mShowNotification && mAppContext != null) mNotificationBuilder.show(mAppContext, NOTIFICATION_ID, -1);
        finishHost();
    }

    private void refuse() {
        finishHost();
        if (AllenVersionChecker.getInstance().getMission() == this) AllenVersionChecker.getInstance().setMission(null);
        if (mForceUpdateListener != null) mForceUpdateListener.onShouldForceUpdate();
    }

    private File apkFile() {
        File dir = mAppContext.getExternalCacheDir() != null ? mAppContext.getExternalCacheDir() : mAppContext.getCacheDir();
        // one file per download URL: a kept package is reused only for the URL it came from
        String url = mUIData.getDownloadUrl();
        return new File(dir, mAppContext.getPackageName() + "_update_" + Integer.toHexString(url.hashCode()) + ".apk");
    }

    private void download() {
        final File apk = apkFile();
        if (apk.isFile() && !mForceRedownload) {
            install(apk);
            return;
        }
        mProgress = 0;
        if (mShowDownloadingDialog && mHost != null && mDownloadingDialogListener != null) {
            show(mDownloadingDialogListener.getCustomDownloadingDialog(mHost, 0, mUIData));
        } else {
            dismiss();
        }
        progress(0);
        mCall = CLIENT.newCall(new Request.Builder().url(mUIData.getDownloadUrl()).build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) mMain.post(() -> failed());
            }

            @Override
            public void onResponse(Call call, Response response) {
                File part = new File(apk.getPath() + ".part");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[16 * 1024];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                final int percent = (int) (done * 100 / total);
                                mMain.post(() -> progress(percent));
                            }
                        }
                    }
                    if (!part.renameTo(apk)) throw new IOException("cannot write " + apk);
                    mMain.post(() -> {
                        progress(100);
                        install(apk);
                    });
                } catch (IOException e) {
                    part.delete();
                    if (!call.isCanceled()) mMain.post(() -> failed());
                }
            }
        });
    }

    private void progress(int percent) {
        if (mCall == null && percent > 0) return;
        if (percent == mProgress && percent != 0) return;
        mProgress = percent;
        if (mDialog != null && mDownloadingDialogListener != null && mShowDownloadingDialog) {
            mDownloadingDialogListener.updateUI(mDialog, percent, mUIData);
        }
        if (mShowNotification) mNotificationBuilder.show(mAppContext, NOTIFICATION_ID, percent);
    }

    private void failed() {
        mCall = null;
        if (mShowNotification) mNotificationBuilder.show(mAppContext, NOTIFICATION_ID, -1);
        if (!mShowDownloadFailDialog || mHost == null) {
            refuse();
            return;
        }
        Dialog dialog = mDownloadFailedListener != null
                ? mDownloadFailedListener.getCustomDownloadFailed(mHost, mUIData)
                : new AlertDialog.Builder(mHost).setMessage(mUIData.getTitle())
                .setPositiveButton(android.R.string.ok, (d, w) -> download())
                .setNegativeButton(android.R.string.cancel, (d, w) -> refuse()).create();
        onClick(dialog, "versionchecklib_failed_dialog_retry", v -> download());
        onClick(dialog, "versionchecklib_failed_dialog_cancel", v -> refuse());
        show(dialog);
    }

    private void install(File apk) {
        mCall = null;
        if (mShowNotification) mNotificationBuilder.show(mAppContext, NOTIFICATION_ID, -1);
        Uri uri = FileProvider.getUriForFile(mAppContext, mAppContext.getPackageName() + ".versionProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mAppContext.startActivity(intent);
        finishHost();
        if (AllenVersionChecker.getInstance().getMission() == this) AllenVersionChecker.getInstance().setMission(null);
    }

    private void onClick(Dialog dialog, String idName, View.OnClickListener listener) {
        int id = mAppContext.getResources().getIdentifier(idName, "id", mAppContext.getPackageName());
        View view = id == 0 ? null : dialog.findViewById(id);
        if (view != null) view.setOnClickListener(listener);
    }

    private void show(Dialog dialog) {
        dismiss();
        mDialog = dialog;
        if (mHost == null || mHost.isFinishing()) return;
        dialog.setOnCancelListener(d -> {
            if (mCall != null) cancel();
            refuse();
        });
        dialog.show();
    }

    private void dismiss() {
        if (mDialog != null) {
            mDialog.setOnCancelListener(null);
            if (mDialog.isShowing()) mDialog.dismiss();
            mDialog = null;
        }
    }

    private void finishHost() {
        dismiss();
        if (mHost != null) {
            Activity host = mHost;
            mHost = null;
            host.finish();
        }
    }
}
