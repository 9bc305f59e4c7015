/*
 * Menu editing screen: a navigation bar titled for menu settings, plus two RecyclerViews for the
 * selected menu and the full menu. The back button pops the screen. The right button flips isEdit
 * and relabels itself through updateMode, switching between the manage and done labels.
 */
package com.seltano.ime.module.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.module.account.model.LTUserInfo;
import com.seltano.ime.parts.LTNavigationView;

/**
 * 菜单编辑
 */
public class LTMenuEditFragment extends LTBaseFragment {
    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.rv_select_menu)
    RecyclerView rvSelectMenu;
    @BindView(R.id.rv_all_menu)
    RecyclerView rvAllMenu;

    private LTUserInfo mUserInfo;
    /**
     * Toggled only by the right navigation button. It starts false, matching the manage label set
     * in bindView; true shows the done label.
     */
    private boolean isEdit = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_menu_edit, container, false);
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
        viNavigationBar.setNavigationTitle(R.string.menu_setting);
        // This starting label must agree with isEdit being false; updateMode keeps the label and
        // the flag in step after that.
        viNavigationBar.setNavigationRight(R.string.common_manage);
    }

    // 初始化数据
    @Override
    protected void bindData() {
        super.bindData();
        setData();
    }

    // RxBus订阅
    @Override
    protected void subscribeTo() {
        super.subscribeTo();
    }

    // Preference读数据
    @Override
    protected void requestDataWithLocal() {
        super.requestDataWithLocal();
    }

    // 网络读数据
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

    private void setData() {

    }

    private void updateMode(){
        // Example: starting from false, the first tap sets true and shows done; the next tap sets
        // false and shows manage again.
        if(isEdit){
            viNavigationBar.setNavigationRight(R.string.common_done);
        } else {
            viNavigationBar.setNavigationRight(R.string.common_manage);
        }
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @OnClick(R.id.btn_navigation_right)
    public void onBtnNavigationRightClicked() {
        // The flag is flipped first and the button relabelled second, so the label always reflects
        // the new mode.
        isEdit = !isEdit;
        updateMode();
    }

    public static LTMenuEditFragment newInstance() {
        return new LTMenuEditFragment();
    }
}
