package api;

import com.pelmevex.app173583.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app173583.entity.gift.GiftSendApiEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The gift panel: the gifts to choose with the user's gold, and giving one (a cash gift comes back
 * as an order to pay, is_pay 1).
 */
public interface GiftService {
    @GET("gift/gift-list")
    Call<BaseEntity<GiftDialogApiEntity>> getGiftList();

    // type: where it is given from (GiftSourceEntity.type)
    @FormUrlEncoded
    @POST("gift/send")
    Call<BaseEntity<GiftSendApiEntity>> sendGift(@Field("gid") int gid, @Field("num") int num, @Field("type") int type,
                                                 @Field("target_id") int targetId, @Field("to_uid") int toUid);
}
