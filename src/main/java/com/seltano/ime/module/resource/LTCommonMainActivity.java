/*
 * Hosts LTCommonMainFragment and passes it an optional type. bindParameter copies the type from
 * the launching Intent's extras into mType, and bindView creates the fragment with that value
 * inside R.id.container. Callers pick one of the two newInstance overloads depending on whether
 * they have a type.
 */
package com.seltano.ime.module.resource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.resource.fragment.LTCommonMainFragment;

public class LTCommonMainActivity extends LTBaseActivity {

    private static final String ARGUMENT_KEY_COMMON_TYPE = getArgumentKey("common_type");
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_container);
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // An Intent from the one-argument newInstance has no extras, so getExtras returns null.
        // The check skips the read in that case, and mType keeps its default of 0.
        if (bundle != null) {
            mType = bundle.getInt(ARGUMENT_KEY_COMMON_TYPE);
        }

    }

    @Override
    protected void bindView() {
        super.bindView();
        // mType has to be set by bindParameter before this point; otherwise the fragment is
        // created with 0.
        addFragment(R.id.container, LTCommonMainFragment.newInstance(mType));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 新建一个Activity
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, LTCommonMainActivity.class);
    }

    public static Intent newInstance(Context context, int type) {
        Intent intent = new Intent(context, LTCommonMainActivity.class);
        intent.putExtra(ARGUMENT_KEY_COMMON_TYPE, type);
        return intent;
    }

}
