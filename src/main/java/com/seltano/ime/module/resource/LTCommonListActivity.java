/*
 * Hosts LTCommonListFragment for one item chosen by id and optional type. A caller builds the
 * Intent with one of the newInstance overloads, bindParameter copies its extras into mId and
 * mType, and bindView hands both values to the fragment it places in R.id.container. The fields
 * must be filled before bindView runs, or the fragment receives zeros.
 */
package com.seltano.ime.module.resource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.resource.fragment.LTCommonListFragment;

public class LTCommonListActivity extends LTBaseActivity {

    /**
     * Keys come from the inherited getArgumentKey. Both the newInstance builders and bindParameter
     * use these constants, so written and read extras always match.
     */
    private static final String ARGUMENT_KEY_COMMON_ID = getArgumentKey("common_id");
    private static final String ARGUMENT_KEY_COMMON_TYPE = getArgumentKey("common_type");
    private long mId;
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
        // Bundle.getLong and getInt return 0 for an absent key. An Intent from the two-argument
        // newInstance therefore gives mType 0.
        mId = bundle.getLong(ARGUMENT_KEY_COMMON_ID);
        mType = bundle.getInt(ARGUMENT_KEY_COMMON_TYPE);
    }

    @Override
    protected void bindView() {
        super.bindView();
        addFragment(R.id.container, LTCommonListFragment.newInstance(mId, mType));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 新建一个Activity
     */
    public static Intent newInstance(Context context, long id) {
        // Only the id is stored here, so the receiving screen reads the type as 0.
        Intent intent = new Intent(context, LTCommonListActivity.class);
        intent.putExtra(ARGUMENT_KEY_COMMON_ID, id);
        return intent;
    }

    /**
     * 新建一个Activity
     */
    public static Intent newInstance(Context context, long id, int type) {
        Intent intent = new Intent(context, LTCommonListActivity.class);
        intent.putExtra(ARGUMENT_KEY_COMMON_ID, id);
        intent.putExtra(ARGUMENT_KEY_COMMON_TYPE, type);
        return intent;
    }

}
