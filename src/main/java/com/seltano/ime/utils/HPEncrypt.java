package com.seltano.ime.utils;

import com.seltano.ime.module.network.utils.Base64Utils;

public class HPEncrypt {

    public static String dataEncrypt(String content) {
        try {
            String dataS = Base64Utils.encode(content.getBytes());
            StringBuffer sb = new StringBuffer(dataS);
            // shift each Base64 character down by its index modulo 3
            for (int i = 0; i < sb.length(); i++) {
                sb.setCharAt(i, (char) (dataS.charAt(i)- (i%3)));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
