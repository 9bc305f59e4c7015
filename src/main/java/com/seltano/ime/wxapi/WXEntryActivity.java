/*
 * Receives WeChat SDK responses and turns them into RxBus events on the tag "tag_wx_share_result".
 * An authorization response stores its code in HPDefineUtils.RESP_WX_CODE and posts that code, or
 * shows a failure toast when the code is empty. Other responses are matched against the share
 * marker saved in preferences. That marker is then cleared before the activity finishes.
 */
package com.seltano.ime.wxapi;

import android.text.TextUtils;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.seltano.ime.R;
import com.seltano.ime.utils.help.HPDefineUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPToastUtils;

/**
 * 与微信交互的Entry
 */
public class WXEntryActivity extends WXCallbackActivity {

	/**
	 * These values are compared, ignoring case, with the preference CACHES_KEY_SHARE_SUCCESS to
	 * choose which outcome to post.
	 */
	public static final String SHARE_ACTIVITY_FOR_LOGIN_RESULT = "login_result";
	public static final String SHARE_ACTIVITY_FOR_CERTIFICATION_ID_CARD = "certification_id_card";

	@Override
	public void onResp(BaseResp resp) {
		Log.e("WXEntryActivity", "BaseResp{" + "checkArgs=" + resp.checkArgs() +
				", transaction=" + resp.transaction +
				", errCode='" + resp.errCode + '\'' +
				", errStr='" + resp.errStr + '\'' +
				", openId='" + resp.openId + '\'' +
				", getType='" + resp.getType() + '\'' +
				'}');
		try {
			if (resp instanceof SendAuth.Resp) {
				HPDefineUtils.RESP_WX_CODE = ((SendAuth.Resp) resp).code;
				if (!TextUtils.isEmpty(HPDefineUtils.RESP_WX_CODE)) {
					RxBus.get().post("tag_wx_share_result", HPDefineUtils.RESP_WX_CODE);
				} else {
					HPToastUtils.toast(this, R.string.user_fail);
				}
				((SendAuth.Resp) resp).code = "";
				super.onResp(resp);
			} else {
				String wxShareSuccess = HPPreferencesUtils.getString(this, HPDefineUtils.CACHES_KEY_SHARE_SUCCESS, "");
				switch (resp.errCode) {
					// Cancel and denial both repost the last stored RESP_WX_CODE, but only when
					// the marker is login_result. ERR_OK posts "cmd_152" only for
					// certification_id_card, and any other error code posts nothing.
					case BaseResp.ErrCode.ERR_USER_CANCEL:
						if (!TextUtils.isEmpty(wxShareSuccess) && SHARE_ACTIVITY_FOR_LOGIN_RESULT.equalsIgnoreCase(wxShareSuccess)) {
							RxBus.get().post("tag_wx_share_result", HPDefineUtils.RESP_WX_CODE);
						}
						break;
					case BaseResp.ErrCode.ERR_AUTH_DENIED:
						if (!TextUtils.isEmpty(wxShareSuccess) && SHARE_ACTIVITY_FOR_LOGIN_RESULT.equalsIgnoreCase(wxShareSuccess)) {
							RxBus.get().post("tag_wx_share_result", HPDefineUtils.RESP_WX_CODE);
						}
						break;
					case BaseResp.ErrCode.ERR_OK:
						if (!TextUtils.isEmpty(wxShareSuccess) && SHARE_ACTIVITY_FOR_CERTIFICATION_ID_CARD.equalsIgnoreCase(wxShareSuccess)) {
							RxBus.get().post("tag_wx_share_result", "cmd_152");
						}
						break;
				}
				HPPreferencesUtils.putString(this, HPDefineUtils.CACHES_KEY_SHARE_SUCCESS, "");
				super.onResp(resp);
				finish();
			}
		} catch (Exception e) {
			Logger.e(e.getMessage());
			finish();
		}

	}
}
