/*
 * Narrows HttpCallback to success alone: onSuc forwards to onSuccess, while other rets, failures
 * and onAfter do nothing, so the caller's screen is left as it was when a call fails.
 */
package callback;

import retrofit2.Call;

/**
 * An HttpCallback for callers that act on success only.
 */
public abstract class ResponseCallback<T> extends HttpCallback<T> {
    public abstract void onSuccess(T response);

    @Override
    public void onSuc(T response) {
        onSuccess(response);
    }

    @Override
    public void onOtherRet(T response, int ret) {
    }

    @Override
    public void onFail(Call<T> call, Throwable t, int httpCode) {
    }

    @Override
    public void onAfter() {
    }
}
