// Stand-in for CheckVersionLib v2 (CustomDownloadFailedListener): builds the "download failed"
// dialog; its buttons with the ids versionchecklib_failed_dialog_retry / _cancel retry or give up.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomDownloadFailedListener {

    Dialog getCustomDownloadFailed(Context context, UIData versionBundle);
}
