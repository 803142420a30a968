/*
 * Three reward endpoints: a paged list by type and String id, a form POST that submits a reward,
 * and reward info by uid.
 */
package app.api;

import com.pelmevex.app173583.entity.forum.RankInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.reward.RewardInfoEntity;
import com.qianfanyun.base.entity.reward.RewardResultEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RewardApi {
    @GET("reward/reward-list")
    Call<BaseEntity<RankInfoEntity>> getRewardList(@Query("type") int type, @Query("id") String id, @Query("page") int page);

    /**
     * The float gold is turned into a string by the default converter, so 1.5f goes out as 1.5 and
     * 2f as 2.0. A null targetlink or desc is left out of the form.
     */
    @FormUrlEncoded
    @POST("reward/reward")
    Call<BaseEntity<RewardResultEntity>> getRewardResult(
            @Field("rewardtype") int rewardtype, @Field("targetid") int targetid,
            @Field("targettype") int targettype, @Field("targetlink") String targetlink,
            @Field("targetsource") int targetsource, @Field("touid") int touid, @Field("gold") float gold, @Field("desc") String desc);

    @GET("reward/user-info")
    Call<BaseEntity<RewardInfoEntity>> getRewardInfo(@Query("uid") int uid);
}
