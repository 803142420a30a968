package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;
import com.qianfanyun.base.entity.CouponEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's coupons: a page of one kind (type 0 to use, 1 used or expired; menu 0 all, else a
 * coupon type), deleting some, one coupon's detail.
 */
public interface CouponService {
    @GET("coupon/list")
    Call<BaseEntity<CouponEntity>> getCouponList(@Query("type") int type, @Query("menu") int menu, @Query("page") int page);

    // ids: the coupon ids, comma separated
    @FormUrlEncoded
    @POST("coupon/delete")
    Call<BaseEntity<String>> deleteCoupons(@Field("ids") String ids);

    @GET("coupon/detail")
    Call<BaseEntity<CouponBean>> getCouponDetail(@Query("id") int id);
}
