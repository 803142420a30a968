package shared.app.core.api;

import com.pelmevex.app173583.entity.baiduflow.AccessTokenModel;
import com.pelmevex.app173583.entity.baiduflow.BaiduInfoData;
import com.pelmevex.app173583.entity.baiduflow.BaiduInfoFlowParameter;
import com.pelmevex.app173583.entity.baiduflow.BaseResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The news feed service (on the external host): an access token, pages of the feed, and the
 * impression URLs its items carry.
 */
public interface BaiduFlowService {
    @GET("feed/access-token")
    Call<AccessTokenModel> getAccessToken();

    @POST("feed/info-flow")
    Call<BaseResult<BaiduInfoData>> getInfoFlow(@Header("access-token") String token, @Body BaiduInfoFlowParameter parameter);

    @GET
    Call<Void> report(@Url String url);
}
