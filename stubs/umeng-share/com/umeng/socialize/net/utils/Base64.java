// Stand-in for Umeng share (com.umeng.socialize.net.utils.Base64), on java.util.Base64.
package com.umeng.socialize.net.utils;

public class Base64 {

    /** Decodes Base64 text; line breaks and other whitespace are skipped. */
    public static byte[] decodeBase64(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
