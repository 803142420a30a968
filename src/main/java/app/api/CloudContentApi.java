/*
 * Two GET reads under different paths, each built only from int query values and returned inside
 * BaseEntity.
 */
package app.api;

import com.pelmevex.app173583.entity.CloudDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CloudConCardEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CloudContentApi {
    @GET("search/cloud-content")
    Call<BaseEntity<CloudConCardEntity>> getCloudContent(@Query("module") int module);


    /**
     * Both ints are always sent, since primitives cannot be null.
     */
    @GET("third-part/thunder-game-index-link")
    Call<BaseEntity<CloudDataEntity.DataEntity>> getThunderGameIndexLink(@Query("show_type") int show_type,
                                                                         @Query("history") int history);
}
