/*
 * Builds the RxJava Observables for login, registration and account binding. It mixes two request
 * styles. Calls to the account host on port 443 send plain form fields and parse the reply with
 * JsonConvert. Calls to the service host pack their fields into one encrypted data string and
 * parse with JsonDecryptConvert. Each method is independent and stateless: results that carry a
 * payload use a TypeToken for the generic model, and those without one use the raw
 * LTResponseDataBase class.
 */
package com.seltano.ime.module.network.serverapi;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seltano.ime.module.account.model.LTUserInfo;
import com.seltano.ime.module.network.RequestParamsHelper;
import com.seltano.ime.module.network.callback.JsonConvert;
import com.seltano.ime.module.network.callback.JsonDecryptConvert;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class LTLoginServerApi {

    /***********************
     * 用户登录
     *************************/


    /***
     * 微信登录
     * @param wxCode
     */
    public static Observable<LTResponseDataBase<LTUserInfo>> loginWithWX(String wxCode) {
        // The WeChat code goes as a plain form field to the account host, so the reply is parsed
        // by JsonConvert without decryption.
        Type type = new TypeToken<LTResponseDataBase<LTUserInfo>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTUserInfo>>post("https://account.keyboard.example:443/user/keyboard/login/weixin.do")
                .params("code", wxCode)
                .converter(new JsonConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /***
     * 手机登录
     * @param phone
     * @param vcode
     */
    public static Observable<LTResponseDataBase<LTUserInfo>> loginWithPhone(String phone, String vcode) {
        // Phone login goes through the service host's bindmobile endpoint with encrypted fields,
        // unlike the plain account-host calls in this class.
        String params = new RequestParamsHelper()
                .params("phone", phone)
                .params("code", vcode)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTUserInfo>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTUserInfo>>post("https://service.keyboard.example/api/bindmobile")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }


    /***
     * 用户其他信息
     */
    public static Observable<LTResponseDataBase<LTUserInfo>> getUserInfo() {
        // The encrypted payload is empty, and the user comes back as LTUserInfo from the getopenid
        // endpoint.
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTUserInfo>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTUserInfo>>post("https://service.keyboard.example/api/getopenid")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }


    /***
     * 登录手机验证码
     * @param phone
     */
    public static Observable<LTResponseDataBase> getLoginPhoneSend(String phone) {
        String params = new RequestParamsHelper()
                .params("phone", phone)
                .encrypt();
        // No payload model is needed, so the raw LTResponseDataBase class serves as the converter
        // target and the Observable type stays unparameterized.
        return OkGo.<LTResponseDataBase>post("https://service.keyboard.example/api/sendcode")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(LTResponseDataBase.class))
                .adapt(new ObservableBody<>());
    }


    /***
     * 注册手机验证码
     * @param phone
     */
    public static Observable<LTResponseDataBase> getRegisterCode(String phone) {
        // Unlike getLoginPhoneSend, this sends the phone unencrypted to the account host and
        // parses with JsonConvert.
        return OkGo.<LTResponseDataBase>post("https://account.keyboard.example:443/user/keyboard/register/sendSMS.do")
                .params("phone", phone)
                .converter(new JsonConvert<>(LTResponseDataBase.class))
                .adapt(new ObservableBody<>());
    }

    /***
     * 手机注册
     */
    public static Observable<LTResponseDataBase<LTUserInfo>> phoneRegister(String phone, String upassword, String vcode) {
        Type type = new TypeToken<LTResponseDataBase<LTUserInfo>>() {
        }.getType();
        // The upassword argument is sent under the key username, and phone and vcode go as plain
        // fields under their own names.
        return OkGo.<LTResponseDataBase<LTUserInfo>>post("https://account.keyboard.example:443/user/keyboard/register/phone.do")
                .params("phone", phone)
                .params("username", upassword)
                .params("vcode", vcode)
                .converter(new JsonConvert<>(type))
                .adapt(new ObservableBody<>());
    }


    /***
     * 更新用户信息
     * @param params
     */
    public static Observable<LTResponseDataBase<LTUserInfo>> updateUserInfo(HttpParams params) {

        Type type = new TypeToken<LTResponseDataBase<LTUserInfo>>() {
        }.getType();
        // The caller builds the HttpParams, and they are attached as given; this method adds no
        // fields and no encryption.
        return OkGo.<LTResponseDataBase<LTUserInfo>>post("https://account.keyboard.example:443/user/keyboard/update/info.do")
                .params(params)
                .converter(new JsonConvert<>(type))
                .adapt(new ObservableBody<>());
    }


    /**
     * 微信绑定
     */
    public static Observable<LTResponseDataBase> bindWithWX(String wxCode) {
        return OkGo.<LTResponseDataBase>post("https://account.keyboard.example:443/user/keyboard/bind/weixin.do")
                .params("code", wxCode)
                .converter(new JsonConvert<>(LTResponseDataBase.class))
                .adapt(new ObservableBody<>());
    }

    /**
     * 绑定手机验证码
     */
    public static Observable<LTResponseDataBase> getBindPhoneCode(String phone) {

        // Sends only the phone number; bindWithPhone takes that same phone together with a vcode.
        return OkGo.<LTResponseDataBase>post("https://account.keyboard.example:443/user/keyboard/bind/phone/sendSMS.do")
                .params("phone", phone)
                .converter(new JsonConvert<>(LTResponseDataBase.class))
                .adapt(new ObservableBody<>());
    }

    /**
     * 绑定手机
     */
    public static Observable<LTResponseDataBase> bindWithPhone(String phone, String vcode) {
        return OkGo.<LTResponseDataBase>post("https://account.keyboard.example:443/user/keyboard/bind/phone.do")
                .params("phone", phone)
                .params("vcode", vcode)
                .converter(new JsonConvert<>(LTResponseDataBase.class))
                .adapt(new ObservableBody<>());
    }



}
