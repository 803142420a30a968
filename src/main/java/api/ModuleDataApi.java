/*
 * A single Retrofit GET for a tag page's module data, paged by page number; tag_id and type are
 * sent as strings.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Module data of a tag page.
 */
public interface ModuleDataApi {
    @GET("tag/detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTagData(@Query("tag_id") String tagId, @Query("page") int page, @Query("type") String type);
}
