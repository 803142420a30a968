/*
 * A single Retrofit GET that returns the module data of the home page's forum tab, wrapped in the
 * shared BaseEntity envelope.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Module data of the forum tab of the home page.
 */
public interface HomeService {
    /**
     * Paging is sent both as a page number and as a cursor string; the other values pass through
     * as query parameters.
     */
    @GET("home/forum")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumData(@Query("tab_id") int tabId, @Query("channel_id") int channelId, @Query("page") int page,
                                                               @Query("cursor") String cursor, @Query("select_name") String selectName,
                                                               @Query("request_value") String requestValue);
}
