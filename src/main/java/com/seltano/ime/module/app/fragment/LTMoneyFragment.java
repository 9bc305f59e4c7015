/*
 * Builds a money screen whose SlidingTabLayout and ViewPager host task-related child fragments,
 * and routes back presses among them. bindData calls initSlidingTab, which reads tab entries from
 * HPMenuUtils.getTabs and maps each entry's link_url to a title and a fragment, or falls back to
 * three fixed fragments when that list is empty. The tab-select and page-change listeners both
 * write the selected index into mCurrentTab, and onBackPressed uses it to pick the visible
 * fragment. Leaving a non-task tab switches the pager back to the first LTTaskListFragment, and an
 * RxBus event tagged "tag_red_packet_back" runs the same back handling on the main thread.
 */
package com.seltano.ime.module.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnPageChangeListener;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.module.ad.fragment.LTRedPacketFragment;
import com.seltano.ime.module.ad.fragment.LTSogouFragment;
import com.seltano.ime.module.ad.model.LTTaskInfo;
import com.seltano.ime.module.ad.utils.HPMenuUtils;
import com.seltano.ime.module.gold.fragment.LTSeeWebFragment;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.ArrayList;
import java.util.List;

public class LTMoneyFragment extends LTBaseFragmentWithV4 {

    /**
     * Titles for the fallback tabs, matched by position to the three fragments that
     * getTabFragments builds.
     */
    public static final String[] MONEY_ICON_TITLES = {"任务中心", "浏览就赚", "红包农场"};


    @BindView(R.id.stl_money_tab)
    SlidingTabLayout stlMoneyTab;
    @BindView(R.id.vp_money_sliding)
    ViewPager vpMoneySliding;


    /**
     * Pager pages in tab order, set by initSlidingTab or getTabFragments and indexed by
     * mCurrentTab.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Index of the visible tab, kept in step with both tab taps and swipes.
     */
    private int mCurrentTab = 0;


    public static LTMoneyFragment newInstance() {
        return new LTMoneyFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_money, container, false);
        // Fills the @BindView fields through LTMoneyFragment_ViewBinding so that later steps can
        // use the tab strip and the pager.
        ButterKnife.bind(this, view);
        return view;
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
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The tab strip and pager are filled only here, after super.bindData() runs, and
        // onBackPressed depends on the mFragments list this call sets.
        initSlidingTab();
    }


    @Override
    public void onResume() {
        super.onResume();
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
     * 处理返回键
     *
     * @return true-拦截
     */
    public boolean onBackPressed() {
        // Back is consumed (true) whenever the current page is one of the three non-task fragment
        // types; any other page, such as the task list, returns false so the caller handles it.
        Fragment fragment = mFragments.get(mCurrentTab);
        if (fragment instanceof LTSeeWebFragment) {
            scrollToTaskList();
            return true;
        }

        if (fragment instanceof LTRedPacketFragment) {
            // The red-packet page gets the first chance at the key; if it does not consume it, the
            // pager returns to the task list, and either way this method reports the key as
            // handled.
            if (!((LTRedPacketFragment) fragment).onBackPressed()) {
                scrollToTaskList();
                return true;
            }
            return true;


        }


        if (fragment instanceof LTSogouFragment) {
            scrollToTaskList();
            return true;
        }

        return false;
    }


    /**
     * 滚动到任务列表界面
     */
    private void scrollToTaskList() {
        // Picks the first LTTaskListFragment in the list and switches with animation via
        // setCurrentTab(i, true); if none exists, the current tab stays unchanged. mCurrentTab is
        // updated by the listeners rather than here.
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment1 = mFragments.get(i);
            if (fragment1 instanceof LTTaskListFragment) {
                stlMoneyTab.setCurrentTab(i, true);
                return;
            }
        }
    }


    /**
     * 初始化滑动选项卡
     */
    private void initSlidingTab() {
        // An empty or missing tab list, as judged by HPListUtils.isEmpty, selects the fixed
        // three-tab layout.
        List<LTTaskInfo> tabs = HPMenuUtils.getTabs();
        if (HPListUtils.isEmpty(tabs)) {
            stlMoneyTab.setViewPager(vpMoneySliding, MONEY_ICON_TITLES, getLtActivity(), getTabFragments());

        } else {
            List<String> tabName = new ArrayList<>();
            mFragments = new ArrayList<>();
            for (int i = 0; i < tabs.size(); i++) {
                LTTaskInfo tabData = tabs.get(i);

                int tabType;
                // link_url chooses the page type. For example, the red_packet URL gives tabType 2,
                // which adds its title and an LTRedPacketFragment. Any unknown URL gives -1 and
                // adds neither, so titles and fragments stay the same length.
                switch (tabData.link_url) {
                    case "ltime://letu.com/task_list":
                        tabType = 0;
                        break;
                    case "ltime://letu.com/see_web":
                        tabType = 1;
                        break;
                    case "ltime://letu.com/red_packet":
                        tabType = 2;
                        break;
                    case "ltime://letu.com/sogou_task":
                        tabType = 3;
                        break;
                    default:
                        tabType = -1;
                }
                if (tabType != -1) {
                    tabName.add(tabData.title);
                }
                switch (tabType) {
                    case 0:
                        mFragments.add(LTTaskListFragment.newInstance());
                        break;
                    case 1:
                        mFragments.add(LTSeeWebFragment.newInstance());
                        break;
                    case 2:
                        mFragments.add(LTRedPacketFragment.newInstance());
                        break;
                    case 3:
                        mFragments.add(LTSogouFragment.newInstance());
                        break;
                    default:

                        break;
                }
            }
            stlMoneyTab.setViewPager(vpMoneySliding, tabName.toArray(new String[0]), getLtActivity(), mFragments);
            // The strip is hidden when exactly one entry was received, and entries with
            // unrecognized URLs count toward that total.
            if (tabs.size() == 1) {
                stlMoneyTab.setVisibility(View.GONE);
            } else {
                stlMoneyTab.setVisibility(View.VISIBLE);
            }

        }
        // Tap and swipe listeners both record the new index so that onBackPressed sees the page
        // actually shown.
        stlMoneyTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCurrentTab = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        stlMoneyTab.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * 获取选项卡内容界面
     */
    public ArrayList<Fragment> getTabFragments() {
        // Replaces mFragments so that it matches the pager used with MONEY_ICON_TITLES; the order
        // here must follow those titles.
        mFragments = new ArrayList<>();
        mFragments.add(LTTaskListFragment.newInstance());
        mFragments.add(LTSeeWebFragment.newInstance());
        mFragments.add(LTRedPacketFragment.newInstance());
        return mFragments;
    }

    /**
     * 红包农场退出事件接收
     */
    @Subscribe(tags = {
            @Tag("tag_red_packet_back")
    }, thread = EventThread.MAIN_THREAD)
    public void onBusSkinUpdateEvent(String msg) {
        // The message body is ignored; the event triggers the same back handling as the key, and
        // the result is discarded.
        onBackPressed();
    }


}
