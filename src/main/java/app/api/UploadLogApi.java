/*
 * POSTs a raw Map to a caller-supplied URL and returns an RxJava Observable, so Retrofit needs an
 * RxJava call adapter.
 */
package app.api;

import com.pelmevex.app173583.entity.UploadLogEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UploadLogApi {
    @POST()
    Observable<UploadLogEntity> getUploadLog(@Url String url, @Body Map body);
}
