/*
 * Shows the cash record fragment inside the shared container layout. It takes no intent
 * parameters, so newInstance only names the target activity.
 */
package com.seltano.ime.module.cash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.cash.fragment.LTCashRecordFragment;

public class LTCashRecordActivity extends LTBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_container);
    }

    @Override
    protected void bindView() {
        super.bindView();
        addFragment(R.id.container, LTCashRecordFragment.newInstance());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public static Intent newInstance(Context context) {
        final Intent intent = new Intent(context, LTCashRecordActivity.class);
        return intent;
    }

}
