// Stand-in for Umeng's one-click number sign-in (com.umeng.umsdk:uverify), which no registry here serves.
// The carrier sign-in service is not rebuilt: the settings are taken, and every check or pre-login
// asked for reports through its listener that the service is not available.
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

public class UMVerifyHelper {
    private static final String NOT_AVAILABLE = "{\"code\":\"unavailable\",\"msg\":\"one-click sign-in is not available\"}";

    private static UMVerifyHelper instance;

    private UMTokenResultListener authListener;

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void checkEnvAvailable(int type) {
        if (authListener != null) {
            authListener.onTokenFailed(NOT_AVAILABLE);
        }
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        if (listener != null) {
            listener.onTokenFailed("", NOT_AVAILABLE);
        }
    }
}
