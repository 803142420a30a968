// Plain screen of the larger program, standing for picking a place on a map, given latitude,
// longitude, address_type; the place goes back to AddressPicker.callback. It shows nothing; the
// README lists it under "Plain screens".
package com.pelmevex.app173583.activity.Chat;

import com.qianfanyun.base.base.BaseActivity;

public class BaiduMapActivity extends BaseActivity {
}
