// Shared part of the FlycoTabLayout stand-ins (CommonTabLayout, SegmentTabLayout, SlidingTabLayout):
// a scrollable row of equal tabs, the selected one in the accent colour and underlined. Not a
// FlycoTabLayout class.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

public abstract class TabStrip extends HorizontalScrollView {

    static final int SELECTED_COLOR = Color.parseColor("#FD8227");
    static final int UNSELECTED_COLOR = Color.parseColor("#666666");

    final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint();
    int currentTab;
    OnTabSelectListener tabSelectListener;
    private FragmentActivity fragmentActivity;
    private int containerId;
    private List<Fragment> fragments;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabSelectListener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Rebuilds the tabs; tapping one calls onTabClick with its position. */
    TextView addTabs(CharSequence[] titles) {
        tabs.removeAllViews();
        TextView last = null;
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            last = new TextView(getContext());
            last.setText(titles[i]);
            last.setGravity(Gravity.CENTER);
            float density = getResources().getDisplayMetrics().density;
            last.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            last.setMinHeight((int) (44 * density));
            last.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            tabs.addView(last, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        return last;
    }

    void onTabClick(int position) {
        if (position == currentTab) {
            if (tabSelectListener != null) tabSelectListener.onTabReselect(position);
        } else {
            setCurrentTab(position);
            if (tabSelectListener != null) tabSelectListener.onTabSelect(position);
        }
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
        if (fragments != null) showFragment();
    }

    void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == currentTab);
            tab.setTextColor(i == currentTab ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        View selected = tabs.getChildAt(currentTab);
        if (selected != null) {
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
        invalidate();
    }

    /** Adds the fragments to the container; only the current tab's stays shown. */
    void setFragments(FragmentActivity activity, int containerId, List<Fragment> fragments) {
        this.fragmentActivity = activity;
        this.containerId = containerId;
        this.fragments = fragments;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (!fragment.isAdded()) transaction.add(containerId, fragment);
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
        setCurrentTab(Math.min(currentTab, Math.max(0, fragments.size() - 1)));
    }

    private void showFragment() {
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == currentTab) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View selected = tabs.getChildAt(currentTab);
        if (selected != null) {
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(selected.getLeft(), getHeight() - height, selected.getRight(), getHeight(), indicatorPaint);
        }
    }
}
