// Plain screen of the larger program, standing for one's orders. It shows nothing; the README lists
// it under "Plain screens".
package com.pelmevex.app173583.activity.shop;

import com.qianfanyun.base.base.BaseActivity;

public class OrderActivity extends BaseActivity {
}
