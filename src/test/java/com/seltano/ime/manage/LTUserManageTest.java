package com.seltano.ime.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltano.ime.module.account.model.LTUserInfo;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LTUserManageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginIsKeptAcrossRestartsAndLoginFailureKeepsTheLastUserId() {
        LTResponseDataBase<LTUserInfo> response = new Gson().fromJson(
                "{\"code\":200,\"data\":{\"dict\":{\"user_id\":42,\"passport\":\"pp\",\"phone\":\"13800001234\"}}}",
                new TypeToken<LTResponseDataBase<LTUserInfo>>() {
                }.getType());
        LTUserManage.getInstance().setUserInfo(context, response);

        // the next start reads it back from the preferences
        LTUserManage.getInstance().initUserInfo(context);
        assertTrue(LTUserManage.getInstance().isLogin());
        assertEquals(42, LTUserManage.getInstance().getLtId());
        assertEquals("pp", LTUserManage.getInstance().getPassport());
        assertEquals("13800001234", LTUserManage.getInstance().getPhone());

        LTUserManage.getInstance().clearUserInfo(context);
        LTUserManage.getInstance().initUserInfo(context);
        assertFalse(LTUserManage.getInstance().isLogin());
        assertEquals("", LTUserManage.getInstance().getPhone());
        // a known id is handed back at once, without asking the server
        AtomicInteger got = new AtomicInteger();
        LTUserManage.getUserId(got::set);
        assertEquals(42, got.get());
    }
}
