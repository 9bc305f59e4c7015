/*
 * Full-screen host activity that shows one LTSdwGameFragment in its container and hands the back
 * key to it. bindView reuses a fragment already attached to the container, such as one the
 * fragment manager restored. It only creates and adds a new one when none is found.
 */
package com.seltano.ime.module.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.ad.fragment.LTSdwGameFragment;

public class LTSdwGameActivity extends LTBaseActivity {

    LTSdwGameFragment sdwHomeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_container);
    }

    @Override
    protected void setTranslucentStatus() {
        // FLAG_FULLSCREEN hides the status bar completely instead of making it translucent.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void bindView() {
        super.bindView();
        sdwHomeFragment = (LTSdwGameFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (sdwHomeFragment == null) {
            sdwHomeFragment = LTSdwGameFragment.newInstance();
            addFragmentV4(R.id.container, sdwHomeFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so closing the screen is left to the fragment's
        // onBackPressed.
        if (sdwHomeFragment != null) {
            sdwHomeFragment.onBackPressed();
        }
    }

    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, LTSdwGameActivity.class);
        return intent;
    }
}
