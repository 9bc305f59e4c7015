package com.seltano.ime.utils;

import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.network.serverapi.LTAppApi;
import com.seltano.ime.wxapi.WXResultInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HPWXUtils {

    public static void getOpenID(final LTBaseActivity activity, String code, final OnWxResultListener resultListener) {
        LTAppApi.getWXOpenID(code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (resultListener != null) {
                            resultListener.onStart();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXResultInfo>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        activity.addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull WXResultInfo wxResultInfo) {
                        if (wxResultInfo != null) {
                            if (resultListener != null) {
                                resultListener.onSuccess(wxResultInfo);
                            }
                        } else {
                            if (resultListener != null) {
                                resultListener.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        throwable.printStackTrace();
                        if (resultListener != null) {
                            resultListener.onError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (resultListener != null) {
                            resultListener.onComplete();
                        }
                    }
                });
    }

    public interface OnWxResultListener {
        void onStart();

        void onSuccess(WXResultInfo wxResultInfo);

        void onError();

        void onComplete();
    }
}
