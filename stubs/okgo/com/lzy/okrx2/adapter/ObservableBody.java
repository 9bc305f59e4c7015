// Stand-in for okrx2 com.lzy.okrx2.adapter.ObservableBody: the request as an RxJava 2 Observable
// that sends it when subscribed (on the subscriber's thread), emits the converted body once and
// completes; disposing cancels the call.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {

    @Override
    public Observable<T> adapt(final Request<T, ?> request) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        request.cancel();
                    }
                });
                T body;
                try {
                    body = request.execute();
                } catch (Throwable t) {
                    emitter.tryOnError(t);
                    return;
                }
                emitter.onNext(body);
                emitter.onComplete();
            }
        });
    }
}
