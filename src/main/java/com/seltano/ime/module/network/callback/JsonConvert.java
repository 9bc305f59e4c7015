package com.seltano.ime.module.network.callback;

import com.lzy.okgo.convert.Converter;
import com.seltano.ime.module.network.utils.Convert;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 明文响应数据（不解密），用于账号服务器和第三方接口
 */
public class JsonConvert<T> implements Converter<T> {

    private Type type;

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.type = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        return Convert.fromJson(body.string(), type);
    }
}
