// Stand-in for OkGo 3.x com.lzy.okgo.convert.Converter: turns an okhttp3 response into the result.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {

    T convertResponse(Response response) throws Throwable;
}
