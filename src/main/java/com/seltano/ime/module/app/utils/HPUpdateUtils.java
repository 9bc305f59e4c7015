/*
 * Runs the in-app update flow with the AllenVersionChecker library. updateVersion stores the
 * version config in a static field. It then builds a download-only request whose title, URL and
 * text come from that config, and wires custom dialogs for the version prompt, download progress
 * and download failure, plus a notification. The request starts with the application instance as
 * context. cancelUpdateVersion cancels every mission that library holds.
 */
package com.seltano.ime.module.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.seltano.ime.LTApplication;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseDialog;
import com.seltano.ime.module.network.model.LTVersionConfig;
import com.seltano.ime.utils.help.HPContextUtils;

public class HPUpdateUtils {

    /**
     * Shared state that createUIData reads; each updateVersion call overwrites it.
     */
    public static LTVersionConfig mVersionConfig;

    public static void updateVersion(LTVersionConfig versionConfig, final UpdateListener listener) {
        // This assignment must come before createUIData is called below, because that method reads
        // the static field rather than the parameter.
        mVersionConfig = versionConfig;
        final DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(createUIData());
        // The force listener is registered only when isforce equals 1; any other value leaves the
        // update optional. versionConfig.Android must be non-null here.
        if (versionConfig.Android.isforce==1) {
            builder.setForceUpdateListener(new ForceUpdateListener() {
                @Override
                public void onShouldForceUpdate() {
                    // The listener may be null, in which case a forced-update signal is dropped.
                    if (listener != null) {
                        listener.onShouldForceUpdate();
                    }
                }
            });
        }
        builder.setSilentDownload(false)
                .setForceRedownload(false)
                .setShowDownloadingDialog(true)
                .setShowDownloadFailDialog(true)
                .setShowNotification(true)
                .setNotificationBuilder(createCustomNotification())//自定义notification内容
                .setCustomVersionDialogListener(createCustomDialogTwo())
                .setCustomDownloadingDialogListener(createCustomDownloadingDialog())
                .setCustomDownloadFailedListener(createCustomDownloadFailedDialog())
        ;
        // The application instance is used here and elsewhere, so the calls do not depend on a
        // particular Activity's lifetime.
        builder.executeMission(getContext());
    }

    public static void cancelUpdateVersion(){
        AllenVersionChecker.getInstance().cancelAllMission(getContext());
    }

    private static NotificationBuilder createCustomNotification() {
        return NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.drawable.ic_launcher_normal)
                .setTicker("开始下载小石输入法新版本安装包...")
                .setContentTitle("小石输入法更新")
                .setContentText(HPContextUtils.getResString(getContext(), R.string.versionchecklib_custom_content_text));
    }

    private static Context getContext() {
        return LTApplication.getInstance();
    }

    // 设置更新弹窗标题、内容与下载链接
    private static UIData createUIData() {
        UIData uiData = UIData.create();
        uiData.setTitle("小石输入法更新");
        // The URL and the description both come from the Android section of the stored config.
        uiData.setDownloadUrl(mVersionConfig.Android.downloadURL);
        uiData.setContent(mVersionConfig.Android.description);
        return uiData;
    }


    private static CustomDownloadFailedListener createCustomDownloadFailedDialog() {
        // The failure dialog is shown from its layout alone, with no data bound to it.
        return (context, uiData) -> new LTBaseDialog(context, R.style.versionDialog, R.layout.custom_download_failed_dialog);
    }


    private static CustomDownloadingDialogListener createCustomDownloadingDialog() {
        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                // The progress value is not used at creation time; updateUI fills in the views on
                // each progress change.
                Dialog dialog = new LTBaseDialog(context, R.style.versionDialog, R.layout.custom_download_layout);
                return dialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                // The layout must contain tv_progress and pb, or these lookups return null and the
                // next calls throw.
                TextView tv = dialog.findViewById(R.id.tv_progress);
                ProgressBar progressBar = dialog.findViewById(R.id.pb);
                progressBar.setProgress(progress);
                // The progress number is formatted into the versionchecklib_progress string
                // resource; for example, 42 is inserted into that string's placeholder.
                tv.setText(HPContextUtils.getResString(getContext(), R.string.versionchecklib_progress, progress));
            }
        };
    }


    /**
     * Builds a prompt that shows the update description in tv_msg using the first dialog layout.
     */
    private static CustomVersionDialogListener createCustomDialogOne() {
        return (context, versionBundle) -> {
            Dialog dialog = new LTBaseDialog(context, R.style.versionDialog, R.layout.custom_dialog_one_layout);
            TextView textView = dialog.findViewById(R.id.tv_msg);
            textView.setText(versionBundle.getContent());
            return dialog;
        };
    }

    private static CustomVersionDialogListener createCustomDialogTwo() {
        return (context, versionBundle) -> {
            LTBaseDialog baseDialog = new LTBaseDialog(context, R.style.versionDialog, R.layout.custom_dialog_two_layout);
            TextView textView = baseDialog.findViewById(R.id.tv_msg);
            textView.setText(versionBundle.getContent());
            // Tapping outside the dialog dismisses this prompt.
            baseDialog.setCanceledOnTouchOutside(true);
            return baseDialog;
        };
    }

    /**
     * Callback raised when the library decides a forced update applies; it is registered only for
     * forced configs.
     */
    public interface UpdateListener {
        void onShouldForceUpdate();
    }

}
