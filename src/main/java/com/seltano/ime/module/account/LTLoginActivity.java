/*
 * Hosts the login screen: the activity inflates a plain container layout, places a single login
 * fragment in it, and paints the system navigation bar white.
 */
package com.seltano.ime.module.account;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.account.fragment.LTLoginFragment;

public class LTLoginActivity extends LTBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_container);
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    @Override
    protected void bindView() {
        super.bindView();
        addFragment(R.id.container, LTLoginFragment.newInstance());
    }

    @Override
    protected void setNavigationBarColor() {
        // Window.setNavigationBarColor exists only from API 21, so older devices keep the default
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResColor(R.color.white_ffffff));
        }
    }

    /**
     * Callers start the login screen with this intent; no extras are attached.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, LTLoginActivity.class);
        return intent;
    }
}
