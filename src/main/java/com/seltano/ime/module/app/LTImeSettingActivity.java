/*
 * Hosts LTImeSettingFragment in the shared container layout, adding it in bindView through the
 * base class addFragment helper.
 */
package com.seltano.ime.module.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.app.fragment.LTImeSettingFragment;

public class LTImeSettingActivity extends LTBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_container);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindView() {
        super.bindView();
        // The container id comes from activity_main_container, set in onCreate, so that layout
        // must be in place before bindView runs.
        addFragment(R.id.container, LTImeSettingFragment.newInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, LTImeSettingActivity.class);
        return intent;
    }
}
