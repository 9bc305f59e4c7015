package com.seltano.ime.module.cockroach;

/**
 * Cockroach 的异常回调
 */
public abstract class ExceptionHandler {

    /**
     * 子线程未捕获的异常（该线程结束，进程继续）
     */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /**
     * 安全模式下主线程的异常，已被拦下
     */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /**
     * 主线程第一次崩溃，进入安全模式
     */
    protected abstract void onEnterSafeMode();

    /**
     * 异常发生在页面生命周期或绘制中，页面可能已经黑屏
     */
    protected abstract void onMayBeBlackScreen(Throwable e);
}
