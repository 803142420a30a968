// Stand-in for Umeng's number sign-in pre-login listener (com.umeng.umsdk:uverify), which no registry here
// serves.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
