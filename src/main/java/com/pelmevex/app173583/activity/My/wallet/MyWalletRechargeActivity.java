package com.pelmevex.app173583.activity.My.wallet;

import com.qianfanyun.base.base.BaseActivity;

public class MyWalletRechargeActivity extends BaseActivity {
}
