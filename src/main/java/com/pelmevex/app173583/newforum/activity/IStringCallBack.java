package com.pelmevex.app173583.newforum.activity;

/**
 * Receives a text chosen or written on another screen.
 */
public interface IStringCallBack {
    void invoke(String result);
}
