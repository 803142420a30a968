package com.pelmevex.app173583.activity.shop;

import com.qianfanyun.base.base.BaseActivity;

public class ShopActivity extends BaseActivity {
}
