/*
 * Builds one-shot Observables that each emit a single locally made LTResponseDataBase and then
 * complete, without any network call. A failure therefore reaches subscribers through onNext as an
 * ordinary value carrying a code and a message, never through onError. Neither response sets data,
 * so subscribers must null-check it before reading dict or list.
 */
package com.seltano.ime.module.publics.model.network;

import rx.Observable;
import rx.Subscriber;

public class LTNetworkFailure<T> {
	public Observable<LTResponseDataBase<T>> createResponse() {
		// Observable.create runs this body once per subscription, so each subscriber receives its
		// own new response object rather than a shared, mutable one.
		return Observable.create(new Observable.OnSubscribe<LTResponseDataBase<T>>() {
			@Override
			public void call(Subscriber<? super LTResponseDataBase<T>> subscriber) {
				LTResponseDataBase<T> response = new LTResponseDataBase<>();
				// Code 20000 pairs with the fixed connection message; the no-argument constructor
				// leaves data null.
				response.code = 20000;
				response.message = "网络异常，请检查网络连接";
				subscriber.onNext(response);
				subscriber.onCompleted();
			}
		});
	}
	
	/**
	 * Same pattern as createResponse, but signals an empty result with code 404 and its own fixed
	 * message; data again stays null.
	 */
	public Observable<LTResponseDataBase<T>> createResponseWithEmtpy() {
		return Observable.create(new Observable.OnSubscribe<LTResponseDataBase<T>>() {
			@Override
			public void call(Subscriber<? super LTResponseDataBase<T>> subscriber) {
				LTResponseDataBase<T> response = new LTResponseDataBase<>();
				response.code = 404;
				response.message = "没有找到数据信息";
				subscriber.onNext(response);
				subscriber.onCompleted();
			}
		});
	}
}
