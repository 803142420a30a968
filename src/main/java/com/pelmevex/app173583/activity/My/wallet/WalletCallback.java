package com.pelmevex.app173583.activity.My.wallet;

import android.widget.Toast;

import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.utilslibrary.AppContextHolder;

import callback.ResponseCallback;

/**
 * A request of the wallet's screens: they act on success; the server's text of any other answer is
 * shown.
 */
public abstract class WalletCallback<T> extends ResponseCallback<BaseEntity<T>> {
    @Override
    public void onOtherRet(BaseEntity<T> response, int ret) {
        Toast.makeText(AppContextHolder.getAppContext(), response.getText(), Toast.LENGTH_SHORT).show();
    }
}
