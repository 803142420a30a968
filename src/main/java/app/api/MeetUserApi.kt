/*
 * Declares two Retrofit calls on meet/ paths: dropLike posts a uid form field and expects no
 * payload, as its Void type shows, while fetchMyMeet pages MyselfMeetEntity results filtered by
 * type and status.
 */
package app.api

import com.pelmevex.app173583.entity.MyselfMeetEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MeetUserApi {

    @FormUrlEncoded
    @POST("meet/drop-like")
    fun dropLike(
        @Field("uid") uid: Int
    ): Call<BaseEntity<Void>>


    @GET("meet/my-meet")
    fun fetchMyMeet(
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("status") status: Int,
    ): Call<BaseEntity<MyselfMeetEntity>>
}
