// Plain screen of the larger program, standing for the payment (cashier) page. It shows nothing;
// the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.My.wallet;

import com.qianfanyun.base.base.BaseActivity;

public class PayActivity extends BaseActivity {
}
