// Stand-in for Umeng's number sign-in token listener (com.umeng.umsdk:uverify), which no registry here serves.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
