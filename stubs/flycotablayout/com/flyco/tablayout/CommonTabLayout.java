// Stand-in for FlycoTabLayout com.flyco.tablayout.CommonTabLayout: icon-and-title tabs that switch
// fragments inside a container.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {

    private ArrayList<CustomTabEntity> entities = new ArrayList<>();

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity activity, int containerId,
                           ArrayList<Fragment> fragments) {
        entities = tabEntities;
        String[] titles = new String[tabEntities.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabEntities.get(i).getTabTitle();
        }
        addTabs(titles);
        setFragments(activity, containerId, fragments);
    }

    @Override
    void updateTabs() {
        super.updateTabs();
        for (int i = 0; i < tabs.getChildCount() && i < entities.size(); i++) {
            CustomTabEntity entity = entities.get(i);
            int icon = i == currentTab ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            ((TextView) tabs.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }
}
