/*
 * Declares the Retrofit calls for live rooms: creating and updating a live, entering, leaving and
 * closing rooms, bullets and comments, likes, reward ranks and attaching store products. Almost
 * every method takes the full endpoint as its api argument through @Url, such as the strings built
 * in LiveUrls, so callers choose the exact path; only fetchRewardRank has a fixed path. POST
 * methods send form-encoded fields, GET methods send query parameters, and each reply is wrapped
 * in BaseEntity with the payload type named in the generic.
 */
package app.api

import com.pelmevex.app173583.entity.forum.RankInfoEntity
import com.pelmevex.app173583.entity.live.LiveBulletBean
import com.pelmevex.app173583.entity.live.LiveEntity
import com.pelmevex.app173583.entity.live.LiveGoodsEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface LiveApi {

    @FormUrlEncoded
    @POST
    fun sendBullet(
        @Url api: String ,
        @Field("room_id") id: Int ,
        @Field("content") content: String,
        @Field("play_time") playTime: Int
    ): Call<BaseEntity<String>>

    @FormUrlEncoded
    @POST
    fun bindDeviceToken(
            @Url api: String ,
            @Field("device_token") deviceToken:String,
            @Field("room_id") roomId:Int
    ):Call<BaseEntity<String>>

    @FormUrlEncoded
    @POST("")
    fun enterLive(
            @Url api: String,
            @Field("room_id") roomId: Int,
            @Field("num") num: Int,
            @Field("live_id") liveId: Int
    ):Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST("")
    fun exitLive(
            @Url api: String,
            @Field("device_token") deviceToken: String,
            @Field("room_id") roomId: Int,
            @Field("live_id") liveId: Int
    ):Call<BaseEntity<String>>

    /**
     * Sends no form fields, so the live to start can only be identified through the api URL
     * itself.
     */
    @POST
    fun startLive(@Url api: String):Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST("")
    fun refreshLiveRoom(
            @Url api: String,
            @Field("device_token") deviceToken: String,
            @Field("room_id") roomId: Int,
            @Field("live_id") liveId: Int
    ):Call<BaseEntity<LiveEntity>>

    @GET("reward/reward-list")
    fun fetchRewardRank(
            @Query("id") id: Int,
            @Query("type") type: Int,
            @Query("page") page: Int
    ):Call<BaseEntity<RankInfoEntity>>

    /**
     * play_time is a Long here, while sendBullet and sendLiveComment take it as an Int.
     */
    @GET
    fun fetchBulletList(
            @Url api: String,
            @Query("live_id") id: Int,
            @Query("play_time") playTime: Long
    ):Call<BaseEntity<LiveBulletBean>>

    /**
     * Retrofit expands the array into one pair per element, so ids 3 and 7 become
     * store_product_ids[]=3&store_product_ids[]=7 with the brackets URL-encoded; an empty array
     * sends only live_id.
     */
    @FormUrlEncoded
    @POST
    fun bindLiveProducts(
            @Url api: String,
            @Field("live_id") liveId: Int,
            @Field("store_product_ids[]") productIds: IntArray
    ):Call<BaseEntity<String>>

    @FormUrlEncoded
    @POST("")
    fun leaveLive(
            @Url api: String,
            @Field("device_token") deviceToken: String,
            @Field("live_id") liveId: Int
    ):Call<BaseEntity<String>>

    /**
     * The coordinates are written in the Double's text form, and start_time goes as text in
     * whatever format the caller builds.
     */
    @FormUrlEncoded
    @POST
    fun createLive(
            @Url api: String,
            @Field("title") title: String,
            @Field("cover") cover: String,
            @Field("introduce") introduce: String,
            @Field("city") city: String,
            @Field("address") address: String,
            @Field("longitude") longitude: Double,
            @Field("latitude") latitude: Double,
            @Field("type") type: Int,
            @Field("start_time") startTime: String,
            @Field("device_token") deviceToken: String
    ):Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST
    fun addLiveProduct(
            @Url api: String,
            @Field("live_id") liveId: Int,
            @Field("store_product_id") productId: Int
    ):Call<BaseEntity<String>>

    @FormUrlEncoded
    @POST
    fun addLikes(
            @Url api: String,
            @Field("room_id") roomId: Int,
            @Field("num") num: Int
    ):Call<BaseEntity<LiveEntity>>

    @GET
    fun fetchLiveGoods(
            @Url api: String,
            @Query("live_id") liveId: Int
    ):Call<BaseEntity<List<LiveGoodsEntity>>>

    /**
     * Takes no id parameter, so the live to load has to be encoded in the api URL.
     */
    @GET
    fun fetchLiveDetail(
            @Url api: String
    ):Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST
    fun closeRoom(
            @Url api: String,
            @Field("device_token") deviceToken: String,
            @Field("room_id") roomId: Int
    ):Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST
    fun sendLiveComment(
            @Url api: String,
            @Field("room_id") roomId: Int,
            @Field("content") content: String,
            @Field("live_id") liveId: Int,
            @Field("play_time") playTime: Int
    ):Call<BaseEntity<String>>

    @FormUrlEncoded
    @POST
    fun updateLive(
            @Url api: String,
            @Field("title") title: String,
            @Field("cover") cover: String,
            @Field("introduce") introduce: String
    ):Call<BaseEntity<LiveEntity>>
}
