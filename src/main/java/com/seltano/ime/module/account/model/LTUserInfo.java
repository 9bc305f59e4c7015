/*
 * Holds account data that Gson fills from the JSON keys named in each @SerializedName, plus two
 * helpers that turn the integer bind flags into booleans. The phone and WeChat flags use 1 for
 * bound and 0 for not bound. They start at -1, so a response without the key leaves a value that
 * matches neither constant.
 */
package com.seltano.ime.module.account.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LTUserInfo implements Serializable {
    private static final long serialVersionUID = -4568119560147930315L;
    public static final int PHONE_BIND = 1;
    public static final int WX_BIND = 1;
    public static final int PHONE_NOT_BIND = 0;
    public static final int WX_NOT_BIND = 0;

    public static final int IDENTITY_AUTH_TRUE = 1;//实名认证通过
    public static final int IDENTITY_AUTH_FALSE = 0;//实名认证未通过

    public static final int GOODS_HAOHUO_VIP = 1;
    public static final int GOODS_NOT_HAOHUO_VIP = 0;


    /**
     * True only when isWxBind is exactly 1; both 0 and the untouched -1 give false.
     */
    public boolean isBindWX(){
        return isWxBind == WX_BIND;
    }
    public boolean isBindPhone(){
        return isPhoneBind == PHONE_BIND;
    }

    /**
     * 返回信息
     */
    @SerializedName("user_id")
    public int user_id;
    @SerializedName("passport")
    public String passport;
    @SerializedName("nickname")
    public String nickname;

    @SerializedName("username")
    public String username;
    @SerializedName("true_user_id")
    public String true_user_id;
    @SerializedName("created")
    public long created;

    @SerializedName("isPhoneBind")
    public int isPhoneBind = -1;
    @SerializedName("isWxBind")
    public int isWxBind = -1;

    @SerializedName("phone")
    public String phone;
    @SerializedName("icon_url")
    public String icon_url;

}
