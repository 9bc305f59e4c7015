package com.seltano.ime.module.cockroach;

import android.content.Context;
import android.os.Looper;

/**
 * 防崩溃：主线程异常后由这里重新进入 Looper.loop() 接管消息，异常交给 ExceptionHandler。
 */
public final class Cockroach {

    private static ExceptionHandler sExceptionHandler;
    private static boolean sInstalled = false;

    private Cockroach() {
    }

    public static synchronized void install(Context context, ExceptionHandler exceptionHandler) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        sExceptionHandler = exceptionHandler;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                if (thread == Looper.getMainLooper().getThread()) {
                    enterSafeMode(throwable);
                } else {
                    sExceptionHandler.onUncaughtExceptionHappened(thread, throwable);
                }
            }
        });
    }

    /**
     * 在主线程上运行，不再返回：每次 Looper.loop() 抛出异常都交给回调后继续循环
     */
    private static void enterSafeMode(Throwable throwable) {
        sExceptionHandler.onEnterSafeMode();
        while (true) {
            if (isBlackScreenException(throwable)) {
                sExceptionHandler.onMayBeBlackScreen(throwable);
            } else {
                sExceptionHandler.onBandageExceptionHappened(throwable);
            }
            try {
                Looper.loop();
            } catch (Throwable e) {
                throwable = e;
            }
        }
    }

    /**
     * 异常栈经过 Activity 生命周期（ActivityThread 的 *Activity 方法）或 Choreographer 绘制
     */
    static boolean isBlackScreenException(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                String className = element.getClassName();
                if (className.equals("android.view.Choreographer")
                        || (className.equals("android.app.ActivityThread") && element.getMethodName().contains("Activity"))) {
                    return true;
                }
            }
        }
        return false;
    }
}
