package com.seltano.ime.module.app;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.seltano.ime.R;
import com.seltano.ime.module.app.fragment.LTMainFragment;
import com.seltano.ime.testing.AppStarter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The program's start: the launcher moves on to the screen that fits the keyboard's state. */
@RunWith(RobolectricTestRunner.class)
public class LTLaunchActivityTest {

    @Test
    public void keyboardNotEnabled_reachesEnableScreen() {
        Activity screen = AppStarter.start(false);
        assertEquals(LTEnableActivity.class, screen.getClass());
    }

    @Test
    public void keyboardEnabled_reachesMainScreenWithTabs() {
        Activity screen = AppStarter.start(true);
        assertEquals(LTMainActivity.class, screen.getClass());
        LTMainFragment main = (LTMainFragment) screen.getFragmentManager().findFragmentById(R.id.container);
        CommonTabLayout tabs = main.getView().findViewById(R.id.ctl_sliding_tab);
        assertTrue(((ViewGroup) tabs.getChildAt(0)).getChildCount() > 1);
        assertNotNull(((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fl_sliding_tab));
    }
}
