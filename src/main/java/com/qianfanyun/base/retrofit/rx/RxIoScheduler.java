/*
 * Wraps a stream so that subscribing, and with it the upstream request work, happens on RxJava's
 * io pool. Where results are observed is left to the caller, unlike RxTransformers.ioToMain.
 */
package com.qianfanyun.base.retrofit.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes to a request off the main thread.
 */
public class RxIoScheduler {
    public static <T> ObservableTransformer<T, T> transformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io());
            }
        };
    }
}
