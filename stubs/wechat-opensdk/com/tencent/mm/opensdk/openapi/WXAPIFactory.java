// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.WXAPIFactory). WeChat itself is
// not rebuilt: a request is handed to it by opening WeChat (com.tencent.mm) with the request's
// fields as extras; without WeChat on the device nothing is sent and sendReq answers false.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return req -> {
            Intent wechat = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (wechat == null) {
                Log.i("WXAPI", "not sent (no WeChat to open): " + req.getClass().getName() + " for " + appId);
                return false;
            }
            wechat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("appid", appId)
                    .putExtra("request", req.getClass().getName());
            if (req instanceof WXLaunchMiniProgram.Req) {
                wechat.putExtra("userName", ((WXLaunchMiniProgram.Req) req).userName)
                        .putExtra("path", ((WXLaunchMiniProgram.Req) req).path);
            }
            context.startActivity(wechat);
            return true;
        };
    }
}
