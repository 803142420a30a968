/*
 * Builds the main-thread step of a request chain. observeOn hops to MAIN first, then map unwraps
 * the envelope, and a thrown RetException becomes onError. That lets RxSubscriber tell a ret
 * failure apart from a network failure.
 */
package com.qianfanyun.base.retrofit.rx;

import android.os.Handler;
import android.os.Looper;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Hands a reply to the main thread and opens its envelope: ret 0 gives the data, any other ret
 * ends the stream with a RetException that RxSubscriber passes to onOtherRet.
 */
public class RxMainScheduler {
    /**
     * An RxJava scheduler over an executor that posts each task to the main looper's handler. It
     * is package-visible so RxTransformers reuses the same main scheduler.
     */
    static final Scheduler MAIN = Schedulers.from(new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    });

    public static <T> ObservableTransformer<BaseEntity<T>, T> transformer() {
        return new ObservableTransformer<BaseEntity<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseEntity<T>> upstream) {
                // Because observeOn comes before map, both the ret check and the throw run on the
                // main thread.
                return upstream.observeOn(MAIN).map(new Function<BaseEntity<T>, T>() {
                    @Override
                    public T apply(BaseEntity<T> entity) throws Exception {
                        if (entity.getRet() != 0) {
                            throw new RetException(entity);
                        }
                        return entity.getData();
                    }
                });
            }
        };
    }

    public static class RetException extends Exception {
        public final BaseEntity<?> entity;

        public RetException(BaseEntity<?> entity) {
            // The reply text becomes the exception message, and the whole envelope is kept so the
            // receiver can still read ret.
            super(entity.getText());
            this.entity = entity;
        }
    }
}
