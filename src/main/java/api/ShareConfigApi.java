package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.PackageConfigEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Whether and how content may be shared with a red packet.
 */
public interface ShareConfigApi {
    @GET("share/package-config")
    Call<BaseEntity<PackageConfigEntity>> getPackageConfig(@Query("type") int type);
}
