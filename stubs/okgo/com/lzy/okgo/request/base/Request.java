// Stand-in for OkGo 3.x com.lzy.okgo.request.base.Request: the fluent request builder, and the
// blocking run (retries, cache fallback, converter) that the adapters call.
package com.lzy.okgo.request.base;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Converter<T> converter;
    protected String cacheKey;
    protected CacheMode cacheMode;
    private volatile Call rawCall;
    private volatile boolean canceled;

    protected Request(String url) {
        this.url = url;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public R cacheKey(String key) {
        cacheKey = key;
        return (R) this;
    }

    public R cacheMode(CacheMode mode) {
        cacheMode = mode;
        return (R) this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    protected abstract okhttp3.Request generateRequest();

    /**
     * Sends the request on the calling thread and converts the reply. A connection failure is
     * retried OkGo.getRetryCount() times; a failed request in REQUEST_FAILED_READ_CACHE mode
     * answers with the last good reply stored under the cache key, if there is one.
     */
    public T execute() throws Throwable {
        OkGo okGo = OkGo.getInstance();
        okhttp3.Request request = generateRequest();
        File cacheFile = cacheFile(okGo.getContext());
        Response response = null;
        IOException failure = null;
        for (int attempt = 0; attempt <= okGo.getRetryCount() && !canceled; attempt++) {
            rawCall = okGo.getOkHttpClient().newCall(request);
            try {
                response = rawCall.execute();
                break;
            } catch (IOException e) {
                failure = e;
            }
        }
        if (response != null && !response.isSuccessful()) {
            failure = new IOException("HTTP " + response.code() + " " + response.message() + ": " + request.url());
            response.close();
            response = null;
        }
        if (response == null) {
            if (cacheFile == null || !cacheFile.exists() || canceled) {
                throw failure != null ? failure : new IOException("Canceled");
            }
            response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200)
                    .message("cache").body(ResponseBody.create(null, readFile(cacheFile))).build();
        } else if (cacheFile != null) {
            MediaType type = response.body().contentType();
            byte[] bytes = response.body().bytes();
            writeFile(cacheFile, bytes);
            response = response.newBuilder().body(ResponseBody.create(type, bytes)).build();
        }
        return converter.convertResponse(response);
    }

    public void cancel() {
        canceled = true;
        Call call = rawCall;
        if (call != null) call.cancel();
    }

    private File cacheFile(Context context) throws IOException {
        CacheMode mode = cacheMode != null ? cacheMode : OkGo.getInstance().getCacheMode();
        if (mode != CacheMode.REQUEST_FAILED_READ_CACHE || cacheKey == null || context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "okgo");
        dir.mkdirs();
        return new File(dir, URLEncoder.encode(cacheKey, "UTF-8"));
    }

    private static byte[] readFile(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int n = 0;
            while (n < bytes.length) {
                int read = in.read(bytes, n, bytes.length - n);
                if (read < 0) break;
                n += read;
            }
        }
        return bytes;
    }

    private static void writeFile(File file, byte[] bytes) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
