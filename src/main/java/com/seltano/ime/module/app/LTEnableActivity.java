/*
 * Drives the screen that asks the user to enable the input method. It has two actions: tv_enable
 * goes on to the input enabling step in HPInputUtils, and lay_get_in goes on to LTMainActivity.
 * Each action first sets isLeave to record the choice, then runs checkPermission, which either
 * continues at once or leaves the outcome to onRequestPermissionsResult. A failed result shows a
 * dialog whose confirm button runs the check again, so the loop repeats until it succeeds or the
 * user cancels. A bus event tagged tag_red_input_enable closes the screen.
 */
package com.seltano.ime.module.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.app.utils.HPInputUtils;
import com.seltano.ime.module.publics.widget.LTMediumTextView;
import com.seltano.ime.utils.help.HPAlertDialogUtils;
import com.seltano.ime.utils.help.HPPermissionUtils;
import com.seltano.ime.utils.help.HPUmengUtils;

public class LTEnableActivity extends LTBaseActivity {
    @BindView(R.id.lay_get_in)
    LinearLayout layGetIn;
    @BindView(R.id.tv_enable)
    LTMediumTextView tvEnable;

    /**
     * Records which button started the permission check, so the later permission result continues
     * down the same path. True means go to the main screen.
     */
    private boolean isLeave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable);
        // Records the page event once per creation, before the views are bound.
        HPUmengUtils.recordEvent(this, "le_ime_click_enable_page");
        ButterKnife.bind(this);
    }

    /**
     * Does not call the base version; instead the window gets the fullscreen flag, which hides the
     * status bar.
     */
    @Override
    protected void setTranslucentStatus() {
        //全屏显示
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void setNavigationBarColor() {
        // The navigation bar colour can only be set from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResColor(R.color.red_FFF9FA));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void checkPermission() {
        // Only state 1 continues at once, to the path chosen by isLeave. State 0 and any other
        // value do nothing more here.
        int state = HPPermissionUtils.getPermission(this, HPPermissionUtils.APP_PERMISSIONS);
        switch (state) {
            case 0:
                break;
            case 1:
                if (isLeave) {
                    leaveEnable();
                } else
                    toEnableInput();
                break;
        }
    }

    private void setPermissionError(){
        toastWithTop(R.string.pp_permission_granted_error);
    }

    private void toEnableInput() {
        // Records the click event before handing over to HPInputUtils, which starts the enabling
        // step from this activity.
        HPUmengUtils.recordEvent(this, "le_ime_click_enable");
        HPInputUtils.toEnableInput(this);
    }

    private void leaveEnable() {
        // Starts the main screen first and only then pops this one.
        pushToActivity(LTMainActivity.newInstance(this));
        popToActivity();
    }

    private void showPermissionErrorDialog() {
        // Confirm repeats the whole check using the isLeave value from the last button press.
        // Cancel leaves the screen as it is.
        alert(R.string.pp_permission_granted_error, R.string.common_confirm2,
                new HPAlertDialogUtils.DialogClickListener() {
                    @Override
                    public void onConfirmClick(AlertDialog dialog) {
                        checkPermission();
                    }

                    @Override
                    public void onCancelClick(AlertDialog dialog) {
                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // HPPermissionUtils sorts the results into failure or success. Success repeats the isLeave
        // branch of checkPermission.
        HPPermissionUtils.checkOnResult(requestCode, permissions, grantResults,
                new HPPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onFailure(String[] permission) {
                        showPermissionErrorDialog();
                    }

                    @Override
                    public void onSuccess() {
                        if (isLeave) {
                            leaveEnable();
                        } else
                            toEnableInput();
                    }
                });
    }

    @OnClick(R.id.tv_enable)
    public void onViewClicked() {
        // isLeave must be set before the check, because both the immediate path and the later
        // result callback read it.
        isLeave = false;
        checkPermission();
    }

    @OnClick(R.id.lay_get_in)
    public void onLayGetInClicked() {
        isLeave = true;
        checkPermission();
    }

    /**
     * Runs on the main thread when a String event with this tag is posted. The message content is
     * ignored and the screen closes.
     */
    @Subscribe(tags = {
            @Tag("tag_red_input_enable")
    }, thread = EventThread.MAIN_THREAD)
    public void onBusSkinUpdateEvent(String msg) {
        popToActivity();
    }

    public static Intent newInstance(Context context) {
        return new Intent(context, LTEnableActivity.class);
    }
}
