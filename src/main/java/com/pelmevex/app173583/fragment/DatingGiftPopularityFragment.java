package com.pelmevex.app173583.fragment;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.MeetListEntity;
import com.pelmevex.app173583.entity.UserSend;
import com.qianfanyun.base.entity.BaseEntity;

import app.api.MeetApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.ApiClient;
import retrofit2.Call;

/**
 * A rank of dating users by the gifts they received: type 0 this week, 1 in all (the server's rank
 * types 2 and 3). The send listener hears the current user's own place.
 */
public class DatingGiftPopularityFragment extends DatingCharmFragment {
    public Function1<UserSend, Unit> onSendListener;

    public void setOnSendListener(Function1<UserSend, Unit> onSendListener) {
        this.onSendListener = onSendListener;
    }

    @Override
    public int valueName() {
        return R.string.gift_value;
    }

    @Override
    public Call<BaseEntity<MeetListEntity>> request(int page) {
        return ApiClient.getInstance().create(MeetApi.class).listMeetRank(2 + type, page);
    }

    @Override
    public void onLoaded(MeetListEntity data) {
        if (onSendListener != null && data.user_send != null) {
            onSendListener.invoke(data.user_send);
        }
    }
}
