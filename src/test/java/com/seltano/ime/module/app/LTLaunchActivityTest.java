package com.seltano.ime.module.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.seltano.ime.R;
import com.seltano.ime.module.app.fragment.LTMainFragment;
import com.seltano.ime.testing.AppStarter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    @Test
    public void permissionDeniedForGood_popupNamesTheOneMissing() {
        Application app = RuntimeEnvironment.getApplication();
        String[] both = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        for (String granted : both) {
            shadowOf(app).denyPermissions(both);
            shadowOf(app).grantPermissions(granted);
            Activity launch = Robolectric.buildActivity(LTLaunchActivity.class).setup().get();
            launch.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42, both,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            shadowOf(Looper.getMainLooper()).idle();
            TextView describe = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_permission_describe);
            assertEquals(app.getString(granted == both[0] ? R.string.input_permission_no_phone : R.string.input_permission_no_storage),
                    describe.getText().toString());
        }
    }
}
