// Stand-in for com.blankj:utilcode (EncodeUtils).
package com.blankj.utilcode.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class EncodeUtils {

    /** URL-encodes the text as UTF-8; null gives "". */
    public static String urlEncode(String input) {
        if (input == null || input.length() == 0) return "";
        try {
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
