/*
 * Keeps one process-wide first-in, first-out queue of NativeAd objects behind a lazily created
 * singleton. put adds at the tail, get removes from the head, and getTop reads the head without
 * removing it. On an empty queue, both get and getTop throw EmptyStackException, so callers test
 * isEmpty first.
 */
package com.seltano.ime.ad.queue;

import com.seltano.ime.ad.bean.NativeAd;

import java.util.EmptyStackException;
import java.util.LinkedList;

/**
 * <pre>
 *     desc   : 自定义队列 并非继承队列
 * </pre>
 */
public class WelfareQueue {
    private static WelfareQueue welfareQueue;

    public static WelfareQueue getInstance() {
        // The instance is checked again inside the lock, so two threads that both saw null still
        // create only one instance.
        if (welfareQueue == null) {
            synchronized (WelfareQueue.class) {
                if (welfareQueue == null) {
                    welfareQueue = new WelfareQueue();
                }
            }
        }
        return welfareQueue;
    }

    /**
     * The first element is the head; the list has no locking of its own.
     */
    private LinkedList<NativeAd> linkedList = new LinkedList();

    /**
     * 移除并返回队头
     */
    public NativeAd get() {
        if (linkedList.isEmpty())
            throw new EmptyStackException();
        return linkedList.removeFirst();
    }

    /**
     * 向队尾添加元素
     */
    public void put(NativeAd obj) {
        linkedList.addLast(obj);
    }

    /**
     * 清空队列
     */
    public void clear() {
        linkedList.clear();
    }

    /**
     * 查看队头
     */
    public NativeAd getTop() {
        if (linkedList.isEmpty())
            throw new EmptyStackException();
        // The empty check above throws first, so this never returns the null that peekFirst gives
        // on an empty list.
        return linkedList.peekFirst();
    }

    /**
     * 打印队列
     */
    public String toString() {
        return linkedList.toString();
    }

    /**
     * 队列是否为空
     */
    public boolean isEmpty() {
        return linkedList.isEmpty();
    }

    /**
     * 队列的大小
     */
    public int getLinkedListSize() {
        return linkedList.size();
    }

}
