// Stand-in for Umeng share (com.umeng.socialize.weixin.view.WXCallbackActivity): the base of the
// app's wxapi.WXEntryActivity, which WeChat opens with its answer. It reads the answer from the
// Intent, hands it to onResp, and onResp reports it to the Umeng listener and closes the screen.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.UMShareAPI;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        Bundle bundle = intent.getBundleExtra(UMShareAPI.EXTRA_RESP);
        if (bundle == null) {
            finish();
            return;
        }
        if (intent.getIntExtra(UMShareAPI.EXTRA_RESP_TYPE, 0) == ConstantsAPI.COMMAND_SENDAUTH) {
            onResp(new SendAuth.Resp(bundle));
        } else {
            onResp(new SendMessageToWX.Resp(bundle));
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        UMShareAPI.get(this).onResp(resp);
        finish();
    }
}
