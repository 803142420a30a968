package com.pelmevex.app173583.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app173583.activity.login.LoginSmsActivity;
import com.pelmevex.app173583.util.OneClickLoginUtil;
import com.qianfanyun.base.BaseFragment;
import com.umeng.umverify.listener.UMTokenResultListener;

/**
 * Login with the phone's own number through the carrier's one-click service (the verify SDK, a
 * stand-in here that gives no token). Where the service can't sign the number in, the SMS-code
 * login takes over with this page's arguments.
 */
public class OneClickLoginFragment extends BaseFragment {
    public boolean leftForSms;

    public static OneClickLoginFragment newInstance(Bundle bundle) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        mLoadingView.showLoading();
        OneClickLoginUtil.createUMVerifyHelper(mContext, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
            }

            @Override
            public void onTokenFailed(String ret) {
                if (!leftForSms && getActivity() != null) {
                    leftForSms = true;
                    Intent intent = new Intent(mContext, LoginSmsActivity.class);
                    if (getArguments() != null) {
                        intent.putExtras(getArguments());
                    }
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        }, null, null);
    }
}
