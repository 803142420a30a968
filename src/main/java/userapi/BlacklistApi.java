package userapi;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.EventBusHelper;

import api.MakeFriendsApi;
import event.BlacklistChangedEvent;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Puts a user on the blacklist (type "0") or takes them off it (type "1"). After a change the
 * server accepted, BlacklistChangedEvent goes out on the bus; the callback hears the reply either
 * way.
 */
public class BlacklistApi {

    public void requestBlacklist(String type, String uid, final Callback<BaseEntity<Void>> callback) {
        ApiClient.getInstance().create(MakeFriendsApi.class).changeBlacklist(type, uid).enqueue(new Callback<BaseEntity<Void>>() {
            @Override
            public void onResponse(Call<BaseEntity<Void>> call, Response<BaseEntity<Void>> response) {
                callback.onResponse(call, response);
                if (response.body() != null && response.body().getRet() == 0) {
                    EventBusHelper.instance.post(new BlacklistChangedEvent());
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<Void>> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    public void changeBlacklist(String type, String uid, Callback<BaseEntity<Void>> callback) {
        requestBlacklist(type, uid, callback);
    }
}
