// Stand-in for the Getui push SDK (com.igexin.sdk.GTServiceManager): what the app's push core
// service hands its lifecycle to. There is no push server behind this stand-in: the core service
// holds no connection, so the calls only keep whether it runs.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class GTServiceManager {

    private static final GTServiceManager INSTANCE = new GTServiceManager();

    private boolean mRunning;

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    public void onCreate(Context context) {
        mRunning = true;
    }

    public int onStartCommand(Service service, Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDestroy() {
        mRunning = false;
    }

    public void onLowMemory() {
    }
}
