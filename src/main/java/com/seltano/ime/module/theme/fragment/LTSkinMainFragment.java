/*
 * Skin settings screen: a navigation bar over a sliding tab strip and a ViewPager with three
 * pages, two network skin lists ("new" and "hot") and one local skin list. The base class's
 * bindView and bindData hooks set the bar title and wire the tabs to the pager. A normal/edit mode
 * is shared over the RxBus tag "tag_char_skin_mode_update". The right bar button toggles mMode and
 * posts it, and the handler for that tag stores the value and relabels the button. A preview
 * button opens a try-input popup when the input method is picked, and otherwise asks the user to
 * enable it.
 */
package com.seltano.ime.module.theme.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnPageChangeListener;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.logger.Logger;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.module.app.utils.HPInputUtils;
import com.seltano.ime.module.publics.widget.LTEnableImePopWindow;
import com.seltano.ime.module.theme.widget.LTSkinTryInputPopWindow;
import com.seltano.ime.parts.LTNavigationView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 皮肤主页
 */

public class LTSkinMainFragment extends LTBaseFragmentWithV4 {

    @BindView(R.id.stl_skin_tab)
    SlidingTabLayout stlSkinTab;
    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.vp_skin_sliding)
    ViewPager vpSkinSliding;

    /**
     * The mode values travel over the bus as strings, "0" or "1", and onBusOperateEvent parses
     * them back.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_EDIT = 1;
    /**
     * Titles are positional: each index names the page at the same index in getTabFragments, so
     * index 2 is the local skin page.
     */
    public static final String[] SKIN_ICON_TITLES = {"最新", "热门", "我的"};

    /**
     * Starts as MODE_NORMAL. It changes on a right button click, on a bus event, or when leaving
     * page 2 during edit.
     */
    public int mMode = MODE_NORMAL;
    /**
     * Index of the last selected page. Only page 2 shows the right bar button, and updateMode acts
     * only there.
     */
    private int mCurrentPage = 0;
    private LTEnableImePopWindow mEnableImePopWindow;
    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the bound views and their click
     * listeners.
     */
    private Unbinder mUnbinder;

    public LTSkinMainFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_skin_main, container, false);
        mUnbinder = ButterKnife.bind(this, view);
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
        viNavigationBar.setNavigationTitle(R.string.setting_skin);
        viNavigationBar.setNavigationDividerVisibility(true);
    }

    @Override
    protected void bindData() {
        super.bindData();
        initSlidingTab();
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Unbinding a second time throws IllegalStateException, so this must run once for each
        // bind in onCreateView.
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initSlidingTab() {
        // Titles and fragments are paired by index, so both arrays must stay the same length and
        // order.
        stlSkinTab.setViewPager(vpSkinSliding, SKIN_ICON_TITLES, getLtActivity(), getTabFragments());
        // The page change listener is attached only afterwards, so this initial selection does not
        // pass through onPageSelected below.
        stlSkinTab.setCurrentTab(0);
        stlSkinTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        stlSkinTab.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                // Page 2 is the local skin page, where the Manage button appears.
                if (mCurrentPage == 2) {
                    viNavigationBar.setNavigationRight(R.string.common_manage);
                } else {
                    // Leaving the local page during edit resets the mode and broadcasts it. For
                    // example, editing on page 2 and swiping to page 0 sets mMode to 0 and posts
                    // "0" so subscribers leave edit mode.
                    if (mMode == MODE_EDIT) {
                        mMode = MODE_NORMAL;
                        RxBus.get().post("tag_char_skin_mode_update",
                                String.valueOf(mMode));
                    }
                    // Every page except page 2 hides the right button.
                    viNavigationBar.setNavigationrRightVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Relabels the right button for the current mode: "done" while editing, "manage" otherwise.
     * Nothing happens off page 2, so a mode event that arrives on another page changes no label.
     */
    private void updateMode() {
        if (mCurrentPage != 2) {
            return;
        }
        if (mMode == MODE_EDIT) {
            viNavigationBar.setNavigationRight(R.string.common_done);
        } else {
            viNavigationBar.setNavigationRight(R.string.common_manage);
        }
    }

    /**
     * Builds new fragments on each call, in a fixed order: index 0 is "new", index 1 is "hot", and
     * index 2 is the local list. The page-2 checks above depend on this order.
     */
    public static ArrayList<Fragment> getTabFragments() {
        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(LTSkinNetworkFragment.newInstance("new"));
        fragments.add(LTSkinNetworkFragment.newInstance("hot"));
        fragments.add(LTSkinLocalFragment.newInstance());
        return fragments;
    }

    /**
     * Pager adapter over a fixed fragment list, with titles matched by index.
     */
    class InnerPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragments = new ArrayList<>();
        private String[] titles;

        public InnerPagerAdapter(FragmentManager fm,
                                 ArrayList<Fragment> fragments,
                                 String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Leaves this body empty, so pages are not removed from the container when they scroll out
         * of range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * POSITION_NONE makes the pager treat every item as moved, so notifyDataSetChanged
         * rebuilds all pages.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        popToActivity();
    }

    @OnClick(R.id.btn_navigation_right)
    public void onBtnNavigationRightClicked() {
        // Only mMode is toggled here. The button label changes later, when the posted event
        // reaches onBusOperateEvent, which calls updateMode. For example, a click in normal mode
        // sets 1, posts "1", and the label becomes "done".
        if (mMode == MODE_EDIT) {
            mMode = MODE_NORMAL;
        } else {
            mMode = MODE_EDIT;
        }
        RxBus.get().post("tag_char_skin_mode_update", String.valueOf(mMode));
    }

    @OnClick(R.id.iv_skin_preview)
    public void onIvSkinPreviewClicked() {
        // When the input method is not picked, one enable prompt is created lazily, reused, and
        // refilled on each click. The method then returns without opening the preview.
        if (!HPInputUtils.isInputPick(getContext())) {
            if (mEnableImePopWindow == null) {
                mEnableImePopWindow = new LTEnableImePopWindow(getLtActivity());
            }
            mEnableImePopWindow.setData(R.string.input_enable_ime,
                    R.string.input_enable_ime_preview_tips);
            mEnableImePopWindow.showPopupWindow();
            return;
        }
        // Waits 100 ms on the main thread before building the try-input popup. Any error thrown
        // while showing it goes to the logger instead of the subscriber crashing.
        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(aLong -> {
                    LTSkinTryInputPopWindow popWindow = new LTSkinTryInputPopWindow(getLtActivity());
                    popWindow.showPopupWindow();
                    return null;
                })
                .subscribe(aVoid -> {
                }, throwable -> Logger.e(throwable.getMessage()));
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("tag_char_skin_mode_update")})
    public void onBusOperateEvent(String data) {
        // Integer.valueOf throws NumberFormatException for a non-numeric payload. This class posts
        // only "0" or "1".
        mMode = Integer.valueOf(data);
        updateMode();
    }

    /**
     * Takes no arguments, so the fragment starts with an empty mode and page state.
     */
    public static LTSkinMainFragment newInstance() {
        return new LTSkinMainFragment();
    }
}
