/*
 * Hosts LTLbMiniGameFragment below a navigation bar titled "免费游戏", in the
 * activity_main_container_title layout. bindView binds the bar and sets its title before the
 * fragment is added. The left navigation button leaves through popToActivity.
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
import com.seltano.ime.module.ad.fragment.LTLbMiniGameFragment;
import com.seltano.ime.parts.LTNavigationView;

public class LTLbMiniGameActivity extends LTBaseActivity {
    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;

    LTLbMiniGameFragment miniGameFragment;

    public LTLbMiniGameActivity() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain vi_navigation_bar and btn_navigation_left for the binder, and
        // container for the fragment.
        setContentView(R.layout.activity_main_container_title);
    }

    @Override
    protected void bindView() {
        super.bindView();
        // Binding must come before the title call, or viNavigationBar is still null.
        ButterKnife.bind(this);
        viNavigationBar.setNavigationTitle("免费游戏");
        // The fragment goes into R.id.container, which must exist in
        // activity_main_container_title. A restored fragment is kept, not covered by a new one.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            // The field is set only when a new fragment is added; after a restore it stays null
            // even though a fragment is shown.
            miniGameFragment = LTLbMiniGameFragment.newInstance();
            addFragmentV4(R.id.container, miniGameFragment);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.btn_navigation_left)
    public void onViewClicked() {
        // Wired through ButterKnife's debouncing listener on btn_navigation_left.
        popToActivity();
    }

    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, LTLbMiniGameActivity.class);
        return intent;
    }
}
