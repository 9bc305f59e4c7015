/*
 * Top-level tab screen: bindView fills a CommonTabLayout with the tab entities and fragments from
 * HPAppUtils, hosts them in the fl_sliding_tab container and starts a version check. The selected
 * index is kept in mCurrentTab. It is updated by the tab listener and by an event-bus command, and
 * onResume reapplies it to the tab bar. onBackPressed needs two presses within 2.5 seconds to
 * leave, and onDestroy cancels any update download before the base teardown.
 */
package com.seltano.ime.module.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragment;
import com.seltano.ime.module.app.manage.LTVersionManager;
import com.seltano.ime.module.app.utils.HPAppUtils;
import com.seltano.ime.module.app.utils.HPUpdateUtils;
import com.seltano.ime.module.ime.model.LTPYConfigure;
import com.seltano.ime.module.network.model.LTVersionConfig;

import java.util.ArrayList;

/**
 * 主界面（Tab层）
 */
public class LTMainFragment extends LTBaseFragment {
    @BindView(R.id.fl_sliding_tab)
    FrameLayout flSlidingTab;
    @BindView(R.id.ctl_sliding_tab)
    CommonTabLayout ctlSlidingTab;

    // 当前选中的标签
    private int mCurrentTab = 0;
    // 退出应用计时器（2.5秒）
    private long mExitTime = 0;

    /**
     * Built once in initSlidingTab; the same list is handed to the tab layout, which shows these
     * fragments in the container.
     */
    ArrayList<Fragment> tabFragments;

    /**
     * Set by checkVersion from the LTVersionManager singleton.
     */
    LTVersionManager versionManager = null;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_main, container, false);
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
        initSlidingTab();
        checkVersion();
    }

    // 恢复当前选中的标签
    @Override
    public void onResume() {
        super.onResume();
        // Guards against the tab bar not being bound yet. Otherwise it moves the tab bar back to
        // mCurrentTab, which the bus event may have reset to 0 while the screen was paused.
        if (ctlSlidingTab != null) {
            ctlSlidingTab.setCurrentTab(mCurrentTab);
        }
    }

    // 初始化数据
    @Override
    protected void bindData() {
        super.bindData();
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
        // Runs before the base teardown, so the download is stopped while this screen still
        // exists.
        HPUpdateUtils.cancelUpdateVersion(); // 断开下载
        super.onDestroy();
    }

    public void onBackPressed() {
        // mExitTime starts at 0, so the first press always shows the hint. Example: a press at
        // t=10000 stores 10000. A second press at 11500 gives 1500, which is not over 2500, so the
        // app finishes. A second press at 13000 instead gives 3000, which only shows the hint and
        // re-arms the timer.
        if ((System.currentTimeMillis() - mExitTime) > 2500) {
            toast("再按一次退出应用");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /** 检查版本更新 **/
    private void checkVersion() {
        versionManager = LTVersionManager.getInstance(getLtActivity());
        // isCheckVersion decides whether a check runs at all; when it is false, no callback is
        // registered and nothing is shown.
        if (versionManager.isCheckVersion()) {
            versionManager.checkVersion(new LTVersionManager.CheckVersionCallback() {

                @Override
                public void onShowVersion(LTVersionConfig versionConfig) {
                    // The update flow is handled by HPUpdateUtils. This listener reacts only to a
                    // forced update, which it handles by calling finish.
                    HPUpdateUtils.updateVersion(versionConfig, new HPUpdateUtils.UpdateListener() {
                        @Override
                        public void onShouldForceUpdate() {
                            finish();
                        }
                    });
                }

                @Override
                public void onShowPYUpdate(LTPYConfigure pyConfigure) {

                }
            });
        }
    }

    private void initSlidingTab() {
        tabFragments = HPAppUtils.getMainTabFragments();
        // R.id.fl_sliding_tab is the container id into which the tab layout places the fragments;
        // the entity list and the fragment list are paired by position.
        ctlSlidingTab.setTabData(HPAppUtils.getMainTabEntities(), getLtActivity(), R.id.fl_sliding_tab, tabFragments);
        ctlSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only a new selection is recorded; reselecting the current tab changes nothing.
                mCurrentTab = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Subscribe(
        thread = EventThread.MAIN_THREAD,
        tags = {
            @Tag("tag_start_main")
        }
    )
    public void onBusOperateEvent(String data) {
        // Only the cmd_119 payload resets the saved tab. It sets the field but does not move the
        // tab bar, so the change shows at the next onResume. A null payload would throw here.
        if (data.equals("cmd_119")) {
            mCurrentTab = 0;
        }
    }

    public static LTMainFragment newInstance() {
        return new LTMainFragment();
    }
}
