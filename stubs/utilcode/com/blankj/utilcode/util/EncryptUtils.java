// Stand-in for com.blankj:utilcode (EncryptUtils).
package com.blankj.utilcode.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptUtils {

    /** MD5 of the UTF-8 bytes of the text, as upper-case hex; null or "" gives "". */
    public static String encryptMD5ToString(String data) {
        if (data == null || data.length() == 0) return "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) sb.append(String.format("%02X", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }
}
