/*
 * Builds a pass-through transformer that only peeks at each item. Items are never changed or
 * dropped. Only a BaseEntity whose ret is not 0 is also handed, with its ret and text, to
 * NetErrorRegistry.
 */
package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import neterror.NetErrorRegistry;

/**
 * Reports replies whose ret is not 0 to the app-wide handler, as HttpCallback does for calls.
 */
public class RxErrorTransformers {
    public static <T> ObservableTransformer<T, T> handleError() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(T value) {
                        // Items that are not a BaseEntity pass unseen, so the transformer fits any
                        // stream. An error reply still reaches the subscriber after being
                        // reported.
                        if (value instanceof BaseEntity && ((BaseEntity<?>) value).getRet() != 0) {
                            BaseEntity<?> entity = (BaseEntity<?>) value;
                            NetErrorRegistry.instance.onNetError(entity.getRet(), entity.getText(), "");
                        }
                    }
                });
            }
        };
    }
}
