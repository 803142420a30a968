package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.CollectResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints of forum boards and threads.
 */
public interface ForumApi {
    @GET("forum/forum-plate")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlateData(@Query("page") int page, @Query("typeid") int typeId, @Query("fid") String fid,
                                                                    @Query("tab_id") int tabId, @Query("sortid") int sortId, @Query("cursor") String cursor);

    // the page data of one's own thread tid, to edit it
    @GET("forum/publish-page")
    Observable<BaseEntity<PublishForumPageData>> getPublishForumPageData(@Query("fid") int fid, @Query("tid") int tid);

    // a picture of a thread: url is its key under the publish config's qiniu_prefix
    @POST("forum/upload")
    Call<BaseEntity<JsonObject>> upload(@Query("name") String name, @Body RequestBody file);

    @GET("forum/publish-init-config")
    Observable<BaseEntity<PublishInitConfig>> getPublishInitConfig(@Query("fid") int fid, @Query("tid") int tid, @Query("type") int type);

    // the boards one may post in: fid, name, forum_type
    @GET("forum/publish-forums")
    Call<BaseEntity<JsonArray>> getPublishForums();

    // data: the editor's PublishForumPageData as JSON; a target_id above 0 changes that thread
    @FormUrlEncoded
    @POST("forum/publish")
    Call<BaseEntity<Void>> publishForum(@Field("data") String data);

    @FormUrlEncoded
    @POST("forum/thumbs-up")
    Call<BaseEntity<ThumbsUpEntity>> thumbsUp(@Field("is_liked") int isLiked, @Field("author_uid") String authorUid, @Field("target_id") String targetId,
                                              @Field("content") String content, @Field("type") int type);

    @FormUrlEncoded
    @POST("forum/delete-thread")
    Call<BaseEntity<Void>> deleteThread(@Field("tid") String tid, @Field("fid") String fid);

    // state 1 collects, 0 takes the collection back
    @FormUrlEncoded
    @POST("forum/collect")
    Call<BaseEntity<CollectResponse>> collectThread(@Field("tid") int tid, @Field("state") int state);

    // status 1 follows the board, 0 unfollows it
    @FormUrlEncoded
    @POST("forum/follow-forum")
    Call<BaseEntity<Void>> followForum(@Field("fid") String fid, @Field("status") int status);
}
