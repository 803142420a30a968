/*
 * GET endpoints for tribe pages, activity users, rank and the caller's status. Four of the six
 * methods parse into the shared ModuleDataEntity.DataEntity, and the other two have their own
 * payloads.
 */
package app.api;

import com.pelmevex.app173583.entity.MyTribeStatusEntity;
import com.pelmevex.app173583.entity.ZhiBuResponseEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TribeApi {
    /**
     * Here page and cursor are Strings, so passing null drops them from the query. The tribe_id
     * int is always sent.
     */
    @GET("tribe/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTribeIndex(@Query(value = "tribe_id") int tribeId, @Query(value = "subject_id") String subjectId, @Query(value = "page") String page, @Query(value = "cursor") String cursor);

    @GET("tribe/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTribeView(@Query(value = "side_id") String side_id);

    /**
     * Unlike getTribeIndex, page is an int here and is always sent.
     */
    @GET("tribe/activity-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActivityUserList(@Query(value = "activity_id") String activity_id, @Query("page") int page);

    /**
     * The perPage name is camelCase in the query, while the other methods use snake_case names.
     */
    @GET("tribe/rank")
    Call<BaseEntity<ZhiBuResponseEntity>> getZhibuRank(@Query("name") String name, @Query("page") int page, @Query("perPage") int perPage);

    @GET("tribe/my-tribe-status")
    Call<BaseEntity<MyTribeStatusEntity>> getMyZhibuStatus();

    /**
     * Sits under home/ yet returns the same module payload. All four values are Strings, so any
     * null one is omitted.
     */
    @GET("home/activities")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeActivities(@Query("tribe_id") String tribeId, @Query("cate_id") String cate_id, @Query("me") String me, @Query("page") String page);
}
