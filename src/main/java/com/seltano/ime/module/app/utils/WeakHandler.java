package com.seltano.ime.module.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用Handler：持有者(如Activity)被回收后消息不再分发，避免内存泄漏
 */
public class WeakHandler extends Handler {

    public interface IHandler {
        void handleMsg(Message message);
    }

    private final WeakReference<IHandler> mRef;

    public WeakHandler(IHandler handler) {
        super(Looper.getMainLooper());
        mRef = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = mRef.get();
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}
