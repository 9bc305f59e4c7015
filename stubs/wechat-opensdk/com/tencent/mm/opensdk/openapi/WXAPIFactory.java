// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.WXAPIFactory). Not rebuilt: the
// stand-in WeChat (stubs/umeng-share) answers sign-in and share only and has no mini programs, so
// every request sent here is refused, as when WeChat can't be opened.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, final String appId) {
        return req -> {
            Log.i("WXAPI", "not sent (no WeChat to open): " + req.getClass().getName() + " for " + appId);
            return false;
        };
    }
}
