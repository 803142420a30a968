/*
 * Chooses the access token for one feed page once base settings are reported. It reuses the stored
 * token while its stored expiry lies ahead; otherwise it requests a new token, and the callback
 * saves that token and loads the page.
 */
package com.pelmevex.app173583.fragment;

import shared.app.core.api.BaiduFlowService;
import callback.BaseSettingCallback;
import shared.base.net.ServiceCreator;
import shared.base.util.storage.KeyValueStore;

import java.util.Date;

/**
 * 百度 token打造
 */
public class BaiduNewsInfoFlowFragment$SettingsTokenLoader implements BaseSettingCallback {
  public final BaiduNewsInfoFlowFragment fragment;
  public final int page;

  public BaiduNewsInfoFlowFragment$SettingsTokenLoader(BaiduNewsInfoFlowFragment fragment, int page) {
    this.fragment = fragment;
    this.page = page;
  }

  @Override
  public void onBaseSettingReceived(boolean isSuccess) {

    //获取
    long currentExpire = KeyValueStore.getInstance().getLong("expire", 0L) * 1000;
    long nowExpire = new Date().getTime();
    if (currentExpire > nowExpire) {
      String currentToken = KeyValueStore.getInstance().getString("token", "");
      fragment.loadPage(page, currentToken);
      return;
    } else {

      ServiceCreator.createExternalService(BaiduFlowService.class).getAccessToken().enqueue(new BaiduNewsInfoFlowFragment$SettingsTokenLoader$AccessTokenCallback(BaiduNewsInfoFlowFragment$SettingsTokenLoader.this));
    }
  }

}
