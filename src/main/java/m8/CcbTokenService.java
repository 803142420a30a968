/*
 * Retrofit interface for one GET request that returns a 15-day weather list wrapped in BaseEntity,
 * with city and param sent as query parameters.
 */
package m8;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CcbTokenService {
    /**
     * The weather of the next 15 days in a city.
     */
    @GET("weather/fifteen-days")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> getWeather15Days(@Query("city") String city,
                                                                          @Query("param") String param);
}
