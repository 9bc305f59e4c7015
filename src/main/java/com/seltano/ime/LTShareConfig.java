/*
 * Sets the app id and secret for one share platform, then gets the share API instance.
 */
package com.seltano.ime;

import android.content.Context;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class LTShareConfig {

    public static void init(Context context) {

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        UMShareAPI.get(context);
    }
}
