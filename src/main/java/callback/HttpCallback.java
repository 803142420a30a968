package callback;

import com.qianfanyun.base.entity.BaseEntity;

import neterror.NetErrorRegistry;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback the screens give to Call.enqueue for replies in the BaseEntity envelope: ret 0 goes
 * to onSuc, any other ret to onOtherRet (after the app-wide handler heard of it), no reply or an
 * HTTP error to onFail with the HTTP code (-1 without a reply); onAfter comes last every time.
 */
public abstract class HttpCallback<T> implements Callback<T> {
    public static final int NO_RESPONSE = -1;

    public abstract void onSuc(T response);

    public abstract void onOtherRet(T response, int ret);

    public abstract void onFail(Call<T> call, Throwable t, int httpCode);

    public abstract void onAfter();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T body = response.body();
            if (!response.isSuccessful() || body == null) {
                onFail(call, new IllegalStateException("HTTP " + response.code()), response.code());
                return;
            }
            int ret = body instanceof BaseEntity ? ((BaseEntity<?>) body).getRet() : 0;
            if (ret == 0) {
                onSuc(body);
            } else {
                NetErrorRegistry.instance.onNetError(ret, ((BaseEntity<?>) body).getText(), call.request().url().encodedPath());
                onOtherRet(body, ret);
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            onFail(call, t, NO_RESPONSE);
        } finally {
            onAfter();
        }
    }
}
