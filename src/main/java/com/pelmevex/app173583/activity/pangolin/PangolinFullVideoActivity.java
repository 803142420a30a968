package com.pelmevex.app173583.activity.pangolin;

import com.qianfanyun.base.base.BaseActivity;

public class PangolinFullVideoActivity extends BaseActivity {
}
