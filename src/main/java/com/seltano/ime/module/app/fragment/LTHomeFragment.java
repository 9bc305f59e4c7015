/*
 * Home screen: inflates the home layout and binds three tappable panels through ButterKnife. Each
 * panel's click handler builds the matching resource screen with that screen's newInstance, using
 * the host activity from getLtActivity, and passes it to the base class's pushToActivity. The
 * lifecycle and bind hooks only delegate to the base class.
 */
package com.seltano.ime.module.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.module.resource.LTCharMainActivity;
import com.seltano.ime.module.resource.LTCommonMainActivity;
import com.seltano.ime.module.resource.LTSpecialFontActivity;

/**
 * 首页
 */
public class LTHomeFragment extends LTBaseFragmentWithV4 {

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_home, container, false);
        // This bind attaches the click handlers below to lay_common, lay_special_font and
        // lay_special_symbol; if any of those ids is missing from fragment_home, the bind throws.
        ButterKnife.bind(this, layoutView);
        return layoutView;
    }

    // 依赖注入
    @Override
    protected void bindInject() {
        super.bindInject();
    }

    // 获取参数
    @Override
    protected void bindParameter() {
        super.bindParameter();
    }

    // 初始化view
    @Override
    protected void bindView() {
        super.bindView();
    }

    // 初始化数据
    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.lay_common)
    public void onLayCommonClicked() {
        pushToActivity(LTCommonMainActivity.newInstance(getLtActivity()));
    }

    @OnClick(R.id.lay_special_font)
    public void onLaySpecialFontClicked() {
        pushToActivity(LTSpecialFontActivity.newInstance(getLtActivity()));
    }

    @OnClick(R.id.lay_special_symbol)
    public void onLaySpecialSymbolClicked() {
        // The special-symbol panel leads to LTCharMainActivity, not to a symbol-named class.
        pushToActivity(LTCharMainActivity.newInstance(getLtActivity()));
    }

    /**
     * No arguments are put in a Bundle, so every instance is the same and bindParameter has
     * nothing to read.
     */
    public static LTHomeFragment newInstance() {
        return new LTHomeFragment();
    }
}
