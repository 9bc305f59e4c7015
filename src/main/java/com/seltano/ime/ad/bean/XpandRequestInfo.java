package com.seltano.ime.ad.bean;

import com.google.gson.Gson;

/**
 * XPand SDK 用户登录请求，toString() 即请求体 JSON
 */
public class XpandRequestInfo {

    private long time;
    private long appiid;
    private String appkey;
    private String appsecret;
    private String appuserid;

    public void setTime(long time) {
        this.time = time;
    }

    public void setAppiid(long appiid) {
        this.appiid = appiid;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }

    public void setAppuserid(String appuserid) {
        this.appuserid = appuserid;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
