package com.pelmevex.app173583.activity.Setting;

import com.qianfanyun.base.base.BaseActivity;

public class ManagerAccountActivity extends BaseActivity {
}
