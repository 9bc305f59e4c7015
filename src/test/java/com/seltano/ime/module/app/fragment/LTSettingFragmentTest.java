package com.seltano.ime.module.app.fragment;

import static com.seltano.ime.testing.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.account.model.LTUserInfo;
import com.seltano.ime.module.app.LTMainActivity;
import com.seltano.ime.module.gold.LTMenuH5Activity;
import com.seltano.ime.module.gold.model.LTGoldGot;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.module.network.serverapi.LTLoginServerApi;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.resource.LTBackupMainActivity;
import com.seltano.ime.testing.StandInBackend;
import com.seltano.ime.testing.Started;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ltserver.StandInServer;

/**
 * The user centre tab shows the coins and cash that coinuserinfo returns for the logged-in user, and
 * its banner the entries of banner_list.
 */
@RunWith(RobolectricTestRunner.class)
public class LTSettingFragmentTest {

    private static final String PHONE = "13900005678";
    private int mPort;

    @Before
    public void setUp() throws Exception {
        mPort = StandInBackend.start();
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    /** Logs in through the app's own calls. */
    private static void logIn() {
        LTLoginServerApi.getLoginPhoneSend(PHONE).blockingFirst();
        LTResponseDataBase<LTUserInfo> login =
                LTLoginServerApi.loginWithPhone(PHONE, StandInServer.smsCode(PHONE)).blockingFirst();
        LTUserManage.getInstance().setUserInfo(RuntimeEnvironment.getApplication(), login);
    }

    private static LTMainActivity userCentre() {
        LTMainActivity activity = Robolectric.buildActivity(LTMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((CommonTabLayout) activity.findViewById(R.id.ctl_sliding_tab)).setCurrentTab(3);
        return activity;
    }

    @Test
    public void showsTheCoinsOfTheLoggedInUser() {
        // log in and earn coins through the app's own calls: sign-in, then a full box of typing coins
        logIn();
        LTGoldApi.getSigninGot().blockingFirst();
        LTGoldGot got = LTGoldApi.getGoldGot(120, 30).blockingFirst().data.dict;
        LTMainActivity activity = userCentre();
        TextView allGold = activity.findViewById(R.id.tv_all_gold);
        waitUntil(() -> String.valueOf(got.total_coin).equals(allGold.getText().toString()));

        assertEquals("可提现" + got.can_rmb + "元",
                ((TextView) activity.findViewById(R.id.tv_can_exchange_money)).getText().toString());
        assertEquals(String.valueOf(got.today_coin),
                ((TextView) activity.findViewById(R.id.tv_today_gold)).getText().toString());
        assertEquals("30", ((TextView) activity.findViewById(R.id.tv_today_word)).getText().toString());
        assertEquals("139****5678", ((TextView) activity.findViewById(R.id.tv_user_nickname)).getText().toString());
    }

    @Test
    public void bannerOpensTheMenuPageAndTheCloudBackup() {
        logIn();
        Banner banner = userCentre().findViewById(R.id.lay_banner);
        waitUntil(() -> banner.getVisibility() == View.VISIBLE);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        pages.getChildAt(0).performClick();
        String menu = Started.activity(LTMenuH5Activity.class).getStringExtra(LTBaseActivity.getArgumentKey("menu_h5_url"));
        assertTrue(menu, menu.startsWith("http://127.0.0.1:" + mPort + "/wap/menu?user_id=" + LTUserManage.getInstance().getLtId()));
        pages.getChildAt(1).performClick();
        assertNotNull(Started.activity(LTBackupMainActivity.class));
    }
}
