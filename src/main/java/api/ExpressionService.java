/*
 * Retrofit endpoints for the user's sticker collection: one GET asks whether the sticker at a URL
 * is already collected, and one POST adds it and returns the collected expression.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's collection of stickers.
 */
public interface ExpressionService {
    @GET("expression/check-collected")
    Call<BaseEntity<ExpressionCollectionState>> checkCollected(@Query("url") String url);

    /**
     * Form-encoded, so the url goes in the request body rather than the query string.
     */
    @FormUrlEncoded
    @POST("expression/add-collection")
    Call<BaseEntity<EveryBigSmileExpression>> addCollection(@Field("url") String url);
}
