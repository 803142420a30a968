package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of an opened envelope (RxMainScheduler): the data goes to onSuccess, a ret other than 0
 * to onOtherRet, any other failure to onFail with the HTTP code (-1 without a reply); onAfter
 * comes last.
 */
public abstract class RxSubscriber<T> implements Observer<T> {
    public abstract void onSuccess(T data);

    public abstract void onOtherRet(BaseEntity entity, int ret);

    public abstract void onFail(Throwable e, int httpCode);

    public abstract void onAfter();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RxMainScheduler.RetException) {
            BaseEntity<?> entity = ((RxMainScheduler.RetException) e).entity;
            onOtherRet(entity, entity.getRet());
        } else {
            onFail(e, e instanceof HttpException ? ((HttpException) e).code() : -1);
        }
        onAfter();
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
