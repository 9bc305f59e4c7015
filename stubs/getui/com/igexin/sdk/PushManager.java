// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager). initialize() starts the app's push
// core service; once the app's GTIntentService is registered too, that service is told, as the
// SDK does after it registers, the service pid, this install's client id (made once, kept in
// preferences) and that it is online. No push server stands behind it, so no message arrives.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context mContext;
    private Class<? extends GTIntentService> mIntentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public <T extends Service> void initialize(Context context, Class<T> coreService) {
        mContext = context.getApplicationContext();
        mContext.startService(new Intent(mContext, coreService));
        connect();
    }

    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> intentService) {
        mIntentService = intentService;
        connect();
    }

    private static String clientId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
        String cid = sp.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", cid).apply();
        }
        return cid;
    }

    private void connect() {
        if (mContext == null || mIntentService == null) return;
        mContext.startService(new Intent(mContext, mIntentService)
                .putExtra(GTIntentService.EXTRA_PID, Process.myPid())
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId(mContext))
                .putExtra(GTIntentService.EXTRA_ONLINE, true));
    }
}
