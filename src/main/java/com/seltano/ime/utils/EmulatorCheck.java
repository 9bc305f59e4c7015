package com.seltano.ime.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.internal.telephony.IEmulatorCheck;
import com.snail.antifake.deviceid.emulator.EmuCheckUtil;
import com.snail.antifake.jni.EmulatorCheckService;
import com.snail.antifake.jni.EmulatorDetectUtil;

public class EmulatorCheck {
    private boolean isEmuCheckUtil = false;
    private boolean isEmulatorDetectUtil = false;
    private boolean isIEmulatorCheck = false;

    private OnCheckResultListener checkResultListener;
    private Context context;

    public void check(Context context, OnCheckResultListener onCheckResultListener) {
        this.context = context;
        checkResultListener = onCheckResultListener;

        isEmuCheckUtil = EmuCheckUtil.mayOnEmulator(context);
        isEmulatorDetectUtil = EmulatorDetectUtil.isEmulator();

        Intent intent = new Intent(context, EmulatorCheckService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            IEmulatorCheck iEmulatorCheck = IEmulatorCheck.Stub.asInterface(iBinder);
            if (iEmulatorCheck != null) {
                try {
                    isIEmulatorCheck = iEmulatorCheck.isEmulator();
                    context.unbindService(serviceConnection);
                } catch (RemoteException e) {
                }
                if (checkResultListener != null) {
                    checkResultListener.onResult((isEmuCheckUtil||isEmulatorDetectUtil||isIEmulatorCheck));
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };


    public interface OnCheckResultListener {
        void onResult(boolean isEmulator);
    }
}
