/*
 * Declares Retrofit calls for the dating feature: hot and rank lists, visitor and gift records,
 * the blacklist, nickname editing, likes, chat unlocking, greetings and online reminders. Each
 * method uses a fixed relative path under meet/, resolved against the Retrofit base URL, with GETs
 * sending query parameters and most POSTs sending form fields. Every method is declared to return
 * a nullable Call, so Kotlin callers must handle null before enqueueing.
 */
package app.api

import com.pelmevex.app173583.entity.DeclarationLikeEntity
import com.pelmevex.app173583.entity.MeetBlackListEntity
import com.pelmevex.app173583.entity.MeetGiftEntity
import com.pelmevex.app173583.entity.MeetListEntity
import com.pelmevex.app173583.entity.MeetRecordEntity
import com.pelmevex.app173583.entity.MeetReminderEntity
import com.pelmevex.app173583.entity.home.DataEntity
import com.pelmevex.app173583.entity.home.NameInfoEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Most calls identify the other user with an Int user_id field; getDatingHomeData instead takes
 * uid as a String query, and sayHi posts with no form body, putting uid in the query string.
 */
interface MeetApi {
    /**
     * Returns MeetListEntity, the same result type as listMeetRank, so both lists can be read by
     * the same parsing code.
     */
    @GET("meet/hot-list")
    fun listHotMeets(
        @Query("type") type: Int,
        @Query("uid") uid: Int,
        @Query("page") page: Int
    ): Call<BaseEntity<MeetListEntity>>?

    @FormUrlEncoded
    @POST("meet/match-notify")
    fun notifyMatch(@Field("user_id") userId: Int): Call<BaseEntity<Any>>?

    @FormUrlEncoded
    @POST("meet/black-remove")
    fun removeBlack(@Field("user_id") userId: Int): Call<BaseEntity<Any>>?

    @GET("meet/mygift-receive")
    fun listReceivedGifts(@Query("page") page: Int): Call<BaseEntity<MeetGiftEntity>>?

    @GET("meet/profile")
    fun getDatingHomeData(@Query("uid") uid: String): Call<BaseEntity<DataEntity>>?


    @GET("meet/mygift-send")
    fun listSentGifts(@Query("page") page: Int): Call<BaseEntity<MeetGiftEntity>>?

    @FormUrlEncoded
    @POST("meet/chat-unlock")
    fun unlockChat(@Field("user_id") userId: Int): Call<BaseEntity<Any>>?

    @GET("meet/visitor-record")
    fun listVisitors(@Query("type") type: Int, @Query("page") page: Int): Call<BaseEntity<MeetRecordEntity>>?

    @GET("meet/nickname-info")
    fun getNicknameInfo(): Call<BaseEntity<NameInfoEntity>>?

    @FormUrlEncoded
    @POST("meet/nickname-save")
    fun updateNickname(@Field("name") name: String): Call<BaseEntity<Any?>>?

    @FormUrlEncoded
    @POST("meet/declaration-like")
    fun likeDeclaration(@Field("user_id") userId: Int): Call<BaseEntity<DeclarationLikeEntity>>?

    @GET("meet/rank-list")
    fun listMeetRank(@Query("type") type: Int, @Query("page") page: Int): Call<BaseEntity<MeetListEntity>>?

    @GET("meet/black-list")
    fun getBlackList(@Query("page") page: Int): Call<BaseEntity<MeetBlackListEntity>>?

    @FormUrlEncoded
    @POST("meet/black-add")
    fun addBlack(@Field("user_id") userId: Int): Call<BaseEntity<Any>>?

    /** A greeting with the server's default text (PairSuccessActivity, meet chat mode 1). */
    @POST("meet/say-hi")
    fun sayHi(@Query("uid") uid: Int): Call<BaseEntity<Any>>?

    @FormUrlEncoded
    @POST("meet/online-reminder")
    fun sendOnlineReminder(@Field("user_id") userId: Int): Call<BaseEntity<MeetReminderEntity>>?
}
