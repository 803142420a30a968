/*
 * Retrofit endpoints under meet/ for listing, viewing, marking and greeting users, plus
 * recommendation ads and notices, each returning a BaseEntity-wrapped Call. choice is the only
 * form-encoded call, and every other method puts any values in the query string. getMeetView and
 * getMeetViewAgain share the PaiFriendMeetData payload.
 */
package app.api;

import com.pelmevex.app173583.entity.NoticeEntity;
import com.pelmevex.app173583.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app173583.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app173583.entity.pai.PaiFriendRecommendAdEntity;
import com.pelmevex.app173583.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app173583.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaiFriendApi {
    // 获取recommend的列表信息
    @GET("meet/list")
    Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> getMeedList(@Query("page") int page, @Query("gender") int gender, @Query("is_recommend") int isRecommend);
    // 查看接口
    @GET("meet/view")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetView(@Query("page") int page, @Query("last_user_id") int lastUserId);

    /**
     * Sends only page, with no last_user_id, and parses into the same type as getMeetView.
     */
    @GET("meet/view-again")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetViewAgain(@Query("page") int page);

    /**
     * Although this is a POST, all three ints travel as URL query parameters. No Field or Body
     * parameter is declared, so the body is empty.
     */
    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Query("uid") int uid, @Query("notifytext_id") int notifyTextId, @Query("type") int type);

    /**
     * Keyed by the same uid that sayHi takes, and returns a list of PaiHiData.
     */
    @GET("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("uid") int uid);

    //标记接口
    @FormUrlEncoded
    @POST("meet/choice")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> choice(@Field("user_id") int userId, @Field("type") int type, @Field("times") int times, @Field("position") int position);

    // 获取recommend作为广告
    @GET("meet/recommend-ad")
    Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> getRecommendAd();

    // 获取通知
    @GET("meet/notice")
    Call<BaseEntity<NoticeEntity.NoticeEntityData>> getNotice(@Query("longitude") String longitude, @Query("latitude") String latitude);
}
