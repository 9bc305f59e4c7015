/*
 * Hosts a tab strip and a ViewPager with one LTBaiduSingleFragment page per category from
 * LTBaiduCategory.getCategorys(), and measures how long the fragment is visible. A visible period
 * starts at mShowTime on onResume or when the fragment is shown. On onPause or on being hidden,
 * the elapsed whole seconds go to HPSynTimeUtils.synBaidu(duration, true). synBaidu(0, false)
 * follows on hiding and in onDestroy. Under LTMainActivity, onResume and onPause skip timing while
 * isHidden is set, and the tab bar is pushed below the status bar.
 */
package com.seltano.ime.module.ad.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnPageChangeListener;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseFragmentWithV4;
import com.seltano.ime.module.ad.model.LTBaiduCategory;
import com.seltano.ime.module.ad.utils.HPSynTimeUtils;
import com.seltano.ime.module.app.LTMainActivity;
import com.seltano.ime.module.network.serverapi.LTAdApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.utils.StatusBarUtil;
import com.seltano.ime.utils.help.HPListUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LTBaiduNativeFragment extends LTBaseFragmentWithV4 {
    /**
     * Mirrors the last onHiddenChanged value. It starts false, so lifecycle timing applies until
     * the fragment is first hidden.
     */
    private boolean isHidden = false;
    /**
     * Set in bindView; true only when the host activity is an LTMainActivity.
     */
    private boolean isMainActivity = false;

    @BindView(R.id.stl_baidu_tab)
    SlidingTabLayout stlBaiduTab;
    @BindView(R.id.vp_baidu_sliding)
    ViewPager vpBaiduSliding;

    private String[] mTitles;
    private ArrayList<Fragment> mFragments;
    private List<LTBaiduCategory> mBaiduCategories;

    /**
     * Start of the current visible period in epoch milliseconds. Zero means no period has started
     * yet, and reporting is skipped in that case.
     */
    private long mShowTime = 0;
    /**
     * Index of the tab last selected, whether by tap or by swipe.
     */
    private int mCurrentTab = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_baidu_native, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;

        if (!hidden) {
            mShowTime = System.currentTimeMillis();
            // Status bar styling is reapplied each time the fragment becomes visible again.
            StatusBarUtil.darkMode(getLtActivity(), getResColor(R.color.white_ffffff), 1f);
        } else if (mShowTime > 0) {
            // Elapsed milliseconds are truncated to whole seconds, so 7900 ms reports 7.
            int duration = (int) ((System.currentTimeMillis() - mShowTime) / 1000);
            HPSynTimeUtils.synBaidu(duration, true);
            // After reporting the duration, a second call passes 0 with false.
            HPSynTimeUtils.synBaidu(0, false);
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
        if (getLtActivity() instanceof LTMainActivity) {
            isMainActivity = true;
            // Requires the ButterKnife binding in onCreateView to have already set stlBaiduTab.
            setMarginTopStatusBar();
        } else {
            isMainActivity = false;
        }
    }

    @Override
    protected void bindData() {
        super.bindData();

        initSlidingTab();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Under LTMainActivity, a hidden fragment starts no timing here; onHiddenChanged starts it
        // when the fragment is shown.
        if (isMainActivity && isHidden) return;
        mShowTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same condition as onResume, so a period begun while hidden is not reported here.
        if (isMainActivity && isHidden) return;

        if (mShowTime > 0) {
            int duration = (int) ((System.currentTimeMillis() - mShowTime) / 1000);
            HPSynTimeUtils.synBaidu(duration, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Runs whether or not any duration was reported before.
        HPSynTimeUtils.synBaidu(0, false);
        super.onDestroy();
    }

    public void setMarginTopStatusBar() {
        // Push the tab bar below the status bar
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) stlBaiduTab.getLayoutParams();
        linearParams.setMargins(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        stlBaiduTab.setLayoutParams(linearParams);
    }

    private void initSlidingTab() {
        mBaiduCategories = LTBaiduCategory.getCategorys();
        // With no categories, the method returns before any titles, pages or adapter exist, so the
        // pager is left empty.
        if (HPListUtils.isEmpty(mBaiduCategories)) return;

        mTitles = new String[mBaiduCategories.size()];
        mFragments = new ArrayList();

        // Titles and pages are filled in the same order, so title i always labels page i.
        for (int index = 0; index < mBaiduCategories.size(); index++) {
            LTBaiduCategory category = mBaiduCategories.get(index);

            mTitles[index] = category.title;
            mFragments.add(LTBaiduSingleFragment.newInstance(category));
        }

        // Pages are registered with this fragment's child FragmentManager.
        InnerPagerAdapter innerPagerAdapter = new InnerPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        // Keeps one page on each side of the current one alive, so a one-step swipe does not
        // recreate the neighbouring web page.
        vpBaiduSliding.setOffscreenPageLimit(1);

        stlBaiduTab.setViewPager(vpBaiduSliding, mTitles, getLtActivity(), mFragments, innerPagerAdapter);
        // Both the tab listener and the page listener only record the selected position in
        // mCurrentTab.
        stlBaiduTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCurrentTab = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        stlBaiduTab.setOnPageChangeListener(new OnPageChangeListener() {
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
     * Posts a seconds value through LTAdApi on the IO scheduler and handles the reply on the main
     * thread. The subscription is registered with addDisposable, and errors are only printed.
     */
    private void synBaidu(int second) {
        LTAdApi.synBaidu(second)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LTResponseDataBase>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull LTResponseDataBase responseDataBase) {
                        int code = responseDataBase.code;
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pager adapter over a fragment list built in advance; getItem hands back those same
     * instances. Because getItemPosition returns POSITION_NONE, every page counts as changed on
     * notifyDataSetChanged, so the pager rebuilds all of them.
     */
    class InnerPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList();
        private String[] titles;

        public InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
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
            // titles must be at least as long as fragments, because any position below
            // fragments.size() indexes into it.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    public static LTBaiduNativeFragment newInstance() {
        return new LTBaiduNativeFragment();
    }
}
