/*
 * Builds a signed login URL for an external game page from the current user's phone and id. The
 * signature is the lowercase MD5 of the plain query fields with the key appended. The returned URL
 * repeats those fields, URL-encodes nick and avatar, and adds the sign and a simple-mode flag.
 */
package com.seltano.ime.module.ad.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.seltano.ime.manage.LTUserManage;

public class HPRecreationUtils {

    public static final String SWD_CHANNEL = "YOUR_SDW_CHANNEL";
    public static final String SWD_KEY = "YOUR_SDW_KEY";

    public static String getSdwHomeUrl(Context context) {
        String phone = LTUserManage.getInstance().getPhone();
        String openid = String.valueOf(LTUserManage.getInstance().getLtId());

        // the nickname falls back to the user id when no phone is bound
        String nick = phone;
        if (TextUtils.isEmpty(phone)) {
            nick = openid;
        }

        // Seconds since the epoch. It is read once so the signed string and the URL carry the same
        // value.
        long x = System.currentTimeMillis() / 1000;

        String kk = "channel=" + SWD_CHANNEL + "&openid=" + openid + "&time=" + x + "&nick=" + nick + "&avatar=" +
            "http://ww1.sinaimg.cn/large/9150e4e5gy1g2x6kwedkqj206o06ojrg.jpg" + "&sex=0&phone=" + phone + SWD_KEY;

        // Nick and avatar are hashed unencoded but sent encoded, so the receiver must decode them
        // before checking the sign.
        String vS = EncryptUtils.encryptMD5ToString(kk).toLowerCase();

        String sURL = "http://www.shandw.com/auth/?channel=" + SWD_CHANNEL + "&openid=" + openid + "&time=" + x +
            "&nick=" + EncodeUtils.urlEncode(nick) + "&avatar=" + EncodeUtils.urlEncode(
            "http://ww1.sinaimg.cn/large/9150e4e5gy1g2x6kwedkqj206o06ojrg.jpg") + "&sex=0&phone=" + phone + "&sign=" +
            vS + "&sdw_simple=1";

        return sURL;
    }
}
