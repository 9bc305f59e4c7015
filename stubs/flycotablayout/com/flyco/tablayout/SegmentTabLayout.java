// Stand-in for FlycoTabLayout com.flyco.tablayout.SegmentTabLayout: title tabs that switch
// fragments inside a container.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;

import java.util.ArrayList;

public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String[] titles, FragmentActivity activity, int containerId, ArrayList<Fragment> fragments) {
        addTabs(titles);
        setFragments(activity, containerId, fragments);
    }
}
