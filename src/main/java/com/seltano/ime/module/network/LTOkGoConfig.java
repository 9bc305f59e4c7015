package com.seltano.ime.module.network;

import android.app.Application;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkGo全局配置
 *
 * The setting {@link #KEY_SERVER} (a system property, e.g. -Dlt.server=http://127.0.0.1:8080) points
 * every request at the backend stand-in: scheme, host and port are replaced, path and query kept.
 * Unset (the default), requests go to the hosts the code names. Other HTTP stacks reuse it through
 * {@link #redirect(String)} or {@link #redirectInterceptor()}.
 */
public class LTOkGoConfig {

    public static final String KEY_SERVER = "lt.server";

    private static final long TIMEOUT_SECONDS = 30;

    public static void init(Application application) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(redirectInterceptor());
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);

        OkGo.getInstance().init(application)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setRetryCount(1);
    }

    /**
     * The stand-in's base URL from the setting, or null when it is off.
     */
    public static HttpUrl getServer() {
        String server = System.getProperty(KEY_SERVER);
        return TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
    }

    public static HttpUrl redirect(HttpUrl url) {
        HttpUrl server = getServer();
        if (server == null || url == null) {
            return url;
        }
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    /**
     * Same as {@link #redirect(HttpUrl)} for a URL string; a string that is no http(s) URL is
     * returned as it is.
     */
    public static String redirect(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : redirect(parsed).toString();
    }

    public static Interceptor redirectInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl url = redirect(request.url());
                if (url != request.url()) {
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            }
        };
    }
}
