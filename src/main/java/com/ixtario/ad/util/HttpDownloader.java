package com.ixtario.ad.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class HttpDownloader {
    /**
     * Download file from given url
     *
     * @param url     file url that need download
     * @param header  http header
     * @param path    store file path
     * @param md5File md5 value for file to check
     * @return 0: success, 101: http or file write failed, 102: downloaded file does not match the md5 value
     * (checked only if md5 value is not empty), 103: unknown host or no network, 104: unsuccessful response,
     * otherwise the http status code of an unsuccessful response
     */
    static int download(String url, Map<String, String> header, String path, String md5File) {
        final OkHttpClient adClient = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        if (header != null) {
            for (String key : header.keySet()) {
                String value = header.get(key);
                requestBuilder.addHeader(key, value);
            }
        }
        Request request = requestBuilder.url(url).build();
        final OkHttpClient cloneClient = adClient.newBuilder().readTimeout(8, TimeUnit.SECONDS).connectTimeout(8, TimeUnit.SECONDS).build();
        Call call = cloneClient.newCall(request);
        try {
            Response response = call.execute();
            if (response.isSuccessful() && response.body() != null) {
                writeStream(path, response.body().byteStream());
                if (!Util.isEmpty(md5File)) {
                    boolean needs = FileMd5.needsUpdate(path, md5File.toUpperCase());
                    return !needs ? 0 : 102;
                }
                if (response.isSuccessful()) {
                    return 0;
                } else {
                    return 104;
                }

            } else {
                response.close();
                return response.code();
            }
        } catch (UnknownHostException e) {
            return 103;
        } catch (IOException e) {

        } catch (Exception e) {
            AdLog.logError(e);
        }
        return 101;
    }

    /**
     * 写文件
     */
    private static void writeStream(String path, InputStream stream) throws IOException {

        final Source source = Okio.source(stream);
        try {
            BufferedSink sink = Okio.buffer(Okio.sink(new File(path)));
            try {
                sink.writeAll(source);
                sink.flush();
            } finally {
                sink.close();
            }
        } finally {
            source.close();
        }
    }
}
