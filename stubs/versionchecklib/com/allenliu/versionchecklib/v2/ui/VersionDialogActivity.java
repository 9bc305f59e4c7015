// Stand-in for CheckVersionLib v2 (its transparent dialog activity): hosts the update dialogs of
// the running mission, since the mission is started from the application context.
package com.allenliu.versionchecklib.v2.ui;

import android.app.Activity;
import android.os.Bundle;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;

public class VersionDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DownloadBuilder mission = AllenVersionChecker.getInstance().getMission();
        if (mission == null) {
            finish();
        } else {
            mission.attach(this);
        }
    }

    @Override
    protected void onDestroy() {
        DownloadBuilder mission = AllenVersionChecker.getInstance().getMission();
        if (mission != null) mission.detach(this);
        super.onDestroy();
    }
}
