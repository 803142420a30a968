package com.pelmevex.app173583.activity.My.wallet;

import com.qianfanyun.base.entity.BaseEntity;

import callback.ResponseCallback;

/**
 * A request of the wallet's screens: they act on success; the server's text of any other answer
 * shows through the app-wide handler (NetErrorHandler).
 */
public abstract class WalletCallback<T> extends ResponseCallback<BaseEntity<T>> {
}
