// Plain screen of the larger program, standing for managing one's accounts. It shows nothing; the
// README lists it under "Plain screens".
package com.pelmevex.app173583.activity.Setting;

import com.qianfanyun.base.base.BaseActivity;

public class ManagerAccountActivity extends BaseActivity {
}
