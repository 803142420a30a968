/*
 * A single paged GET whose page goes into the query string and whose payload is a list of
 * HomeHotEntity.
 */
package app.api;

import com.pelmevex.app173583.entity.home.HomeHotEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DailyRecommendApi {
    //获取今日推荐
    @GET("message/daily-recommend")
    Call<BaseEntity<List<HomeHotEntity>>> getDailyRecommend(@Query("page") int page);
}
