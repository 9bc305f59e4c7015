/*
 * Emits, per subscription, one LTResponseDataObject with code 20000 and a fixed message, then
 * completes. The object field stays null, so subscribers must check code before reading it.
 */
package com.seltano.ime.module.publics.model.network;

import rx.Observable;
import rx.Subscriber;

public class LTNetworkFailure4ResponseDataObject<T> {
	public Observable<LTResponseDataObject<T>> createResponse() {
		return Observable.create(new Observable.OnSubscribe<LTResponseDataObject<T>>() {
			@Override
			public void call(Subscriber<? super LTResponseDataObject<T>> subscriber) {
				LTResponseDataObject<T> dataObject = new LTResponseDataObject<>();
				dataObject.code = 20000;
				dataObject.message = "网络异常，请检查网络连接";
				subscriber.onNext(dataObject);
				subscriber.onCompleted();
			}
		});
	}
}
