package com.seltano.ime.module.app.service;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.orhanobut.logger.Logger;
import com.seltano.ime.LTApplication;
import com.seltano.ime.utils.help.HPPreferencesUtils;

/**
 * 个推消息：client id 存为 CLIENTID（任务和金币接口带上它）；
 * 透传消息的内容是要打开的页面（"rmb" 提现记录，"activity" 在线活动），交给 LTApplication 的 PushHandler
 */
public class PushIntentService extends GTIntentService {

    public static final int MSG_WHAT_PAGE = 1001;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logger.d("getui clientid " + clientid);
        HPPreferencesUtils.putString(context, "CLIENTID", clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        if (payload == null) {
            return;
        }
        String type = new String(payload).trim();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        Message message = Message.obtain();
        message.what = MSG_WHAT_PAGE;
        message.obj = type;
        LTApplication.sendMessage(message);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
