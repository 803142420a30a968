package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of a reply envelope: ret 0 gives the data to onSuccess, any other ret goes to
 * onOtherRet, a failed request to onFail with the HTTP code (-1 without a reply); onAfter comes
 * last.
 */
public abstract class ApiCallback<T> implements Observer<BaseEntity<T>> {
    public abstract void onSuccess(T data);

    public abstract void onOtherRet(BaseEntity entity, int ret);

    public abstract void onFail(Throwable e, int httpCode);

    public abstract void onAfter();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (entity.getRet() == 0) {
            onSuccess(entity.getData());
        } else {
            onOtherRet(entity, entity.getRet());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(e, e instanceof HttpException ? ((HttpException) e).code() : -1);
        onAfter();
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
