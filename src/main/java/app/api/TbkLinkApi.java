/*
 * Two form POSTs keyed by the same int platform field, one returning WaiMaiLinkEntity and the
 * other WaiMaiAuthorizationEntity.
 */
package app.api;

import com.pelmevex.app173583.entity.WaiMaiAuthorizationEntity;
import com.pelmevex.app173583.entity.WaiMaiLinkEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TbkLinkApi {
    @FormUrlEncoded
    @POST("tbk/tbk-link")
    Call<BaseEntity<WaiMaiLinkEntity>> getWaiMaiLinkInfo(@Field("platform") int platform);

    @FormUrlEncoded
    @POST("tbk/check-auth")
    Call<BaseEntity<WaiMaiAuthorizationEntity>> getAuthorStatus(@Field("platform") int platform);
}
