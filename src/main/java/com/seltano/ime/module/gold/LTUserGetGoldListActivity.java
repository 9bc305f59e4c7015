/*
 * Hosts the user's gold-coin detail list. The activity inflates a generic container layout and, in
 * bindView, adds a new LTUserGetGoldListFragment to R.id.container, and that fragment provides the
 * page's content.
 */
package com.seltano.ime.module.gold;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.gold.fragment.LTUserGetGoldListFragment;

/**
 * 用户金币明细
 */
public class LTUserGetGoldListActivity extends LTBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_container);
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
        getIntent().getExtras();
    }

    @Override
    protected void bindView() {
        super.bindView();
        addFragment(R.id.container, LTUserGetGoldListFragment.newInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 创建页面实例
     */
    public static Intent newInstance(Context packageContext) {
        // Takes no extras, and the fragment is created without arguments as well.
        Intent intent = new Intent(packageContext, LTUserGetGoldListActivity.class);
        return intent;
    }
}
