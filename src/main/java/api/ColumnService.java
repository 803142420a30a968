package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Module data of a column (a tab of a channel or of the home page).
 */
public interface ColumnService {
    @GET("column/data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getColumnData(@Query("tab_id") int tabId, @Query("channel_id") int channelId, @Query("page") int page,
                                                                @Query("sort") String sort, @Query("select_name") String selectName, @Query("buvid") String buvid);

    // The same data in the envelope and entity classes of the news-feed fragment.
    @GET("column/data")
    Call<com.pelmevex.app173583.base.retrofit.BaseEntity<com.pelmevex.app173583.entity.infoflowmodule.base.ModuleDataEntity.DataEntity>> getColumnData(
            @Query("tab_id") int tabId, @Query("channel_id") int channelId, @Query("page") int page, @Query("sort") int sort, @Query("select_name") String selectName);
}
