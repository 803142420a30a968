package com.pelmevex.app173583.base.retrofit;

import callback.HttpCallback;

/**
 * The app's name for the envelope callback; it works as callback.HttpCallback.
 */
public abstract class QfCallback<T> extends HttpCallback<T> {
}
