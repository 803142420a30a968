package com.pelmevex.app173583.freemap;

import com.pelmevex.app173583.entity.freemap.LocationResult;

import retrofit2.Call;

import wl.f_2;
import wl.y_2;

public interface SearchApi {
    /**
     * requestSearch passes the complete encoded query URL as the single argument.
     */
    @f_2
    Call<LocationResult> search(@y_2 String key);
}
