package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;
import com.qianfanyun.base.entity.pay.PayOrderEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Red packets: the user's got (mode 1) and sent (mode 2) ones, and sending one (an order to pay).
 */
public interface RedPacketApi {
    @GET("red-packet/share-list")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getShareList(@Query("mode") int mode, @Query("page") int page);

    // target_type 1 chat, 2 group, 3 pai, 4 thread
    @FormUrlEncoded
    @POST("red-packet/send")
    Call<BaseEntity<PayOrderEntity>> sendRedPacket(@Field("target_type") int targetType, @Field("target_id") int targetId,
                                                   @Field("amount") String amount, @Field("num") int num, @Field("msg") String msg);
}
