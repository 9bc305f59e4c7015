/*
 * Hosts LTFeedbackFragment inside the shared container layout. The activity only adds the fragment
 * once and provides an Intent factory.
 */
package com.seltano.ime.module.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.app.fragment.LTFeedbackFragment;

public class LTFeedbackActivity extends LTBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_container);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindView() {
        super.bindView();
        FragmentManager manager = getSupportFragmentManager();
        // The fragment's tag is its simple class name. If the FragmentManager already holds it,
        // for example after the activity is recreated and fragments are restored, nothing is
        // added, which avoids a second copy.
        if (manager.findFragmentByTag(LTFeedbackFragment.class.getSimpleName()) != null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        LTFeedbackFragment feedbackFragment = LTFeedbackFragment.newInstance();
        // This tag must match the lookup above; both are LTFeedbackFragment's simple class name.
        transaction.add(R.id.container, feedbackFragment, feedbackFragment.getClass().getSimpleName());
        // commit schedules the transaction rather than running it at once.
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, LTFeedbackActivity.class);
        return intent;
    }
}
