/*
 * Screen that asks for one of two permission sets, chosen by a mode extra, and closes when they
 * are granted. onCreate reads the mode and calls checkPermission, which finishes the activity only
 * when the helper returns 1. Otherwise the activity waits for onRequestPermissionsResult, where
 * success finishes it and failure shows a dialog whose confirm button checks again.
 */
package com.seltano.ime.module.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seltano.ime.R;
import com.seltano.ime.utils.StatusBarUtil;
import com.seltano.ime.utils.help.HPAlertDialogUtils;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPPermissionUtils;

/**
 * Permission request interface
 */
public class LTPermissionActivity extends Activity {
    /**
     * Extra key under which newInstance stores the mode and onCreate reads it back.
     */
    private static final String ARGUMENT_KEY_PEIMISSION_MODE = "key_permission_mode";

    public static final int MODE_APP = 0;
    public static final int MODE_AUDIO = 1;

    /**
     * Stays MODE_APP (0) when the intent carries no extras.
     */
    private int mMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        setTranslucentStatus();
        //params's init
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A bundle without this key also yields 0, so a missing mode means MODE_APP.
            mMode = bundle.getInt(ARGUMENT_KEY_PEIMISSION_MODE);
        }
        checkPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void setTranslucentStatus() {
        StatusBarUtil.immersive(this, HPContextUtils.getResColor(this, R.color.yellow_FFB000), 1f);
        StatusBarUtil.setPaddingSmart(this, findViewById(android.R.id.content));
    }

    private void checkPermission() {
        int checkResult;
        // Any value other than MODE_APP selects the audio record set, not just MODE_AUDIO; for
        // example, a mode of 5 checks audio permissions.
        if (mMode == MODE_APP) {
            checkResult = HPPermissionUtils.getPermission(this, HPPermissionUtils.APP_PERMISSIONS);
        } else {
            checkResult = HPPermissionUtils.getPermission(this, HPPermissionUtils.AUDIO_RECORD_PERMISSIONS);
        }
        // only a result of 1 closes the screen
        if (checkResult == 1) {
            finish();
        }
    }

    /**
     * The dialog has an empty title and cancel label. Confirming re-runs checkPermission, while
     * the cancel handler does nothing here.
     */
    private void showPermissionErrorDialog() {
        HPAlertDialogUtils.showDialog(this,
                "",
                HPContextUtils.getResString(this, R.string.pp_permission_granted_error),
                new HPAlertDialogUtils.DialogClickListener() {
                    @Override
                    public void onConfirmClick(AlertDialog dialog) {
                        checkPermission();
                    }

                    @Override
                    public void onCancelClick(AlertDialog dialog) {

                    }
                },
                "",
                HPContextUtils.getResString(this, R.string.common_confirm2));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Failure shows the error dialog instead of finishing, so the screen stays until a later
        // result reports success.
        HPPermissionUtils.checkOnResult(requestCode, permissions, grantResults, new HPPermissionUtils.OnPermissionListener() {
            @Override
            public void onFailure(String[] permissions) {
                showPermissionErrorDialog();
            }

            @Override
            public void onSuccess() {
                finish();
            }
        });
    }

    public static Intent newInstance(Context context, int mode) {
        Intent intent = new Intent(context, LTPermissionActivity.class);
        intent.putExtra(ARGUMENT_KEY_PEIMISSION_MODE, mode);
        return intent;
    }
}
