package com.pelmevex.app173583.base.retrofit;

/**
 * 有些时候服务器返回值没有body的时候 请使用此类
 */
public class NoBodyEntity {
}
