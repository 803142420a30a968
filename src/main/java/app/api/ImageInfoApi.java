/*
 * GETs a caller-supplied URL and parses the reply straight into QiNiuImageInfo, with no BaseEntity
 * wrapper.
 */
package app.api;

import com.pelmevex.app173583.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ImageInfoApi {
    @GET
    Call<QiNiuImageInfo> getImageInfo(@Url String url);
}
