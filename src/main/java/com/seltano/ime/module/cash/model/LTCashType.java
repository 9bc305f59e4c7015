/*
 * Mutable serializable holder for one withdrawal type. It stores a numeric type, a value string,
 * an app id, an app secret and a request URL, each read and written through a plain getter and
 * setter with no checks.
 */
package com.seltano.ime.module.cash.model;

import java.io.Serializable;

public class LTCashType implements Serializable {

    /**
     * No constants in this class define which integers are valid here.
     */
    private int draw_type;
    private String draw_value;
    private String appId;
    private String appSecret;
    private String request_url;

    public int getDraw_type() {
        return draw_type;
    }

    public void setDraw_type(int draw_type) {
        this.draw_type = draw_type;
    }

    public String getDraw_value() {
        return draw_value;
    }

    public void setDraw_value(String draw_value) {
        this.draw_value = draw_value;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getRequest_url() {
        return request_url;
    }

    public void setRequest_url(String request_url) {
        this.request_url = request_url;
    }
}
