/*
 * Shows a screen with a navigation bar titled with a fixed news heading, and hosts
 * LTBaiduNativeFragment in R.id.container. onCreate sets the layout, bindView binds the views and
 * adds the fragment, and the left navigation button closes the screen through popToActivity.
 */
package com.seltano.ime.module.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.ad.fragment.LTBaiduNativeFragment;
import com.seltano.ime.parts.LTNavigationView;

public class LTBaiduActivity extends LTBaseActivity {

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    /**
     * Stays null when the fragment manager already held a restored fragment in the container,
     * since bindView then creates none.
     */
    LTBaiduNativeFragment baiduNativeFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_container_title);

    }

    @Override
    protected void bindView() {
        super.bindView();
        // Needs the layout from onCreate to be set already, otherwise the required navigation bar
        // is not found.
        ButterKnife.bind(this);
        viNavigationBar.setNavigationTitle("最新资讯");
        // Fills R.id.container from the layout set in onCreate, unless a restored fragment is
        // already there.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            baiduNativeFragment = LTBaiduNativeFragment.newInstance();
            addFragmentV4(R.id.container,baiduNativeFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_navigation_left)
    public void onViewClicked() {
        popToActivity();
    }
    /**
     * Builds an explicit intent with no extras, for the caller to start.
     */
    public static Intent newInstance(Context context){
        return new Intent(context,LTBaiduActivity.class);
    }
}
