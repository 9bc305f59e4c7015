// Stand-in for FlycoTabLayout com.flyco.tablayout.SlidingTabLayout: title tabs bound to a ViewPager
// of fragments; a tap turns the page, a swipe moves the selection.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.OnPageChangeListener;

import java.util.ArrayList;

public class SlidingTabLayout extends TabStrip {

    private ViewPager viewPager;
    private OnPageChangeListener pageChangeListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager vp, final String[] titles, FragmentActivity activity, final ArrayList<Fragment> fragments) {
        bind(vp, titles, new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    /** As above, with the pager adapter the caller built over those fragments. */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity activity, ArrayList<Fragment> fragments,
                             FragmentStatePagerAdapter adapter) {
        bind(vp, titles, adapter);
    }

    private void bind(ViewPager vp, String[] titles, PagerAdapter adapter) {
        viewPager = vp;
        vp.setAdapter(adapter);
        addTabs(titles);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabs();
                if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
            }
        });
        currentTab = vp.getCurrentItem();
        updateTabs();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    @Override
    public void setCurrentTab(int position) {
        setCurrentTab(position, true);
    }

    public void setCurrentTab(int position, boolean smoothScroll) {
        currentTab = position;
        updateTabs();
        if (viewPager != null) viewPager.setCurrentItem(position, smoothScroll);
    }
}
