/*
 * Serializable token entry made of an encoded token string, an int type and a key. getUploadToken
 * turns the stored token into its usable form by URL-decoding it and then decrypting it.
 */
package com.seltano.ime.module.resource.model;

import com.seltano.ime.utils.help.HPRSASecurityServerUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class LTQiniuPYToken implements Serializable {

    private static final long serialVersionUID = 8179828034485122342L;

    /**
     * TYPE_PY and TYPE_COMMON share the value 1, and TYPE_STROKE and TYPE_CLIP share 2, so the
     * type field alone can't tell the two groups apart.
     */
    public static final int TYPE_PY=1;

    public static final int TYPE_STROKE=2;

    public static final int TYPE_COMMON=1;//常用语

    public static final int TYPE_CLIP=2;// 剪切板

    public static final int TYPE_CHARTEMP=3; //花样文字

    public String token;

    public int type;

    public String key;

    /**
     * Decodes the token as UTF-8 and passes the result to HPRSASecurityServerUtil.decrypt. Every
     * exception is printed rather than thrown. If decoding fails, for example on a null token, the
     * method returns null. If only decrypt throws, rtValue still holds the URL-decoded text, and
     * that text is returned.
     */
    public String getUploadToken(){
        String rtValue= null;
        try {
            rtValue = URLDecoder.decode(token,"UTF-8");
            rtValue= HPRSASecurityServerUtil.decrypt(rtValue);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rtValue;
    }

    @Override
    public String toString() {
        return "LTQiniuPYToken{" +
                "token='" + token + '\'' +
                ", type=" + type +
                ", key='" + key + '\'' +
                '}';
    }
}
