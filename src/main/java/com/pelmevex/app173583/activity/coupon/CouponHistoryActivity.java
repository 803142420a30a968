package com.pelmevex.app173583.activity.coupon;

import com.qianfanyun.base.base.BaseActivity;

public class CouponHistoryActivity extends BaseActivity {
}
