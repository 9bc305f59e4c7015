/*
 * Generic envelope that pairs a numeric status code and message with a typed data payload, and
 * prints all three on separate lines for logging.
 */
package com.seltano.ime.module.network.model;

import java.io.Serializable;

/**
 * 网络获取数据包装统一处理类
 */
public class LzyResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;
    public int code;
    public String msg;
    /**
     * T is erased at runtime, so Gson can fill this only when it is given the full parameterized
     * type, for example through a TypeToken.
     */
    public T data;

    @Override
    public String toString() {
        return "LzyResponse{" +
                "\n\t" + "code=" + code +
                "\n\t" + "msg='" + msg + '\'' +
                "\n\t" + "data=" + data +
                "\n" + '}';
    }
}
