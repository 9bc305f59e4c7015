// Stand-in for OkGo 3.x com.lzy.okgo.adapter.CallAdapter: turns a built request into what adapt() returns.
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, R> {

    R adapt(Request<T, ?> request);
}
