package com.seltano.ime.module.account;

import com.seltano.ime.testing.Clicks;

import static com.seltano.ime.testing.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.seltano.ime.testing.Toasts.lastMessage;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.seltano.ime.R;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.module.account.model.LTUserInfo;
import com.seltano.ime.testing.StandInBackend;
import com.seltano.ime.widget.LTPhoneEditText;
import com.seltano.ime.widget.LTVerifyCodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltserver.StandInServer;

/**
 * Phone login on the login screen against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LTLoginActivityTest {

    private static final String PHONE = "13800001234";

    private LTLoginActivity mActivity;

    @Before
    public void setUp() throws Exception {
        Clicks.enable();
        StandInBackend.start();
        mActivity = Robolectric.buildActivity(LTLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void logsInWithTheCodeSentByTheServerAndRefusesOthers() {
        LTPhoneEditText phone = mActivity.findViewById(R.id.et_login_phone);
        TextView send = mActivity.findViewById(R.id.tv_login);
        LTVerifyCodeView code = mActivity.findViewById(R.id.verify_code_view);
        String noNumber = mActivity.getString(R.string.user_not_phone_num);

        // an empty and a short number are refused before any request
        click(send);
        assertEquals(noNumber, lastMessage());
        phone.setText("1380000");
        click(send);
        assertEquals(noNumber, lastMessage());
        assertNull(StandInServer.smsCode("1380000"));

        phone.setText(PHONE);
        click(send);
        waitUntil(() -> mActivity.getString(R.string.user_send_phone_sms).equals(lastMessage()));
        String sent = StandInServer.smsCode(PHONE);
        assertNotNull(sent);

        // a wrong code: the server's refusal is shown and nobody is logged in
        String wrong = sent.equals("0000") ? "1111" : "0000";
        code.getEditText().setText(wrong);
        waitUntil(() -> "验证码错误".equals(lastMessage()));
        assertFalse(LTUserManage.getInstance().isLogin());

        code.reset();
        code.getEditText().setText(sent);
        waitUntil(() -> LTUserManage.getInstance().isLogin());
        LTUserInfo user = LTUserManage.getInstance().getUserInfo();
        assertEquals(PHONE, user.phone);
        assertTrue(user.user_id > 0);
        assertEquals(user.user_id, LTUserManage.getInstance().getLtId());
        assertFalse(LTUserManage.getInstance().getPassport().isEmpty());
    }

    private static void click(TextView view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
