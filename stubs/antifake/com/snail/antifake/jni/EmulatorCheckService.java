// Stand-in for AntiFake (com.snail.antifake.jni.EmulatorCheckService): the bound service that
// answers IEmulatorCheck with EmulatorDetectUtil.
package com.snail.antifake.jni;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.internal.telephony.IEmulatorCheck;

public class EmulatorCheckService extends Service {

    private final IEmulatorCheck.Stub mBinder = new IEmulatorCheck.Stub() {
        @Override
        public boolean isEmulator() {
            return EmulatorDetectUtil.isEmulator();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
