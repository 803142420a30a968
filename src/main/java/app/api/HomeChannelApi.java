/*
 * Two GET endpoints that both parse into ChannelModuleEntity. The channel call is keyed by String
 * cid, city and area_code, and the tab call by int ids plus paging.
 */
package app.api;

import com.pelmevex.app173583.entity.ChannelModuleEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeChannelApi {
    @GET("home/channel")
    Call<BaseEntity<ChannelModuleEntity>> getChannelModules(@Query("cid") String cid, @Query("city") String city,
                                                            @Query("area_code") String area_code);

    /**
     * The cid parameter is sent as channel_id. All four ints, including both page and cursor, are
     * always sent. A null city or area_code is omitted.
     */
    @GET("home/tab-data")
    Call<BaseEntity<ChannelModuleEntity>> getTabData(@Query("tab_id") int tabId,
                                                     @Query("channel_id") int cid,
                                                     @Query("page") int page,
                                                     @Query("cursor") int cursor,
                                                     @Query("city") String city,
                                                     @Query("area_code") String area_code);
}
