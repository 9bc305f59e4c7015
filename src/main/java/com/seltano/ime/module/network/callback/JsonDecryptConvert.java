/*
 * Turns an encrypted HTTP response into a typed object for OkGo. The body is decrypted with
 * HPDecrypt.dataDecrypt, and Convert parses the resulting JSON into the Type or the Class given to
 * the constructor. A result parsed by Type is also checked for a changed coin config version,
 * which triggers LTGoldManage.loadGoldConfig. The private parse helpers decrypt through
 * parseResponseReader and turn the code of an LTResponseDataBase reply into an exception.
 */
package com.seltano.ime.module.network.callback;

import android.util.Log;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.seltano.ime.module.gold.manage.LTGoldManage;
import com.seltano.ime.module.network.model.LzyResponse;
import com.seltano.ime.module.network.model.SimpleResponse;
import com.seltano.ime.module.network.utils.Convert;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;
import com.seltano.ime.utils.HPDecrypt;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解密响应数据
 *
 */

public class JsonDecryptConvert<T> implements Converter<T> {

    /**
     * Each constructor sets at most one of type and clazz; the no-argument one leaves both null,
     * so convertResponse decrypts and then returns null.
     */
    private Type type;
    private Class<T> clazz;

    public JsonDecryptConvert() {
    }

    public JsonDecryptConvert(Type type) {
        this.type = type;
    }

    public JsonDecryptConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        String decrypt = HPDecrypt.dataDecrypt(body.string());
        T data = null;
        if (type != null) {
            data = Convert.fromJson(decrypt, type);
            handleResponse(data);
        }
        // When clazz is set, a fresh parse by class is returned; when only type is set, the data
        // parsed above is returned.
        if (clazz != null) return Convert.fromJson(decrypt, clazz);
        return data;
    }

    /**
     * Acts only on an LTResponseDataBase whose data is non-null: if the server sends coinversion
     * "4" while the local version is "3", the gold config is reloaded; a null coinversion changes
     * nothing.
     */
    private void handleResponse(T data) {
        if (data == null || !(data instanceof LTResponseDataBase)) {
            return;
        }

        LTResponseDataBase responseDataBase = (LTResponseDataBase) data;
        if (responseDataBase.data == null) {
            return;
        }
        String coinversion = responseDataBase.data.coinversion;
        if (coinversion != null && !coinversion.equals(LTGoldManage.getConfigVersion())) {
            LTGoldManage.loadGoldConfig();
        }

    }

    /**
     * Chooses how to build the result from the raw class: String, JSONObject and JSONArray come
     * from the body text, and any other class is parsed from the decrypted reader; the response is
     * closed afterwards.
     */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        T t;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = parseResponseReader(body);
        if (rawType == String.class) t = (T) body.string();
        else if (rawType == JSONObject.class) t = (T) new JSONObject(body.string());
        else if (rawType == JSONArray.class) t = (T) new JSONArray(body.string());
        else t = Convert.fromJson(jsonReader, rawType);
        response.close();
        return t;
    }

    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        T t;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = parseResponseReader(body);
        t = Convert.fromJson(jsonReader, type);
        response.close();
        return t;
    }

    /**
     * For LTResponseDataBase with a Void argument, the reply is parsed as SimpleResponse and
     * converted. Otherwise code 0 returns the object, 104 and 105 throw fixed messages, and any
     * other code throws with the code and msg. Other raw classes are parsed directly.
     */
    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        Log.e("TEST", "parseParameterizedType");
        if (type == null) return null;
        T t;
        ResponseBody body = response.body();
        if (body == null) return null;

        JsonReader jsonReader = parseResponseReader(body);
        Type rawType = type.getRawType();
        Type typeArgument = type.getActualTypeArguments()[0];
        if (rawType == LTResponseDataBase.class) {
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
                t = (T) simpleResponse.toLzyResponse();
                response.close();
                return t;
            } else {

                t = (T) Convert.fromJson(jsonReader, type);
                response.close();
                LzyResponse lzyResponse = (LzyResponse) t;
                int code = lzyResponse.code;
                if (code == 0) {
                    return t;
                } else {
                    if (code == 104) {
                        throw new IllegalStateException("用户授权信息无效");
                    } else if (code == 105) {
                        throw new IllegalStateException("用户收取信息已过期");
                    } else {
                        throw new IllegalStateException("错误代码：" + code + "，错误信息：" + lzyResponse.msg);
                    }
                }
            }
        } else {
            t = Convert.fromJson(jsonReader, type);
            response.close();
            return t;
        }
    }

    /**
     * Decrypts the whole body, logs the text under the tag "Response" and wraps it in a
     * JsonReader; an IOException while reading is printed, not thrown.
     */
    private JsonReader parseResponseReader(ResponseBody body) {
        if (body == null) return null;
        String str = null;
        try {
            str = HPDecrypt.dataDecrypt(body.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("Response", str);
        StringReader stringReader = new StringReader(str);
        return new JsonReader(stringReader);
    }

}
