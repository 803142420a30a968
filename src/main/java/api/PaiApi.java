package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.google.gson.JsonObject;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints of posts ("pai"): detail, replies, likes, activity and hot lists, delete and collect; the
 * reply box's reply (reply_id 0 answers the pai itself) and the publisher's upload and publish.
 */
public interface PaiApi {
    @GET("pai/detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDetail(@Query("id") int id, @Query("reply_id") int replyId);

    @GET("pai/reply-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getReplyList(@Query("id") String id, @Query("page") int page, @Query("cursors") String cursors, @Query("type") int type);

    @FormUrlEncoded
    @POST("pai/like")
    Call<BaseEntity<Void>> like(@Field("id") String id, @Field("update") int update, @Field("type") int type);

    @GET("pai/active-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActiveList(@Query("page") int page, @Query("tab_id") int tabId);

    /** The pais of the last week (period 1) or month (2), the most liked first. */
    @GET("pai/hot-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotList(@Query("period") int period, @Query("page") int page);

    @FormUrlEncoded
    @POST("pai/delete")
    Call<BaseEntity<Void>> deletePai(@Field("id") int id);

    @FormUrlEncoded
    @POST("pai/collect")
    Call<BaseEntity<CollectResponse>> collectPai(@Field("id") String id);

    @FormUrlEncoded
    @POST("pai/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> reply(@Field("id") int id, @Field("reply_id") int replyId, @Field("content") String content);

    /** One file's bytes; the reply's "url" names it in publish's attaches. */
    @POST("pai/upload")
    Call<BaseEntity<JsonObject>> upload(@Query("name") String name, @Body RequestBody file);

    /** attaches: a JSON array of {url, type (0 picture, 1 video), width, height}. */
    @FormUrlEncoded
    @POST("pai/publish")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> publish(@Field("content") String content, @Field("attaches") String attaches);
}
