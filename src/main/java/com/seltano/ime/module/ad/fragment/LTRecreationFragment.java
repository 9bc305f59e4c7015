/*
 * Builds a recreation screen: a tab row pushed below the status bar and a container holding the
 * mini-game child fragment. bindView sets the tab row's top margin. bindData adds one LTTabView
 * per title and, only if the child manager has none under its class-name tag, an
 * LTLbMiniGameFragment. Tapping a tab highlights it, and tab 1 opens LTSdwGameActivity, while
 * onResume always resets the highlight to tab 0. Each time the fragment becomes visible it
 * reapplies StatusBarUtil.darkMode with white.
 */
package com.seltano.ime.module.ad.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.module.ad.LTSdwGameActivity;
import com.seltano.ime.module.ad.LTTurnTableActivity;
import com.seltano.ime.module.ad.widget.LTTabView;
import com.seltano.ime.utils.StatusBarUtil;

/**
 * 游戏
 */

public class LTRecreationFragment extends LTBaseFragmentWithV4 {

    /**
     * The array length sets how many tabs are built and later updated, and each index is the tab
     * index stored in mCurrentTab.
     */
    public static final String[] RECREATION_ICON_TITLES = {"免费游戏", "热门游戏"};
    @BindView(R.id.lay_tab)
    LinearLayout layTab;
    /**
     * Zero-based index of the highlighted tab, matching positions in RECREATION_ICON_TITLES.
     */
    private int mCurrentTab = 0;
    private LTLbMiniGameFragment ltLbMiniGameFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recreation, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.darkMode(getLtActivity(), getResColor(R.color.white_ffffff), 1f);
        }
    }

    @Override
    protected void bindInject() {
        super.bindInject();
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    @Override
    protected void bindView() {
        super.bindView();
        setMarginTopStatusBar();
    }

    @Override
    protected void bindData() {
        super.bindData();
        initReceationTab();
        initLbMiniGame();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume goes back to tab 0, so after returning from LTSdwGameActivity opened by tab
        // 1, the first tab is highlighted again.
        mCurrentTab = 0;
        updateReceationTab();
    }

    @Override
    protected void subscribeTo() {
        super.subscribeTo();
    }

    @Override
    protected void requestDataWithLocal() {
        super.requestDataWithLocal();
    }

    @Override
    protected void requestDataWithNetwork() {
        super.requestDataWithNetwork();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void setMarginTopStatusBar() {
        // The cast needs lay_tab's parent to be a LinearLayout. setMargins(0, h, 0, 0) sets the
        // top margin to the status bar height and overwrites any other margins from the layout
        // with 0.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layTab.getLayoutParams();
        lp.setMargins(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        layTab.setLayoutParams(lp);
    }

    private void initReceationTab() {
        for (int i = 0; i < RECREATION_ICON_TITLES.length; i++) {
            LTTabView tabView = new LTTabView(getContext());
            tabView.setTitle(RECREATION_ICON_TITLES[i]);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // indexOfChild gives the tapped tab's position in layTab, which equals its
                    // title index when layTab starts with no children. A result of -1 is clamped
                    // to 0.
                    mCurrentTab = layTab.indexOfChild(v);
                    if (mCurrentTab < 0) mCurrentTab = 0;
                    updateReceationTab();
                    handleTabClick();
                }
            });
            layTab.addView(tabView);
        }
    }

    private void initLbMiniGame() {
        // After state restore the child manager may already hold the fragment under this tag, so
        // it is reused instead of adding a second copy.
        ltLbMiniGameFragment = (LTLbMiniGameFragment) getChildFragmentManager().findFragmentByTag(LTLbMiniGameFragment.class.getSimpleName());
        if (ltLbMiniGameFragment != null) return;
        ltLbMiniGameFragment = LTLbMiniGameFragment.newInstance();

        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        beginTransaction.add(R.id.lay_container, ltLbMiniGameFragment, ltLbMiniGameFragment.getClass().getSimpleName());
        beginTransaction.commit();
    }


    private void updateReceationTab() {
        for (int i = 0; i < RECREATION_ICON_TITLES.length; i++) {
            // Needs initReceationTab to have run: each of the first RECREATION_ICON_TITLES.length
            // children must be an LTTabView, or the cast fails.
            LTTabView ltTabView = (LTTabView) layTab.getChildAt(i);
            ltTabView.setSelect(mCurrentTab == i);
        }
    }

    private void handleTabClick() {
        // Tab 1 pushes a new activity, while tapping tab 0 only changes the highlight.
        if (mCurrentTab == 1) {
            pushToActivity(LTSdwGameActivity.newInstance(getContext()));
        } else if (mCurrentTab == 2) {
            pushToActivity(LTTurnTableActivity.newInstance(getContext()));
        }
    }

    public static LTRecreationFragment newInstance() {
        return new LTRecreationFragment();
    }


}
