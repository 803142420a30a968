/*
 * Handles the result of the access-token request: on HTTP 200 it saves the token and its expiry in
 * the shared key-value store and then loads the requested page with that token; any other status
 * shows the loading view's failure state, and a failed call shows the list's failure display.
 */
package com.pelmevex.app173583.fragment;

import com.pelmevex.app173583.entity.baiduflow.AccessTokenModel;

import shared.base.util.storage.KeyValueStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 百度 token打造
 */
public class BaiduNewsInfoFlowFragment$SettingsTokenLoader$AccessTokenCallback implements Callback<AccessTokenModel> {
  /**
   * Loader that sent the request; it supplies the fragment and the page to load once a token
   * arrives.
   */
  public final BaiduNewsInfoFlowFragment$SettingsTokenLoader loader;

  public BaiduNewsInfoFlowFragment$SettingsTokenLoader$AccessTokenCallback(BaiduNewsInfoFlowFragment$SettingsTokenLoader loader) {
    this.loader = loader;
  }

  @Override
  public void onResponse(Call<AccessTokenModel> call, Response<AccessTokenModel> response) {
    if (response.code() == 200) {
      AccessTokenModel accessTokenModel = response.body();
      String token = accessTokenModel.getData().getToken();
      long expire = accessTokenModel.getData().getExpire();

      // The expiry is saved unchanged; the loader multiplies it by 1000 and compares it with the
      // current milliseconds, so later loads reuse this token until that moment.
      KeyValueStore.getInstance().putLong("expire",expire);
      KeyValueStore.getInstance().putString("token",token);
        loader.fragment.loadPage(loader.page,token);
    } else {
      loader.fragment.loadingView.showFailed(0);
    }

  }

  @Override
  public void onFailure(Call<AccessTokenModel> call, Throwable t) {
      loader.fragment.pullRefreshRecycleView.onFailed(200);
  }
}
