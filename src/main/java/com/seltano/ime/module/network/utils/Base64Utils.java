package com.seltano.ime.module.network.utils;

import android.util.Base64;

/**
 * 标准Base64（标准字母表，带填充，不换行），服务器按同样的方式编解码
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
