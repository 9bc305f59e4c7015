package com.lt.ad.library.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 把返回的JSON解析成T，在主线程回调；网络错误、非200或解析失败都走 onFailedUi
 */
public abstract class GsonObjectCallback<T> implements Callback {

    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public abstract void onUi(T t);

    public abstract void onFailedUi(Call call, IOException e);

    @Override
    public void onFailure(final Call call, final IOException e) {
        mHandler.post(() -> onFailedUi(call, e));
    }

    @Override
    public void onResponse(final Call call, Response response) throws IOException {
        final T t;
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            t = new Gson().fromJson(response.body().string(), type);
            if (t == null) {
                throw new IOException("empty body");
            }
        } catch (final Exception e) {
            final IOException ioe = e instanceof IOException ? (IOException) e : new IOException(e);
            mHandler.post(() -> onFailedUi(call, ioe));
            return;
        } finally {
            response.close();
        }
        mHandler.post(() -> onUi(t));
    }
}
