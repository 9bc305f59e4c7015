/*
 * Hosts a two-tab segmented screen. Titles from CHAR_ICON_TITLES are paired by position with the
 * fragments from getTabFragments, and the selected fragment is shown in the fl_symbol_content
 * frame. The first tab is selected when data is bound, and the left navigation button pops back.
 */
package com.seltano.ime.module.resource.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;

import java.util.ArrayList;

public class LTCharMainFragment extends LTBaseFragment {
    @BindView(R.id.stl_symbol_tab)
    SegmentTabLayout stlSymbolTab;
    @BindView(R.id.fl_symbol_content)
    FrameLayout flSymbolContent;

    /**
     * 导航Tab
     */
    public final static String[] CHAR_ICON_TITLES = {"花样文字", "特殊字符"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_char_main, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindView() {
        super.bindView();
    }

    @Override
    protected void bindData() {
        super.bindData();

        // The tabs are set up in bindData, not bindView, so this happens alongside the base
        // fragment's data binding.
        initSlidingTab();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initSlidingTab() {
        // setTabData pairs titles with fragments by index, so the title array and the fragment
        // list must keep the same length and order.
        stlSymbolTab.setTabData(CHAR_ICON_TITLES, getLtActivity(), R.id.fl_symbol_content, getTabFragments());
        stlSymbolTab.setCurrentTab(0);
    }

    /**
     * Builds new fragment instances on every call: index 0 is LTCharTempFragment and index 1 is
     * LTCharSpecialFragment, matching the two titles.
     */
    public static ArrayList<Fragment> getTabFragments() {
        ArrayList<Fragment> symbolFragments = new ArrayList<>();

        symbolFragments.add(LTCharTempFragment.newInstance());
        symbolFragments.add(LTCharSpecialFragment.newInstance());

        return symbolFragments;
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    public static LTCharMainFragment newInstance() {
        return new LTCharMainFragment();
    }
}
