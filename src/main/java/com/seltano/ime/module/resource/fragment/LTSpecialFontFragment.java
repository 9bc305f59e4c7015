/*
 * Shows every special font from HPSpecialFont in a vertical list under a titled navigation bar,
 * and the back button returns to the activity.
 */
package com.seltano.ime.module.resource.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.module.ime.adapter.LTSpecialFontAdapter;
import com.seltano.ime.module.ime.model.LTSpecialFont;
import com.seltano.ime.module.ime.utils.HPSpecialFont;
import com.seltano.ime.parts.LTNavigationView;

import java.util.List;

public class LTSpecialFontFragment extends LTBaseFragment{

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private LTSpecialFontAdapter mAdapter;

    public static LTSpecialFontFragment newInstance() {
        return new LTSpecialFontFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_font, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindView() {
        super.bindView();
        // Only the title is set here; the layout manager and adapter are set up in setData.
        viNavigationBar.setNavigationTitle(R.string.input_special_font);
    }

    @Override
    protected void bindData() {
        super.bindData();
        setData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs from bindData and creates the layout manager and a new adapter on each call, so a
     * repeated bindData replaces the adapter instead of reusing it. The full list from
     * getSpecialFontsAll is handed over in one replaceData call, with no paging.
     */
    private void setData() {
        List<LTSpecialFont> fontList = HPSpecialFont.getSpecialFontsAll();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getLtActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        mAdapter = LTSpecialFontAdapter.newInstance();
        mAdapter.replaceData(fontList);
        rvList.setAdapter(mAdapter);
    }

    private View getHeaderView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_header_space, null);
    }

    /**
     * Called through the view binding's debouncing click listener, so rapid repeated taps on the
     * back button leave only once.
     */
    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }
}
