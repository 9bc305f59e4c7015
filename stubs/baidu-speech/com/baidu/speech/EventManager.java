// Stand-in for the Baidu speech SDK (com.baidu.speech.EventManager): commands go in by send, events come
// back to the registered listeners.
package com.baidu.speech;

public interface EventManager {

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
