/*
 * Mixed app-level calls built on the same OkGo and RxJava chain. The settings call follows the
 * encrypted "data" form pattern and decodes with JsonDecryptConvert. The other two call external
 * public APIs with query-string parameters, and their replies are parsed by the plain JsonConvert
 * without decryption.
 */
package com.seltano.ime.module.network.serverapi;

import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seltano.ime.module.ime.manage.PYManager;
import com.seltano.ime.module.ime.model.LTDoutuList;
import com.seltano.ime.module.network.RequestParamsHelper;
import com.seltano.ime.module.network.callback.JsonConvert;
import com.seltano.ime.module.network.callback.JsonDecryptConvert;
import com.seltano.ime.module.network.model.LTVersionConfig;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.module.publics.model.network.LTResponseDataObject;
import com.seltano.ime.utils.help.HPMD5Utils;
import com.seltano.ime.wxapi.WXResultInfo;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * App接口
 */
public class LTAppApi {

    /**
     * 获取版本配置
     */
    public static Observable<LTResponseDataBase<LTVersionConfig>> getVersionConfig() {
        // Reports the values of PYManager.getPYVersion and getSKVersion under pyversion and
        // strokeversion along with the settings request.
        String data = new RequestParamsHelper()
                .params("pyversion", PYManager.getPYVersion())
                .params("strokeversion", PYManager.getSKVersion())
                .encrypt();

        Type type = new TypeToken<LTResponseDataBase<LTVersionConfig>>() {
        }.getType();

        return OkGo.<LTResponseDataBase<LTVersionConfig>>post("https://server.ime.example/api/getsetting")
                .params("data", data)
                .converter(new JsonDecryptConvert<LTResponseDataBase<LTVersionConfig>>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 获取openid
     */
    public static Observable<WXResultInfo> getWXOpenID(String code) {
        // This reply is ordinary JSON, so JsonConvert is used instead of the decrypting converter,
        // and no encrypted "data" field is attached.
        Type type = new TypeToken<WXResultInfo>() {
        }.getType();
        // The authorization code is appended to the query string as it is, without URI encoding,
        // and the request carries no form body.
        return OkGo.<WXResultInfo>post("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code")
                .converter(new JsonConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 获取表情列表
     */
    public static Observable<LTResponseDataObject<LTDoutuList>> getDoutuList(String keyword, int start, int page) {
        Type type = new TypeToken<LTResponseDataObject<LTDoutuList>>() {
        }.getType();
        // Seconds, not milliseconds: for example 12345678 ms becomes 12345, and the same value
        // feeds both the token hash and the time query parameter.
        long time = System.currentTimeMillis() / 1000;
        String tinyKey = "YOUR_DOUTU_KEY";
        // The token is built by hashing the key concatenated with the timestamp, adding the fixed
        // prefix in front, and then keeping only the first 32 characters.
        String token = "YOUR_DOUTU_PREFIX" + HPMD5Utils.md5(tinyKey + time);
        token = token.substring(0, 32);
        // Uri.encode escapes the keyword so spaces or non-ASCII input do not break the query; page
        // is sent as given.
        return OkGo.<LTResponseDataObject<LTDoutuList>>get("https://www.doutula.com/api/newsearch?keyword=" + Uri.encode(keyword) + "&page=" + (page) + "&time=" + time + "&token=" + token)
                .converter(new JsonConvert<>(type))
                .adapt(new ObservableBody<>());
    }
}
