/*
 * Retrofit interface that sends a GET to a full URL supplied at call time and parses the reply
 * into a LocationResult.
 */
package com.pelmevex.app173583.freemap;

import com.pelmevex.app173583.entity.freemap.LocationResult;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface SearchApi {
    @GET
    Call<LocationResult> search(@Url String key);
}
