/*
 * Reports the device IMEI and the logged-in phone number to Tencent MTA statistics as
 * multi-account identifiers, each set to expire one year after the report. reportAccount first
 * removes both account types. It then adds only the identifiers that are non-empty and reports
 * only if at least one was found. Any exception thrown along the way is swallowed silently.
 */
package com.seltano.ime.module.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.stat.StatMultiAccount;
import com.tencent.stat.StatService;
import com.seltano.ime.manage.LTUserManage;
import com.seltano.ime.utils.UtilsHelper;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.ArrayList;
import java.util.List;

public class HPMtaUtils {


    public static void reportAccount(Context context) {
        try {
            // Both types are cleared before re-adding, so an identifier that is now empty is not
            // reported again.
            removeAccount(context);
            //设置上报设备号
            long currentTime = System.currentTimeMillis()/1000;//单位为秒
            List<StatMultiAccount> statMultiAccountList = new ArrayList<>();
            String imei = UtilsHelper.getImei(context);
            if (!TextUtils.isEmpty(imei)) {
                StatMultiAccount statMultiAccount = new StatMultiAccount(StatMultiAccount.AccountType.GUEST_MODE, imei);
                statMultiAccount.setLastTimeSec(currentTime);
                // 365 * 24 * 60 * 60 = 31,536,000 seconds, and the L suffix keeps the sum in long
                // arithmetic.
                statMultiAccount.setExpireTimeSec(currentTime + 365 * 24 * 60 * 60L);//失效时长一年
                statMultiAccountList.add(statMultiAccount);
            }
            //设置上报登录电话号码
            String phone = LTUserManage.getInstance().getPhone();
            if (!TextUtils.isEmpty(phone)) {
                StatMultiAccount statMultiAccount = new StatMultiAccount(StatMultiAccount.AccountType.PHONE_NO, phone);
                statMultiAccount.setLastTimeSec(currentTime);
                statMultiAccount.setExpireTimeSec(currentTime + 365 * 24 * 60 * 60L);//失效时长一年
                statMultiAccountList.add(statMultiAccount);
            }
            // When neither the IMEI nor the phone is available, no report call is made.
            if (!HPListUtils.isEmpty(statMultiAccountList)) {
                StatService.reportMultiAccount(context, statMultiAccountList);
            }
        } catch (Exception e) {
        }
    }

    public static void removeAccount(Context context) {
        StatService.removeMultiAccount(context, StatMultiAccount.AccountType.GUEST_MODE);
        StatService.removeMultiAccount(context, StatMultiAccount.AccountType.PHONE_NO);
    }

}
