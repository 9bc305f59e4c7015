// Stand-in for FlycoTabLayout com.flyco.tablayout.listener.OnPageChangeListener: the bound
// ViewPager's page events, passed on by SlidingTabLayout.
package com.flyco.tablayout.listener;

public interface OnPageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
