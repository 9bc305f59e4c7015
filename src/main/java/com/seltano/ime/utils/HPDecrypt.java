package com.seltano.ime.utils;

import com.seltano.ime.module.network.utils.Base64Utils;

public class HPDecrypt {

    public static String dataDecrypt(String content) {
        try {
            StringBuffer sb = new StringBuffer(content);
            // undo the per-character shift applied by HPEncrypt
            for (int i = 0; i < sb.length(); i++) {
                sb.setCharAt(i, (char) (content.charAt(i) + (i%3)));
            }
            byte[] bb = Base64Utils.decode(sb.toString());
            return new String(bb);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
