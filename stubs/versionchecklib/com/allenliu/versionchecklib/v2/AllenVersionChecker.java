// Stand-in for CheckVersionLib v2 (AllenVersionChecker): starts and cancels the update mission.
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private DownloadBuilder mMission;

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** A mission that offers the package of uiData (the version check was done by the caller). */
    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }

    /** The mission running now, or null. */
    public DownloadBuilder getMission() {
        return mMission;
    }

    public void setMission(DownloadBuilder mission) {
        if (mMission != null && mMission != mission) mMission.cancel();
        mMission = mission;
    }

    /** Stops the download and closes the update screens and notification. */
    public void cancelAllMission(Context context) {
        if (mMission != null) {
            mMission.cancel();
            mMission = null;
        }
    }
}
