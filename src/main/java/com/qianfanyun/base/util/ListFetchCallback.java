package com.qianfanyun.base.util;

/**
 * Receiver of a fetched list of T.
 */
public interface ListFetchCallback<T> {
}
