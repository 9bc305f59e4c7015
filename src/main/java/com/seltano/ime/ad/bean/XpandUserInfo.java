package com.seltano.ime.ad.bean;

/**
 * XPand SDK 用户登录结果
 */
public class XpandUserInfo {

    private String token;
    private long sdkuseriid;

    public String getToken() {
        return token;
    }

    public long getSdkuseriid() {
        return sdkuseriid;
    }
}
