package com.seltano.ime.module.cash;

import com.seltano.ime.testing.Clicks;

import static com.seltano.ime.testing.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.seltano.ime.testing.Toasts.lastMessage;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltano.ime.R;
import com.seltano.ime.module.gold.LTUserGetGoldListActivity;
import com.seltano.ime.module.network.serverapi.LTCashApi;
import com.seltano.ime.module.network.serverapi.LTGoldApi;
import com.seltano.ime.testing.StandInBackend;
import com.seltano.ime.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import ltserver.StandInServer;

/**
 * Withdrawing cash, the withdrawal records and the coin history, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LTCashTest {

    private int mUserId;
    private ActivityController<LTCashEnterActivity> mController;
    private LTCashEnterActivity mScreen;

    @Before
    public void setUp() throws Exception {
        Clicks.enable();
        StandInBackend.start();
        mUserId = LTGoldApi.getCoinuserInfoConfig().blockingFirst().data.dict.getUser_id();
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void withdrawalsNeedCoinsAndAnAuthorizedAccount() {
        // no coins: the cheapest amount (3000 coins) is refused with the "not enough" popup
        openCashScreen();
        click(R.id.btn_take_cash);
        assertEquals(mScreen.getString(R.string.cash_gold_not_enough), popupText(R.id.tv_cash));

        StandInServer.grantCoins(mUserId, 10000, "运营奖励");
        openCashScreen();
        assertEquals("10000", ((TextView) mScreen.findViewById(R.id.tv_coin_num)).getText().toString());

        // Alipay (the first type) with no bound account asks for authorization; a cancel withdraws nothing
        click(R.id.btn_take_cash);
        waitForDialog("支付宝授权").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> mScreen.getString(R.string.lt_user_cancel).equals(lastMessage()));
        assertEquals(10000, availableCoins());

        // authorized: the withdrawal goes to the Alipay account
        click(R.id.btn_take_cash);
        waitForDialog("支付宝授权").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> mScreen.getString(R.string.cash_request_success).equals(popupText(R.id.tv_cash)));
        assertEquals(7000, availableCoins());

        // WeChat: the authorization comes back through WXEntryActivity, then the openid is fetched
        // (on a fresh screen: the success reloads the config, which resets the chosen type)
        openCashScreen();
        RecyclerView types = mScreen.findViewById(R.id.rl_type_list);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(R.id.btn_take_cash);
        waitForDialog("微信登录").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent fromWeChat = shadowOf(mScreen).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).create();
        waitUntil(() -> availableCoins() == 4000);
    }

    @Test
    public void recordsListTheWithdrawalsNewestFirst() {
        StandInServer.grantCoins(mUserId, 20000, "运营奖励");
        assertEquals(200, LTCashApi.withdraw("1", "2", "wx-openid").blockingFirst().code);
        assertEquals(200, LTCashApi.withdraw("2", "2", "wx-openid").blockingFirst().code);

        LTCashRecordActivity records = Robolectric.buildActivity(LTCashRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_data);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(records.getString(R.string.cash_in_review), text(newest, R.id.tv_cash_status));
        assertEquals(String.format(records.getString(R.string.cash_gold_reduce), 10000), text(newest, R.id.tv_reduce_gold));
    }

    @Test
    public void coinHistoryShowsEarningsAndSpendingNewestFirst() {
        StandInServer.grantCoins(mUserId, 5000, "运营奖励");
        assertEquals(200, LTCashApi.withdraw("1", "1", "alipay-id").blockingFirst().code);

        LTUserGetGoldListActivity history = Robolectric.buildActivity(LTUserGetGoldListActivity.class).setup().get();
        RecyclerView coins = history.findViewById(R.id.rv_data);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) coins.getAdapter()).getData().size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-3000", text(coins.findViewHolderForAdapterPosition(0).itemView, R.id.tv_gold_num));
        assertEquals("运营奖励", text(coins.findViewHolderForAdapterPosition(1).itemView, R.id.tv_gold_source));
    }

    /** Opens the withdraw screen and waits for its amounts and the coin balance. */
    private void openCashScreen() {
        if (mController != null) {
            mController.pause().stop().destroy();
        }
        Intent intent = LTCashEnterActivity.newInstance(RuntimeEnvironment.getApplication(), null);
        mController = Robolectric.buildActivity(LTCashEnterActivity.class, intent).setup();
        mScreen = mController.get();
        RecyclerView amounts = mScreen.findViewById(R.id.rl_money_list);
        TextView coins = mScreen.findViewById(R.id.tv_coin_num);
        waitUntil(() -> amounts.getAdapter().getItemCount() == 4 && coins.getText().length() > 0);
    }

    private int availableCoins() {
        return LTGoldApi.getCoinuserInfoConfig().blockingFirst().data.dict.getAvail_coin();
    }

    private static AlertDialog waitForDialog(String title) {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        mScreen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String popupText(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup.isShowing() ? ((TextView) popup.getContentView().findViewById(id)).getText().toString() : null;
    }
}
