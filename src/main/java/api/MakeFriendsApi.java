/*
 * Retrofit endpoints for users and their relations. Most return a Call for the caller to run,
 * while getUserInfo returns an RxJava Observable, and a default overload subscribes it on a given
 * executor. Two methods post the same follow request under different names.
 */
package api;

import com.pelmevex.app173583.entity.AlbumContentEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.FaceAuthResultEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.user.UserInfoEntity;

import java.util.List;
import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints of users and their relations: login state, person page (its tabs and album), follow,
 * fans, blacklist.
 */
public interface MakeFriendsApi {
    @GET("user/user-info")
    Observable<BaseEntity<UserInfoEntity>> getUserInfo();

    /**
     * getUserInfo, requested on the given executor.
     */
    default Observable<BaseEntity<UserInfoEntity>> getUserInfo(Executor scheduler) {
        // subscribeOn runs the subscription, and so the request, on a scheduler built from the
        // executor; results stay on that thread unless the caller adds observeOn.
        return getUserInfo().subscribeOn(Schedulers.from(scheduler));
    }

    /**
     * The uid goes as a string here, while the blend and album calls take an int.
     */
    @GET("user/homepage")
    Call<BaseEntity<CompanyActivityEntity.DataEntity>> getUserHomeData(@Query("uid") String uid);

    /** A content tab of the user's page (BlendFragment's type), a page at a time. */
    @GET("user/blend")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserBlend(@Query("uid") int uid, @Query("type") int type, @Query("page") int page);

    @GET("user/album")
    Call<BaseEntity<List<AlbumContentEntity>>> getUserAlbum(@Query("uid") int uid);

    // follow 1 follows, 0 unfollows
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Field("uid") String uid, @Field("follow") int follow);

    /**
     * Same path and form fields as followUser; only the method name differs.
     */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> follow(@Field("uid") String uid, @Field("follow") int follow);

    @FormUrlEncoded
    @POST("user/remove-fans")
    Call<BaseEntity<String>> removeFans(@Field("uid") String uid, @Field("type") int type, @Field("target_id") int targetId);

    // type 0 puts uid on the blacklist, 1 takes it off
    @FormUrlEncoded
    @POST("user/blacklist")
    Call<BaseEntity<Void>> changeBlacklist(@Field("type") String type, @Field("uid") String uid);

    @GET("user/make-friends-data")
    Call<BaseEntity<MakeFriendsData>> getMakeFriendsData(@Query("uid") int uid);

    /**
     * The path is under forum/, and the cursor is a long rather than the string cursors used by
     * the forum and home endpoints.
     */
    @GET("forum/my-reply-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> topicVo(@Query("type") int type, @Query("page") int page, @Query("cursor") long cursor);

    /**
     * Although it takes a page number, the result is a single FaceAuthResultEntity, not a list.
     */
    @GET("user/face-auth-status")
    Call<BaseEntity<FaceAuthResultEntity>> page(@Query("page") int page);
}
