package com.pelmevex.app173583.activity.login;

import com.qianfanyun.base.base.BaseActivity;

public class OneClickVerifyPhoneActivity extends BaseActivity {
}
