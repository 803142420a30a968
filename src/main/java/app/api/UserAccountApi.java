/*
 * Retrofit endpoints for login, registration, verification codes, password reset and binding
 * phones or platform accounts. Apart from four GET reads, every method POSTs a Map that the
 * converter serializes as the body, so each request's keys come from the caller and nothing here
 * checks them. Five calls (login, umengLogin, thirdLogin, smsLogin and register) parse into
 * UserDataEntity, and seven return a bare String payload.
 */
package app.api;

import com.pelmevex.app173583.entity.login.SelectCountryEntity;
import com.pelmevex.app173583.entity.login.VerifyMyPhoneTypeEntity;
import com.pelmevex.app173583.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app173583.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app173583.entity.login.v5_0.NewUserInfoEntity;
import com.pelmevex.app173583.entity.login.v5_0.UmengTokenDecodeEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserAccountApi {

    /**
     * Shares its path with getVerifyMyPhoneType. The umeng int is always appended here, while the
     * other overload sends no query at all.
     */
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyMyPhoneTypeByUmeng(@Query("umeng") int umeng);
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyMyPhoneType();

    @POST("user/change-platform-pre")
    Call<BaseEntity<BindInfoEntity>> changePlatformPre(@Body Map<String,Object> params);

    @POST("user/update")
    Call<BaseEntity<NewUserInfoEntity>> updateUser(@Body Map<String,Object> params);

    @POST("user/find-user-by-umeng")
    Call<BaseEntity<String>> findUserByUmeng(@Body Map<String,Object> params);

    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> login(@Body Map<String,Object> params);

    @POST("user/umeng-token-decode")
    Call<BaseEntity<UmengTokenDecodeEntity>> umengTokenDecode(@Body Map<String,Object> params);

    @GET("user/national-mobile")
    Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> getNationMobile();

    /**
     * The reply is a String, as with checkVerifyCode. The two take separate maps, so any value
     * linking them must be carried by the caller.
     */
    @POST("user/send-verify-code")
    Call<BaseEntity<String>> sendVerifyCode(@Body Map<String,Object> params);

    @POST("user/change-platform-unbind-user")
    Call<BaseEntity<String>> changePlatformUnbindUser(@Body Map<String,Object> params);

    @POST("user/umeng-login")
    Call<BaseEntity<UserDataEntity>> umengLogin(@Body Map<String,Object> params);

    /**
     * Reads init/login with no parameters and parses the reply as FindPwdEntity.
     */
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> getFindPwdSettings();

    @POST("user/check-verify-code")
    Call<BaseEntity<String>> checkVerifyCode(@Body Map<String,Object> params);

    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdLogin(@Body Map<String,Object> params);

    @POST("user/bind-platform-account")
    Call<BaseEntity<String>> bindPlatformAccount(@Body Map<String,Object> params);

    @POST("user/change-mobile")
    Call<BaseEntity<String>> bindPhone(@Body Map<String,Object> params);

    /**
     * Fetched with a POST and a Map body rather than a GET, and parsed into ImgVerifyCodeEntity.
     */
    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String,Object> params);

    @POST("user/find-pwd")
    Call<BaseEntity<String>> resetPwd(@Body Map<String,Object> params);


    @POST("user/verifycode-login")
    Call<BaseEntity<UserDataEntity>> smsLogin(@Body Map<String,Object> params);

    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String,Object> params);
}
