// Stand-in for Umeng share (com.umeng.socialize.UMShareAPI) together with the WeChat app it talks
// to: neither service is rebuilt. Where WeChat would open, a dialog asks the user the same
// question (authorize / send); the answer goes back, as from WeChat, to the app's
// <package>.wxapi.WXEntryActivity (a WXCallbackActivity), which reports it to the listener.
// An authorization answers with a one-time code made here.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    public static final String EXTRA_RESP = "standin_wx_resp";
    public static final String EXTRA_RESP_TYPE = "standin_wx_resp_type";

    private static final int ACTION_AUTHORIZE = 0;
    private static UMShareAPI sInstance;

    private SHARE_MEDIA mPlatform;
    private UMShareListener mShareListener;
    private UMAuthListener mAuthListener;
    private String mAuthCode;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) sInstance = new UMShareAPI();
        return sInstance;
    }

    /** The stand-in WeChat is always there. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void doOauthVerify(final Activity activity, final SHARE_MEDIA platform, UMAuthListener listener) {
        mPlatform = platform;
        mAuthListener = listener;
        mShareListener = null;
        if (listener != null) listener.onStart(platform);
        String app = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        ask(activity, "微信登录", app + " 申请获得你的微信公开信息（昵称、头像）", "同意", ok -> {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = ok ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            if (ok) {
                mAuthCode = UUID.randomUUID().toString().replace("-", "");
                resp.code = mAuthCode;
            }
            return resp;
        });
    }

    void share(Activity activity, SHARE_MEDIA platform, String text, UMShareListener listener) {
        mPlatform = platform;
        mShareListener = listener;
        mAuthListener = null;
        if (listener != null) listener.onStart(platform);
        ask(activity, "发送到" + platform, text, "发送", ok -> {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = ok ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            return resp;
        });
    }

    private interface Answer {
        BaseResp resp(boolean ok);
    }

    /** The user's choice in "WeChat", sent back to the app's WXEntryActivity. */
    private void ask(final Activity activity, String title, String message, String okText, final Answer answer) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, (d, w) -> reply(activity, answer.resp(true)))
                .setNegativeButton("取消", (d, w) -> reply(activity, answer.resp(false)))
                .setOnCancelListener(d -> reply(activity, answer.resp(false)))
                .show();
    }

    private void reply(Context context, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtra(EXTRA_RESP, bundle)
                .putExtra(EXTRA_RESP_TYPE, resp.getType());
        context.startActivity(intent);
    }

    /** Called by WXCallbackActivity with WeChat's answer: reports it to the waiting listener. */
    public void onResp(BaseResp resp) {
        SHARE_MEDIA platform = mPlatform;
        UMAuthListener auth = mAuthListener;
        UMShareListener share = mShareListener;
        mAuthListener = null;
        mShareListener = null;
        if (auth != null && resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Map<String, String> data = new HashMap<>();
                data.put("code", mAuthCode);
                auth.onComplete(platform, ACTION_AUTHORIZE, data);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                auth.onCancel(platform, ACTION_AUTHORIZE);
            } else {
                auth.onError(platform, ACTION_AUTHORIZE, new Throwable(resp.errStr));
            }
        } else if (share != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                share.onResult(platform);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                share.onCancel(platform);
            } else {
                share.onError(platform, new Throwable(resp.errStr));
            }
        }
    }
}
