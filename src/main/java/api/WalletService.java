package api;

import com.pelmevex.app173583.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app173583.entity.my.MyRewardBalanceEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pay.PayOrderEntity;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The logged-in user's wallet: the overview, the records of each asset and of the rewards received,
 * withdrawing, the pay password, and orders for recharging and buying gold (paid through the payment
 * service).
 */
public interface WalletService {
    @GET("wallet/detail")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletDetail();

    // type 0 balance, 1 reward money, 2 gold
    @GET("wallet/asset-list")
    Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> getAssetList(@Query("type") int type, @Query("page") int page);

    @GET("wallet/asset-detail")
    Call<BaseEntity<MyAssetBalanceEntity.MyAssetBalanceData>> getAssetDetail(@Query("id") int id);

    @GET("wallet/reward-list")
    Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> getRewardList(@Query("page") int page);

    @FormUrlEncoded
    @POST("wallet/withdraw")
    Call<BaseEntity<String>> withdraw(@Field("amount") String amount, @Field("pay_password") String payPassword);

    @FormUrlEncoded
    @POST("wallet/set-pay-password")
    Call<BaseEntity<String>> setPayPassword(@Field("password") String password);

    @FormUrlEncoded
    @POST("wallet/recharge")
    Call<BaseEntity<PayOrderEntity>> recharge(@Field("amount") String amount);

    @FormUrlEncoded
    @POST("wallet/buy-gold")
    Call<BaseEntity<PayOrderEntity>> buyGold(@Field("gold") int gold);
}
