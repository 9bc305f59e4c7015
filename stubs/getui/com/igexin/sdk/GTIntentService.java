// Stand-in for the Getui push SDK (com.igexin.sdk.GTIntentService): the base of the app's push
// intent service. PushManager sends it Intents; each is handed to the matching callback on the
// service's worker thread.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {

    static final String EXTRA_PID = "gt_pid";
    static final String EXTRA_CLIENT_ID = "gt_client_id";
    static final String EXTRA_ONLINE = "gt_online";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        if (intent.hasExtra(EXTRA_PID)) onReceiveServicePid(this, intent.getIntExtra(EXTRA_PID, 0));
        if (intent.hasExtra(EXTRA_CLIENT_ID)) onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        if (intent.hasExtra(EXTRA_ONLINE)) onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_ONLINE, false));
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
