// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.modelbase.BaseResp): WeChat's reply to a
// request, carried to the app's WXEntryActivity in a Bundle (toBundle, and the subclasses' Bundle
// constructors through fromBundle).
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();

    public abstract boolean checkArgs();

    public void toBundle(Bundle bundle) {
        bundle.putInt("wx_errCode", errCode);
        bundle.putString("wx_errStr", errStr);
        bundle.putString("wx_transaction", transaction);
        bundle.putString("wx_openId", openId);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("wx_errCode");
        errStr = bundle.getString("wx_errStr");
        transaction = bundle.getString("wx_transaction");
        openId = bundle.getString("wx_openId");
    }
}
